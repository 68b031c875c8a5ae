/*
 * Fills a ZListItem row from a Bank and reports taps on it through OnBankClickListener; the
 * adapter creates it for row type 1 and calls bind each time the row is shown.
 */
package com.zomato.library.payments.banks.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zomato.library.payments.banks.Bank;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class BankItemViewHolder extends RecyclerView.ViewHolder {
    ZListItem listItem;
    public final int viewType = 1;

    public BankItemViewHolder(View itemView) {
        super(itemView);
        // Constructing with any view other than a ZListItem throws ClassCastException; the adapter
        // always passes a ZListItem.
        listItem = (ZListItem) itemView;
    }

    public void bind(final Bank bank, final OnBankClickListener listener) {
        if (bank == null) return;
        TableCellViewModel data = new TableCellViewModel();
        data.setBottomLineVisible(true);

        if (!TextUtils.isEmpty(bank.getName())) {
            data.setLineColor(13);
            data.setTitleText(bank.getName());
        }

        // The subtitle is shown only for popular banks; otherwise the footer is set to an empty
        // string so a reused row does not keep an earlier bank's footer.
        if (bank.popular == 1 && bank.getSubtitle() != null) {
            data.setFooterText(bank.getSubtitle());
        } else {
            data.setFooterText("");
        }

        data.setImageSize(ZListItem.ListItemSize.PAYMENT);
        listItem.setzListItemData(data);
        listItem.setImageUrl(bank.getImageUrl());
        listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onBankClicked(bank);
            }
        });
    }

    public interface OnBankClickListener {
        void onBankClicked(Bank bank);
    }
}
