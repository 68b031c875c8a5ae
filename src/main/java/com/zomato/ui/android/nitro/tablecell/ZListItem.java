/*
 * Implements a configurable list row whose title, descriptions, image, separators, arrow, colours,
 * editor and focus listeners and enabled state all live in one TableCellViewModel attached to a
 * data-bound layout. Instance setters and static bind helpers follow one pattern: write a model
 * field, then call refreshBinding to rebind and run pending bindings at once. setzListItemData can
 * swap the whole model, after which every setter changes the new instance. The model's enabled
 * flag also gates touch dispatch for the whole row, its children included.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.binding.ZListItemBinding2;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.util.ViewUtils;

public final class ZListItem extends FrameLayout {
    /**
     * Public and non-final: the static helpers reach it directly, and setzListItemData may replace
     * it, after which changes to the old instance no longer reach the view.
     */
    public TableCellViewModel data;
    private ZListItemBinding2 binding;

    public ZListItem(Context context) {
        super(context);
        data = new TableCellViewModel();
        initView(context);
    }

    public ZListItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        data = new TableCellViewModel();
        initView(context);
        // The binding is inflated before the attributes are read because every setter called below
        // refreshes it.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ZListItem,
                0, 0);

        try {
            setTitleText(a.getString(R.styleable.ZListItem_item_title_text));
            setDescriptionText(a.getString(R.styleable.ZListItem_item_description_text));
            setSecondaryDescriptionText(a.getString(R.styleable.ZListItem_item_secondary_description_text));
            setImageUrl(a.getString(R.styleable.ZListItem_image_src));
            // Separators and the right arrow are hidden when their attributes are absent; both
            // colour attributes fall back to 0.
            setShowTopSeparator(a.getBoolean(R.styleable.ZListItem_show_top_separator, false));
            setShowBottomSeparator(a.getBoolean(R.styleable.ZListItem_show_bottom_separator, false));
            setShowRightArrow(a.getBoolean(R.styleable.ZListItem_show_right_arrow, false));
            setTagText(a.getString(R.styleable.ZListItem_tag_text));
            setTitleCenterHorizontal(a.getBoolean(R.styleable.ZListItem_title_center_horizontal, false));
            setDescriptionColor(a.getInt(R.styleable.ZListItem_description_color, 0));
            setSecondaryDescriptionColor(a.getInt(R.styleable.ZListItem_secondary_description_color, 0));
            // This runs last and replaces the ripple set in initView. If the attribute is missing,
            // the ripple from initView is kept.
            setBackground(a);
        } finally {
            a.recycle();
        }
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true adds the layout as this FrameLayout's child, and the
        // model is attached before any attribute is applied, so defaults render first.
        binding = ZListItemBinding2.inflate(LayoutInflater.from(context), this, true);
        binding.setData(data);
        setClickable(true);
        applyRippleBackground();
        // A rotation of 180 degrees makes the arrow point the opposite way from left-to-right
        // layouts.
        if (ViewUtils.isRtl(context)) {
            // rotate right arrow
            binding.rightArrow.setRotation(180);
        }
    }

    private void applyRippleBackground() {
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.universal_ripple_effect));
    }

    private void setBackground(TypedArray a) {
        if (a.hasValue(R.styleable.ZListItem_zli_background_drawable)) {
            setBackgroundDrawable(a.getDrawable(R.styleable.ZListItem_zli_background_drawable));
        }
    }

    // region color type

    public void setDescriptionColor(int resourceId) {
        // Setters in this region store raw ints or strings from attributes or callers on the model
        // unchanged, then rebind.
        data.setTintColorValue(resourceId);
        refreshBinding();
    }

    public void setSecondaryDescriptionColor(int resourceId) {
        data.setTextColor(resourceId);
        refreshBinding();
    }

    public void setTagText(String tagText) {
        data.setSecondaryText(tagText);
        refreshBinding();
    }

    public void setImageUrl(String imageUrl) {
        data.setFooterText(imageUrl);
        refreshBinding();
    }

    // endregion

    // region Data Bindings

    public void setRightTextViewType(int type) {
        data.setMinHeight(type);
        refreshBinding();

    }

    public void setDescriptionLineSpacing(float lineSpacing) {
        data.setElevation(lineSpacing);
        refreshBinding();
    }

    /**
     * Static helpers like this one take the item as an argument and write through its public
     * model, each ending with refreshBinding so the change shows at once.
     */
    public static void bindImageUrl(ZListItem item, String url) {
        item.data.setFooterText(url);
        item.refreshBinding();
    }

    public static void bindData(ZListItem item, ListItemSize imageID) {
        item.data.setImageSize(imageID);
        item.refreshBinding();
    }

    public static void bindDescriptionText(ZListItem item, String text) {
        item.data.setHeaderText(text);
        item.refreshBinding();
    }

    public static void bindSecondaryDescriptionText(ZListItem item, String text) {
        item.data.setSubtitle(text);
        item.refreshBinding();
    }

    public static void bindTitleText(ZListItem item, String text) {
        item.data.setTitleText(text);
        item.refreshBinding();
    }

    public static void bindShowBottomSeparator(ZListItem item, boolean show) {
        item.data.setBottomLineVisible(show);
        item.refreshBinding();
    }

    public static void bindShowRightArrow(ZListItem item, boolean show) {
        item.data.setDotVisible(show);
        item.refreshBinding();
    }

    public static void bindRightIconFontSource(ZListItem item, String description) {
        item.data.setActionText(description);
        item.refreshBinding();
    }

    public static void bindShowTopSeparator(ZListItem item, boolean show) {
        item.data.setTopLineVisible(show);
        item.refreshBinding();
    }

    public static void bindDescriptionColor(ZListItem item, int descriptionTextColor) {
        item.data.setTintColorValue(descriptionTextColor);
        item.refreshBinding();
    }

    public static void bindSecondaryDescriptionColor(ZListItem item, int secondaryDescriptionTextColor) {
        item.data.setTextColor(secondaryDescriptionTextColor);
        item.refreshBinding();
    }

    public static void bindTagText(ZListItem item, String tagText) {
        item.data.setSecondaryText(tagText);
        item.refreshBinding();
    }

    public static void bindIconSize(ZListItem item, int iconSize) {
        item.data.setPadding(iconSize);
        item.refreshBinding();
    }

    public static void bindEnabled(ZListItem item, boolean enabled) {
        item.data.setHighlighted(enabled);
        item.refreshBinding();
    }

    /**
     * Writes the model's enabled flag, which dispatchTouchEvent checks: passing false makes the
     * whole row consume every touch, so neither it nor its children react.
     */
    public static void bindDividerVisible(ZListItem item, boolean visible) {
        item.data.setEnabled(visible);
        item.refreshBinding();
    }

    /**
     * The focus flag is stored and bound first, and focus is requested on the edit text only when
     * the flag is true; passing false does not clear focus the edit text already has.
     */
    public static void bindFocus(ZListItem item, boolean focus) {
        item.data.setCompact(focus);
        item.refreshBinding();
        if (focus) {
            item.binding.editText.requestFocus();
        }
    }

    public static void bindClickListener(ZListItem item, View.OnClickListener clickListener) {
        item.data.setClickListener(clickListener);
        item.refreshBinding();
    }

    public static void bindSubtitle(ZListItem item, String subtitle) {
        item.data.setCaption(subtitle);
        item.refreshBinding();
    }

    public static void bindShowDivider(ZListItem item, boolean showDivider) {
        item.data.setLoading(showDivider);
        item.refreshBinding();
    }

    public static void bindTextStyle(ZListItem item, int textViewType) {
        item.data.setLineColor(textViewType);
        item.refreshBinding();
    }

    public static void bindLineSpacing(ZListItem item, float lineSpacingMultiplier) {
        item.data.setCornerRadius(lineSpacingMultiplier);
        item.refreshBinding();
    }

    public static void bindEditorActionListener(ZListItem item, TextView.OnEditorActionListener editorActionListener) {
        item.data.setEditorActionListener(editorActionListener);
        item.refreshBinding();
    }

    public static void bindMinHeight(ZListItem item, int minHeight) {
        item.data.setMaxWidth(minHeight);
        item.refreshBinding();
    }

    /**
     * Unlike the other helpers, this one stores the listener without calling refreshBinding.
     */
    public static void bindFocusChangeListener(ZListItem item, View.OnFocusChangeListener focusChangeListener) {
        item.data.setFocusChangeListener(focusChangeListener);
    }

    /**
     * Acts on the edit text inside the binding directly instead of going through the model.
     */
    public static void bindOnBackActionListener(ZListItem item, ZEditTextFinal.OnBackActionListener onBackActionListener) {
        item.binding.editText.setOnBackActionListener(onBackActionListener);
    }

    // endregion

    // region Layout Bindings

    public void setShowTopSeparator(boolean showLine) {
        data.setTopLineVisible(showLine);
        refreshBinding();
    }

    public void setShowBottomSeparator(boolean showLine) {
        data.setBottomLineVisible(showLine);
        refreshBinding();
    }

    public void setShowRightArrow(boolean showRightArrow) {
        data.setDotVisible(showRightArrow);
        refreshBinding();
    }

    public CharSequence getTitleText() {
        return data.getTitleText();
    }

    /**
     * Accepts a CharSequence so styled text can be stored; getTitleText returns whatever was
     * stored here.
     */
    public void setTitleText(CharSequence titleText) {
        data.setTitleText(titleText);
        refreshBinding();
    }

    /**
     * Rebinding the current model and running pending bindings applies in-place model changes
     * synchronously; every setter and nearly every static helper depends on it.
     */
    public void refreshBinding() {
        binding.setData(data);
        binding.executePendingBindings();
    }

    public CharSequence getDescriptionText() {
        return data.getHeaderText();
    }

    public void setDescriptionText(CharSequence descriptionText) {
        data.setHeaderText(descriptionText);
        refreshBinding();
    }

    public String getSecondaryDescriptionText() {
        return data.getSubtitle();
    }

    public void setSecondaryDescriptionText(String secondaryDescriptionText) {
        data.setSubtitle(secondaryDescriptionText);
        refreshBinding();
    }

    public Integer getImageID() {
        return data.getBadgeCount();
    }

    /**
     * Stores the value without calling refreshBinding.
     */
    public void setImageID(Integer imageID) {
        data.setBadgeCount(imageID);
    }

    public void setRightIconFontSource(String description) {
        data.setActionText(description);
        refreshBinding();
    }

    public void setTitleColorType(int type) {
        data.setBackgroundColorRes(type);
        refreshBinding();
    }

    public void setTitleColor(int color) {
        data.setBackgroundColor(color);
        refreshBinding();
    }

    public void setTitleCenterHorizontal(boolean enable) {
        data.setDotEnabled(enable);
        refreshBinding();
    }

    /**
     * Styles the title view itself rather than the model, so neither this model nor one swapped in
     * later carries the style.
     */
    public void setTitleTextViewType(int type) {
        binding.titleText.setTextViewType(type);
        refreshBinding();
    }

    // endregion

    public enum ListItemSize {
        /**
         * Size options that setImageSize and the static bindData pass to the model.
         */
        SMALL, MEDIUM, LARGE, TREAT_SIZE, PAYMENT, REGULAR
    }

    public void setImageSize(ListItemSize size) {
        data.setImageSize(size);
        refreshBinding();
    }

    /**
     * Replaces the model reference and binds the new model at once; later setters and the touch
     * check in dispatchTouchEvent then read the new model.
     */
    public void setzListItemData(TableCellViewModel viewModel) {
        data = viewModel;
        setDataToViewAgain(viewModel);
    }

    /**
     * Binds the given model without storing it, so it shows only until the next refreshBinding
     * puts the stored model back.
     */
    public void setDataToViewAgain(TableCellViewModel viewModel) {
        binding.setData(viewModel);
        binding.executePendingBindings();
    }

    /**
     * Returning true while the model is disabled consumes the event here, so this view and all its
     * children get no touches; when enabled, normal dispatch runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // disable children too
        if (!data.isEnabled())
            return true;

        return super.dispatchTouchEvent(ev);
    }

    public void setBottomPadding(int padding) {
        data.setSidePadding(padding);
        refreshBinding();
    }

    public void setTopPadding(int sidePadding) {
        data.setPaddingEnd(sidePadding);
        refreshBinding();
    }
}
