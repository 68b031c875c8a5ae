/*
 * Shows one promo code as a dashed button and reports a tap with the code text. Two bind overloads
 * cover the two row data classes: one takes TitleText parts with color strings, and the other
 * takes plain strings with colors already resolved to ints. The listener comes from the adapter
 * when the holder is created, and every bind installs a fresh click handler that captures that
 * row's data.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class PaymentOfferPromoViewHolder extends RecyclerView.ViewHolder {

    ZDashedButton zDashedButton;
    PromoCodeClickListener promoCodeClickListener;

    public PaymentOfferPromoViewHolder(View view, PromoCodeClickListener promoCodeClickListener) {
        super(view);
        zDashedButton = view.findViewById(R.id.promocode_text);
        this.promoCodeClickListener = promoCodeClickListener;
    }

    /**
     * Expects non-null title and subtitle, since their text and color are read directly. Color
     * strings go through UiUtils.parseColorSafe before they reach the button. A tap reports the
     * title text, not the subtitle.
     */
    public void bind(final PaymentOfferPromoData paymentOfferPromoData) {
        zDashedButton.setTitleText(paymentOfferPromoData.getTitle().getText());
        zDashedButton.setSubtitleText(paymentOfferPromoData.getSubtitle().getText());
        zDashedButton.setColors(UiUtils.parseColorSafe(paymentOfferPromoData.getButtonColor()), UiUtils.parseColorSafe(
                paymentOfferPromoData.getDashColor()));
        zDashedButton.setTitleColor(UiUtils.parseColorSafe(paymentOfferPromoData.getTitle().getColor()));
        zDashedButton.setSubTitleColor(UiUtils.parseColorSafe(paymentOfferPromoData.getSubtitle().getColor()));

        // Replacing the handler on each bind keeps a recycled holder from reporting the code of
        // the row it showed before.
        zDashedButton.setButtonListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                promoCodeClickListener.onPromoClicked(paymentOfferPromoData.getTitle().getText());
            }
        });

    }

    public void bind(final PromoOfferData paymentOfferPromoData) {
        zDashedButton.setTitleText(paymentOfferPromoData.getTitle());
        zDashedButton.setSubtitleText(paymentOfferPromoData.getSubtitle());
        zDashedButton.setColors(paymentOfferPromoData.getButtonColor(), paymentOfferPromoData.getDashColor());
        // Title and subtitle colors are fixed to the green resource here; they do not come from
        // the data.
        zDashedButton.setTitleColor(ResourceUtils.getColor(R.color.z_color_green));
        zDashedButton.setSubTitleColor(ResourceUtils.getColor(R.color.z_color_green));

        zDashedButton.setButtonListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                promoCodeClickListener.onPromoClicked(paymentOfferPromoData.getTitle());
            }
        });

    }

    public interface PromoCodeClickListener {
        void onPromoClicked(String promoCode);
    }
}
