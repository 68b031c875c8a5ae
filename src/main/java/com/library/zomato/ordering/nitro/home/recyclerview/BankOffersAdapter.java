/*
 * Supplies bank-offer cards for a rail. Each BANK_OFFER item is inflated from the payment-offer
 * layout and sized by how many offers the dataset holds. It is then bound to a
 * BankOfferViewHolder, which receives the click listener given at construction.
 */
package com.library.zomato.ordering.nitro.home.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.data.BankOfferData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.BankOfferViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.BankOffersRowViewHolder;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.util.ViewUtils;

public class BankOffersAdapter extends TypedAdapter {

    public static final int BANK_OFFER = 1;
    BankOffersRowViewHolder.BankOfferClickListener bankOfferClickListener;

    public BankOffersAdapter(BankOffersRowViewHolder.BankOfferClickListener clickListener) {
        this.bankOfferClickListener = clickListener;
    }

    /**
     * Width depends on the dataset size at the moment the holder is created. With two or more
     * offers, each card takes 75% of the screen, so a 1080 px screen gives (int)(1080 * 0.75) =
     * 810 px. With one offer, a card takes the screen width minus the 24 padding dimension.
     * Holders already created keep their width if the count changes later.
     */
    void configureCardWidth(View view) {
        if (getCurrentDataset().size() > 1) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) (ViewUtils.getScreenWidth() * 0.75);
            view.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ViewUtils.getScreenWidth() - ResourceUtils
                    .getDimensionOffset(R.dimen.nitro_vertical_padding_24);
            view.setLayoutParams(layoutParams);
        }

    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int type) {
        switch (type) {
            case BANK_OFFER:
                View view = inflateViewFromLayout(R.layout.item_payment_offer_rail, parent);
                configureCardWidth(view);
                return new BankOfferViewHolder(view, bankOfferClickListener);
        }
        // Any type other than BANK_OFFER yields no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case BANK_OFFER:
                BankOfferViewHolder bankOfferViewHolder = (BankOfferViewHolder) holder;
                bankOfferViewHolder.bind((BankOfferData) getCurrentDataset().get(position));
                break;
        }
    }

}
