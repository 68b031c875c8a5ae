/*
 * Renders one promo voucher row in a RecyclerView list and passes taps to a listener given at
 * construction. The constructor looks up the six child views once. bind then fills them from a
 * PromoVHData. It logs an impression the first time that data object is bound, then switches
 * between a full layout for valid vouchers and a stripped-down, differently coloured layout for
 * invalid ones. Apply and details taps call PromoClickListener with the bound voucher, so the
 * listener decides what applying or showing terms means.
 */
package com.library.zomato.ordering.newpromos;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;

public class PromoViewHolder extends RecyclerView.ViewHolder {

    private NitroTextView title;
    private NitroTextView subtitle;
    private ImageView image;
    private ZTextButton apply;
    private ZTextButton details;
    private NitroTextView promoCode;

    /**
     * Receives the apply and know-more taps from every item this recycled holder is bound to.
     */
    private PromoClickListener promoClickListener;

    public PromoViewHolder(View itemView, PromoClickListener promoClickListener) {
        super(itemView);
        title = (NitroTextView) itemView.findViewById(R.id.title);
        subtitle = (NitroTextView) itemView.findViewById(R.id.subtitle);
        image = (ImageView) itemView.findViewById(R.id.image);
        apply = (ZTextButton) itemView.findViewById(R.id.apply_button);
        details = (ZTextButton) itemView.findViewById(R.id.view_details);
        promoCode = (NitroTextView) itemView.findViewById(R.id.voucher_code);
        this.promoClickListener = promoClickListener;
    }

    public void bind(final PromoVHData promoVHData) {

        // The tracked flag lives on the data object, not the holder, so rebinding the same
        // PromoVHData after scrolling away and back logs no second impression.
        if(!promoVHData.isTracked()){
            ZTracker.trackPromoPagePromoImpression(promoVHData.getResID(),promoVHData.getVoucher().getOfferId(),promoVHData.getPaymentMethodType(),promoVHData.getMode());
            promoVHData.setTracked(true);
        }

        // Holders are recycled, so each branch sets the visibility of every optional view
        // explicitly to keep a previous item's state from showing.
        if (promoVHData.isValid()) {
            title.setTextOrHide(promoVHData.getVoucher().getTitle());
            subtitle.setTextOrHide(promoVHData.getVoucher().getSubTitle());
            image.setVisibility(View.VISIBLE);
            ImageLoader.load(image, null, promoVHData.getVoucher().getImage());
            // The apply button appears only when apply text is non-empty; null or empty text hides
            // it with GONE, which also frees its space.
            if (!TextUtils.isEmpty(promoVHData.getVoucher().getApplyText())) {
                apply.setVisibility(View.VISIBLE);
                apply.setText(promoVHData.getVoucher().getApplyText());

                // A fresh listener replaces the one from the previous bind, so the callback always
                // receives the voucher currently bound.
                apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promoClickListener.onApplyClicked(promoVHData.getVoucher());
                    }
                });

            } else {
                apply.setVisibility(View.GONE);
            }
            // Details need both know-more text and at least one term; if either is missing or
            // empty, the button is hidden.
            if (!TextUtils.isEmpty(promoVHData.getVoucher().getKnowMoreText()) && !ListUtils.isNullOrEmpty(promoVHData.getVoucher().getTerms())) {
                details.setVisibility(View.VISIBLE);
                details.setText(promoVHData.getVoucher().getKnowMoreText());

                details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZTracker.trackPromoPagePromoDetailsClicked(promoVHData.getResID(),promoVHData.getVoucher().getOfferId(),promoVHData.getPaymentMethodType(),promoVHData.getMode());
                        promoClickListener.onKnowMoreClicked(promoVHData.getVoucher());
                    }
                });

            } else {
                details.setVisibility(View.GONE);
            }
            // Valid rows colour the title with type 0 and invalid rows with type 1; the subtitle
            // uses type 12 in both cases.
            title.setTextColor(NitroTextView.getTextColorForType(0));
            subtitle.setTextColor(NitroTextView.getTextColorForType(12));

            if (!TextUtils.isEmpty(promoVHData.getVoucher().getVoucherCode())) {
                promoCode.setVisibility(View.VISIBLE);
                promoCode.setText(promoVHData.getVoucher().getVoucherCode());
                // The code chip gets a fill colour at 0.3 alpha, a twodp stroke width and a
                // separate stroke colour.
                ViewUtils.setStrokedBackground(promoCode, ResourceUtils.getColorWithAlpha(R.color.z_color_yellow,0.3f), ResourceUtils.getDimensionOffset(R.dimen.twodp),ResourceUtils.getColor(R.color.z_color_promo_yellow));
            } else {
                promoCode.setVisibility(View.GONE);
            }


        } else {
            // Invalid vouchers still show title and subtitle, but every interactive or decorative
            // view is hidden.
            title.setTextOrHide(promoVHData.getVoucher().getTitle());
            subtitle.setTextOrHide(promoVHData.getVoucher().getSubTitle());
            image.setVisibility(View.GONE);
            apply.setVisibility(View.GONE);
            details.setVisibility(View.GONE);
            title.setTextColor(NitroTextView.getTextColorForType(1));
            subtitle.setTextColor(NitroTextView.getTextColorForType(12));
            promoCode.setVisibility(View.GONE);
        }

    }

    /**
     * Both callbacks receive the Voucher of the tapped row, not the wrapping PromoVHData.
     */
    public interface PromoClickListener {
        void onApplyClicked(Voucher voucher);

        void onKnowMoreClicked(Voucher voucher);
    }

}
