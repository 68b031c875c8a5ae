/*
 * Binds a refund card. The title, subtitle and refund-on-card subtitle are each shown only when
 * their text is non-empty. The refund button appears only when the data carries a button title. A
 * button tap passes the same CrystalRefundData back through RefundListener, so the owner knows
 * which refund was picked. validateAndSetText holds the show-or-hide rule that the three text
 * views share.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CrystalRefundData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class RefundViewHolder extends RecyclerView.ViewHolder {

    TextView titleTextView, subtitleTextView, refundOnCardSubtitle;
    ZTextButton refundOnCardButton;
    private RefundListener refundListener;

    public RefundViewHolder(View itemView, RefundListener listener) {
        super(itemView);
        titleTextView = (NitroTextView) itemView.findViewById(R.id.refund_title);
        subtitleTextView = (NitroTextView) itemView.findViewById(R.id.refund_subtitle);
        refundOnCardSubtitle = (NitroTextView) itemView.findViewById(R.id.refund_on_card_subtitle);
        refundOnCardButton = itemView.findViewById(R.id.refund_on_card_button);
        refundListener = listener;
    }

    public void bind(final CrystalRefundData crystalRefundData) {
        // With null data no view is touched, so each view keeps whatever text and visibility it
        // already had.
        if (crystalRefundData == null) {
            return;
        }
        validateAndSetText(titleTextView, crystalRefundData.getTitleText());
        validateAndSetText(subtitleTextView, crystalRefundData.getSubtitleText());

        validateAndSetText(refundOnCardSubtitle, crystalRefundData.getRefundSubtitle());

        if (!TextUtils.isEmpty(crystalRefundData.getRefundButtonTitle())) {
            refundOnCardButton.setButtonText(crystalRefundData.getRefundButtonTitle());
            // The click handler is attached only when the button will be visible. It captures the
            // data passed to this bind call.
            refundOnCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refundListener != null) {
                        refundListener.onCrystalRefundClicked(crystalRefundData);
                    }
                }
            });
            refundOnCardButton.setVisibility(View.VISIBLE);
        } else {
            refundOnCardButton.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text hides the view. Any other text is set and the view is made visible; for
     * example, "" gives GONE and "Refunded" gives VISIBLE.
     */
    private void validateAndSetText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the refund data of the card whose button was tapped.
     */
    public interface RefundListener {
        void onCrystalRefundClicked(CrystalRefundData crystalRefundData);
    }
}
