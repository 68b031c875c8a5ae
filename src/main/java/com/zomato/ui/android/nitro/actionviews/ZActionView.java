/*
 * A clickable row view that inflates a data-binding layout and drives it through one
 * TableCellViewModel. Each setter writes one model field and then calls refreshBinding, which
 * rebinds the model and applies it at once. The XML constructor reads styled attributes and passes
 * each one through the same setters. initView creates the model, so it must run before any setter.
 * Several setters store their value in a model field with a different name, so the model field,
 * not the setter name, shows what is actually bound.
 */
package com.zomato.ui.android.nitro.actionviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.binding.ZActionViewBinding2;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;
import com.zomato.ui.android.util.ViewUtils;

public class ZActionView extends FrameLayout {

    /**
     * Created in initView with the layout attached to this view; refreshBinding dereferences it.
     */
    private ZActionViewBinding2 binding;
    /**
     * Shared by every setter; setzListItemData swaps it for a caller-supplied instance.
     */
    private TableCellViewModel model;

    public ZActionView(Context context) {
        super(context);
        initView(context);
    }

    public ZActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Has to run before the attribute setters below, since each of them dereferences model.
        initView(context);
        // With defStyleAttr and defStyleRes both 0, values come only from the XML attributes and
        // the theme.
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ZActionView,
                0, 0);

        try {
            setTitleText(array.getString(R.styleable.ZActionView_item_title_text));
            // The -1 default makes setIconFontSize skip the call when the attribute is absent.
            setIconFontSize(array.getInt(R.styleable.ZActionView_left_icon_size, -1));
            setDescriptionText(array.getString(R.styleable.ZActionView_item_description_text));
            setIconFontSource(array.getString(R.styleable.ZActionView_left_icon_src));
            setDrawableSource(array.getResourceId(R.styleable.ZActionView_left_drawable_src, 0));
            setShowBottomSeparator(array.getBoolean(R.styleable.ZActionView_show_bottom_separator, false));
            setShowTopSeparator(array.getBoolean(R.styleable.ZActionView_show_top_separator, false));
            setShowRightArrow(array.getBoolean(R.styleable.ZActionView_show_right_arrow, false));
            // When unset, the type defaults to 4 and is stored as the model's span count.
            setTitleTextViewType(array.getInt(R.styleable.ZActionView_actionview_type, 4));
            // Defaults to true, which keeps the ripple background; false clears the background
            // that initView set.
            setShowFeedback(array.getBoolean(R.styleable.ZActionView_show_feedback, true));
            setTextColorType(array.getInt(R.styleable.ZActionView_zaction_title_color, 2));
            setIconFontColor(array.getColor(R.styleable.ZActionView_zaction_icon_color, ResourceUtils.getColor(R.color.z_color_green)));

        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            array.recycle();
        }
    }

    public void setShowFeedback(boolean showFeedback) {
        if (showFeedback) {
            setBackground(ResourceUtils.getDrawable(R.drawable.universal_ripple_effect));
        } else {
            setBackground(null);
        }
    }

    public void setDrawableSource(int iconResId) {
        model.setIconResId(iconResId);
        refreshBinding();
    }

    public void setTitleTextViewType(int type) {
        model.setSpanCount(type);
        refreshBinding();
    }

    public void setTextColorType(int type) {
        model.setBackgroundColorRes(type);
        refreshBinding();
    }

    public void setTextViewType(int type) {
        model.setLineColor(type);
        refreshBinding();
    }

    public void setIconFontColor(int color) {
        model.setAccentColor(color);
        refreshBinding();
    }

    /**
     * These private setters write the same model fields as the public setShouldShow methods
     * further down; the constructor uses these.
     */
    private void setShowRightArrow(boolean showRightArrow) {
        model.setDotVisible(showRightArrow);
        refreshBinding();
    }

    private void setShowTopSeparator(boolean showTopSeparator) {
        model.setTopLineVisible(showTopSeparator);
        refreshBinding();
    }

    private void setShowBottomSeparator(boolean showBottomSeparator) {
        model.setBottomLineVisible(showBottomSeparator);
        refreshBinding();
    }

    public CharSequence getTitleText() {
        return model.getTitleText();
    }

    public CharSequence getDescriptionText() {
        return model.getHeaderText();
    }

    public void setTitleText(String title) {
        model.setTitleText(title);
        refreshBinding();
    }

    public void setDescriptionText(String description) {
        model.setHeaderText(description);
        refreshBinding();
    }

    public void setSecondaryDescriptionText(String secondaryDescription) {
        model.setSubtitle(secondaryDescription);
        refreshBinding();
    }

    public void setShouldShowTopSeparator(boolean showTopSeparator) {
        model.setTopLineVisible(showTopSeparator);
        refreshBinding();
    }

    public void setShouldShowBottomSeparator(boolean showBottomSeparator) {
        model.setBottomLineVisible(showBottomSeparator);
        refreshBinding();
    }

    public void setShouldShowRightArrow(boolean showRightArrow) {
        model.setDotVisible(showRightArrow);
        refreshBinding();
    }

    public void setIconFontSource(String iconFontSource) {
        model.setActionText(iconFontSource);
        refreshBinding();
    }

    /**
     * Writes the same span count field as setTitleTextViewType.
     */
    public void setTitleType(int i) {
        model.setSpanCount(i);
        refreshBinding();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ZActionViewBinding2.inflate(inflater, this, true);
        // Passes a fresh model through setzListItemData so that it gets the default icon and text
        // colors before any attribute is applied.
        setzListItemData(new TableCellViewModel());
        binding.setTableCell(model);
        setClickable(true);
        // Sets the ripple as the default background; the XML constructor can replace it through
        // setShowFeedback.
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.universal_ripple_effect));

        // Mirror the end icon for right-to-left layouts.
        if (ViewUtils.isRtl(context)) {
            // Turning the end icon by 180 degrees mirrors it horizontally for right-to-left
            // layouts.
            binding.iconEnd.setRotation(180);
        }
    }

    /**
     * executePendingBindings applies the changes now instead of on the next frame. Every setter
     * calls this, so applying n attributes runs n binding passes.
     */
    public void refreshBinding() {
        binding.setTableCell(model);
        binding.executePendingBindings();
    }

    /**
     * Overwrites the icon color and default text color of the model it is given, so any values the
     * caller set for those two fields are lost.
     */
    public void setzListItemData(TableCellViewModel model) {
        this.model = model;
        this.model.setIconColor(NitroTextView.getColorForType(2));
        this.model.setDefaultTextColor(ResourceUtils.getColor(R.color.z_color_grey));
        refreshBinding();
    }

    public void setIconFontSize(int fontSize) {
        // -1 is the "not set" marker; it leaves the model and the binding untouched.
        if (fontSize != -1) {
            model.setIconSizeByStyle(fontSize);
            refreshBinding();
        }
    }

    public void setDescriptionColor(int descriptionColor) {
        model.setTintColorValue(descriptionColor);
        refreshBinding();

    }

    public void setDrawableSize(int size) {
        model.setIconFontSize(size);
        refreshBinding();
    }

    public void setRightTextColor(int color) {
        model.setSecondaryColor(color);
        refreshBinding();
    }

    /**
     * The value is stored as the model's paddingEnd.
     */
    public void setTopPadding(int paddingEnd) {
        model.setPaddingEnd(paddingEnd);
        refreshBinding();

    }

    /**
     * The value is stored as the model's sidePadding.
     */
    public void setBottomPadding(int sidePadding) {
        model.setSidePadding(sidePadding);
        refreshBinding();
    }

    public void setRightText(String rightText) {
        model.setCaption(rightText);
        refreshBinding();
    }

    /**
     * The URL is stored in the model's footer text field.
     */
    public void setImageUrl(String imageUrl) {
        model.setFooterText(imageUrl);
        refreshBinding();
    }
}
