/*
 * Styles a text view as a count badge in code, so every constructor ends up with the same look.
 */
package com.zomato.ui.android.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.util.ViewUtils;

/**
 * A small round badge showing a count (items in the cart, say): white text on green.
 */
public class ZCountView extends ZTextView {

    public ZCountView(Context context) {
        super(context);
        // init runs after super, so its gravity, colour and padding replace any that the XML
        // attributes set.
        init();
    }

    public ZCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(ResourceUtils.getColor(R.color.color_white));
        int padding = ResourceUtils.getDimensionOffset(R.dimen.padding_very_small);
        // The sides get twice the vertical padding: a padding of 4 px gives 8 px left and right
        // and 4 px above and below.
        setPadding(2 * padding, padding, 2 * padding, padding);
        ViewUtils.setSimpleBackground(this, ResourceUtils.getColor(R.color.z_color_green),
                ResourceUtils.getDimension(R.dimen.padding_small));
    }
}
