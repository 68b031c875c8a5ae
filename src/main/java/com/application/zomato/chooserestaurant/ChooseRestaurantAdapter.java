/*
 * Builds the rows of the restaurant list from two view types: 0 for a section header and 1 for a
 * restaurant row, which is the type RestaurantItem reports. Each restaurant row gets its own
 * RestaurantItemViewModel holding the click listener, and the owning view model uses that listener
 * to learn which restaurant was tapped.
 */
package com.application.zomato.chooserestaurant;

import android.view.LayoutInflater;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.databinding.ItemChooseRestaurantBinding;
import com.application.zomato.model.RestaurantData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.binding.ItemHeaderLayoutBinding;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.header.viewmodel.SectionHeaderViewModel;

public class ChooseRestaurantAdapter extends ItemAdapter<ListItem> {

    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(RestaurantData data);
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Any other view type yields no holder, so every item must report 0 or 1.
        switch (viewType) {
            case 0:
                return getHeaderViewHolder(parent);
            case 1:
                return getPhotosViewHolder(parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header spacing is applied on every bind, after the base class has bound the item.
        super.onBindViewHolder(holder, position);
        if (holder.getItemViewType() == 0) {
            applyHeaderPadding(holder.itemView);
        }
    }

    /**
     * Gives the header side padding and moves its root_page_header block down by a top margin with
     * no bottom margin; the casts expect that block to be a LinearLayout with margin layout
     * params.
     */
    private void applyHeaderPadding(View headerView) {
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        headerView.setPadding(padding, 0, padding, 0);
        LinearLayout headerBackground = (LinearLayout) headerView.findViewById(R.id.root_page_header);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) headerBackground.getLayoutParams();
        layoutParams.topMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_16);
        layoutParams.bottomMargin = 0;
        headerBackground.setLayoutParams(layoutParams);
    }

    private ItemViewHolder getHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_layout, parent, false);
        ItemHeaderLayoutBinding binding = ItemHeaderLayoutBinding.bind(view);
        SectionHeaderViewModel sectionHeaderViewModel = new SectionHeaderViewModel();
        binding.setData(sectionHeaderViewModel);
        return new ItemViewHolder<>(view, binding, sectionHeaderViewModel);
    }

    private ItemViewHolder getPhotosViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_restaurant, parent, false);
        ItemChooseRestaurantBinding binding = ItemChooseRestaurantBinding.bind(view);
        RestaurantItemViewModel viewModel = new RestaurantItemViewModel();
        // The listener is copied in when the holder is created, so setItemClickListener has to run
        // before rows are built; a later change does not reach existing rows.
        viewModel.setListener(itemClickListener);
        binding.setViewModel(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
