/*
 * Binds one count row of a recycler list: a title, an optional numeric badge, and top and bottom
 * separators, all taken from a CountItemRvData in bind.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.CountItemRvData;
import com.zomato.ui.android.CustomViews.ZCountView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CountItemRvVH extends RecyclerView.ViewHolder {

    private NitroZSeparator topSeparator;
    private NitroTextView titleText;
    private NitroZSeparator bottomSeparator;
    private ZCountView countView;

    public CountItemRvVH(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.titleText);
        countView = itemView.findViewById(R.id.count_view);
        topSeparator = itemView.findViewById(R.id.count_item_top_separator);
        bottomSeparator = itemView.findViewById(R.id.count_item_bottom_separator);
    }

    /**
     * Every view's visibility is set on each call, in both branches, so a recycled holder never
     * keeps the badge or separators from the item it showed before.
     */
    public void bind(CountItemRvData data) {
        titleText.setText(data.getTitle());
        // Only a positive count is shown. A count of 3 shows "3", while zero or a negative count
        // hides the badge.
        if (data.getCount() > 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(data.getCount()));
        } else {
            countView.setVisibility(View.GONE);
        }
        topSeparator.setVisibility(data.isShowTopSeparator() ? View.VISIBLE : View.GONE);
        bottomSeparator.setVisibility(data.isShowBottomSeparator() ? View.VISIBLE : View.GONE);
    }
}
