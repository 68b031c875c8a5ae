/*
 * Binds one horizontal rail of bank offers under a title. Each bind sets a new horizontal
 * LinearLayoutManager and a new BankOffersAdapter, wraps every Offer in a fresh BankOfferData and
 * hands that list to the adapter. The spacing decoration is built once per holder and kept in a
 * field. The click listener given at construction is passed to each new adapter and from there to
 * the cards.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.bankoffers.Offer;
import com.library.zomato.ordering.nitro.home.recyclerview.BankOffersAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.data.BankOfferData;
import com.library.zomato.ordering.nitro.home.recyclerview.data.BankOffersRowViewHolderData;
import com.zomato.commons.resources.ResourceUtils;

import java.util.ArrayList;

public class BankOffersRowViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView recyclerView;
    private TextView title;
    private Context context;
    BankOfferClickListener bankOfferClickListener;
    /**
     * Null until the first bind; checking it stops a rebind from adding another decoration, since
     * RecyclerView adds up the offsets of every decoration it holds.
     */
    RecyclerView.ItemDecoration itemDecoration;

    public BankOffersRowViewHolder(View itemView, Context context, BankOfferClickListener bankOfferClickListener) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        recyclerView = itemView.findViewById(R.id.recycler_view);
        this.context = context;
        this.bankOfferClickListener = bankOfferClickListener;
    }

    public void bind(BankOffersRowViewHolderData data){

        title.setText(data.getTitle());

        // The new adapter replaces any adapter set by an earlier bind of this holder.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final BankOffersAdapter bankOffersAdapter = new BankOffersAdapter(bankOfferClickListener);
        recyclerView.setAdapter(bankOffersAdapter);

        // Fresh wrappers start with impressionTracked false, so each row bind lets the card
        // impressions be sent again.
        ArrayList<BankOfferData> bankOfferData = new ArrayList<>();
        for (Offer offer : data.getOffers()) {
            bankOfferData.add(new BankOfferData(offer));
        }

        bankOffersAdapter.setData(bankOfferData);

        if(itemDecoration == null) {
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int itemPosition = parent.getChildAdapterPosition(view);

                    /*
                     * First card gets the wider left padding, last card the wider right padding,
                     * the rest get the narrow padding on both sides.
                     * */

                    outRect.bottom = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8);
                    // Top and bottom are the same for every card.
                    outRect.top = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8);

                    // With a single offer only this first branch runs, so that card gets the wide
                    // left and narrow right padding. parent.getAdapter() below reads whichever
                    // adapter is set at layout time.
                    if (itemPosition == 0) {
                        outRect.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                        outRect.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4);
                    } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4);
                        outRect.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                    } else {
                        outRect.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4);
                        outRect.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4);
                    }
                }
            };
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Receives the tapped Offer from BankOfferViewHolder after its tap tracking call.
     */
    public interface BankOfferClickListener{
        void onOfferClicked(Offer offer);
    }
}
