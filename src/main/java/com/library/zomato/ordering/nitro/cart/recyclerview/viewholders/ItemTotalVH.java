/*
 * Renders one bill line: a name, a value, an optional struck-through original value when a
 * discounted value exists, and a progress indicator while the line loads. Name and value colors
 * come from color strings in the data and fall back to the standard text color.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

public class ItemTotalVH extends RecyclerView.ViewHolder {


    private NitroTextView title;
    private NitroTextView value;
    private NitroTextView valueWithoutDiscount;
    private View progressBar;

    public ItemTotalVH(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
        value = itemView.findViewById(R.id.tv_value);
        valueWithoutDiscount = itemView.findViewById(R.id.tv_old_value);
        progressBar = itemView.findViewById(R.id.progress_bar);
    }

    public void bind(BillItemData data) {
        title.setText(data.getBillItemName());
        value.setText(data.getBillItemValue());
        title.setVisibility(View.VISIBLE);
        value.setVisibility(View.VISIBLE);
        title.setTextColor(resolveColor(data.getItemNameColor(), ResourceUtils.getColor(R.color.z_text_color)));
        value.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_text_color)));

        // With a discounted value, the regular value is struck through in the value's color and
        // the discounted one takes the main value slot. For example, value "200" and discount
        // "150" show 200 struck through next to 150.
        if(!TextUtils.isEmpty(data.getBillDiscountItemValue())){
            valueWithoutDiscount.setTextColor(resolveColor(data.getDisplayCostColor(), ResourceUtils.getColor(R.color.z_text_color)));
            valueWithoutDiscount.setVisibility(View.VISIBLE);
            valueWithoutDiscount.setText(data.getBillItemValue());
            valueWithoutDiscount.setPaintFlags(valueWithoutDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            value.setText(data.getBillDiscountItemValue());
        } else {
            valueWithoutDiscount.setVisibility(View.GONE);
            value.setText(data.getBillItemValue());
        }

        // Loading only toggles the progress bar; the name and value stay visible beside it.
        if (data.isLoading()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the fallback color for a null or empty string, and otherwise the result of
     * UiUtils.parseColorSafe on it.
     */
    private int resolveColor(String displayCostColor, int color) {
        return TextUtils.isEmpty(displayCostColor) ? color : UiUtils.parseColorSafe(displayCostColor);
    }
}
