/*
 * Fills a heading and subheading pair from a KeyValueStringPairData in one of two modes.
 * bindDataToView uses the key as the heading and the value as the subheading, and hides whichever
 * is empty. bindSummaryData always hides the heading, puts the key in the subheading slot and
 * reads the value as a color code.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class OrderSummaryHeaderViewHolder extends RecyclerView.ViewHolder {

    private NitroTextView pageHeading;
    private NitroTextView pageSubHeading;

    public OrderSummaryHeaderViewHolder(View view) {
        super(view);
        pageHeading = (NitroTextView) view.findViewById(R.id.page_title);
        pageSubHeading = (NitroTextView) view.findViewById(R.id.page_subtitle);
    }

    public void bindDataToView(KeyValueStringPairData data) {
        String title = data.getKeyText();
        String subTitle = data.getValueText();

        // Empty texts hide their view rather than being set to "", so an empty key collapses the
        // heading line.
        if (!TextUtils.isEmpty(title)) {
            pageHeading.setText(title);
            pageHeading.setVisibility(View.VISIBLE);
        } else {
            pageHeading.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subTitle)) {
            pageSubHeading.setText(subTitle);
            pageSubHeading.setVisibility(View.VISIBLE);
        } else {
            pageSubHeading.setVisibility(View.GONE);
        }

    }

    public void bindSummaryData(KeyValueStringPairData data) {
        String title = data.getKeyText();
        String colorCode = data.getValueText();

        // The heading is hidden on every call in this mode, so only the subheading line takes
        // space.
        pageHeading.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(title)) {
            pageSubHeading.setText(title);
            pageSubHeading.setVisibility(View.VISIBLE);
        } else {
            pageSubHeading.setVisibility(View.GONE);
            // Returning here skips the color step, so an empty title never changes the text color.
            return;
        }

        // Integer.parseInt needs a base-10 int string: "-1" parses to -1, while "abc" throws and
        // falls back to setTextColorType(0). An empty color code leaves the view's current color
        // unchanged.
        if (!TextUtils.isEmpty(colorCode)) {
            try {
                pageSubHeading.setTextColor(Integer.parseInt(colorCode));
            } catch (NumberFormatException e) {
                pageSubHeading.setTextColorType(0);
            }
        }
    }


}
