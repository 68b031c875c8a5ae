/*
 * Holds a PaymentMethodItemBinding for one payment row and rebinds it to a new PaymentItem when
 * the row is reused.
 */
package com.zomato.library.payments.paymentmethods.viewholder;

import android.support.v7.widget.RecyclerView;

import com.zomato.library.payments.bindings.PaymentMethodItemBinding;
import com.zomato.library.payments.paymentmethods.item.PaymentItem;

public class BindingViewHolder extends RecyclerView.ViewHolder{

    PaymentMethodItemBinding binding;

    public BindingViewHolder(PaymentMethodItemBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(PaymentItem paymentItem) {
        binding.setViewModel(paymentItem);
        // Applies the new values now instead of at the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }
}
