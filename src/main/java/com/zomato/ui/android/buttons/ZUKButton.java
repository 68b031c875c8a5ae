/*
 * Builds its three child views in code, reads optional XML attributes, then leaves every look
 * decision to refreshView: background colour and fill, text colours, title size and which of
 * title, sub text or loader shows all come from gradientColor, customColor, buttonType,
 * buttonSize, loading and the enabled state. Most setters change one field and call refreshView;
 * the title setters only change text. setEnabled also ties clickability to clickableIfDisabled.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.items.ButtonItem;
import com.zomato.ui.android.util.font.FontLoader;

/**
 * The app's filled button: a title, an optional sub text and a loader shown instead of the text
 * while loading. The colour comes from a gradient colour type (zuk_gradient_color) or a plain
 * colour (setButtonColor); type 1 is outlined instead of filled; size 0 is large, 1 medium, 2 small (the
 * size of buttons that share a row four to a phone's width, as the wallet's quick amounts do).
 */
public class ZUKButton extends LinearLayout {

    /** Returned by parseColor(String) when the colour can't be read. */
    public static final int INVALID_COLOR = -2147483647;

    /**
     * Indexed by gradient colour type; colorOfType maps any type outside 0 to 7 to entry 0, and
     * refreshView uses entry 5 for a disabled button.
     */
    private static final int[] GRADIENT_COLORS = {
            R.color.z_color_primary_red, R.color.z_color_green, R.color.z_color_grey, R.color.z_color_blue,
            R.color.color_black, R.color.z_color_button_grey, R.color.z_color_primary_red, R.color.color_white};

    private TextView titleView;
    private TextView subTextView;
    private ProgressBar progressBar;
    private int gradientColor = 6;
    /**
     * When set, this wins over gradientColor and over the disabled grey; setGradientColor clears
     * it back to null.
     */
    private Integer customColor;
    private int buttonType = 0;
    private int buttonSize = 1;
    /**
     * While true, the title and sub text are hidden and the indeterminate loader shows in their
     * place.
     */
    private boolean loading;
    /**
     * Lets a disabled button stay clickable; read by setEnabled and setClickableIfDisabled.
     */
    private boolean clickableIfDisabled;

    public ZUKButton(Context context) {
        super(context);
        init(context, null);
    }

