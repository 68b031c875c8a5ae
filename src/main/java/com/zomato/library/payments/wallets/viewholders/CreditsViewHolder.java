/*
 * Shows a balance string in a row, and hides the amount view when there is nothing to show.
 */
package com.zomato.library.payments.wallets.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zomato.library.payments.R;
import com.zomato.library.payments.wallets.model.BalanceItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CreditsViewHolder extends RecyclerView.ViewHolder {

    private NitroTextView creditsAmountView;

    public CreditsViewHolder(View itemView) {
        super (itemView);
        creditsAmountView = (NitroTextView) itemView.findViewById (
                R.id.credits_amount);
    }

    public void bind(BalanceItem balanceItem) {

        // TextUtils.isEmpty treats null and "" alike, so both hide the view; setting VISIBLE in
        // the other branch undoes a hide left by an earlier bind when the holder is recycled.
        if (TextUtils.isEmpty (balanceItem.getBalance ())) {
            creditsAmountView.setVisibility (View.GONE);
        } else {
            creditsAmountView.setText (balanceItem.getBalance ());
            creditsAmountView.setVisibility (View.VISIBLE);
        }
    }

}
