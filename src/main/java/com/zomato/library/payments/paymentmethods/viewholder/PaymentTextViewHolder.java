/*
 * Shows a PaymentTextItem's text in the row's message view.
 */
package com.zomato.library.payments.paymentmethods.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.model.PaymentTextItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class PaymentTextViewHolder extends RecyclerView.ViewHolder {
    View view;

    public PaymentTextViewHolder(View view) {
        super(view);
        this.view = view;
    }

    /**
     * message must be a NitroTextView, or the casts throw ClassCastException. The colour type is
     * set before applyTextColor so that the new type is used.
     */
    public void bind(PaymentTextItem item) {
        ((TextView)view.findViewById(R.id.message)).setText(item.getText());
        ((NitroTextView)view.findViewById(R.id.message)).setTextColorType(1);
        ((NitroTextView)view.findViewById(R.id.message)).applyTextColor();
    }
}
