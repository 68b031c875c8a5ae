/*
 * Binds one bank offer card: it reports impressions, loads the image and title, and fits the
 * subtitle on one line with a green know-more suffix when one is set. calculateTextLength
 * estimates how many subtitle characters fit before that suffix. A tap reports through
 * SearchTrackingHelper and then hands the Offer to the listener given by the row holder.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.data.BankOfferData;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.util.ViewUtils;

public class BankOfferViewHolder extends RecyclerView.ViewHolder {

    /**
     * Goes between a cut subtitle and the know-more text, and its four characters count toward the
     * room reserved for the suffix.
     */
    private final String ellipsize = "... ";
    View root;
    ImageView image;
    TextView title;
    TextView subtitle;
    BankOffersRowViewHolder.BankOfferClickListener bankOfferClickListener;

    public BankOfferViewHolder(View itemView, BankOffersRowViewHolder.BankOfferClickListener bankOfferClickListener) {
        super(itemView);
        this.root = itemView;
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        this.bankOfferClickListener = bankOfferClickListener;
    }

    public void bind(final BankOfferData bankOfferData){

        // The flag lives on the wrapper, and the row holder builds new wrappers on every row bind,
        // so rebinding the row sends these impressions again.
        if(!bankOfferData.isImpressionTracked()){
            bankOfferData.setImpressionTracked(true);
            SearchTrackingHelper.trackImpression(bankOfferData.getOffer().getSearchTrackingData());
        }


        // Not gated by the flag, so this runs on every bind of the card.
        ZTracker.trackO2HomeBankOfferImpression(bankOfferData.getOffer().getOfferId(), bankOfferData.getOffer().getTitle());

        ImageLoader.load(image, null, bankOfferData.getOffer().getImage());
        title.setText(bankOfferData.getOffer().getTitle());

        // An empty subtitle leaves the subtitle view as it is.
        if(!TextUtils.isEmpty(bankOfferData.getOffer().getSubTitle())){
            if(TextUtils.isEmpty(bankOfferData.getOffer().getKnowMoreText())){
                subtitle.setEllipsize(TextUtils.TruncateAt.END);
                subtitle.setText(bankOfferData.getOffer().getSubTitle());
            }else{
                String textToShow = calculateTextLength(subtitle, bankOfferData.getOffer().getSubTitle(), ellipsize + bankOfferData.getOffer().getKnowMoreText());
                // Equal length means nothing was cut, so the plain subtitle is shown with no
                // ellipsis or know-more text.
                if(textToShow.length() == bankOfferData.getOffer().getSubTitle().length()){
                    textToShow = bankOfferData.getOffer().getSubTitle();
                }else{
                    textToShow = textToShow + ellipsize + bankOfferData.getOffer().getKnowMoreText();
                }

                SpannableString snippet = new SpannableString(textToShow);

                if(textToShow.length() != bankOfferData.getOffer().getSubTitle().length()){
                    // Colours only the know-more text, measured back from the end, so the ellipsis
                    // keeps the subtitle colour.
                    snippet.setSpan(
                        new ForegroundColorSpan(ResourceUtils.getColor(R.color
                            .z_color_green)),
                        snippet.length() - bankOfferData.getOffer().getKnowMoreText().length(),
                        snippet.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                subtitle.setText(snippet);
            }
        }

        // Set again on each bind so that a tap uses the offer now bound to this recycled holder.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTrackingHelper.trackGenericTap(bankOfferData.getOffer().getSearchTrackingData());
                bankOfferClickListener.onOfferClicked(bankOfferData.getOffer());
            }
        });
    }

    //This method calculates the length of text is going to display.
    private String calculateTextLength(TextView textView, String mainString, String appendText) {

        Rect bounds = new Rect();
        textView.getPaint().getTextBounds(mainString, 0, mainString.length(), bounds);

        // Average pixel width per character, by integer division; e.g. a subtitle 300 px wide with
        // 30 characters gives 10.
        int width = bounds.width() / mainString.length();
        // Uses the full screen width, not the view's width; e.g. 1080 / 10 gives 108 characters.
        int maxLength = ViewUtils.getScreenWidth() / width;
        // Reserves room for the suffix; with a 13-character suffix, 108 becomes 95.
        maxLength = maxLength - appendText.length();
        // Caps the end at the subtitle length, so a short subtitle comes back whole.
        int textEnd = Math.min(maxLength, mainString.length());

        mainString = mainString.substring(0, textEnd);

        return mainString;
    }
}
