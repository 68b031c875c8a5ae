/*
 * Builds a clickable row with a ripple background that shows title and description text through a
 * data-bound layout backed by one TableCellViewModel. Each public setter writes one field of that
 * model and then calls refreshBinding, which rebinds the same model and runs pending bindings at
 * once, so changes appear synchronously. The XML constructor reads the title, description, bottom
 * separator, image source and description colour attributes through the same setters.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.binding.ZLabelCellBinding;

public class ZLabelCell extends FrameLayout {
    private ZLabelCellBinding binding;
    /**
     * The single model instance for the cell's lifetime; setters change it in place rather than
     * replacing it.
     */
    private final TableCellViewModel data = new TableCellViewModel();

    public ZLabelCell(Context context) {
        super(context);
        initView(context);
    }

    public ZLabelCell(Context context, @Nullable AttributeSet attrs) {
        // initView runs before the attributes are applied because each setter below calls
        // refreshBinding, which needs the inflated binding.
        super(context, attrs);
        initView(context);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ZLabelCell,
                0, 0);

        try {
            setTitleText(a.getString(R.styleable.ZLabelCell_item_title_text));
            setDescriptionText(a.getString(R.styleable.ZLabelCell_item_description_text));
            // The bottom separator is shown when the attribute is absent, and the description
            // colour falls back to 0.
            setShowBottomSeparator(a.getBoolean(R.styleable.ZLabelCell_show_bottom_separator, true));
            setImageUrl(a.getString(R.styleable.ZLabelCell_image_src));
            setDescriptionColor(a.getInt(R.styleable.ZLabelCell_description_color, 0));
        } finally {
            // Recycling in finally releases the TypedArray even if one of the setters throws.
            a.recycle();
        }
    }

    public void setDescriptionColor(int resourceId) {
        data.setTintColorValue(resourceId);
        refreshBinding();
    }

    public void setTitleColorType(int type) {
        data.setBackgroundColorRes(type);
        refreshBinding();
    }

    public void setTitleCenterHorizontal(boolean enable) {
        data.setDotEnabled(enable);
        refreshBinding();
    }

    public void setImageUrl(String imageUrl) {
        data.setFooterText(imageUrl);
        refreshBinding();
    }

    public void setShowBottomSeparator(boolean showLine) {
        data.setBottomLineVisible(showLine);
        refreshBinding();
    }

    public void setShowTopSeparator(boolean showLine) {
        data.setTopLineVisible(showLine);
        refreshBinding();
    }

    public CharSequence getTitleText() {
        return data.getTitleText();
    }

    public CharSequence getDescriptionText() {
        return data.getHeaderText();
    }

    public String getSecondaryDescriptionText() {
        return data.getSubtitle();
    }

    public void setTitleText(String string) {
        data.setTitleText(string);
        refreshBinding();
    }

    public void setDescriptionText(String descriptionText) {
        data.setHeaderText(descriptionText);
        refreshBinding();
    }

    public void setSecondaryDescriptionText(String secondaryDescriptionText) {
        data.setSubtitle(secondaryDescriptionText);
        refreshBinding();
    }

    private void initView(Context context) {
        binding = ZLabelCellBinding.inflate(LayoutInflater.from(context), this, true);
        setClickable(true);
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.universal_ripple_effect));

        // The icon and default text colours are set before the model is first attached to the
        // binding, so the first render already uses them.
        data.setIconColor(ResourceUtils.getColor(R.color.z_text_color));
        data.setDefaultTextColor(ResourceUtils.getColor(R.color.z_color_grey));

        binding.setData(data);
    }

    public void refreshBinding() {
        // Setting the same model again and then calling executePendingBindings makes the views
        // reflect in-place changes right away rather than on a later frame.
        binding.setData(data);
        binding.executePendingBindings();
    }

    public static void bindTitleText(ZLabelCell cell, String titleText) {
        cell.setTitleText(titleText);
    }
}
