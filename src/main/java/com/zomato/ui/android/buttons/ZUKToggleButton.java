package com.zomato.ui.android.buttons;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.util.FontSpan;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.util.font.FontLoader;

/**
 * A toggle button built around an iconfont text view:
 * 1. Shows a text (or a selected text) in which an optional '$' placeholder is replaced by an icon from the iconfont.
 * 2. Switches its colours when the state changes, optionally with a transition.
 */
public class ZUKToggleButton extends FrameLayout {

    /**
     * Resolved once, when the class loads. Used as the selected icon when the layout gives no
     * selected_toggle_icon.
     */
    public static final String TICK_ICON = ResourceUtils.getString (R.string.iconfont_tick);
    protected View rootView;
    protected IconFont buttonTextView;
    protected String text;
    protected String selectedText;
    protected String iconText;
    protected String selectedIconText;
    protected int gradientColor;
    protected boolean allCaps = true;
    protected boolean selected = false;
    protected boolean canAnimate = false;
    protected boolean actionNetworkDependent = false;
    private float cornerRadius;
    private float textSize;
    private ToggleClickListener toggleListener;

    /**
     * No attributes are read on this path. Text, icons, colour, size and corner radius keep their
     * Java defaults until set, and allCaps stays true.
     */
    public ZUKToggleButton(@NonNull Context context) {
        super (context);
        init(context);
    }

