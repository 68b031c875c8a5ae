/*
 * Builds the rows of the payment offer bottom sheet from a list of typed items. Each item's
 * getType value picks a layout and view holder, and binding casts the item at that position to the
 * data class that matches the holder's type. Promo rows report taps through the
 * PromoBottomSheetListener given to the constructor, so the sheet receives the tapped code.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedAdapter;

public class PaymentOfferBottomSheetAdapter extends TypedAdapter {

    /**
     * These values must match what each data item returns from getType: PaymentOfferPromoData
     * returns PAYMENT_OFFER_CODE, PaymentOfferTermData returns PAYMENT_OFFER_TERMS and
     * PromoOfferData returns PROMO_OFFER_CODE.
     */
    public static final int PAYMENT_OFFER_HEADER = 1;
    public static final int PAYMENT_OFFER_TERMS = 2;
    public static final int PAYMENT_OFFER_CODE = 3;
    public static final int SEPARATOR = 4;
    public static final int PROMO_OFFER_CODE = 5;

    PromoBottomSheetListener listener;

    public interface PromoBottomSheetListener {
        void onPromoCopied(String promoText);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case PAYMENT_OFFER_HEADER: {
                View view = inflateViewFromLayout(R.layout.item_payment_offer_header, parent);
                return new PaymentOfferHeaderViewHolder(view);
            }

            case PAYMENT_OFFER_TERMS: {
                View view = inflateViewFromLayout(R.layout.item_payment_offer_term, parent);
                return new PaymentOfferTermViewHolder(view);
            }

            // Code rows and promo rows share one layout and one holder class; only the bind
            // overload differs. Each holder forwards a tap to this adapter's listener with the
            // title text.
            case PAYMENT_OFFER_CODE: {
                View view = inflateViewFromLayout(R.layout.item_payment_offer_promo, parent);
                return new PaymentOfferPromoViewHolder(view, new PaymentOfferPromoViewHolder.PromoCodeClickListener() {
                    @Override
                    public void onPromoClicked(String promoText) {
                        listener.onPromoCopied(promoText);
                    }
                });

            }

            case SEPARATOR : {
                View view = inflateViewFromLayout(R.layout.item_separator, parent);
                // The cast expects the inflated view to carry margin layout params. requestLayout
                // makes the new top and bottom margins take effect.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.topMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_10);
                lp.bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_10);
                view.requestLayout();
                // The separator has no data to bind, so an anonymous holder is enough, and
                // onBindViewHolder falls through to its default for this type.
                return new RecyclerView.ViewHolder(view) {};
            }
            case PROMO_OFFER_CODE: {
                View view = inflateViewFromLayout(R.layout.item_payment_offer_promo, parent);
                return new PaymentOfferPromoViewHolder(view, new PaymentOfferPromoViewHolder.PromoCodeClickListener() {
                    @Override
                    public void onPromoClicked(String promoText) {
                        listener.onPromoCopied(promoText);
                    }
                });
            }

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's type, so the item at that position must be of the matching
        // class, for example a PromoOfferData at every PROMO_OFFER_CODE row. Any other class fails
        // the cast with ClassCastException.
        switch (holder.getItemViewType()) {
            case PAYMENT_OFFER_HEADER:
                ((PaymentOfferHeaderViewHolder) holder).bind((PaymentOfferHeaderData)getCurrentDataset().get(position));
                return;

            case PAYMENT_OFFER_TERMS:
                ((PaymentOfferTermViewHolder) holder).bind((PaymentOfferTermData)getCurrentDataset().get(position));
                return;

            case PAYMENT_OFFER_CODE:
                ((PaymentOfferPromoViewHolder) holder).bind((PaymentOfferPromoData)getCurrentDataset().get(position));
                return;

            case PROMO_OFFER_CODE :
                ((PaymentOfferPromoViewHolder) holder).bind((PromoOfferData) getCurrentDataset().get(position));
                return;

            default:
                return;
        }

    }

    public PaymentOfferBottomSheetAdapter(PromoBottomSheetListener listener) {
        this.listener = listener;
    }

}
