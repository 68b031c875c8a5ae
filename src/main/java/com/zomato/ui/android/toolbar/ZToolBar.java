/*
 * Builds the bar in code. init lays out a left icon, a weighted title column and a right container
 * holding the text action and two icon actions, then calls applyColors and applyType. Colour and
 * transparency setters only store a field and call applyColors, which repaints every view from the
 * stored fields. So the last call of each setter wins, and subclasses extend the repaint by
 * overriding it. applyType derives visibility from the type's name, and per-action setters can
 * override that until the type or subtitle is set again.
 */
package com.zomato.ui.android.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.R;
import com.zomato.ui.android.util.font.FontLoader;

/**
 * The app's action bar view: a left icon, a title with an optional subtitle, and on the right a
 * text action and up to two icon actions. The toolbar type decides which of them show. In
 * transparent mode (over an image) the title and background hide and the icons turn white.
 */
public class ZToolBar extends LinearLayout {

    /**
     * applyType reads the names of these constants, not the constants themselves. A DUAL prefix
     * allows a subtitle, a TEXT_ACTION ending shows the text action, and an _ICON_ACTION ending
     * shows the second icon. A DUAL_ICON_ACTION ending, or the triple type, also shows the first
     * icon, so renaming a constant changes what shows.
     */
    public enum ToolBarType {
        SINGLE_TITLE_NO_ACTION,
        SINGLE_TITLE_ICON_ACTION,
        SINGLE_TITLE_TEXT_ACTION,
        SINGLE_TITLE_DUAL_ICON_ACTION,
        SINGLE_TITLE_TRIPLE_ICON_ACTION,
        DUAL_TITLE_NO_ACTION,
        DUAL_TITLE_ICON_ACTION,
        DUAL_TITLE_TEXT_ACTION,
        DUAL_TITLE_DUAL_ICON_ACTION,
        /** One title on the white bar, no actions (the look every bar here has). */
        NEW_WHITE_TOOLBAR
    }

    /** Left icon glyphs by left icon type: 0 back, 1 close, 2 location, 3 menu. */
    private static final int[] LEFT_ICONS = {
            R.string.iconfont_back, R.string.iconfont_cross, R.string.iconfont_location, R.string.iconfont_menu};

    /**
     * Views built once in init. They are protected so subclasses can add to rightContainer and
     * match firstAction's colour, as TripleActionToolbar does.
     */
    protected IconFont leftIcon;
    protected LinearLayout titleContainer;
    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView actionStringView;
    protected IconFont firstAction;
    protected IconFont secondAction;
    protected LinearLayout rightContainer;

    private ToolBarType toolBarType = ToolBarType.SINGLE_TITLE_NO_ACTION;
    /**
     * ARGB colours, seeded in init from resources and then changed by the setters or the layout
     * attributes.
     */
    private int backgroundColor;
    private int textColor;
    private int iconsColor;
    private int subtitleColor;
    /**
     * The transparent flags override the stored colours only while they are set. The background
     * becomes TRANSPARENT, the title INVISIBLE, and the icons white.
     */
    private boolean titleTransparent;
    private boolean iconsTransparent;
    private boolean backgroundTransparent;
    /**
     * init never applies this flag: the title has no side padding until setTitleLeftIndent or
     * setLeftIconVisible runs.
     */
    private boolean titleLeftIndent = true;

    public ZToolBar(Context context) {
        super(context);
        init(context);
    }