    public ZUKToggleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because init inflates the layout and renders text,
        // size, colour and state from these fields.
        readAttributes(context, attrs);
        init(context);
    }

    public ZUKToggleButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZUKToggleButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        init(context);
    }

    /**
     * setContent runs before init so the first render uses these strings. It also forces selected,
     * canAnimate and actionNetworkDependent to false.
     */
    public ZUKToggleButton(@NonNull Context context, String text, String iconText, String selectedIconText) {
        super(context);
        setContent(text, iconText, selectedIconText);
        init(context);
    }

    /**
     * Reads the layout attributes and normalises the text and icon fields, so that buildLabel
     * never gets a null icon from a layout-built button.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ZUKToggleButton);
        text = styledAttributes.getString(R.styleable.ZUKToggleButton_toggle_text);
        selectedText = styledAttributes.getString(R.styleable.ZUKToggleButton_selected_toggle_text);
        if (TextUtils.isEmpty(selectedText)) {
            //logic for not setting selected text in case client not using it.
            selectedText = text;
        }
        iconText = styledAttributes.getString(R.styleable.ZUKToggleButton_toggle_icon);
        selectedIconText = styledAttributes.getString(R.styleable.ZUKToggleButton_selected_toggle_icon);
        gradientColor = styledAttributes.getColor(R.styleable.ZUKToggleButton_zuk_toggle_color, ResourceUtils.getColor (R.color.z_pastel_green));
        canAnimate = styledAttributes.getBoolean(R.styleable.ZUKToggleButton_can_animate, false);
        cornerRadius = styledAttributes.getDimension(R.styleable.ZUKToggleButton_corner_radius_size, ResourceUtils.getDimension (R.dimen.corner_radius_huge));
        textSize = styledAttributes.getDimension(R.styleable.ZUKToggleButton_text_size, ResourceUtils.getDimension (R.dimen.textview_descriptors));
        selected = styledAttributes.getBoolean(R.styleable.ZUKToggleButton_selected_state, false);
        allCaps = styledAttributes.getBoolean(R.styleable.ZUKToggleButton_zuk_toggle_all_caps, true);
        actionNetworkDependent = styledAttributes.getBoolean(R.styleable.ZUKToggleButton_action_network_dependent, false);

        // Every read happens above this line; the TypedArray must not be touched after recycle.
        styledAttributes.recycle();

        // This is only reached when both texts were empty. selectedText then becomes "", so the
        // selected label shows the icon alone.
        if (getSelectedText() == null) {
            selectedText = "";
        }

        if (getIconText() == null) {
            iconText = "";
        }

        // A button declared with no selected icon shows a tick when selected.
        if (getSelectedIconText() == null) {
            selectedIconText = TICK_ICON; //in case no icon is provided.
        }
    }

    /**
     * Builds the view tree and renders the current state. removeAllViews lets init run again
     * without stacking a second inflated layout.
     */
    protected void init(Context context) {
        removeAllViews();

        //set root view and dependencies
        rootView = LayoutInflater.from(context).inflate(R.layout.zuk_toggle_layout, ZUKToggleButton.this, true);
        buttonTextView = (IconFont) rootView.findViewById(R.id.button_textview);
        ViewUtils.setBoldTypeface(buttonTextView, getContext());

        // Uppercasing happens in buildLabel, before the icon is inserted. The TextView's own caps
        // transformation would apply to the whole label, icon characters included.
        disableAllCaps();
        //set onclick listener on the root view
        super.setOnClickListener(getButtonClickListener());

        buttonTextView.setTextColor (selected ? ResourceUtils.getColor (R.color.color_white) : getGradientColor());
        // textSize comes from getDimension, which is already in pixels, hence COMPLEX_UNIT_PX.
        buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        //use toggle functionality to set up content
        setSelectedAnimated(selected, false);
    }

    protected void applyUnselectedStyle() {
        int colorWhite = ResourceUtils.getColor (R.color.color_white);
        ViewUtils.setBorderBackground(this, colorWhite, cornerRadius, getGradientColor());
    }

    protected void applySelectedStyle() {
        ViewUtils.setRoundedBorder(this, getGradientColor(), cornerRadius, ResourceUtils.getColor (R.color.white_feedback_color));
    }

    /**
     * The network check comes first. When offline it shows a toast and returns, so neither
     * shouldToggle nor afterButtonToggle runs. A ToggleInterceptor can veto the toggle.
     * afterButtonToggle is called without looking at toggle()'s return value.
     */
    private OnClickListener getButtonClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isActionNetworkDependent() && !NetworkUtils.isNetworkConnected(getContext())) {
                    Toast.makeText(getContext(), ResourceUtils.getString (R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (toggleListener instanceof ToggleInterceptor) {
                    if (((ToggleInterceptor) toggleListener).shouldToggle(ZUKToggleButton.this)) {
                        toggle();
                        if (toggleListener != null) {
                            toggleListener.afterButtonToggle(ZUKToggleButton.this);
                        }
                    }
                } else {
                    toggle();
                    if (toggleListener != null) {
                        toggleListener.afterButtonToggle(ZUKToggleButton.this);
                    }
                }
            }
        };
    }

    /**
     * Returns false and leaves the state unchanged only when the button is network dependent,
     * canAnimate is true and there is no connection. Otherwise it flips the state, animating when
     * canAnimate is set.
     */
    public boolean toggle() {
        if (isActionNetworkDependent() && canAnimate && !NetworkUtils.isNetworkConnected(getContext())) {
            return false;
        }
        selected = !selected;
        setButtonState(canAnimate);
        return true;
    }

    /**
     * Applies text colour, label and background for the current value of selected. When animating,
     * beginDelayedTransition must run before the text and background change so those changes are
     * captured.
     */
    protected void setButtonState(boolean animate) {
        //state of the text color
        final IconFont iconFont = (IconFont) rootView.findViewById(R.id.button_textview);
        iconFont.setTextColor (selected ? ResourceUtils.getColor (R.color.color_white) : getGradientColor());
        if (selected) {
            if (animate) {
                TransitionManager.beginDelayedTransition(this);
            }
            updateText();
            applySelectedStyle();
        } else {
            if (animate) {
                TransitionManager.beginDelayedTransition(this);
            }
            updateText();
            applyUnselectedStyle();
        }
    }

    public boolean isToggled() {
        return selected;
    }

    /**
     * Redraws the label only, not colours or background. selectedText is not updated: if it was
     * defaulted from the old text, the selected label keeps that old text.
     */
    public void setText(String text) {
        this.text = text;
        updateText();
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        updateText();
    }

    public void setToggleIcon(String iconText) {
        this.iconText = iconText;
        updateText();
    }

    public void setSelectedToggleIcon(String iconText) {
        this.selectedIconText = iconText;
        updateText();
    }

    /**
     * selectedText is filled from text only when it is still empty, so an earlier selected text
     * survives. Nothing is redrawn and no null is normalised here. The colour is reset to pastel
     * green, and the animation and network flags are cleared.
     */
    public void setContent(String text, String iconText, String selectedIconText) {
        this.text = text;
        //logic for not setting selected text in case client not using it.
        if (TextUtils.isEmpty(this.selectedText)) {
            this.selectedText = this.text;
        }
        this.iconText = iconText;
        this.selectedIconText = selectedIconText;
        this.gradientColor = ResourceUtils.getColor (R.color.z_pastel_green);
        this.canAnimate = false;
        this.selected = false;
        this.actionNetworkDependent = false;
    }

    /**
     * a helper function to set selected state, animating only if the second parameter is <b>true</b> and the button
     * can animate
     *
     * @param selected  whether the button needs to be in a selected state
     * @param animate whether animation is to be applied for state transition
     */
    public void setSelectedAnimated(boolean selected, boolean animate) {
        this.selected = selected;
        // Animates only when both the caller asks for it and canAnimate is set.
        setButtonState(canAnimate && animate);
    }

    public void setSelectedState(boolean selected) {
        // Animates whenever canAnimate is set.
        setSelectedAnimated(selected, canAnimate);
    }

    /**
     * Example: text "added $" with allCaps gives "ADDED " followed by the icon at index 6. Only
     * the first '$' is replaced; any later '$' stays literal. Empty or null text yields the icon
     * span alone.
     */
    protected CharSequence buildLabel(String text, String icon, boolean allCaps) {
        /**
         SpannableString iconSpan : icon text (provided as attribde toggle_icon)
         Steps :
         1. Build spannable string for the icon.
         2. if text string is null, text becomes icon only.
         3. Else, capitalise the text (if asked for in the layout attribute)
         4. Build spannable string for text. Go through the string formatted text and check for $ character.
         5. If found, insert icon string there. Else, ignore.
         Think of this method as a String.format alternative for '$' support of iconfonts via {@link FontSpan}.
         */
        SpannableString iconSpan = new SpannableString(icon == null ? "" : icon);
        Typeface fromAsset = FontLoader.getTypeface(getContext().getApplicationContext(), FontLoader.FontType.IconFont);
        // The icon span always uses the icon typeface, white and the small-button text size,
        // independent of textSize and state.
        iconSpan.setSpan(new FontSpan(fromAsset, ResourceUtils.getColor (R.color.color_white),
                ResourceUtils.getDimension (R.dimen.textview_smalltextbutton)),0, iconSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (TextUtils.isEmpty(text)) {
            return iconSpan;
        }

        if (allCaps) {
            // Uppercasing happens before indexOf, so the placeholder index matches the builder's
            // contents.
            text = text.toUpperCase();
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int indexOfPlaceholder = text.indexOf("$");
        if (indexOfPlaceholder < 0) {
            return spannableStringBuilder;
        }

        spannableStringBuilder.replace (indexOfPlaceholder, indexOfPlaceholder + 1, iconSpan);
        return spannableStringBuilder;
    }

    public boolean getSelectedState() {
        return this.selected;
    }

    public void setToggleButtonClickListener(ToggleClickListener toggleClickListener) {
        this.toggleListener = toggleClickListener;
    }

    /**
     * Picks the text and icon for the current state. It must run after selected changes for the
     * label to match.
     */
    protected void updateText() {
        String icon = isToggled() ? getSelectedIconText() : getIconText();
        String text = isToggled() ? getSelectedText() : getText();
        buttonTextView.setText(buildLabel(text, icon, allCaps));
    }

    private void disableAllCaps() {
        buttonTextView.setAllCaps(false);
    }

    public boolean isActionNetworkDependent() {
        return actionNetworkDependent;
    }

    public void setActionNetworkDependent(boolean actionNetworkDependent) {
        this.actionNetworkDependent = actionNetworkDependent;
    }

    public int getGradientColor() {
        return gradientColor;
    }

    public String getText() {
        return text;
    }

    public String getSelectedText() {
        return selectedText;
    }

    public String getIconText() {
        return iconText;
    }

    public String getSelectedIconText() {
        return selectedIconText;
    }

    public interface ToggleClickListener {
        /**
         * @param toggleButton The ZUK toggle button that just experienced a click action.
         */
        void afterButtonToggle(ZUKToggleButton toggleButton);
    }

    /**
     * This listener is the correct place to perform processing of client business logic just before toggling a ZUK
     * Toggle button.
     */
    public interface ToggleInterceptor extends ToggleClickListener {
        /**
         *
         * @param zukToggleButton The toggle button to be switched.
         * @return true if after business logic supports the particular button to be switched. false otherwise.
         */
        boolean shouldToggle(ZUKToggleButton zukToggleButton);
    }
}
