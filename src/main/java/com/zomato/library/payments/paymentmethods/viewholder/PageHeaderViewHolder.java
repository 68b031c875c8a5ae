/*
 * Creates header view holders for the payment list. It inflates the page header layout and wires
 * it to a fresh view model through data binding.
 */
package com.zomato.library.payments.paymentmethods.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.library.payments.R;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class PageHeaderViewHolder extends ItemViewHolder<NitroPageHeaderItem,NitroPageHeaderViewModel> {


    public PageHeaderViewHolder(ViewDataBinding binding, NitroPageHeaderViewModel vm) {
        super(binding, vm);
    }

    public static PageHeaderViewHolder create(ViewGroup parent, int paddingBottom){
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_header_layout, parent, false);
        // Clears any left, top and right padding set by the layout and sets the bottom padding to
        // paddingBottom, in pixels.
        view.setPadding(0, 0, 0, paddingBottom);
        // Each holder gets its own view model, starting from an empty NitroPageHeaderItem.
        NitroPageHeaderViewModel vm = new NitroPageHeaderViewModel(new NitroPageHeaderItem());
        PageHeaderBinding binding = PageHeaderBinding.bind(view);
        binding.setViewModel(vm);
        return new PageHeaderViewHolder(binding,vm);
    }

}