    public ZToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // a bar over a dark page names its colours in its layout (colour resources): android:textColor for
        // the title and icons, android:background for the bar
        int text = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0);
        int bar = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0);
        // The title and icons get the same colour; the subtitle keeps its own colour, and the text
        // action keeps its red.
        if (text != 0) textColor = iconsColor = ContextCompat.getColor(context, text);
        if (bar != 0) backgroundColor = ContextCompat.getColor(context, bar);
        // init has already painted with the defaults, so this repaints with the layout's colours.
        applyColors();
    }

    public ZToolBar(Context context, ToolBarType toolBarType) {
        super(context);
        init(context);
        // Bars built in code choose their type here; the default type shows no actions.
        setToolBarType(toolBarType);
    }

    /**
     * Every view must exist before applyColors and applyType run, because both touch all of them.
     * A subclass's applyColors override also runs from here, before that subclass's own fields are
     * set.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionOffset(R.dimen.actionbar_primary_height)));
        setMinimumHeight(ResourceUtils.getDimensionOffset(R.dimen.actionbar_primary_height));
        backgroundColor = ResourceUtils.getColor(R.color.color_white);
        textColor = ResourceUtils.getColor(R.color.z_text_color);
        iconsColor = ResourceUtils.getColor(R.color.z_text_color);
        subtitleColor = ResourceUtils.getColor(R.color.z_color_grey);
        int side = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);

        leftIcon = newIcon(context);
        // Starts with the back glyph, index 0.
        leftIcon.setText(ResourceUtils.getString(LEFT_ICONS[0]));
        addView(leftIcon, new LayoutParams(ResourceUtils.getDimensionOffset(R.dimen.actionbar_primary_height), LayoutParams.MATCH_PARENT));

        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(VERTICAL);
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Semibold));
        subtitleView = new TextView(context);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subtitleView.setSingleLine(true);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        titleContainer.addView(titleView);
        titleContainer.addView(subtitleView);
        // Width 0 with weight 1 gives the title column whatever the left icon and right container
        // leave, and a long title ends in an ellipsis.
        addView(titleContainer, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        rightContainer = new LinearLayout(context);
        rightContainer.setOrientation(HORIZONTAL);
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        actionStringView = new TextView(context);
        actionStringView.setPadding(side, 0, side, 0);
        actionStringView.setGravity(Gravity.CENTER);
        actionStringView.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Semibold));
        rightContainer.addView(actionStringView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        firstAction = newIcon(context);
        secondAction = newIcon(context);
        // Icons are square: each is as wide as the bar is high.
        int iconWidth = ResourceUtils.getDimensionOffset(R.dimen.actionbar_primary_height);
        rightContainer.addView(firstAction, new LayoutParams(iconWidth, LayoutParams.MATCH_PARENT));
        rightContainer.addView(secondAction, new LayoutParams(iconWidth, LayoutParams.MATCH_PARENT));
        addView(rightContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        applyColors();
        applyType();
    }

    /**
     * The action bar makes its custom view wrap_content: the bar takes the width it is offered, so a title set
     * later has the room of the bar (it kept the first title's width: "Rest…").
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST 1080 becomes EXACTLY 1080. EXACTLY and UNSPECIFIED specs pass through unchanged.
        super.onMeasure(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY) : widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Shared factory, so every icon, including a subclass's extra one, has the same 20sp size and
     * is clickable.
     */
    protected IconFont newIcon(Context context) {
        IconFont icon = new IconFont(context);
        icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        icon.setClickable(true);
        return icon;
    }

    /**
     * Resets the visibility of the subtitle and the actions, so call it before the per-action
     * setters or their settings are overwritten.
     */
    public void setToolBarType(ToolBarType type) {
        toolBarType = type;
        applyType();
    }

    public ToolBarType getToolBarType() {
        return toolBarType;
    }

    protected void applyType() {
        boolean dual = toolBarType.name().startsWith("DUAL");
        boolean text = toolBarType.name().endsWith("TEXT_ACTION");
        boolean icon = toolBarType.name().endsWith("_ICON_ACTION");
        // SINGLE_TITLE_ICON_ACTION ends in _ICON_ACTION but not in DUAL_ICON_ACTION, so only
        // secondAction shows. SINGLE_TITLE_TRIPLE_ICON_ACTION matches both tests, so both icons
        // show.
        boolean twoIcons = toolBarType.name().endsWith("DUAL_ICON_ACTION") || toolBarType == ToolBarType.SINGLE_TITLE_TRIPLE_ICON_ACTION;
        // The subtitle shows only on a DUAL type and only when it has text, so an empty subtitle
        // takes no height.
        subtitleView.setVisibility(dual && !TextUtils.isEmpty(subtitleView.getText()) ? VISIBLE : GONE);
        actionStringView.setVisibility(text ? VISIBLE : GONE);
        firstAction.setVisibility(twoIcons ? VISIBLE : GONE);
        secondAction.setVisibility(icon ? VISIBLE : GONE);
    }

    public void setTitleString(String title) {
        titleView.setText(title);
    }

    public String getTitleString() {
        return titleView.getText().toString();
    }

    public void setSubtitleString(String subtitle) {
        subtitleView.setText(subtitle);
        // Reapplies the type so the subtitle shows or hides with its text. This also resets the
        // visibility of the actions.
        applyType();
    }

    public void setSubtitleStringColor(int color) {
        subtitleColor = color;
        applyColors();
    }

    public void setTitleLeftIndent(boolean indent) {
        titleLeftIndent = indent;
        int side = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        // Padding applies when an indent is asked for or when the left icon is not VISIBLE, so the
        // title never touches the bar's left edge.
        titleContainer.setPadding(indent || leftIcon.getVisibility() != VISIBLE ? side : 0, 0, 0, 0);
    }

    public void setLeftIconVisible(boolean visible) {
        leftIcon.setVisibility(visible ? VISIBLE : GONE);
        // Recomputes the title padding, which depends on the icon's visibility.
        setTitleLeftIndent(titleLeftIndent);
    }

    public void setLeftIconType(int type) {
        // Out-of-range types fall back to the back glyph: 7 and -1 both give index 0.
        leftIcon.setText(ResourceUtils.getString(LEFT_ICONS[type < 0 || type >= LEFT_ICONS.length ? 0 : type]));
    }

    public void setOnLeftIconClickListener(OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void setFirstActionIconFontSource(String icon) {
        firstAction.setText(icon);
        // An empty or null glyph hides the action; any text shows it, whatever the type.
        firstAction.setVisibility(TextUtils.isEmpty(icon) ? GONE : VISIBLE);
    }

    public void setSecondActionIconFontSource(String icon) {
        secondAction.setText(icon);
        secondAction.setVisibility(TextUtils.isEmpty(icon) ? GONE : VISIBLE);
    }

    public void setOnFirstActionClickListener(OnClickListener listener) {
        firstAction.setOnClickListener(listener);
    }

    public void setOnSecondActionClickListener(OnClickListener listener) {
        secondAction.setOnClickListener(listener);
    }

    public void setFirstIconVisibility(boolean visible) {
        firstAction.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSecondActionVisibility(int visibility) {
        // Takes a View visibility constant directly, unlike the boolean visibility setters.
        secondAction.setVisibility(visibility);
    }

    public void setActionString(CharSequence action) {
        actionStringView.setText(action);
        // Empty or null text hides the text action; any text shows it, even on a type without a
        // text action.
        actionStringView.setVisibility(TextUtils.isEmpty(action) ? GONE : VISIBLE);
    }

    public void setActionStringClickListener(OnClickListener listener) {
        actionStringView.setOnClickListener(listener);
    }

    /**
     * Same as setActionStringClickListener.
     */
    public void setActionLinkButtonClickListener(OnClickListener listener) {
        setActionStringClickListener(listener);
    }

    public void setActionStringColor(int color) {
        // Lasts only until the next applyColors. That call sets the text action back to red, or to
        // white in icons transparent mode.
        actionStringView.setTextColor(color);
    }

    public void setActionStringVisibility(boolean visible) {
        actionStringView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A small right action uses a smaller text size.
     */
    public void setRightActionSmall(boolean small) {
        actionStringView.setTextSize(TypedValue.COMPLEX_UNIT_SP, small ? 12 : 14);
    }

    public void setOnDualTitleContainerClickListener(OnClickListener listener) {
        titleContainer.setOnClickListener(listener);
    }

    public void setDualTitleContainerClickable(boolean clickable) {
        titleContainer.setClickable(clickable);
    }

    public void setCustomToolbarColor(int color) {
        backgroundColor = color;
        applyColors();
    }

    public void setCustomBackgroundColor(int color) {
        // Same as setCustomToolbarColor.
        setCustomToolbarColor(color);
    }

    public void setToolbarTextColor(int color) {
        textColor = color;
        applyColors();
    }

    public void setToolbarIconsColor(int color) {
        iconsColor = color;
        applyColors();
    }

    public void applyIconsColor() {
        // Repaints from the stored fields and changes none of them.
        applyColors();
    }

    /**
     * The press feedback (a drawable resource) of the left icon and the actions.
     */
    public void setCustomFeedbackForActions(int drawableRes) {
        // Goes through actionViews, so a subclass's extra actions get the same feedback.
        for (View view : actionViews()) {
            view.setBackground(ContextCompat.getDrawable(getContext(), drawableRes));
        }
    }

    /**
     * Subclasses append their extra actions to this array.
     */
    protected View[] actionViews() {
        return new View[]{leftIcon, actionStringView, firstAction, secondAction};
    }

    /**
     * Recomputes every colour from the fields on each call, so it can run any number of times. The
     * text action is red unless icons are transparent, in which case it turns white like the
     * icons.
     */
    protected void applyColors() {
        setBackgroundColor(backgroundTransparent ? Color.TRANSPARENT : backgroundColor);
        titleView.setTextColor(textColor);
        subtitleView.setTextColor(subtitleColor);
        // INVISIBLE keeps the title's space, so the icons do not shift when the title hides.
        titleView.setVisibility(titleTransparent ? INVISIBLE : VISIBLE);
        int icons = iconsTransparent ? ResourceUtils.getColor(R.color.color_white) : iconsColor;
        leftIcon.setTextColor(icons);
        firstAction.setTextColor(icons);
        secondAction.setTextColor(icons);
        actionStringView.setTextColor(iconsTransparent ? icons : ResourceUtils.getColor(R.color.z_color_primary_red));
    }

    public void setTitleTransparentMode(boolean transparent) {
        titleTransparent = transparent;
        applyColors();
    }

    public void setIconsTransparentMode(boolean transparent) {
        iconsTransparent = transparent;
        applyColors();
    }

    public void setBackgroundTransparentMode(boolean transparent) {
        backgroundTransparent = transparent;
        applyColors();
    }

    /**
     * Reports only background transparency; the title and icon modes are tracked separately.
     */
    public boolean isTransparentMode() {
        return backgroundTransparent;
    }

    public void setTitleAlpha(float alpha) {
        titleContainer.setAlpha(alpha);
    }

    public void setLeftIconAlpha(float alpha) {
        leftIcon.setAlpha(alpha);
    }

    public void setFirstActionAlpha(float alpha) {
        firstAction.setAlpha(alpha);
    }

    public void setSecondActionAlpha(float alpha) {
        secondAction.setAlpha(alpha);
    }

    public void setBackgroundAlpha(float alpha) {
        if (getBackground() != null) {
            // Clamps alpha to 0..1 and scales it to 0..255; 0.5 gives 127 after truncating 127.5.
            // mutate keeps the change off other views that share the drawable. With no background,
            // nothing happens.
            getBackground().mutate().setAlpha((int) (255 * Math.max(0f, Math.min(1f, alpha))));
        }
    }

    /**
     * Scroll progress 0 shows only the icons over the content, 1 the full toolbar.
     */
    public void setUpNewObservableToolbar(float progress) {
        // Only the background and title fade; the icons keep full alpha.
        setBackgroundAlpha(progress);
        setTitleAlpha(progress);
    }

    public void setLeftActionShadow(boolean shadow) {
        leftIcon.setShadowOnIconfont(shadow);
    }

    public void setRightActionShadow(boolean shadow) {
        firstAction.setShadowOnIconfont(shadow);
        secondAction.setShadowOnIconfont(shadow);
    }

    public void setTitleShadow(boolean shadow) {
        if (shadow) {
            // Radius 4, offset 1px down, black at alpha 120 of 255. A zero radius with a
            // transparent colour removes the shadow.
            titleView.setShadowLayer(4, 0, 1, Color.argb(120, 0, 0, 0));
        } else {
            titleView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        }
    }
}