    public ZUKButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZUKButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);
        // Provisional padding: setButtonSize at the end of init replaces it according to the size.
        setPadding(padding * 2, padding, padding * 2, padding);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Semibold));
        subTextView = new TextView(context);
        subTextView.setGravity(Gravity.CENTER);
        subTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        subTextView.setVisibility(GONE);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        int loaderSize = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_20);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(subTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(progressBar, new LayoutParams(loaderSize, loaderSize));
        // Clickable from the start; setEnabled(false) later makes it unclickable unless
        // clickableIfDisabled is set.
        setClickable(true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZUKButton);
            // XML values override the field defaults; with no attributes the defaults 6, 0 and 1
            // stay.
            gradientColor = a.getInt(R.styleable.ZUKButton_zuk_gradient_color, gradientColor);
            buttonType = a.getInt(R.styleable.ZUKButton_zuk_button_type, buttonType);
            buttonSize = a.getInt(R.styleable.ZUKButton_zuk_button_size, buttonSize);
            String text = a.getString(R.styleable.ZUKButton_zuk_text);
            if (text != null) {
                titleView.setText(text);
            }
            // The TypedArray is a pooled system object and must be recycled once read.
            a.recycle();
        }
        // Applies the size padding and runs the first refreshView, so the background and text
        // colours exist only after this line.
        setButtonSize(buttonSize);
    }

    /**
     * A rounded rectangle filled with the colour of the gradient colour type.
     */
    public static Drawable createBackgroundDrawable(int gradientColorType, int cornerRadius) {
        return createBackground(colorOfType(gradientColorType), cornerRadius, false);
    }

    private static int colorOfType(int gradientColorType) {
        // Example: type 9 or -1 falls back to index 0, the first colour, while type 3 reads index
        // 3.
        int index = gradientColorType < 0 || gradientColorType >= GRADIENT_COLORS.length ? 0 : gradientColorType;
        return ResourceUtils.getColor(GRADIENT_COLORS[index]);
    }

    private static Drawable createBackground(int color, int cornerRadius, boolean outlined) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        if (outlined) {
            drawable.setColor(Color.TRANSPARENT);
            // The stroke is twice the half_dp dimension but never under 1px, so a density that
            // rounds it to 0 still draws a border.
            drawable.setStroke(Math.max(1, ResourceUtils.getDimensionOffset(R.dimen.half_dp) * 2), color);
        } else {
            drawable.setColor(color);
        }
        return drawable;
    }

    /**
     * Parses a colour string such as "#ff0000"; INVALID_COLOR when it is empty or not a colour.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return INVALID_COLOR;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return INVALID_COLOR;
        }
    }

    public void refreshView() {
        // Custom colour first; otherwise an enabled button uses its gradient type and a disabled
        // one type 5. Example: disabled, no custom colour, type 2 gives the colour at index 5.
        int color = customColor != null ? customColor : colorOfType(isEnabled() ? gradientColor : 5);
        boolean outlined = buttonType == 1;
        setBackground(createBackground(color, ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small), outlined));
        // Outlined buttons take the colour for their text since their fill is transparent; filled
        // ones use white.
        int textColor = outlined ? color : ResourceUtils.getColor(R.color.color_white);
        titleView.setTextColor(textColor);
        subTextView.setTextColor(textColor);
        // Size 0 gives 16sp, size 2 gives 12sp, any other value 14sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonSize == 0 ? 16 : buttonSize == 2 ? 12 : 14);
        titleView.setVisibility(loading ? GONE : VISIBLE);
        // The sub text shows only when not loading and it has text, so an empty string hides its
        // line.
        subTextView.setVisibility(loading || TextUtils.isEmpty(subTextView.getText()) ? GONE : VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * Changes text only; no refresh is needed because no look decision depends on the title.
     */
    public void setButtonPrimaryText(String text) {
        titleView.setText(text);
    }

    public void setTitle(String text) {
        setButtonPrimaryText(text);
    }

    public String getButtonPrimaryText() {
        return titleView.getText().toString();
    }

    public void setSpannable(SpannableString text) {
        titleView.setText(text);
    }

    public void setButtonSubText(String text) {
        // Unlike the title setters this refreshes, since the sub text's visibility depends on
        // whether it is empty.
        subTextView.setText(text);
        refreshView();
    }

    public void setGradientColor(int gradientColorType) {
        gradientColor = gradientColorType;
        // Clearing the custom colour lets the gradient type take effect again.
        customColor = null;
        refreshView();
    }

    public void setButtonColor(int color) {
        customColor = color;
        refreshView();
    }

    public void setButtonType(int type) {
        buttonType = type;
        refreshView();
    }

    /** Size 2 (four to a row) has 8dp sides, the others 16dp. */
    public void setButtonSize(int size) {
        buttonSize = size;
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);
        setPadding(size == 2 ? padding : padding * 2, padding, size == 2 ? padding : padding * 2, padding);
        refreshView();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        refreshView();
    }

    public void showLoader(boolean show) {
        setLoading(show);
    }

    public void showProgress(boolean show) {
        setLoading(show);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isButtonEnabled() {
        return isEnabled();
    }

    /**
     * Whether a disabled button still takes clicks.
     */
    public void setClickableIfDisabled(boolean clickable) {
        clickableIfDisabled = clickable;
        // A disabled button becomes clickable only when clickable is true; an enabled one stays
        // clickable either way.
        setClickable(isEnabled() || clickable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Ties clickability to the enabled state on every change, so earlier setClickable calls
        // are overwritten here.
        setClickable(enabled || clickableIfDisabled);
        // titleView is null until init has built the children; this check keeps a call that
        // arrives before then from failing in refreshView.
        if (titleView != null) {
            refreshView();
        }
    }

    public static void bindTitle(ZUKButton button, String title) {
        button.setButtonPrimaryText(title);
    }

    public static void bindSubtitle(ZUKButton button, String subtitle) {
        button.setButtonSubText(subtitle);
    }

    /**
     * Binding adapter: a count above zero is shown after the title.
     */
    public static void bindCount(ZUKButton button, int count) {
        // Zero or less clears the sub text, which refreshView then hides. Example: 3 shows "3", 0
        // shows nothing.
        button.setButtonSubText(count > 0 ? String.valueOf(count) : "");
    }

    public static void setButtonText(ZUKButton button, String text) {
        button.setButtonPrimaryText(text);
    }

    /**
     * Binding adapter: a button item's title, subtitle and enabled state; a null item leaves the
     * button as it is.
     */
    public static void setButtonItem(ZUKButton button, ButtonItem item) {
        if (item == null) {
            return;
        }
        button.setButtonPrimaryText(item.getButtonTitle());
        // The sub text and enabled setters each refresh, so the view is redrawn twice; the final
        // refreshView reads every field, so the order doesn't change the result.
        button.setButtonSubText(item.getSubtitle());
        button.setEnabled(item.getEnabled());
    }
}
