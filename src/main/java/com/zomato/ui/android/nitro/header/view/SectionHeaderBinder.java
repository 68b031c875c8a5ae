/*
 * Builds a data-bound header row. create inflates the header layout and can widen its left and
 * right padding. It then attaches a new SectionHeaderViewModel that holds the click listener, and
 * wraps the binding and model in a SectionHeaderBinder for the ItemViewHolder base. The model
 * starts with no item.
 */
package com.zomato.ui.android.nitro.header.view;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.binding.ItemHeaderLayoutBinding;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.nitro.header.model.NitroItemData;
import com.zomato.ui.android.nitro.header.viewmodel.SectionHeaderViewModel;

public class SectionHeaderBinder<T extends NitroItemData> extends ItemViewHolder<T, SectionHeaderViewModel<T>> {

    public SectionHeaderBinder(ViewDataBinding binding, SectionHeaderViewModel<T> viewModel) {
        super(binding, viewModel);
    }

    public static SectionHeaderBinder create(ViewGroup parent, boolean hasSidePadding, SectionHeaderViewModel.OnHeaderClickListener listener) {
        // With attachToRoot false, the parent only supplies layout params; the view is not added
        // to it here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_layout, parent, false);
        ItemHeaderLayoutBinding headerLayoutBinding = ItemHeaderLayoutBinding.bind(view);
        if(hasSidePadding) {
            View v = headerLayoutBinding.getRoot();
            // Only left and right change; the layout's own top and bottom padding are kept.
            v.setPadding(
                    getSidePadding(),
                    v.getPaddingTop(),
                    getSidePadding(),
                    v.getPaddingBottom());
        }
        // The model is set on the binding before the holder is built, so the layout's binding
        // expressions have it from the start.
        SectionHeaderViewModel model = new SectionHeaderViewModel(listener);
        headerLayoutBinding.setData(model);
        return new SectionHeaderBinder(headerLayoutBinding, model);
    }

    private static int getSidePadding(){
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }
}
