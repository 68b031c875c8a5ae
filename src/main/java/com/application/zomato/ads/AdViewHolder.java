/*
 * Holds the views of one ad tile in the horizontal ad carousel and fills them from an AdTile when
 * the adapter calls bindAd. The constructor looks up every child view once. bindAd then sets the
 * text, visibility, distance, rating, image size and click handler for the current tile. Because
 * RecyclerView reuses holders, bindAd sets each optional view to visible or gone on every call, so
 * nothing from an earlier tile stays on screen. A click goes to the supplied listener and also
 * sends a click event to the "jadtracking" tracker.
 */
package com.application.zomato.ads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.main.ads.AdClickHandler;
import com.application.zomato.main.ads.AdItemClickListener;
import com.application.zomato.model.AdLocation;
import com.application.zomato.model.AdTile;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.CustomViews.ZRatingView;

/**
 * The view holder class for displaying the individual ad items within the recycler
 * view for the ad carousel
 */

public class AdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so that AdsAdapter can change this container's margins depending on the item's
     * position.
     */
    public View adContainer;

    private Context context;

    /**
     * Receives the tile and its zero-based position when the whole item is tapped.
     */
    private AdItemClickListener clickListener;

    private View rootView;

    private RoundedImageView restaurantImage;

    private View imageContainer;

    private TextView distanceView;

    private ZRatingView ratingView;

    private TextView nameView;
    private TextView localityView;
    private TextView descriptionView;

    /**
     * These three views receive the label strings passed to bindAd, not the tile's own text.
     */
    private TextView nameInvisibleView;
    private TextView localityInvisibleView;
    private TextView descriptionInvisibleView;

    /**
     * Resolves each child view by id once, so later binds only set content; bindAd uses every view
     * without a null check, so each id must exist in the item layout.
     */
    public AdViewHolder(Context context, View itemView, AdItemClickListener clickListener) {
        super(itemView);

        this.context = context;

        adContainer = itemView.findViewById(R.id.main_ads_container);

        rootView = itemView;

        imageContainer = itemView.findViewById(R.id.image_container);

        restaurantImage = (RoundedImageView) itemView.findViewById(R.id.restaurant_image);

        distanceView = (TextView)itemView.findViewById(R.id.distance);

        ratingView = (ZRatingView)itemView.findViewById(R.id.rating_view);

        nameView = (TextView) itemView.findViewById(R.id.restaurant_name);
        localityView = (TextView) itemView.findViewById(R.id.restaurant_locality);
        descriptionView = (TextView) itemView.findViewById(R.id.description);

        this.clickListener = clickListener;

        nameInvisibleView = (TextView) itemView.findViewById(R.id.restaurant_name_invisible);
        localityInvisibleView = (TextView) itemView.findViewById(R.id.restaurant_locality_invisible);
        descriptionInvisibleView = (TextView) itemView.findViewById(R.id.description_invisible);
    }

    /**
     * A null tile leaves the holder as it was, including any text and click handler from an
     * earlier binding. position is zero-based here and is sent as position + 1 in tracking; isRest
     * picks "restaurant" over "search" as the fourth tracking argument.
     */
    void bindAd(final AdTile tile, final int position, final boolean isRest,
                final AdLocation trackingParams, final int entityId, final int entityType,
                String labelName, String labelLocality, String labelDescription){

        if(tile != null){

            nameView.setText(tile.getHeadingText());

            // Blank location text hides the view, so a recycled holder never shows the previous
            // tile's locality.
            String locationText = tile.getLocationText();
            if(!StringUtils.isBlank(locationText)) {
                localityView.setVisibility(View.VISIBLE);
                localityView.setText(locationText);
            }
            else{
                localityView.setVisibility(View.GONE);
            }

            String descText = tile.getDescriptionText();
            if(!StringUtils.isBlank(descText)) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(descText);
            }
            else{
                descriptionView.setVisibility(View.GONE);
            }

            nameInvisibleView.setText(labelName);
            localityInvisibleView.setText(labelLocality);
            descriptionInvisibleView.setText(labelDescription);

            ZomatoApp app = ZomatoApp.getInstance();

            // A device coordinate of exactly 0 is treated as no known location, so distance is
            // shown only when both device coordinates are nonzero and the tile has both of its
            // coordinates.
            if(app != null && app.latitude != 0 && app.longitude != 0 && !StringUtils.isBlank(tile.getLatitude()) && !StringUtils.isBlank(tile.getLongitude())) {
                // If parsing fails the error is logged and not rethrown. In that case, and when
                // the distance string is blank, the view is hidden.
                distanceView.setVisibility(View.GONE);
                try {

                    // The tile's coordinates arrive as strings; text that is not a number makes
                    // Double.parseDouble throw, which lands in the catch below with the view still
                    // hidden.
                    String dist = AppUtils.formatDistanceBetween(app.latitude,
                            app.longitude, Double.parseDouble(tile.getLatitude()), Double.parseDouble(tile.getLongitude()));

                    if(!StringUtils.isBlank(dist)) {
                        distanceView.setText(dist);
                        distanceView.setVisibility(View.VISIBLE);
                    }

                } catch (Throwable t) {
                    CrashlyticsLogger.logException(t);
                }
            }
            else{
                distanceView.setVisibility(View.GONE);
            }

            // A null rating hides the rating view; any non-null value, zero included, is shown.
            if(tile.getRating() != null){
                ratingView.setRating(tile.getRating());
                ratingView.setVisibility(View.VISIBLE);
            }
            else{
                ratingView.setVisibility(View.GONE);
            }

            restaurantImage.setCornerRadius(app.getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));

            // Setting both heights to this width makes the image area as tall as the tile's
            // computed width.
            int width = AdClickHandler.getAdItemWidth(app.getApplicationContext());

            // Outer container is also resized (this is a subset of the whole parent container)
            restaurantImage.getLayoutParams().height = width;
            imageContainer.getLayoutParams().height = width;

            ImageLoader.load(restaurantImage, null, tile.getImagePath());

            // The listener is replaced on every bind, so it captures this call's tile, position
            // and tracking values rather than those of an earlier item.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is notified first and the click is then tracked with the
                    // 1-based position, so position 0 is reported as 1.
                    clickListener.onAdItemClicked(tile, position);
                    JumboManager.trackStringMap(
                            "jadtracking",
                            isRest ?
                                    tile.buildTrackingParams(trackingParams, position+1,
                                            "click",
                                            "restaurant",
                                            entityId, entityType, true) :
                                    tile.buildTrackingParams(trackingParams, position+1,
                                            "click",
                                            "search",
                                            entityId, entityType, true),
                            "", "");
                }
            });

        }

    }

}
