/*
 * Builds a vertical label cell: a clickable ripple row bound to one TableCellViewModel that
 * carries title, description and secondary text. Unlike ZLabelCell it keeps no reference to its
 * binding, so its setters update the model and then request a redraw and a relayout.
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
import com.zomato.ui.android.binding.ZLabelCellVerticalBinding;

public class ZLabelCellVertical extends FrameLayout {
    private final TableCellViewModel data = new TableCellViewModel();

    public ZLabelCellVertical(Context context) {
        super(context);
        initView(context);
    }

    public ZLabelCellVertical(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are written straight into the model before initView, because no binding
        // exists yet; initView then attaches the model already filled.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ZLabelCell,
                0, 0);

        try {
            data.setTitleText(a.getString(R.styleable.ZLabelCell_item_title_text));
            data.setHeaderText(a.getString(R.styleable.ZLabelCell_item_description_text));
            // The bottom separator is shown when the attribute is absent.
            data.setBottomLineVisible(a.getBoolean(R.styleable.ZLabelCell_show_bottom_separator, true));
        } finally {
            a.recycle();
        }
        initView(context);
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
        invalidate();
        requestLayout();
    }

    public void setDescriptionText(String descriptionText) {
        data.setHeaderText(descriptionText);
        invalidate();
        requestLayout();
    }

    public void setSecondaryDescriptionText(String secondaryDescriptionText) {
        data.setSubtitle(secondaryDescriptionText);
        invalidate();
        requestLayout();
    }

    /**
     * The binding is a local variable, so after this call the model set here is the only link
     * between view and data; the no-argument constructor reaches this point with an empty model.
     */
    private void initView(Context context) {
        ZLabelCellVerticalBinding binding = ZLabelCellVerticalBinding.inflate(LayoutInflater.from(context), this, true);
        setClickable(true);
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.universal_ripple_effect));
        binding.setData(data);
    }
}
