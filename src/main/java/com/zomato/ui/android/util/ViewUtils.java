/*
 * Static helpers for Android views: sizing and unit conversion, keyboard and system bar control,
 * background drawables, expand and collapse animations, tooltips, icon toggles and text
 * measurement. Most helpers apply their result straight to the view passed in, and every
 * background is set through setBackgroundCompat. The background builders pick a RippleDrawable on
 * Lollipop and above, and otherwise fall back to a StateListDrawable from createStateDrawable that
 * shows the pressed shape. A few public static fields act as shared process-wide settings. Every
 * call reads or changes views, so the methods belong on the main thread.
 */
package com.zomato.ui.android.util;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Property;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.Helpers.DebouncedClickListener;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.Tabs.NitroTabLayout;
import com.zomato.ui.android.animations.ClickAnimator;
import com.zomato.ui.android.identifier.StringIdentifierProvider;
import com.zomato.ui.android.internal.debounce.TouchFeedbackListener;
import com.zomato.ui.android.nitro.NitroTooltip.Tooltip;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.tooltip.TooltipHelper;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static members and nested types, so it is used without an instance; the public static
 * fields are the only shared state.
 */
public class ViewUtils {

    /**
     * A two-level verbosity setting, read through the public logLevel field.
     */
    public enum Verbosity {
        Verbose,
        Non_Verbose
    }

    /**
     * Read once when the class initializes; the SDK level cannot change while the process runs.
     */
    public static final int sdkVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Public and mutable, so any caller can change the level for the whole process.
     */
    public static Verbosity logLevel = Verbosity.Verbose;
    public static String regularFontFileName = "REGULAR_FONT_FILENAME";
    public static String boldFontFileName = "BOLD_FONT_FILENAME";
    /**
     * These start at 0 and, being public and non-final, can be assigned by any caller as a shared
     * cache.
     */
    public static int cachedStatusBarHeight = 0;
    public static int cachedNavigationBarHeight = 0;


