/*
 * Binds the order section: a section header from YourOrderData and a toggle button whose label and
 * selected state follow the favorite flag. Both views are found once in the constructor and
 * updated on each call to bindData.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;

public class OrderSummaryYourOrderViewHolder extends RecyclerView.ViewHolder {

    private ZUKToggleButton favoriteToggleButton;
    private SectionHeaderViewHolder headerViewHolder;

    public OrderSummaryYourOrderViewHolder(View view) {
        super(view);
        headerViewHolder = new SectionHeaderViewHolder(view.findViewById(R.id.header_container));
        favoriteToggleButton = (ZUKToggleButton) view.findViewById(R.id.toggle_button_favorite);
    }

    public void bindData(YourOrderData data) {
        headerViewHolder.bind(data.getHeaderRvData());
        // A true favorite flag picks R.string.remove_from_favorites and false picks
        // R.string.mark_as_favorite, so the label changes with the same flag each bind.
        String buttonText = data.isFavorite() ?
                ResourceUtils.getString(R.string.remove_from_favorites) :
                ResourceUtils.getString(R.string.mark_as_favorite);
        favoriteToggleButton.setText(buttonText);

        // The selected state comes from the same isFavorite() value as the label, so text and
        // state stay in step. The second argument is passed as false.
        favoriteToggleButton.setSelectedAnimated(data.isFavorite(), false);
    }
}
