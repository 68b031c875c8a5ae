/*
 * A TextView for empty-state messages with the regular app font, a large text size and grey color
 * preset in every constructor.
 */
package com.zomato.restaurantkit.newRestaurant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.zomato.restaurantkit.R;
import com.zomato.ui.android.util.font.FontLoader;

public class ZEmptyMessage extends TextView{
    public ZEmptyMessage(Context context) {
        super(context);
        setTypeface(FontLoader.getTypeface(getContext(), FontLoader.FontType.Regular));
        // getDimension already returns pixels, so the size is set in PX to avoid scaling it twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.textview_bigtext));
        setTextColor(context.getResources().getColor(R.color.color_text_grey));

    }

    public ZEmptyMessage(Context context, AttributeSet attrs) {
        // Style is applied after super, so it overrides any textSize or textColor given in the
        // layout attributes.
        super(context, attrs);
        setTypeface(FontLoader.getTypeface(getContext(), FontLoader.FontType.Regular));
        setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.textview_bigtext));
        setTextColor(context.getResources().getColor(R.color.color_text_grey));
    }

    public ZEmptyMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The same three settings are repeated in each constructor, so a change to the look must
        // be made in all three.
        setTypeface(FontLoader.getTypeface(getContext(), FontLoader.FontType.Regular));
        setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.textview_bigtext));
        setTextColor(context.getResources().getColor(R.color.color_text_grey));
    }
}
