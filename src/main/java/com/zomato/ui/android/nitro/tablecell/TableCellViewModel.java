/*
 * Holds the display state of one table cell for Android data binding: texts, colours, sizes,
 * listeners and flags, plus getters that turn an empty or filled text into View.GONE or
 * View.VISIBLE. Several getters fall back to a resource or another field when their field still
 * holds a sentinel, so the bound layout gets a usable colour without every caller setting one.
 * Setters that call notifyPropertyChanged push a change to a bound layout at once; the others are
 * seen only when the binding next re-evaluates. Static helpers take a view and change its layout
 * params, scale type, text colour or alpha directly, and a block of setters at the end writes the
 * same fields under other names.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.io.Serializable;

public class TableCellViewModel extends BaseObservable implements Serializable{

    /**
     * Boxed Integer, so setBadgeCount(null) is stored and getBadgeCount then returns null rather
     * than 0.
     */
    private Integer badgeCount = 0;
    /**
     * Public, so writing it directly skips the BR.spanSize notification that setSpanCount sends.
     */
    public int spanCount = 4;
    private String actionText;
    private String captionText;
    private CharSequence headerText;
    private String secondaryText;
    private String footerText;
    private CharSequence titleText;
    private String subtitle;
    private int padding;
    private int accentColor;
    /**
     * -1 means unset, and getTintColor then returns defaultTextColor; as an ARGB int -1 is
     * 0xFFFFFFFF, opaque white, so that exact colour can't be kept as a tint.
     */
    private int tintColor = -1;
    @ColorInt
    private int backgroundColor = -1;
    private boolean dotEnabled;
    private boolean topLineVisible;
    private boolean bottomLineVisible;
    private boolean dotVisible;
    private boolean highlighted = false;
    private boolean enabled = true;
    private boolean compact = false;
    private View.OnClickListener clickListener = null;
    private TextView.OnEditorActionListener editorActionListener = null;
    private View.OnFocusChangeListener focusChangeListener = null;
    /**
     * 0 means unset and getTextColor falls back to z_text_color, so fully transparent black
     * (0x00000000) can't be stored as a text colour.
     */
    private int textColor;
    private int maxLines = 23;
    private ZListItem.ListItemSize imageSize = ZListItem.ListItemSize.SMALL;
    private int lineColor = 4;
    private boolean loading = false;
    /**
     * Fields initialised through ResourceUtils are read when each instance is created, so
     * resources must be reachable at construction time.
     */
    private float cornerRadius = ResourceUtils.getDimensionOffset(R.dimen.corner_radius_tiny);
    private int textStyle = R.style.BodySubtextText;
    private int maxWidth = 500;
    private int iconResId = 0;
    private int iconFontSize = ResourceUtils.getDimensionSize(R.dimen.iconfont_size_larger);
    /**
     * Stays -1 until setIconSizeByStyle gets a style it handles.
     */
    private float iconSize = -1;
    /**
     * Also the value getBackgroundColor returns while backgroundColor is still -1.
     */
    private int iconColor = NitroTextView.getColor(0);
    private int defaultTextColor  = ResourceUtils.getColor(R.color.z_color_blue);
    private int secondaryColor  = ResourceUtils.getColor(R.color.z_color_grey);
    private int sidePadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    private int paddingEnd = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    private int minHeight = 34;
    private float elevation = 0f;

    /**
     * Writes width and height straight into the view's existing layout params, so the view must
     * already have params. Each size is a dimension resource cast to int, which drops the
     * fraction. PAYMENT and TREAT_SIZE use different width and height dimens, and PAYMENT alone
     * scales with FIT_XY instead of CENTER_CROP. A null size throws from the switch, and a size
     * with no case leaves the view as it was.
     */
    public static void applyImageSize(RoundedImageView view, ZListItem.ListItemSize imageSize) {
        switch (imageSize) {
            case SMALL:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_20);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_20);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case MEDIUM:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.new_zbutton_height_confirm);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.new_zbutton_height_confirm);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case LARGE:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.cart_add_item_button_width);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.cart_add_item_button_width);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case TREAT_SIZE:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.iconfont_size_large);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_24);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case PAYMENT:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.payment_zlistitem_image_width);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.payment_zlistitem_image_height);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case REGULAR:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.aerobar_imageview_dimentation);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.aerobar_imageview_dimentation);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so the view must sit in a RelativeLayout or the cast
     * throws; setLayoutParams re-applies the changed params so the parent lays out again.
     */
    public static void setCenterHorizontal(View view, boolean flag){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if(flag){
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }else {
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Swaps the two rules as a pair, so after any call exactly one of ALIGN_PARENT_TOP and
     * CENTER_VERTICAL is set.
     */
    public static void setVerticalAlignTop(View view, boolean flag){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if(flag){
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Like most setters here, this only writes the field with no notification, so a bound layout
     * shows the new value on its next re-evaluation.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isTopLineVisible() {
        return topLineVisible;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public boolean isBottomLineVisible() {
        return bottomLineVisible;
    }

    public void setBottomLineVisible(boolean bottomLineVisible) {
        this.bottomLineVisible = bottomLineVisible;
    }

    public void setDotVisible(boolean dotVisible) {
        this.dotVisible = dotVisible;
    }

    public boolean isDotEnabled() {
        return dotEnabled;
    }

    public void setDotEnabled(boolean dotEnabled) {
        this.dotEnabled = dotEnabled;
    }

    public CharSequence getTitleText() {
        return titleText;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public CharSequence getHeaderText() {
        return headerText;
    }

    public void setHeaderText(CharSequence headerText) {
        this.headerText = headerText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Integer getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    /**
     * && binds tighter than ?:, so the divider shows only when dotVisible is true and
     * secondaryText is empty; dotVisible true with secondaryText "x" gives GONE.
     */
    public int getDividerVisibility() {
        return dotVisible && TextUtils.isEmpty(secondaryText) ? View.VISIBLE : View.GONE;
    }

    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE;
    }

    /**
     * Compact mode hides the header even when headerText has content.
     */
    public int getHeaderVisibility() {
        return TextUtils.isEmpty(headerText) || isCompact() ? View.GONE : View.VISIBLE;
    }

    /**
     * Because getHeaderVisibility already returns GONE whenever compact is set, this is true only
     * when compact is off and both headerText and subtitle are empty; any compact cell gives
     * false.
     */
    public boolean isEmptyState() {
        return getHeaderVisibility() == View.GONE && !isCompact() && getSubtitleVisibility() == View.GONE;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        notifyPropertyChanged(BR.spanSize);
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * Reads actionText, which setIconFont also writes.
     */
    public int getActionVisibility() {
        return TextUtils.isEmpty(actionText) ? View.GONE : View.VISIBLE;
    }

    public int getFooterVisibility() {
        // && binds tighter than ||, so the footer shows when footerText is non-empty, or when
        // actionText is empty and an icon resource is set; actionText "x", iconResId non-zero and
        // footerText null give GONE.
        return TextUtils.isEmpty(actionText) && iconResId != 0 || !TextUtils.isEmpty(footerText) ? View.VISIBLE : View.GONE;
    }

    public int getTintColor() {

        if (tintColor != -1)
            return tintColor;
        else
            return getDefaultTextColor();
    }

    /**
     * Passing -1 returns the cell to the defaultTextColor fallback.
     */
    public void setTintColorValue(int tintColor) {
        this.tintColor = tintColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {

        if (textColor != 0)
            return textColor;
        else
            return ResourceUtils.getColor(R.color.z_text_color);
    }

    public int getBackgroundColor() {
        return backgroundColor != -1 ? backgroundColor : getIconColor();
    }

    public void setBackgroundColorRes(int resourceId){
        // Converts through NitroTextView.getColor at once, so the field holds the resolved colour
        // int, not the argument.
        backgroundColor = NitroTextView.getColor(resourceId);
    }

    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public int getSecondaryVisibility() {
        return TextUtils.isEmpty(secondaryText) ? View.GONE : View.VISIBLE;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public ZListItem.ListItemSize getImageSize() {
        return imageSize;
    }

    public void setImageSize(ZListItem.ListItemSize imageSize) {
        this.imageSize = imageSize;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static void setIconFontColor(IconFont iconFont, int color) {
        iconFont.setTextColor(color);
    }

    public int getAccentColor() {
        // 0 means unset and falls back to z_color_green.
        return accentColor != 0 ? accentColor : ResourceUtils.getColor(R.color.z_color_green);
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public static void setEnabledAlpha(View view, boolean enabled) {
        // Changes only the drawn alpha (0.5 when disabled); the view's own enabled state and click
        // handling are untouched.
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Styles 0 and 1 both map to iconfont_size_big and style 2 to iconfont_size_drawer; any other
     * value leaves iconSize as it was, which is -1 if no earlier call matched.
     */
    public void setIconSizeByStyle(int style) {
        switch (style) {
            case 0:
                iconSize = ResourceUtils.getDimension(R.dimen.iconfont_size_big);
                break;
            case 1:
                iconSize = ResourceUtils.getDimension(R.dimen.iconfont_size_big);
                break;
            case 2:
                iconSize = ResourceUtils.getDimension(R.dimen.iconfont_size_drawer);
                break;
        }
    }

    public float getIconSize() {
        return iconSize;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Nullable
    public Drawable getIconDrawable() {
        // Looks the drawable up again on every call; with iconResId 0 it returns the
        // images_background drawable instead.
        return iconResId != 0 ? ResourceUtils.getDrawable(iconResId) : ResourceUtils.getDrawable(R.drawable.images_background);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        notifyPropertyChanged(BR.dividerMode);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    public boolean isLoading() {
        return loading;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getCaptionVisibility(){
        return TextUtils.isEmpty(captionText) ? View.GONE : View.VISIBLE;
    }

    public String getCaption() {
        return captionText;
    }

    public void setCaption(String captionText) {
        this.captionText = captionText;
    }

    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        // Both notifications are needed because getHeaderVisibility reads compact.
        this.compact = compact;
        notifyPropertyChanged(BR.footerVisibility);
        notifyPropertyChanged(BR.headerVisibility);
    }

    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        this.editorActionListener = listener;
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        return editorActionListener;
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    public void setFocusChangeListener(View.OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setMaxWidth(int maxwidth) {
        this.maxWidth = maxwidth;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public int getDefaultTextColor() {
        return defaultTextColor;
    }

    public void setDefaultTextColor(int defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
    }
    public int getIconFontSize() {
        return iconFontSize;
    }

    public void setIconFontSize(int iconFontSize) {
        this.iconFontSize = iconFontSize;
        // These setters notify the BR id each one names, which differs from the field's own name,
        // so only expressions registered on that id are re-read.
        notifyPropertyChanged(BR.subtitleStyle);
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
        notifyPropertyChanged(BR.verticalPadding);
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
        notifyPropertyChanged(BR.verticalPaddingRight);
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
        notifyPropertyChanged(BR.secondaryTextColor);
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        notifyPropertyChanged(BR.bottomSize);
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        notifyPropertyChanged(BR.tableCellDataContainerBinding);
    }

    public float getElevation() {
        return elevation;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
        notifyPropertyChanged(BR.bottomPadding);
    }

    // The names the ordering screens set a cell by; each writes the field that the list row
    // (ZListItem) shows for it.
    private int titleTextType;
    /**
     * Stored and returned as given; no getter in this class derives anything from these three
     * fields.
     */
    private int subtitleTextType;
    private int textAlignment;
    /**
     * Starts true, so an icon counts as shown until setShowIcon(false).
     */
    private boolean showIcon = true;

    public void setTitle(CharSequence title) {
        // Writes titleText, the same field getTitleText returns.
        setTitleText(title);
    }

    public void setDescription(CharSequence description) {
        // Writes headerText, so a non-empty description makes getHeaderVisibility VISIBLE unless
        // the cell is compact.
        setHeaderText(description);
    }

    public void setDescriptionColor(int color) {
        // Writes tintColor, so -1 here means unset and getTintColor falls back to
        // defaultTextColor.
        setTintColorValue(color);
    }

    /** Takes a colour type of the UI kit (NitroTextView's), as setTitleColorType does. */
    public void setTitleColor(int type) {
        setBackgroundColorRes(type);
    }

    public void setTitleColorType(int type) {
        // Writes backgroundColor, after which getBackgroundColor returns this colour instead of
        // iconColor.
        setBackgroundColorRes(type);
    }

    public void setShowTopSeparator(boolean show) {
        setTopLineVisible(show);
    }

    public void setShowBottomSeparator(boolean show) {
        setBottomLineVisible(show);
    }

    public void setShowRightArrow(boolean show) {
        // Writes dotVisible, one of the two inputs to getDividerVisibility.
        setDotVisible(show);
    }

    public void setShowDivider(boolean show) {
        // Writes loading and sends the BR.loading notification through setLoading.
        setLoading(show);
    }

    public void setIconFont(String iconFont) {
        // Writes actionText, so a non-empty value makes getActionVisibility VISIBLE and, through
        // getFooterVisibility, affects the footer.
        setActionText(iconFont);
    }

    public void setImageUrl(String imageUrl) {
        // Writes footerText, so a non-empty value makes getFooterVisibility VISIBLE.
        setFooterText(imageUrl);
    }

    public void setListItemSize(ZListItem.ListItemSize size) {
        // Writes imageSize, the value a caller passes to applyImageSize to size the image view.
        setImageSize(size);
    }

    public void setOptionClickListener(View.OnClickListener listener) {
        // Writes clickListener, the same field getClickListener returns.
        setClickListener(listener);
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public int getTitleTextType() {
        return titleTextType;
    }

    public void setTitleTextType(int titleTextType) {
        this.titleTextType = titleTextType;
    }

    public int getSubtitleTextType() {
        return subtitleTextType;
    }

    public void setSubtitleTextType(int subtitleTextType) {
        this.subtitleTextType = subtitleTextType;
    }

    /**
     * 0 start, 1 centre, 2 end.
     */
    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int textAlignment) {
        // Stored as given with no range check.
        this.textAlignment = textAlignment;
    }
}
