/*
 * Renders an offer card from CardOfferData and sends its taps to a CardOfferEventListener that the
 * owner supplies at construction. bind hides each of the title, body, image and button when its
 * value is empty, while the terms text is always set. A tap becomes either a deeplink call or an
 * internal call carrying the offer id, so the owner decides what each action does.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CardOfferData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.buttons.ZUKButton;

public class CrystalCardOfferViewHolder extends RecyclerView.ViewHolder {

    TextView titleTextView;
    TextView bodyTextView;
    TextView tcTextView;
    ImageView cardImage;
    ZUKButton buttonTextView;
    CardOfferEventListener listener;

    public CrystalCardOfferViewHolder(View itemView, CardOfferEventListener listener) {
        super(itemView);
        titleTextView = (TextView) itemView.findViewById(R.id.title);
        bodyTextView = (TextView) itemView.findViewById(R.id.body);
        tcTextView = (TextView) itemView.findViewById(R.id.tc);
        buttonTextView = (ZUKButton) itemView.findViewById(R.id.button);
        cardImage = (ImageView) itemView.findViewById(R.id.image);
        this.listener = listener;
    }

    public void bind(final CardOfferData cardOfferData) {
        // A null offer leaves the row exactly as its last bind left it.
        if(cardOfferData == null) {
            return;
        }
        if (TextUtils.isEmpty(cardOfferData.getTitle())) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(cardOfferData.getTitle());
            titleTextView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(cardOfferData.getBody())) {
            bodyTextView.setVisibility(View.GONE);
        } else {
            bodyTextView.setText(cardOfferData.getBody());
            bodyTextView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(cardOfferData.getImageUrl())) {
            cardImage.setVisibility(View.GONE);
        } else {
            ImageLoader.load(cardImage, null, cardOfferData.getImageUrl(), 0);
            cardImage.setVisibility(View.VISIBLE);
        }

        tcTextView.setText(cardOfferData.getTermsText());
        // The listener is attached even when there is no terms deeplink. The check happens at tap
        // time, so a tap on the terms when no deeplink is set does nothing.
        tcTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(cardOfferData.getTermsDeeplink())) {
                    listener.onDeeplinkClicked(cardOfferData.getTermsDeeplink());
                }
            }
        });

        if (!TextUtils.isEmpty(cardOfferData.getButtonText())) {
            buttonTextView.setButtonPrimaryText(cardOfferData.getButtonText());
            buttonTextView.setVisibility(View.VISIBLE);

            // The button picks its action at tap time. With no deeplink, for example an empty
            // string, it calls onInternalClicked with the offer id; with a deeplink it calls
            // onDeeplinkClicked with it.
            buttonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(cardOfferData.getDeeplink())) {
                        listener.onInternalClicked(cardOfferData.getId());
                    } else {
                        listener.onDeeplinkClicked(cardOfferData.getDeeplink());
                    }
                }
            });
        } else {
            buttonTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks the owner implements. onDeeplinkClicked serves both the terms link and the button
     * deeplink.
     */
    public interface CardOfferEventListener {
        void onDeeplinkClicked(String deeplink);

        void onInternalClicked(String id);
    }
}
