/*
 * Styles a text view as a filled button in code. init fixes the gravity, font and padding and then
 * paints the default red. Every colour change goes through setButtonColor, which rebuilds the
 * rounded background and sets the enabled state together. Calling setEnabled directly changes no
 * colour.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.util.font.FontLoader;

/**
 * The older filled button: white semibold text on a rounded colour.
 */
public class ZButton extends AppCompatTextView {

    public ZButton(Context context) {
        super(context);
        init();
    }

    public ZButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTypeface(FontLoader.getTypeface(getContext(), FontLoader.FontType.Semibold));
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);
        // Horizontal padding is twice the vertical, both from the same dimension.
        setPadding(padding * 2, padding, padding * 2, padding);
        setButtonColor(ResourceUtils.getColor(R.color.z_color_primary_red), true);
    }

    public void setButtonCustomColor(int color) {
        // Keeps the current enabled state, so a disabled button stays grey after a colour change.
        setButtonColor(color, isEnabled());
    }

    /**
     * A disabled button is drawn grey whatever the colour.
     */
    public void setButtonColor(int color, boolean enabled) {
        // A fresh drawable is made on each call, so backgrounds from earlier calls are neither
        // shared nor changed.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small));
        background.setColor(enabled ? color : ResourceUtils.getColor(R.color.z_color_button_grey));
        setBackground(background);
        setTextColor(ResourceUtils.getColor(R.color.color_white));
        setEnabled(enabled);
    }
}
