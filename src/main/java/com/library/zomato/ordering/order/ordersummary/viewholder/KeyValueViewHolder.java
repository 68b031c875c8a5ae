/*
 * Binds a KeyValueStringPairData to two text views found by R.id.key_text and R.id.value_text, and
 * shows each one only when its text is non-empty. OrderSummaryOrderDetailsViewHolder wraps one of
 * these around each row of its card.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class KeyValueViewHolder extends RecyclerView.ViewHolder {

    private NitroTextView keyText;
    private NitroTextView valueText;
    public View itemView;

    public KeyValueViewHolder(View view) {
        super(view);
        itemView = view;
        keyText = (NitroTextView) view.findViewById(R.id.key_text);
        valueText = (NitroTextView) view.findViewById(R.id.value_text);
    }

    public void bind(KeyValueStringPairData item) {

        // A null item hides both texts, so the row collapses instead of keeping text from an
        // earlier bind.
        if (item != null) {
            // TextUtils.isEmpty treats null and "" alike. Each text is decided on its own, so a
            // pair with only a key shows just the key. VISIBLE is set again because an earlier
            // bind may have hidden the view.
            if (!TextUtils.isEmpty(item.getKeyText())) {
                keyText.setText(item.getKeyText());
                keyText.setVisibility(View.VISIBLE);
            } else {
                keyText.setVisibility(View.GONE);

            }
            if (!TextUtils.isEmpty(item.getValueText())) {
                valueText.setText(item.getValueText());
                valueText.setVisibility(View.VISIBLE);
            } else {
                valueText.setVisibility(View.GONE);
            }
        } else {
            keyText.setVisibility(View.GONE);
            valueText.setVisibility(View.GONE);
        }
    }
}
