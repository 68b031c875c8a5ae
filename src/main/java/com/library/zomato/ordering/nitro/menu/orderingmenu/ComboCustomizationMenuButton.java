/*
 * A MenuButton variant that shows its enabled state with a rounded, left-to-right gradient
 * background. It uses green gradient colors when enabled and a flat divider color when disabled,
 * and sets clickability to match.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.utils.AppUtils;

public class ComboCustomizationMenuButton extends MenuButton {

    /**
     * Resolved once per instance at construction, from the small corner radius dimension.
     */
    private final int DEFAULT_CORNER_RADIUS = ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small);

    public ComboCustomizationMenuButton(Context context) {
        super(context);
    }

    public ComboCustomizationMenuButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void enableButton(boolean enableButton) {
        buttonEnabled = enableButton;
        int d1, d2;
        if (enableButton) {
            d1 = ResourceUtils.getColor(R.color.green_light_gradient);
            d2 = ResourceUtils.getColor(R.color.green_dark_gradient);
            setClickable(true);
        } else {
            d1 = ResourceUtils.getColor(R.color.z_color_divider);
            d2 = ResourceUtils.getColor(R.color.z_color_divider);
            setClickable(false);
        }

        // Built fresh on each call so the background always reflects the colors picked above. Its
        // corners use the same radius that is passed to the fallback drawable below.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,new int[] {d1,d2});
        gradientDrawable.setCornerRadius(DEFAULT_CORNER_RADIUS);
        // On Lollipop and later, a ripple in the white feedback color wraps the gradient. Earlier
        // versions get a state-list drawable built from d2, the gradient and the small corner
        // radius.
        if (AppUtils.isAtLeastLollipop()) {
            ViewUtils.setBackgroundCompat(this, ViewUtils.createRippleDrawable(ResourceUtils.getColor(R.color.white_feedback_color), gradientDrawable));
        } else {
            ViewUtils.setBackgroundCompat(this, ViewUtils.createStateListDrawable(d2, gradientDrawable, ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small)));
        }
    }

}
