/*
 * Binds the delivery status card: an avatar area that is either a rider rating or a restaurant
 * image, a title and subtitle, a tip area, a call button and a tag. Taps on the tip button and the
 * call button go to DeliveryDescriptionInteractionListener, passing a deeplink or a phone number
 * read from the bound data. After the content is set, bind checks which optional parts are empty
 * and, for a sparse card, sets new top margins on the title, the call button and the whole card.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.DeliveryDescriptionData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.rating.RiderRating;

public class DeliveryDescriptionViewHolder extends RecyclerView.ViewHolder {

    View root;
    RiderRating rating;
    ImageView restaurantImage;
    TextView title;
    TextView subtitle;
    ZTextButton riderTip;
    TextView riderTipGiven;
    View callButton;
    View tag;
    DeliveryDescriptionInteractionListener interactionListener;

    public DeliveryDescriptionViewHolder(View itemView, DeliveryDescriptionInteractionListener interactionListener) {
        super(itemView);
        root = itemView;
        rating = (RiderRating) itemView.findViewById(R.id.rider_rating);
        restaurantImage = (ImageView) itemView.findViewById(R.id.restaurant_image);
        title = (TextView) itemView.findViewById(R.id.title);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        riderTip = (ZTextButton) itemView.findViewById(R.id.give_rider_tip_button);
        riderTipGiven = (TextView) itemView.findViewById(R.id.rider_tip_given_text);
        callButton = itemView.findViewById(R.id.call_button);
        // tag is held as a plain View and cast to Tag only when its text is set.
        tag = itemView.findViewById(R.id.mTag);
        this.interactionListener = interactionListener;
    }

    public void bind(final DeliveryDescriptionData deliveryDescriptionData) {

        // A non-empty rider image value selects the rating view, which is given the rating and the
        // restaurant image as its tag image. The plain image view is shown only when there is no
        // rider image but there is a restaurant image.
        if (!TextUtils.isEmpty(deliveryDescriptionData.getRiderImage())) {
            rating.setVisibility(View.VISIBLE);
            restaurantImage.setVisibility(View.GONE);
            rating.setRating(deliveryDescriptionData.getRating());
            rating.setTagImage(deliveryDescriptionData.getRestaurantImage());
        } else if (!TextUtils.isEmpty(deliveryDescriptionData.getRestaurantImage())) {
            rating.setVisibility(View.GONE);
            restaurantImage.setVisibility(View.VISIBLE);
            ImageLoader.load(restaurantImage, null, deliveryDescriptionData.getRestaurantImage(), 5);
        }

        if (!TextUtils.isEmpty(deliveryDescriptionData.getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText(deliveryDescriptionData.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(deliveryDescriptionData.getSubtitle())) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(deliveryDescriptionData.getSubtitle());
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // The tip area shows at most one of its two views. The tip button wins when both tip texts
        // are present, the given-tip text shows only when there is no tip text, and both views are
        // hidden when neither is set.
        if (!TextUtils.isEmpty(deliveryDescriptionData.getRiderTip())) {
            riderTip.setVisibility(View.VISIBLE);
            riderTipGiven.setVisibility(View.GONE);
            riderTip.setText(deliveryDescriptionData.getRiderTip());
            riderTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null deeplink is passed on as an empty string, so the listener
                    // gets no null from this tap.
                    interactionListener.onTipClicked(TextUtils.isEmpty(deliveryDescriptionData.getDeeplink()) ? "" : deliveryDescriptionData.getDeeplink());
                }
            });
        } else if (!TextUtils.isEmpty(deliveryDescriptionData.getRiderTipGiven())) {
            riderTip.setVisibility(View.GONE);
            riderTipGiven.setVisibility(View.VISIBLE);
            riderTipGiven.setText(deliveryDescriptionData.getRiderTipGiven());
        } else {
            riderTip.setVisibility(View.GONE);
            riderTipGiven.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(deliveryDescriptionData.getPhoneNumber())) {
            callButton.setVisibility(View.GONE);
        } else {
            callButton.setVisibility(View.VISIBLE);
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    interactionListener.onCallClicked(deliveryDescriptionData.getPhoneNumber());
                }
            });
        }

        if (TextUtils.isEmpty(deliveryDescriptionData.getTagText())) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            ((Tag) tag).setTagText(deliveryDescriptionData.getTagText());
        }

        // The margins change when the subtitle and tag are empty and at least one of the two tip
        // texts is empty. Example: subtitle "", tip "Add tip", tip given "" and tag "" make the
        // condition true, so the margins are applied.
        if (TextUtils.isEmpty(deliveryDescriptionData.getSubtitle())
                && (TextUtils.isEmpty(deliveryDescriptionData.getRiderTipGiven()) || TextUtils.isEmpty(deliveryDescriptionData.getRiderTip()))
                && TextUtils.isEmpty(deliveryDescriptionData.getTagText())) {
            setCenterMargins(title, ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_10));
            setCenterMargins(callButton, ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6));
            ((ViewGroup.MarginLayoutParams) root.getLayoutParams()).topMargin = ResourceUtils.getDimensionOffset(R.dimen.padding_medium);
        }

    }

    /**
     * Sets only the top margin in the view's existing MarginLayoutParams, then calls requestLayout
     * so the new margin is laid out. The view's layout params must be MarginLayoutParams or the
     * cast fails.
     */
    void setCenterMargins(View view, int pixels) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = pixels;
        view.requestLayout();
    }

    /**
     * Callbacks for the card's two actions: the tip deeplink, which is never null when sent from
     * bind, and the phone number.
     */
    public interface DeliveryDescriptionInteractionListener {
        void onTipClicked(String deeplink);

        void onCallClicked(String phoneNumber);
    }
}
