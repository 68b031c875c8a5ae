/*
 * Fills the payment page header in one of three ways. A PaymentHeaderItem is applied through data
 * binding. A wallet PaymentMethodItem or a NitroPageHeaderItem is applied by setting the inherited
 * title, subtitle and image views directly. In both direct paths, a null or empty text hides its
 * view, and the image view is hidden whenever it exists.
 */
package com.zomato.library.payments.paymentmethods.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.zomato.library.payments.paymentmethods.item.PaymentHeaderItem;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewHolder;

/**
 * The imported PageHeaderViewHolder from the nitro package shadows the class of the same name in
 * this package, so this class extends the nitro one.
 */
public class PageHeaderView extends PageHeaderViewHolder {

    public PageHeaderView(PageHeaderBinding binding) {
        super(binding);
    }

    public PageHeaderView(View view) {
        super(view);
    }

    public void bind(PaymentHeaderItem paymentHeaderItem) {
        binding.setViewModel(paymentHeaderItem);
        binding.executePendingBindings();
    }

    public void bindWallet(PaymentMethodItem paymentHeaderItem) {
        // TextUtils.isEmpty is true for both null and "", so either hides the title. Any other
        // text, even spaces only, is shown.
        if(TextUtils.isEmpty(paymentHeaderItem.getTitle())){
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setText(paymentHeaderItem.getTitle());
            titleView.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(paymentHeaderItem.getSubtitle())){
            subtitleView.setVisibility(View.GONE);
        }else {
            subtitleView.setText(paymentHeaderItem.getSubtitle());
            subtitleView.setVisibility(View.VISIBLE);
        }

        // The null check covers layouts without imageView. When imageView is present, it is always
        // hidden here.
        if(imageView != null){
            imageView.setVisibility(View.GONE);
        }
    }


    @Override
    public void bindData(NitroPageHeaderItem vm) {
        // Same rules as bindWallet, using the page title and subtitle: for example, a null page
        // title hides the title view, while "Pay" shows it.
        if(TextUtils.isEmpty(vm.getPageTitle())){
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setText(vm.getPageTitle());
            titleView.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(vm.getPageSubtitle())){
            subtitleView.setVisibility(View.GONE);
        }else {
            subtitleView.setText(vm.getPageSubtitle());
            subtitleView.setVisibility(View.VISIBLE);
        }

        if(imageView != null){
            imageView.setVisibility(View.GONE);
        }
    }
}