    /**
     * Returns pixels, not dp, taken from the display metrics that ResourceUtils supplies.
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = ResourceUtils.getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = ResourceUtils.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Lets content draw behind the status bar while insets stay stable; isImmersiveMode checks for
     * exactly these two flags.
     */
    public static void setFullScreenLayout(Window window) {
        if (AppUtils.isAtLeastLollipop()) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Any exception from Color.parseColor, such as an unknown name or malformed hex, makes the
     * string invalid; nothing else is checked.
     */
    public static boolean isValidColor(String color) {
        try {
            Color.parseColor(color);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * The value is passed straight to View.setElevation, which takes pixels despite the parameter
     * name; with clipToAlpha false the outline provider is removed, so the view casts no elevation
     * shadow.
     */
    public static void setElevationCompat(View view, float elevationDp, boolean clipToAlpha) {
        if (AppUtils.isAtLeastLollipop()) {
            view.setElevation(elevationDp);
            if (!clipToAlpha) {
                view.setOutlineProvider(null);
            }
        }
    }

    /**
     * Scales only the HSV value (brightness) channel and keeps the original alpha, so 0.8 on a
     * colour with value 1.0 gives value 0.8 with the same hue and saturation.
     */
    public static int darkenColor(int color, float scale) {
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= scale;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * Paints the first layer of the square_background layer list with the given fill, corner
     * radius and stroke, then uses that as the background, or, in the other branch, as the start
     * of a transition drawable.
     */
    public static void setTouchFeedbackBackground(final View view, final int color, final
    float animationScale, final
            boolean darkenColorOnPress, final Context context, float radius, int strokeWidth, int strokeColor) {
        // The resource must be a LayerDrawable whose first layer is a GradientDrawable, or these
        // casts throw ClassCastException.
        LayerDrawable oldLayerDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.square_background);
        GradientDrawable oldDrawable = (GradientDrawable) oldLayerDrawable.getDrawable(0);
        oldDrawable.setCornerRadius(radius);
        oldDrawable.setColor(color);
        oldDrawable.setStroke(strokeWidth, strokeColor);
        if (android.os.Build.VERSION.SDK_INT > 100) {
            setBackgroundCompat(view, oldLayerDrawable);
        } else {
            // A second copy of the same layer list serves as the pressed state, so both ends of
            // the transition share shape and stroke and differ only in fill.
            LayerDrawable newLayerDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.square_background);
            GradientDrawable newDrawable = (GradientDrawable) newLayerDrawable.getDrawable(0);
            int darkenedColor;
            // Both cases darken brightness to 80%, but the alpha changes: 0.35 gives alpha 89
            // (0.35 × 255 = 89.25, truncated), while 1 gives fully opaque 255.
            if (darkenColorOnPress) {
                darkenedColor = darkenColorWithAlpha(color, 0.8f, 0.35f);
            } else {
                darkenedColor = darkenColorWithAlpha(color, 0.8f, 1f);
            }
            newDrawable.setColor(darkenedColor);
            newDrawable.setStroke(strokeWidth, strokeColor);
            newDrawable.setCornerRadius(radius);

            // Layer 0 is the resting look and layer 1 the pressed look; the touch listener is
            // expected to run the transition between them.
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{oldLayerDrawable, newLayerDrawable});
            // 80L is passed to the listener together with the animation scale; the listener
            // decides how to use both.
            view.setOnTouchListener(new TouchFeedbackListener(animationScale, 80L, true));
            setBackgroundCompat(view, transitionDrawable);
        }
    }

    /**
     * Same as darkenColor, except the colour's own alpha is dropped and replaced by originalAlpha
     * × 255, so originalAlpha must lie between 0 and 1.
     */
    public static int darkenColorWithAlpha(int color, float scale, float originalAlpha) {
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= scale;
        return Color.HSVToColor((int) (originalAlpha * 255), hsv);
    }

    /**
     * Every background helper in this class goes through here; setBackground is used when AppUtils
     * reports Lollipop or later, and the deprecated setBackgroundDrawable otherwise.
     */
    public static void setBackgroundCompat(final View v, final Drawable drawable) {
        if (AppUtils.isAtLeastLollipop()) {
            v.setBackground(drawable);
        } else {
            //noinspection deprecation
            v.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.625 is 42.0, which gives 42 px.
     */
    public static int dpToPx(Context context, float dp) {
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics()));
        return px;
    }

    // Toggle the bookmark icon on the action bar
    public static void toggleBookmarkIcon(Context context, IconFont bookmarkIcon, boolean shouldDisableMenu) {
        // Disabled menus show the outline icon in grey instead of white; the filled icon is always
        // red.
        int defaultColor = shouldDisableMenu ? context.getResources().getColor(R.color.color_disabled_grey) : context.getResources().getColor(R.color.color_white);
        // The current glyph decides the new state: only the thick outline glyph switches to
        // filled, and any other text, including the filled glyph, switches to the outline.
        if (bookmarkIcon.getText().equals(context.getResources().getString(R.string.iconfont_navbar_bookmark_thick))) {
            bookmarkIcon.setText(context.getResources().getString(R.string.iconfont_navbar_bookmark_filled_thick));
            bookmarkIcon.setTextColor(context.getResources().getColor(R.color.color_red));
        } else {
            bookmarkIcon.setText(context.getResources().getString(R.string.iconfont_navbar_bookmark_thick));
            bookmarkIcon.setTextColor(defaultColor);
        }
    }

    // Set the bookmark icon on the action bar
    public static void setBookmarkIcon(boolean isBookmarked, Context context, IconFont bookmarkIcon, boolean shouldDisableMenu) {
        // Unlike toggleBookmarkIcon this sets the state outright, so calling it twice with the
        // same flag changes nothing.
        int defaultColor = shouldDisableMenu ? context.getResources().getColor(R.color.color_disabled_grey) : context.getResources().getColor(R.color.color_white);
        if (isBookmarked) {
            bookmarkIcon.setText(context.getResources().getString(R.string.iconfont_navbar_bookmark_filled_thick));
            bookmarkIcon.setTextColor(context.getResources().getColor(R.color.color_red));
        } else {
            bookmarkIcon.setText(context.getResources().getString(R.string.iconfont_navbar_bookmark_thick));
            bookmarkIcon.setTextColor(defaultColor);
        }
    }

    // Toggle the thumbs up icon for reviews
    public static void toggleThumbsUpIcon(Context context, IconFont upvoteIcon, boolean shouldDisableMenu) {
        int defaultColor = shouldDisableMenu ? context.getResources().getColor(R.color.color_iconfont_unset) : context.getResources().getColor(R.color.color_white);
        if (upvoteIcon == null || context == null) {
            return;
        }
        String filledIconUnicode = context.getResources().getString(R.string.thumb_up_filled);
        String unfilledIconUnicode = context.getResources().getString(R.string.thumb_up_empty);
        // The click animation plays before the glyph swap, so both toggle directions animate.
        ClickAnimator.getInstance(null).animateView(upvoteIcon);
        // Only the exact filled glyph switches back to empty; any other text becomes the filled
        // red icon.
        if (upvoteIcon.getText().equals(filledIconUnicode)) {
            upvoteIcon.setText(unfilledIconUnicode);
            upvoteIcon.setTextColor(defaultColor);
        } else {
            upvoteIcon.setText(filledIconUnicode);
            upvoteIcon.setTextColor(context.getResources().getColor(R.color.color_iconfont_red));
        }
    }

    // Set the thumbs up icon for reviews
    public static void setThumbsUpIcon(boolean isLiked, Context context, IconFont upvoteIcon, Boolean shouldDisableMenu) {
        // shouldDisableMenu is a boxed Boolean that is unboxed here, so a null value throws
        // NullPointerException before the null checks below run.
        int defaultColor = shouldDisableMenu ? context.getResources().getColor(R.color.color_iconfont_unset) : context.getResources().getColor(R.color.color_white);
        if (upvoteIcon == null || context == null) {
            return;
        }
        if (isLiked) {
            upvoteIcon.setText(context.getResources().getString(R.string.thumb_up_filled));
            upvoteIcon.setTextColor(context.getResources().getColor(R.color.color_iconfont_red));
        } else {
            upvoteIcon.setText(context.getResources().getString(R.string.thumb_up_empty));
            upvoteIcon.setTextColor(defaultColor);
        }
    }

    /**
     * Returns a copy with rounded corners; when the input is null, or when allocation or drawing
     * fails, the original bitmap is returned unchanged, so callers cannot tell from the result
     * whether rounding happened.
     */
    public static Bitmap getRoundedBitmap(Bitmap srcBitmap, float radius) {
        try {
            if (srcBitmap != null) {
                Bitmap output = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                final Paint paint = new Paint();
                final Rect rect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
                final RectF rectF = new RectF(rect);
                final float roundPx = radius;

                paint.setAntiAlias(true);
                // Clears the new bitmap to fully transparent so that only the rounded rectangle
                // drawn next is opaque.
                canvas.drawARGB(0, 0, 0, 0);
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

                // SRC_IN keeps source pixels only where the mask already drawn is opaque, which
                // cuts the image to the rounded rectangle; drawing the mask first is required.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(srcBitmap, rect, rect, paint);
                return output;
            }
        } catch (OutOfMemoryError e) {
            CrashlyticsLogger.logException(e);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return srcBitmap;

    }

    /**
     * Does nothing to the title unless the activity is an AppCompatActivity with a support action
     * bar, though the span is built first either way.
     */
    public static void setActionBarTitle(String title, Activity activity) {
        // Custom Font for Action Bar Title
        SpannableString mOrdinalTitle;
        mOrdinalTitle = new SpannableString(title);
        // One span over the whole title sets the regular typeface, white colour and primary text
        // size together.
        mOrdinalTitle.setSpan(new FontSpan(FontLoader.getTypeface(activity.getApplicationContext(), FontLoader.FontType.Regular), activity.getResources().getColor(R.color.color_white), activity.getResources().getDimension(R.dimen.textview_primarytext)), 0, mOrdinalTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(activity.getResources().getDrawable(R.color.color_primary));
                // On devices that AppUtils flags, the title is passed as a plain String, which
                // drops the font span.
                if (AppUtils.isAffectedLgDevice()) {
                    actionBar.setTitle(mOrdinalTitle.toString());
                } else {
                    actionBar.setTitle(mOrdinalTitle);
                }
            }
        }
    }

    /**
     * The height is written straight into the existing layout params, so the view must already
     * have params.
     */
    public static void showTabLayout(NitroTabLayout tabLayout) {
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
        tabLayout.getLayoutParams().height = (int) ResourceUtils.getDimension(R.dimen.internal_textview_forty);
    }

    // Show keyboard
    public static void showKeyboard(Activity activity, EditText editText) {
        try {
            // Focus goes to the field first so that the keyboard, once toggled on, sends input to
            // it.
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    // Show keyboard
    public static void showZEditTextKeyboard(Activity activity, ZEditTextFinal editText) {
        try {
            // The same as showKeyboard, but focus is requested through the ZEditTextFinal wrapper
            // instead of on a plain EditText.
            editText.requestEditTextFocus();
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }


    /**
     * Any exception from clearFocus is logged and swallowed, so the caller always continues.
     */
    public static void clearFocusSafely(View view) {
        try {
            view.clearFocus();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    public static void hideKeyboard(Activity activity) {
        try {
            // The keyboard is hidden through the window token of the focused view, so with no
            // focused view, or one not attached to a window, nothing happens.
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * resourceId is a colour resource, resolved through ResourceUtils; the call does nothing
     * before Lollipop.
     */
    public static void setStatusBarColor(Activity activity,int resourceId) {
        try {
            if (AppUtils.isAtLeastLollipop()) {
                int color = ResourceUtils.getColor(resourceId);
                activity.getWindow().setStatusBarColor(color);
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }


    /**
     * Uses the defaults cancelable, autoDismiss and animated set to true and outsideTouchable set
     * to false.
     */
    public static void showTooltip(Context context, View anchorView, long delay, CharSequence text, String actionText, @Nullable TooltipHelper.Callback callback) {
        showTooltip(context, anchorView, delay, text, actionText, true, true, true, false, callback);
    }

    /**
     * Builds a tooltip anchored to the view and shows it after delay milliseconds; the callback,
     * if given, hears onBeforeShow, onShown, onHidden, onDismissed and onActionClicked as the
     * tooltip moves through its life.
     */
    public static void showTooltip(final Context context,
                                   final View anchorView,
                                   final long delay,
                                   final CharSequence text,
                                   final String actionText,
                                   final boolean cancelable,
                                   final boolean autoDismiss,
                                   final boolean animated,
                                   final boolean outsideTouchable,
                                   @Nullable
                                   final TooltipHelper.Callback callback) {
        // With nothing to show, the callback still gets onHidden at once, so callers waiting on it
        // are never left hanging.
        if (anchorView == null || TextUtils.isEmpty(text)) {
            if (callback != null) {
                callback.onHidden();
            }
            return;
        }

        // Without an action text the action view is hidden and the arrow is shown
        boolean hideAction;
        boolean showArrow;
        if (TextUtils.isEmpty(actionText)) {
            hideAction = true;
            showArrow = true;
        } else {
            hideAction = false;
            showArrow = false;
        }
        // Screen coordinates use measured size, so the anchor should be measured already or its
        // rectangle has zero size.
        RectF anchorViewRectOnScreen = com.zomato.ui.android.util.ViewUtils.getRectOnScreen(anchorView);

        int gravity = Gravity.BOTTOM;
        // Anchors whose bottom edge reaches the lower half get the tooltip above them: on a 1920
        // px screen the midpoint is 960, so an anchor ending at 1000 uses TOP and one ending at
        // 900 stays BOTTOM.
        if (com.zomato.ui.android.util.ViewUtils.getScreenHeight() / 2 <= anchorViewRectOnScreen.bottom) {
            gravity = Gravity.TOP;

        }

        // The show listener passes onShow and onHide on as onShown and onHidden, and the dismiss
        // listener passes onDismiss on as onDismissed; all three are null-safe.
        final Tooltip myToolTip = new Tooltip.Builder(context)
                .anchor(anchorView)
                .text(text)
                .setFocusable(false)
                .setGravity(gravity)
                .setShowArrow(showArrow)
                .setHideAction(hideAction)
                .setOutsideTouchable(outsideTouchable)
                .setAutoDismiss(autoDismiss)
                .setCancelable(cancelable)
                .setTextColor(ResourceUtils.getColor(R.color.z_text_color))
                .setDuration(500L)
                .setShowListener(new Tooltip.ShowListener() {
                    @Override
                    public void onShow(Tooltip tooltip) {
                        if (callback != null) {
                            callback.onShown();
                        }
                    }

                    @Override
                    public void onHide() {
                        if (callback != null) {
                            callback.onHidden();
                        }
                    }
                })
                .setDismissListener(new Tooltip.DismissListener() {
                    @Override
                    public void onDismiss(Tooltip tooltip) {
                        if (callback != null) {
                            callback.onDismissed();
                        }
                    }
                })
                .setLayout(R.layout.nitro_tooltip, R.id.message)
                .setAnimated(animated)
                .build();

        // The layout must contain an action view that is a NitroTextView, or this cast throws.
        NitroTextView actionTextView = (NitroTextView) myToolTip.getView(R.id.action);
        if (!hideAction) {
            actionTextView.setText(actionText);
        } else {
            actionTextView.setVisibility(View.GONE);
        }
        // The listener is attached even when the action is hidden; a debounced click reports
        // onActionClicked and then dismisses the tooltip if it is still showing.
        actionTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (callback != null) {
                    callback.onActionClicked();
                }
                if (myToolTip.isShowing()) {
                    myToolTip.dismiss();
                }
            }
        });
        // Posting on the anchor runs the show on its UI thread after the delay, and onBeforeShow
        // fires just before show.
        anchorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onBeforeShow();
                }
                myToolTip.show();
            }
        }, delay);
    }

    /**
     * Looks up the platform's status_bar_height dimension through ResourceUtils; returns 0 when
     * the resource id is not found.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = com.zomato.commons.resources.ResourceUtils.getResourceId(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = com.zomato.commons.resources.ResourceUtils.getDimensionSize(resourceId);
        }
        return result;
    }

    /**
    * Returns the status bar height in pixel, using context to get the resource details
    * */
    public static int getStatusBarHeightPixels(Context context){
        // Same lookup as getStatusBarHeight, but through the given context's resources; a missing
        // resource gives 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Grows the view from zero to its measured content height over duration milliseconds.
     */
    public static void expandView(final View view, int duration) {
        if (view == null) {
            return;
        }
        // Measuring first gives the target height while the view may still be hidden.
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        // Starting at height 0 before it becomes visible keeps the view from showing at full size
        // for a frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Midway the height is a fraction of the target (target 200 at time 0.25 gives
                // 50); on the last frame it becomes WRAP_CONTENT so later content changes can
                // resize the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view from its current measured height and hides it when done, so it must have
     * been measured already.
     */
    public static void collapseView(final View view, int duration) {
        if (view == null) {
            return;
        }
        // The starting height is captured once; at time 0.5 a 120 px view is set to 120 − 60 = 60.
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is set to GONE, not to height 0, so it takes no space
                // afterwards.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * cornerRadii goes straight to GradientDrawable.setCornerRadii, which needs eight values, an x
     * and y radius for each corner in the order top-left, top-right, bottom-right, bottom-left.
     */
    @SuppressWarnings("deprecation")
    public static void setRoundedBackground(View view, int color, float... cornerRadii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadii(cornerRadii /* radius */);
        setBackgroundCompat(view, drawable);
    }

    /**
     * Draws a dashed border: the bubble_padding_side dimension is the stroke width, padding_small
     * the dash length and padding_very_small the gap.
     */
    public static void setStrokedBackground(View parentView, @ColorInt int bgColor, float cornerRadius, @ColorInt int strokeColor) {
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.RECTANGLE);
        bgShape.setColor(bgColor);
        if (cornerRadius > 0) {
            bgShape.setCornerRadius(cornerRadius);
        }
        // The four-argument setStroke gives a dashed border; the two-argument form used elsewhere
        // draws a solid one.
        bgShape.setStroke(ResourceUtils.getDimensionOffset(R.dimen.bubble_padding_side),
                strokeColor,
                ResourceUtils.getDimensionOffset(R.dimen.padding_small),
                ResourceUtils.getDimensionOffset(R.dimen.padding_very_small));
        setBackgroundCompat(parentView, bgShape);
    }

    /**
     * Builds a normal shape with a dashed border plus a pressed shape filled with activeColor;
     * which one is used depends on the platform level.
     */
    public static void setStrokedPressedBackground(View parentView, @ColorInt int bgColor, float cornerRadius, @ColorInt int strokeColor, @ColorInt  int activeColor) {
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.RECTANGLE);
        bgShape.setColor(bgColor);
        if (cornerRadius > 0) {
            bgShape.setCornerRadius(cornerRadius);
        }
        // A half-dp dashed stroke, with dash and gap taken from the nitro padding dimensions.
        bgShape.setStroke(ResourceUtils.getDimensionOffset(R.dimen.half_dp),
                strokeColor,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4),
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2));


        // The pressed copy keeps the same radius and dashed stroke and changes only the fill.
        GradientDrawable fillShape = new GradientDrawable();
        fillShape.setShape(GradientDrawable.RECTANGLE);
        fillShape.setColor(activeColor);
        if (cornerRadius > 0) {
            fillShape.setCornerRadius(cornerRadius);
        }
        fillShape.setStroke(ResourceUtils.getDimensionOffset(R.dimen.half_dp),
                strokeColor,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4),
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2));

        // From Lollipop the background is the normal shape, and from M a white ripple foreground
        // gives the press feedback, since View.setForeground only exists from M; on Lollipop and
        // Lollipop MR1 there is no press feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewUtils.setBackgroundCompat(parentView, bgShape);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                parentView.setForeground(ResourceUtils.getDrawable(R.drawable.feedback_ripple_white_overlay));
            }
        } else {
            // Before Lollipop the state list swaps in fillShape while pressed.
            ViewUtils.setBackgroundCompat(parentView, createStateDrawable(activeColor, bgShape, fillShape));
        }
    }

    /**
     * Same as setStrokedPressedBackground, but with one radius per corner; cornerRadius needs the
     * eight values setCornerRadii expects.
     */
    public static void setStrokedRoundedBackground(View parentView, @ColorInt int bgColor, float[] cornerRadius, @ColorInt int strokeColor, @ColorInt  int activeColor) {
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.RECTANGLE);
        bgShape.setColor(bgColor);
        bgShape.setCornerRadii(cornerRadius);
        bgShape.setStroke(ResourceUtils.getDimensionOffset(R.dimen.half_dp),
                strokeColor,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4),
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2));


        GradientDrawable fillShape = new GradientDrawable();
        fillShape.setShape(GradientDrawable.RECTANGLE);
        fillShape.setColor(activeColor);
        fillShape.setCornerRadii(cornerRadius);
        fillShape.setStroke(ResourceUtils.getDimensionOffset(R.dimen.half_dp),
                strokeColor,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4),
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewUtils.setBackgroundCompat(parentView, bgShape);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                parentView.setForeground(ResourceUtils.getDrawable(R.drawable.feedback_ripple_white_overlay));
            }
        } else {
            ViewUtils.setBackgroundCompat(parentView, createStateDrawable(activeColor, bgShape, fillShape));
        }
    }


    /**
     * A StateListDrawable uses the first entry whose states match, so the empty-state default must
     * come last or it would hide every other entry.
     */
    private static Drawable createStateDrawable(int activeColor, GradientDrawable normalShape, GradientDrawable activeShape) {
        StateListDrawable drawable = new StateListDrawable();
        // Only the pressed state keeps the shape's corners and stroke; focused and activated show
        // a plain rectangle of activeColor.
        drawable.addState(new int[]{android.R.attr.state_pressed}, activeShape);
        drawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(activeColor));
        drawable.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(activeColor));
        drawable.addState(new int[]{}, normalShape);
        return drawable;
    }

    /**
     * Returns a new oval with a fill and border; setOvalBackground builds the same drawable and
     * applies it directly.
     */
    public static Drawable createOvalDrawable(int color, float radius, int borderWidth, int borderColor) {
        GradientDrawable drawableObj = new GradientDrawable();
        drawableObj.setShape(GradientDrawable.OVAL);
        drawableObj.setCornerRadius(radius);
        drawableObj.setStroke(borderWidth, borderColor);
        drawableObj.setColor(color);
        return drawableObj;
    }

    public static void setOvalBackground(View view, int color, float radius, int borderWidth, int borderColor) {
        GradientDrawable drawableObj = new GradientDrawable();
        drawableObj.setShape(GradientDrawable.OVAL);
        drawableObj.setCornerRadius(radius);
        drawableObj.setStroke(borderWidth, borderColor);
        drawableObj.setColor(color);
        setBackgroundCompat(view, drawableObj);
    }

    /**
     * The background actually applied comes from createRoundedDrawable with the same colour and
     * radius.
     */
    public static void setSimpleBackground(@NonNull View view, @ColorInt int color, float radius) {
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.RECTANGLE);
        bgShape.setColor(color);
        if (radius > 0) {
            bgShape.setCornerRadius(radius);
        }
        setBackgroundCompat(view, createRoundedDrawable(color, radius));
    }

    /**
     * Radius 0 or below leaves square corners.
     */
    public static Drawable createRoundedDrawable(@ColorInt int color, float radius) {
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.RECTANGLE);
        bgShape.setColor(color);
        if (radius > 0) {
            bgShape.setCornerRadius(radius);
        }
        return bgShape;
    }

    /**
     * Expands the one radius to the eight values that per-corner radii need, then delegates.
     */
    public static void setRoundedBorder(@NonNull View view, @ColorInt int color, float radius, @ColorInt int activeColor) {
        setRippleBackground(view, color, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, activeColor);
    }

    /**
     * activeDrawable is used only in the pre-Lollipop state-list path; from Lollipop the press
     * feedback is a ripple in activeColor.
     */
    public static void setRippleBackground(@NonNull View view, @ColorInt int color, float[] cornerRadii, @ColorInt int activeColor) {
        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setShape(GradientDrawable.RECTANGLE);
        defaultDrawable.setColor(color);
        defaultDrawable.setCornerRadii(cornerRadii);

        GradientDrawable activeDrawable = new GradientDrawable();
        activeDrawable.setShape(GradientDrawable.RECTANGLE);
        activeDrawable.setColor(activeColor);
        activeDrawable.setCornerRadii(cornerRadii);

        // The same radii are passed for both radius arguments, so the ripple mask follows the
        // background's corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundCompat(view, createRippleDrawableWithRadii(activeColor, defaultDrawable, cornerRadii, cornerRadii));
        } else {
            setBackgroundCompat(view, createStateDrawable(activeColor, defaultDrawable, activeDrawable));
        }
    }

    /**
     * With no radii the mask is a plain rectangle, so the ripple fills the view's bounds.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static RippleDrawable createRippleDrawable(int color, Drawable defaultDrawable) {
        return createRippleDrawableWithRadii(color, defaultDrawable, null, null);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public static RippleDrawable createRippleDrawableWithRadii(int color, Drawable defaultDrawable, float[] outerRadii, float[] innerRadii) {
        // The ripple takes a single colour in every state.
        ColorStateList rippleColor = ColorStateList.valueOf(color);
        RoundRectShape roundRectShape = new RoundRectShape(innerRadii,
                null, outerRadii);
        // The ShapeDrawable is the ripple mask and limits the ripple to the round-rect outline;
        // defaultDrawable is what shows when the view is not touched.
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        return new RippleDrawable(rippleColor, defaultDrawable, shapeDrawable);
    }

    /**
     * Uses bubble_padding_side as the default border width.
     */
    public static void setBorderBackground(@NonNull View view, @ColorInt int color, float cornerRadius, @ColorInt int borderColor) {
        setBorderBackgroundWithWidth(view,
                color,
                cornerRadius,
                borderColor,
                ResourceUtils.getDimensionOffset(R.dimen.bubble_padding_side));
    }

    /**
     * A solid border; radius 0 or below leaves square corners.
     */
    public static void setBorderBackgroundWithWidth(@NonNull View view, @ColorInt int color, float cornerRadius, @ColorInt int borderColor, int borderWidth) {
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.RECTANGLE);
        bgShape.setColor(color);
        if (cornerRadius > 0) {
            bgShape.setCornerRadius(cornerRadius);
        }
        bgShape.setStroke(borderWidth, borderColor);
        setBackgroundCompat(view, bgShape);
    }

    /**
     * Expands the one radius to eight equal per-corner values and uses the default stroke width.
     */
    public static void setOutlinedRoundedBackground(@NonNull View view, @ColorInt int color, float radius, @ColorInt int borderColor, @ColorInt int activeColor) {
        setOutlinedBackgroundDefault(view,
                color,
                new float[]{
                        radius, radius, radius, radius, radius, radius, radius, radius
                },
                borderColor,
                activeColor);
    }

    /**
     * The normal and pressed shapes share radii and stroke and differ only in fill; from Lollipop
     * a ripple in activeColor replaces the pressed shape.
     */
    public static void setOutlinedBackground(@NonNull View view, @ColorInt int color, float[] cornerRadius, @ColorInt int strokeColor, @ColorInt int activeColor, int strokeSize) {
        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setShape(GradientDrawable.RECTANGLE);
        defaultDrawable.setColor(color);
        defaultDrawable.setCornerRadii(cornerRadius);
        defaultDrawable.setStroke(strokeSize, strokeColor);

        GradientDrawable activeDrawable = new GradientDrawable();
        activeDrawable.setShape(GradientDrawable.RECTANGLE);
        activeDrawable.setColor(activeColor);
        activeDrawable.setCornerRadii(cornerRadius);
        activeDrawable.setStroke(strokeSize, strokeColor);

        // The platform check goes through AppUtils here, while setRippleBackground compares
        // SDK_INT directly.
        if (AppUtils.isAtLeastLollipop()) {
            setBackgroundCompat(view,
                    createRippleDrawableWithRadii(activeColor,
                            defaultDrawable,
                            cornerRadius,
                            cornerRadius));
        } else {
            setBackgroundCompat(view, createStateDrawable(activeColor, defaultDrawable, activeDrawable));
        }
    }

    /**
     * Applies an outlined background with the default stroke width.
     */
    public static void setOutlinedBackgroundDefault(@NonNull View view, @ColorInt int color, float[] cornerRadius, @ColorInt int strokeColor, @ColorInt int activeColor) {
        // The default stroke width is the bubble_padding_side dimension, as in
        // setBorderBackground.
        setOutlinedBackground(view,
                color,
                cornerRadius,
                strokeColor,
                activeColor,
                ResourceUtils.getDimensionOffset(R.dimen.bubble_padding_side));
    }

    /**
     * Builds the same drawables and picks the same platform branch as setOutlinedBackground.
     */
    public static void setOutlinedRippleBackground(@NonNull View view, @ColorInt int color, float[] cornerRadius, @ColorInt int strokeColor, @ColorInt int activeColor, int strokeSize) {
        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setShape(GradientDrawable.RECTANGLE);
        defaultDrawable.setColor(color);
        defaultDrawable.setCornerRadii(cornerRadius);
        defaultDrawable.setStroke(strokeSize, strokeColor);
        defaultDrawable.setColor(color);

        GradientDrawable activeDrawable = new GradientDrawable();
        activeDrawable.setShape(GradientDrawable.RECTANGLE);
        activeDrawable.setColor(activeColor);
        activeDrawable.setCornerRadii(cornerRadius);
        activeDrawable.setStroke(strokeSize, strokeColor);
        activeDrawable.setColor(activeColor);

        if (AppUtils.isAtLeastLollipop()) {
            setBackgroundCompat(view,
                    createRippleDrawableWithRadii(activeColor,
                            defaultDrawable,
                            cornerRadius,
                            cornerRadius));
        } else {
            setBackgroundCompat(view, createStateDrawable(activeColor, defaultDrawable, activeDrawable));
        }

    }


    /**
     * Pressed, focused and activated all show activeColor, and every other state shows the
     * provided drawable.
     */
    public static StateListDrawable createStateListDrawable(int activeColor, @Nullable GradientDrawable originalDrawableProvided, float radius) {
        StateListDrawable stateList = new StateListDrawable();
        if (originalDrawableProvided != null) {
            // A gradient whose two stops are the same colour is a solid fill, made as a
            // GradientDrawable so the corner radius can be applied.
            GradientDrawable defaultShape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{activeColor, activeColor});
            if (radius > 0) {
                defaultShape.setCornerRadius(radius);
            }
            stateList.addState(new int[]{android.R.attr.state_pressed}, defaultShape);

        } else {
            stateList.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(activeColor));
        }
        stateList.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(activeColor));
        stateList.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(activeColor));
        // The default entry is added last because the first matching entry wins, and the empty
        // state matches everything.
        stateList.addState(new int[]{}, originalDrawableProvided);

        return stateList;
    }

    /**
     * Does nothing for a null view or one without layout params.
     */
    public static void setLayoutHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params are reassigned only when the height really changes, which avoids a needless
        // layout pass.
        if (layoutParams != null && layoutParams.height != height) {
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Lets the window draw its own status and navigation bar backgrounds, which setStatusBarColor
     * needs in order to take effect.
     */
    public static void setDrawsSystemBarBackgrounds(Activity activity) {
        if (AppUtils.isAtLeastLollipop()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * Estimates whether the soft keyboard is up by comparing the view's bottom edge with the
     * bottom of the visible window frame.
     */
    public static boolean isKeyboardOpen(View view) {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // The gap is compared with 128 dp in pixels; at density 3.0 the threshold is 384 px, so a
        // 700 px gap counts as open and 100 px does not.
        float heightDiff = view.getBottom() - r.bottom;
        // Depending on the density of the screen 128dp is an approximate threshold
        return heightDiff > 128 * displayMetrics.density;
    }

    /**
     * Changes direct children only; nested views keep their alpha unless their parent's alpha
     * hides them.
     */
    public static void setChildrenAlpha(ViewGroup parent, float alpha) {
        setChildrenAlphaExcept(parent, alpha, null);
    }

    /**
     * Only direct children are visited, matched with equals; a null notEffected changes every
     * child.
     */
    public static void setChildrenAlphaExcept(ViewGroup root, float alpha, View notEffected) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View childAt = root.getChildAt(i);
            if (notEffected != null && notEffected.equals(childAt)) {
                continue;
            }
            childAt.setAlpha(alpha);
        }
    }


    /**
     * Walks the whole tree: leaf views get the alpha unless they appear in excludedNonGrpViews,
     * and child groups are recursed into, except the one equal to excludedChildrenOfTheGroup,
     * which is left untouched with all its descendants.
     */
    public static void setChildrenAlphaExcluding(@NonNull ViewGroup mRoot, final float alpha, @Nullable ViewGroup excludedChildrenOfTheGroup,  @Nullable View... excludedNonGrpViews) {
        // With no exclusion list at all, every leaf in the tree gets the alpha and the excluded
        // group argument is ignored.
        if (excludedNonGrpViews == null) {
            setChildrenAlphaRecursive(mRoot, alpha);
            return;
        }
        // Leaves are matched against this list with equals.
        List<View> notEffectedList = Arrays.asList(Objects.requireNonNull(excludedNonGrpViews));
        for (int i = 0; i < mRoot.getChildCount(); i++) {
            View child = mRoot.getChildAt(i);
            boolean isViewGroup = child instanceof ViewGroup;
            // Groups never get the alpha themselves; only leaves do, so a group's own background
            // keeps its alpha.
            if (!isViewGroup) {
                //Handle case for non viewgroup type
                if (!ListUtils.isNullOrEmpty(notEffectedList)) {
                    if (!notEffectedList.contains(child)) {
                        child.setAlpha(alpha);
                    }
                } else {
                    child.setAlpha(alpha);
                }
            } else {
                // The group is matched by reference; the same exclusions carry down into each
                // deeper level.
                if (child != excludedChildrenOfTheGroup) {
                    setChildrenAlphaExcluding((ViewGroup) child, alpha, excludedChildrenOfTheGroup, excludedNonGrpViews);
                }
            }
        }
    }

    /**
     * Sets the alpha on every leaf view in the tree and leaves group views themselves unchanged.
     */
    public static void setChildrenAlphaRecursive(ViewGroup mRoot, final float alpha) {
        for (int i = 0; i < mRoot.getChildCount(); i++) {
            View child = mRoot.getChildAt(i);
            boolean isViewGroup = child instanceof ViewGroup;
            if (!isViewGroup) {
                child.setAlpha(alpha);
            } else {
                setChildrenAlphaRecursive((ViewGroup) child, alpha);
            }
        }
    }


    /**
     * Returns 0 for a null context, so any caller that divides by the result must check for zero
     * first.
     */
    public static float getDensity(Context context) {
        float density = 0f;
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Starts at once; the delayed overload below does the work.
     */
    public static void animateTextColor(TextView textView, int destinationColor) {
        animateTextColor(textView, destinationColor, 0f);
    }

    /**
     * As animateTextColor(TextView, int), starting after the given delay in milliseconds.
     */
    public static void animateTextColor(TextView textView, int destinationColor, float startDelay) {
        // A custom Property lets ObjectAnimator read the current text colour and write each
        // animated value back through setTextColor.
        Property<TextView, Integer> textColorProperty =
                new Property<TextView, Integer>(int.class, "textColor") {
                    @Override
                    public Integer get(TextView object) {
                        return object.getCurrentTextColor();
                    }

                    @Override
                    public void set(TextView object, Integer value) {
                        object.setTextColor(value);
                    }
                };

        // Animates from the current text colour to destinationColor.
        ObjectAnimator animator = ObjectAnimator.ofInt(textView,
                textColorProperty, destinationColor);
        animator.setDuration(333);
        // The float delay is cast to whole milliseconds, so 12.9 becomes 12.
        animator.setStartDelay((long) startDelay);
        // ArgbEvaluator blends each colour channel separately; interpolating the packed int
        // directly would pass through unrelated colours.
        animator.setEvaluator(new ArgbEvaluator());
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.start();
    }

    /**
     * Loads the bold typeface through FontLoader with the given context.
     */
    public static void setBoldTypeface(TextView textView, Context context) {
        textView.setTypeface(FontLoader.getTypeface(context,
                FontLoader.FontType.Bold));
    }

    public static void setRegularTypeface(TextView textView, Context context) {
        textView.setTypeface(FontLoader.getTypeface(context,
                FontLoader.FontType.Regular));
    }

    /**
     * Returns false for a null context, below API 17, or when there is no application context;
     * otherwise it reads the layout direction from the application's configuration.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isRtl(Context context) {
        return ((context != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && (context.getApplicationContext() != null))
                && (context.getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Matches only when the visibility flags are exactly the pair that setFullScreenLayout sets;
     * any extra or missing flag returns false.
     */
    public static boolean isImmersiveMode(Activity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility() == (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * x and y must be in screen coordinates, such as raw touch positions.
     */
    public static boolean isPointInView(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];

        // point is inside view bounds
        return ((x >= viewX && x <= (viewX + view.getWidth())) &&
                (y >= viewY && y <= (viewY + view.getHeight())));
    }

    /**
     * Built from the measured size, so an unmeasured view gives a zero-size rectangle at its
     * screen position.
     */
    public static RectF getRectOnScreen(View targetView) {
        int[] coordinates = new int[2];
        //Get the x,y of the Anchor on the screen
        targetView.getLocationOnScreen(coordinates);
        //Create a rect object
        return new RectF(coordinates[0], coordinates[1],
                coordinates[0] + targetView.getMeasuredWidth(),
                coordinates[1] + targetView.getMeasuredHeight());
    }

    /**
     * As getRectOnScreen, but relative to the view's window instead of the whole screen.
     */
    public static RectF getRectInWindow(View targetView) {
        int[] coordinates = new int[2];
        //Get the x,y of the Anchor in the window
        targetView.getLocationInWindow(coordinates);
        //Create a rect object
        return new RectF(coordinates[0], coordinates[1],
                coordinates[0] + targetView.getMeasuredWidth(),
                coordinates[1] + targetView.getMeasuredHeight());
    }

    /**
     * Uses the system display density, so no context is needed; the result is not rounded, and 10
     * dp at density 2.0 gives 20.0.
     */
    public static float dpToPxSystem(float dpValue) {
        return dpValue * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The width is truncated to an int, so 99.7 becomes 99.
     */
    public static void setWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With no params yet, new ones are made that keep the view's current laid-out height.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            layoutParams.width = (int) width;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * From Honeycomb setX places the view through its translation; below that the left margin is
     * set so that margin plus left edge equals x.
     */
    public static void setViewX(View view, int x) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setX(x);
        } else {
            // The params may be a new MarginLayoutParams, so setting them back on the view is what
            // applies the margin.
            ViewGroup.MarginLayoutParams marginParams = getMarginParams(view);
            marginParams.leftMargin = x - view.getLeft();
            view.setLayoutParams(marginParams);
        }
    }


    /**
     * The vertical twin of setViewX: setY, or top margin = y − current top.
     */
    public static void setViewY(View view, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setY(y);
        } else {
            ViewGroup.MarginLayoutParams marginParams = getMarginParams(view);
            marginParams.topMargin = y - view.getTop();
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * Returns the view's own params when they already carry margins; otherwise it copies them, or
     * builds new ones from the current size, and the caller must attach the result.
     */
    private static ViewGroup.MarginLayoutParams getMarginParams(View view) {
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        if (viewParams != null) {
            if (viewParams instanceof ViewGroup.MarginLayoutParams) {
                marginParams = (ViewGroup.MarginLayoutParams) viewParams;
            } else {
                marginParams = new ViewGroup.MarginLayoutParams(viewParams);
            }
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(view.getWidth(), view.getHeight());
        }
        return marginParams;
    }

    /**
     * removeOnGlobalLayoutListener exists from API 16; the listener must be the same instance that
     * was added.
     */
    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    //In API 23 or above we use the method provided by the framework instead
    @SuppressWarnings("deprecation")
    public static void setTextAppearanceCompat(TextView view, @StyleRes int resId) {
        // From M the framework's one-argument form is used; earlier releases need the context
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(resId);
        } else {
            view.setTextAppearance(view.getContext(), resId);
        }

    }

    /**
     * Maps a color name to its index.
     *
     * @param color the color name
     * @return int
     */

    public static int getColorIndex(String color) {
        // Empty or null names, "green" and any unrecognised name all return 0; "gold" and "black"
        // both give 6, and "disabled" and "grey" both give 5.
        if (TextUtils.isEmpty(color))
            return 0;
        if (color.equals("green"))
            return 0;
        else if (color.equals("gold"))
            return 6;
        else if (color.equals("blue"))
            return 1;
        else if (color.equals("orange"))
            return 4;
        else if (color.equals("black"))
            return 6;
        else if (color.equals("disabled") || color.equals("grey"))
            return 5;
        else if (color.equals("purple"))
            return 7;
        else return 0;
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no layout space.
     */
    public static int getEmptyViewVisibility(CharSequence text) {
        return TextUtils.isEmpty(text)?View.GONE:View.VISIBLE;
    }

    /**
     * Grows the view's touch area by expandSize pixels on every side through a TouchDelegate
     * installed on its direct parent.
     */
    public static void expandTouchArea(final View uiElement, final View container, final int expandSize){
        //The touch delegate is set on the parent only when the view is not GONE and its parent is a View.
        int finalExtendSize = (uiElement.getVisibility() == View.GONE) ? 0 : expandSize;
        // Posted so the hit rect is read after layout, when the view has real bounds.
        container.post(new Runnable() {
            @Override
            public void run() {
                // A hit rect of (10, 10, 50, 50) with size 8 becomes (2, 2, 58, 58), in the
                // parent's coordinates.
                Rect rect = new Rect();
                uiElement.getHitRect(rect);
                rect.top -= finalExtendSize;
                rect.bottom += finalExtendSize;
                rect.left -= finalExtendSize;
                rect.right += finalExtendSize;
                TouchDelegate touchDelegate = new TouchDelegate(rect, uiElement);
                View touchableArea = uiElement;
                // Visibility is checked again when the post runs, since the view may have become
                // GONE in the meantime.
                if(uiElement.getVisibility() == View.GONE || !(uiElement.getParent() instanceof View)){
                    return;
                }
                touchableArea = (View) uiElement.getParent();
                // A view holds one touch delegate, so this replaces any delegate the parent had,
                // including one set for a sibling.
                touchableArea.setTouchDelegate(touchDelegate);
            }
        });
    }

    /**
     * Utility method to get the displayed char from a hex code point, optionally prefixed with "&#"
     *
     * @param unicode, the unicode of the preferred character
     * @return the character, or an empty string for empty input
     */
    public static @NonNull String hexToChar(@Nullable String unicode) {
        // Null and empty input return an empty string without parsing.
        if (TextUtils.isEmpty(unicode)) {
            return "";
        }

        String binaryUnicode = unicode;
        // Every "&#" in the string is removed, so "&#41" becomes "41" before parsing.
        if (unicode.startsWith("&#")) {
            binaryUnicode = unicode.replace("&#", "");
        }
        // The digits are read as hexadecimal, so "41" becomes 0x41, which is 65; the cast to char
        // keeps the low 16 bits, and non-hex input throws NumberFormatException.
        return String.valueOf((char) Integer.parseInt(binaryUnicode, 16));
    }

    /**
     * Returns the identifier of the list that takes the most lines when drawn in the available width.
     *
     * @param dataList          - the list to be searched
     * @param availableWidth    - The width available, where the text has to be drawn in pixels
     * @param horizontalPadding - dimension resource of the horizontal padding, applied on both sides
     * @param size              - dimension resource of the text size
     * @param fontType          - font used to measure the text
     * @return the longest identifier, or an empty string for an empty list
     */
    public static String getLongestIdentifier(@NonNull List<StringIdentifierProvider> dataList, float availableWidth, int horizontalPadding, int size, FontLoader.FontType fontType) {
        // Returns "" for an empty list, despite the NonNull annotation on the parameter.
        if (ListUtils.isNullOrEmpty(dataList)) {
            return "";
        }
        String longestIdentifier = "";
        int maxLines = 0;


        // Padding is removed from both sides and the result floored: 360 px with 16 px padding
        // leaves 328.
        availableWidth = (float) Math.floor(availableWidth - (ResourceUtils.getDimension(horizontalPadding) * 2f));


        // The paint uses the same typeface and text size as the rendered text, so line counts
        // match what is drawn; the size is rounded up to a whole pixel.
        TextPaint headerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        headerTextPaint.setTypeface(FontLoader.getTypefaceFromAssets(fontType));
        headerTextPaint.setTextSize((int) Math.ceil(ResourceUtils.getDimension(size)));

        for (int i = 0, listLength = dataList.size(); i < listLength; i++) {
            String stringID = dataList.get(i).getStringIdentfier();
            int lines = StringUtils.countLines(stringID, availableWidth, headerTextPaint);
            // The strict comparison keeps the first of several items with equal line counts; if
            // none yields more than zero lines, the result stays "".
            if (lines > maxLines) {
                longestIdentifier = stringID;
                maxLines = lines;

            }
        }
        return longestIdentifier;
    }

    /**
     * Gives an outline of fixed size at the view's top-left, whatever size the view ends up, so a
     * shadow or clip follows these numbers and not the view's bounds.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static class RectOutlineProvider extends ViewOutlineProvider {
        int width;
        int height;

        public RectOutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // Width and height are pixel sizes stored at construction.
            outline.setRect(0, 0, width, height);
        }
    }

    /**
     * Util method to select a form from the specified triple based on the item count
     * @param one One Form, used for a count of 1
     * @param few Few Form, used for counts from 2 to 4
     * @param other Other Form, used for every other count
     * @param itemCountToInspect Count of the item which determines which form should be selected
     * @param applyForZero if false, a count of 0 yields an empty string
     * @return Selected form
     */
    public static String selectPluralString(String one, String few, String other, int itemCountToInspect, boolean applyForZero) {
        String pluralString = "";
        // A count of 0 yields "" unless applyForZero is true; in that case 0 falls through to the
        // other form.
        if (itemCountToInspect == 0 && !applyForZero) {
            return pluralString;
        }
        // 1 selects one, 2 to 4 select few, and every other count, including 0, negatives and 5 or
        // more, selects other: 3 gives few and 11 gives other.
        switch (itemCountToInspect) {
            case 1:
                pluralString = one;
                break;
            case 2:
            case 3:
            case 4:
                pluralString = few;
                break;
            default:
                pluralString = other;
        }
        return pluralString;
    }

    /**
     * A view's style is the nitro text type, so only a NitroTextView takes one.
     */
    public static void setViewStyle(View view, int style) {
        // Any other view type is ignored without error.
        if (view instanceof NitroTextView) {
            ((NitroTextView) view).setTextViewType(style);
        }
    }
}
