/*
 * Static access to app strings, colours, dimensions, drawables and assets through one Context
 * stored by setContext. setContext must run first: every method except getColorByName dereferences
 * the context directly, so each throws NullPointerException while it is null. getColorByName maps
 * a fixed set of colour names to theme colour resources and falls back to a default colour.
 */
package com.zomato.commons.resources;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.FloatRange;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;

import com.zomato.commons.Resources2.ThemeResources;

public class ResourceUtils {

    /**
     * Whatever Context is passed is kept by this static field until setContext is called again.
     */
    private static Context context;


    public static void setContext(Context context) {
        // Later calls overwrite the stored context for every caller.
        ResourceUtils.context = context;
    }

    public static String getString(int resId) {
        return context.getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }

    public static Drawable getDrawable(int drawableResId) {
        return context.getResources().getDrawable(drawableResId);
    }

    public static String getFormattedString(int resId, int quantity) {
        // quantity is passed only as a format argument to getString; no plural form is selected.
        return context.getResources().getString(resId, quantity);
    }

    public static String getFormattedString(int resId, Object... arguments) {
        return context.getResources().getString(resId, arguments);
    }

    public static boolean getBoolean(int resId) {
        return context.getResources().getBoolean(resId);
    }

    @ColorInt
    public static int getColor(@ColorRes int colorResourceId) {
        return context.getResources().getColor(colorResourceId);
    }

    public static int getColorByName(String colorName) {
        // Returns 0, fully transparent black, for an empty name or before setContext has been
        // called.
        if (TextUtils.isEmpty(colorName) || context == null) return 0;

        // Trimming and lowercasing make " Gold " and "GOLD" both match the "gold" case.
        colorName = colorName.trim().toLowerCase();
        switch (colorName) {
            case "gold":
                return context.getResources().getColor(ThemeResources.z_color_gold_type);
            case "orange":
                return context.getResources().getColor(ThemeResources.runnr_orange);
            case "dark-grey":
                // "dark-grey" and "light-grey" resolve to the same divider colour.
                return context.getResources().getColor(ThemeResources.z_color_divider);
            case "green":
                return context.getResources().getColor(ThemeResources.z_color_green);
            case "grey":
                return context.getResources().getColor(ThemeResources.z_color_grey);
            case "red":
                return context.getResources().getColor(ThemeResources.z_color_error_red);
            case "light-red":
                return context.getResources().getColor(ThemeResources.color_light_red);
            case "pink":
                return context.getResources().getColor(ThemeResources.color_pink_separator);
            case "blue":
                return context.getResources().getColor(ThemeResources.z_color_blue);
            case "light-orange":
                return context.getResources().getColor(ThemeResources.color_light_orange);
            case "dark-red":
                return context.getResources().getColor(ThemeResources.color_red_dark);
            case "white":
                return context.getResources().getColor(ThemeResources.color_white);
            case "light-blue":
                return context.getResources().getColor(ThemeResources.blue_light_gradient);
            case "dark-blue":
                return context.getResources().getColor(ThemeResources.z_text_color);
            case "light-gold":
                return context.getResources().getColor(ThemeResources.z_gold_color);
            case "light-grey":
                return context.getResources().getColor(ThemeResources.z_color_divider);
            default:
                // Any unrecognised name falls back to the same colour as "dark-blue".
                return context.getResources().getColor(ThemeResources.z_text_color);
        }
    }

    public static int getColorWithAlpha(@ColorRes int colorResId, @FloatRange(from = 0.0f, to = 1.0f) float alpha) {
        int color = context.getResources().getColor(colorResId);
        // Truncates rather than rounds: alpha 0.5 gives 127 and 1.0 gives 255; the result replaces
        // the colour's own alpha.
        int alphaValue = (int) (alpha * 255f);

        return ColorUtils.setAlphaComponent(color, alphaValue);
    }

    public static int getDimensionOffset(@DimenRes int dimensionResId) {
        // The pixel offset truncates the scaled value toward zero, while getDimensionSize rounds
        // it and keeps any nonzero size at least 1 px.
        return context.getResources().getDimensionPixelOffset(dimensionResId);
    }

    public static int getDimensionSize(@DimenRes int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDimension(@DimenRes int dimensionResId) {
        // The raw scaled float, before any rounding.
        return context.getResources().getDimension(dimensionResId);
    }

    public static int getResourceId(String name, String defType, String defPackage) {
        // Returns 0 when no resource of that name, type and package exists.
        return context.getResources().getIdentifier(name, defType, defPackage);
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public final static AssetManager getAssets() {
        return context.getAssets();
    }

    public final static ImageSpan createImageSpan(Bitmap bitmap) {
        // Baseline alignment puts the bitmap's bottom on the text baseline.
        return new ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE);
    }
}
