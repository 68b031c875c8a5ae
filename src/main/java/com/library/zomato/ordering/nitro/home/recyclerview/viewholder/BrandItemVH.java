/*
 * Creates and binds brand item rows backed by a data-binding layout whose view model is supplied
 * by the caller. Both factories inflate the layout and set the view model before construction,
 * because the constructor reads it back from the binding. getOrderVH also pads the text view.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.databinding.ItemHomeBrandItemBinding;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.BrandItemVM;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class BrandItemVH extends ItemViewHolder<HomeBrandData, BrandItemVM> {

    private BrandItemVH(ItemHomeBrandItemBinding itemHomeBrandCardBinding) {
        super(itemHomeBrandCardBinding, itemHomeBrandCardBinding.getViewModel());
    }

    public static BrandItemVH get(ViewGroup parent, BrandItemVM brandItemVM) {
        ItemHomeBrandItemBinding of = ItemHomeBrandItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        of.setViewModel(brandItemVM);
        return new BrandItemVH(of);
    }

    public static BrandItemVH getOrderVH(ViewGroup parent, BrandItemVM brandItemVM){
        ItemHomeBrandItemBinding binding = ItemHomeBrandItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.setViewModel(brandItemVM);
        // Side padding on the left and right, between padding on top, none at the bottom.
        binding.text.setPadding(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding),
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding),
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding),
                        0);
        return new BrandItemVH(binding);
    }


    @Override
    public void setItem(HomeBrandData item) {
        super.setItem(item);
        // Runs after the item is set and passes the holder's current adapter position to the view
        // model.
        viewModel.setPosition(getAdapterPosition());
    }
}
