/*
 * Shows a bank offer as a list in a bottom sheet. newInstance stores the offer in the fragment's
 * arguments, and onCreateView reads it back and turns it into rows through getItems. The sheet is
 * its own adapter's listener, so onPromoCopied puts the code on the clipboard and confirms with a
 * toast.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.bankoffers.Offer;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A bank offer in full: its head, the code to use and the terms. Tapping the code copies it.
 */
public class PaymentOffersBottomSheet extends BottomSheetDialogFragment
        implements PaymentOfferBottomSheetAdapter.PromoBottomSheetListener {

    /**
     * Bundle key under which newInstance stores the offer and onCreateView reads it; both must use
     * the same key.
     */
    private static final String ARG_OFFER = "offer";

    public static PaymentOffersBottomSheet newInstance(Offer offer) {
        PaymentOffersBottomSheet sheet = new PaymentOffersBottomSheet();
        Bundle args = new Bundle();
        // Keeping the offer in the arguments rather than in a field lets it be read again when the
        // system recreates the fragment, which is why Offer goes in as a Serializable.
        args.putSerializable(ARG_OFFER, offer);
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_payment_offer, container, false);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        PaymentOfferBottomSheetAdapter adapter = new PaymentOfferBottomSheetAdapter(this);
        list.setAdapter(adapter);
        // With no arguments or no stored offer, the adapter gets no data and the list stays empty
        // instead of failing.
        Offer offer = getArguments() != null ? (Offer) getArguments().getSerializable(ARG_OFFER) : null;
        if (offer != null) {
            adapter.setData(getItems(offer));
        }
        return root;
    }

    /**
     * Rows come out in a fixed order: header, separator, the promo row only when there is a button
     * title, then one row per term. For example, an offer with a button title and two terms gives
     * five rows; one with no button title and null terms gives two.
     */
    static List<TypedItem> getItems(Offer offer) {
        List<TypedItem> items = new ArrayList<>();
        items.add(new PaymentOfferHeaderData(offer.getImage(), offer.getTitle(), offer.getSubTitle()));
        items.add(new TypedItem(PaymentOfferBottomSheetAdapter.SEPARATOR));
        if (offer.getButtonTitle() != null) {
            items.add(new PaymentOfferPromoData(offer.getButtonTitle(), offer.getButtonSubTitle(),
                    offer.getButtonBgColor(), offer.getButtonBorderColor()));
        }
        if (offer.getTerms() != null) {
            for (String term : offer.getTerms()) {
                items.add(new PaymentOfferTermData(term));
            }
        }
        return items;
    }

    @Override
    public void onPromoCopied(String promoText) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The code is used as both the clip's label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(promoText, promoText));
        }
        Toast.makeText(getContext(), getString(R.string.promo_code_copied), Toast.LENGTH_SHORT).show();
    }
}
