package com.zomato.ui.android.Separators;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

/**
 * The older separator: a one-pixel line, optionally indented, in a light or dark shade.
 */
public class ZSeparator extends android.view.View {

    public enum SeparatorType { FULL, LEFT_SIDE_INDENT, BOTH_SIDE_INDENT }

    public enum SeparatorShade { LIGHT, DARK }

    public ZSeparator(Context context) {
        this(context, SeparatorType.FULL, SeparatorShade.LIGHT, false);
    }

    public ZSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ResourceUtils.getColor(R.color.z_color_separator));
    }

    /**
     * vertical: a one-pixel wide line filling the height instead of a horizontal one.
     */
    public ZSeparator(Context context, SeparatorType type, SeparatorShade shade, boolean vertical) {
        super(context);
        setBackgroundColor(ResourceUtils.getColor(shade == SeparatorShade.DARK ? R.color.z_color_grey : R.color.z_color_separator));
        int line = Math.max(1, ResourceUtils.getDimensionOffset(R.dimen.half_dp));
        LinearLayout.LayoutParams params = vertical
                ? new LinearLayout.LayoutParams(line, LinearLayout.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, line);
        int side = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        if (!vertical && type != SeparatorType.FULL) {
            params.leftMargin = side;
            params.rightMargin = type == SeparatorType.BOTH_SIDE_INDENT ? side : 0;
        }
        setLayoutParams(params);
    }
}
