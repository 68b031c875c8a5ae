/*
 * Shows promotional banners as cards in a RecyclerView, each half the screen wide. The constructor
 * and setBanners both keep the given list and refill the base adapter's data with a copy of each
 * banner. Binding reads items by position from the kept list. Each card shows a title and
 * subtitle, opens the banner's deeplink on tap, and logs shown and tapped events. Banners of type
 * restaurant also show rating, visit status, cuisines and locality from the attached restaurant.
 */
package com.application.zomato.red.screens.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.main.ads.AdClickHandler;
import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.red.screens.search.RedSearchResponse;
import com.application.zomato.models.Restaurant;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.List;

public class RedBannerAdapter extends TypedAdapter {

    /**
     * Used to inflate card layouts and to open deeplinks on tap.
     */
    Context context;
    /**
     * Source list for binding; onBindViewHolder reads its items directly, so they, not the copies
     * added to the adapter data, carry the impression flag.
     */
    List<RedSearchResponse.RedBannerItem> banners;

    public RedBannerAdapter(Context context, List<RedSearchResponse.RedBannerItem> banners) {
        super(context);
        this.context = context;
        this.banners = banners;
        rebuildBanners();
    }

    /**
     * Clears the base adapter's data first so that repeated calls replace entries rather than
     * append them; each entry is a new item built from the original banner.
     */
    private void rebuildBanners() {
        clearData();
        for (RedSearchResponse.RedBannerItem banner : banners) {
            addSingleData(new RedSearchResponse.RedBannerItem(banner));
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_banner, parent, false);

        CardView cardView = (CardView) view.findViewById(R.id.cardview);
        // Each card is half the screen wide, e.g. 540px on a 1080px-wide screen, has a small
        // margin on both sides, and fills the list's height.
        RecyclerView.LayoutParams cardViewLayoutParams = new RecyclerView.LayoutParams(ViewUtils.getScreenWidth() / 2,
                RecyclerView.LayoutParams.MATCH_PARENT);
        cardViewLayoutParams.rightMargin = ResourceUtils.getDimensionOffset(R.dimen.padding_small);
        cardViewLayoutParams.leftMargin = ResourceUtils.getDimensionOffset(R.dimen.padding_small);
        cardView.setLayoutParams(cardViewLayoutParams);

        // The image and its gradient overlay share one params object, so they always have the same
        // size: half the screen wide and as tall as the ad item width reported by AdClickHandler.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewUtils.getScreenWidth() / 2,
                AdClickHandler.getAdItemWidth(context));
        view.findViewById(R.id.restaurant_image).setLayoutParams(imageParams);
        view.findViewById(R.id.gradient).setLayoutParams(imageParams);

        return new BannerViewHolder(view);
    }

    /**
     * Position indexes banners, so the kept list must match the item count the base adapter
     * reports; setBanners rebuilds both together.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((BannerViewHolder) viewHolder).bind(banners.get(position));
    }

    /**
     * Replaces the source list and the adapter data together, then redraws every item.
     */
    public void setBanners(List<RedSearchResponse.RedBannerItem> banners) {
        this.banners = banners;
        rebuildBanners();
        notifyDataSetChanged();
    }

    /**
     * Caches the card's child views once and rebinds them for each banner; because holders are
     * recycled, bind sets the visibility of every optional view on each path.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        ImageView restaurantImage;
        ZTextView restaurantName, localityText, descriptionText;
        ZTextView cuisinesText;
        View gradientView;
        CardView cardView;
        ZRatingView ratingView;
        RelativeLayout includedLayout;
        RedVisitsHelper visitsHelper;

        public BannerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            restaurantImage = (ImageView) rootView.findViewById(R.id.restaurant_image);
            restaurantName = (ZTextView) rootView.findViewById(R.id.restaurant_name);
            localityText = (ZTextView) rootView.findViewById(R.id.restaurant_locality);
            descriptionText = (ZTextView) rootView.findViewById(R.id.description);
            cardView = (CardView) rootView.findViewById(R.id.cardview);
            gradientView = rootView.findViewById(R.id.gradient);
            // The gradient starts hidden, and nothing in bind makes it visible again.
            gradientView.setVisibility(View.GONE);
            includedLayout = (RelativeLayout) rootView.findViewById(R.id.included_layout);
            ratingView = (ZRatingView) rootView.findViewById(R.id.rating_view);
            cuisinesText = (ZTextView) rootView.findViewById(R.id.restaurant_cuisines);
            // Visit status is drawn by a RedVisitsHelper over the red_visits_container view inside
            // the card.
            visitsHelper = new RedVisitsHelper(rootView.findViewById(R.id.red_visits_container));
        }

        public void bind(final RedSearchResponse.RedBannerItem item) {
            // A null item hides the whole card rather than leaving the previous banner's content
            // on screen.
            if (item != null) {
                cardView.setVisibility(View.VISIBLE);

                // Track the impression only once per item
                if (!item.isImpressionTracked()) {
                    JumboEventTracker.logAppEventWithExtra("RedBannerShown", item.getTrackingData());
                    item.setImpressionTracked(true);
                }

                try {
                    // Load errors thrown here are logged, not rethrown, so the text and click
                    // handling below still run.
                    ImageLoader.load(restaurantImage, null, item.getImageUrl(), 0, new ImageLoader.ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(View view) {
                            gradientView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(View view, Bitmap bitmap) {

                        }

                        @Override
                        public void onLoadingFailed(View view) {
                            try {
                                ImageLoader.load(restaurantImage, null, "drawable://2131231153");
                            } catch (Throwable e) {
                                CrashlyticsLogger.logException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    CrashlyticsLogger.logException(e);
                }

                restaurantName.setText(item.getTitle());
                descriptionText.setText(item.getSubtitle());
                descriptionText.setVisibility(View.VISIBLE);

                // Tapping opens the deeplink only when it is not blank, but the tap event is
                // logged either way.
                includedLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isBlank(item.getDeeplink())) {
                            AppUtils.openUrl(context, item.getDeeplink());
                        }
                        JumboEventTracker.logAppEventWithExtra("RedBannerTapped", item.getTrackingData());
                    }
                });

                // Non-restaurant banners keep only title and subtitle. Returning here skips
                // the restaurant details set below.
                if (!item.getBannerType().equalsIgnoreCase("restaurant")) {
                    ratingView.setVisibility(View.GONE);
                    visitsHelper.setRootVisible(false);
                    cuisinesText.setVisibility(View.GONE);
                    localityText.setVisibility(View.GONE);
                    return;
                }


                // For restaurant banners, a non-blank subtitle moves to the locality line and the
                // description is hidden; a blank subtitle hides the locality and leaves the
                // description visible.
                if (StringUtils.isBlank(item.getSubtitle())) {
                    localityText.setVisibility(View.GONE);
                } else {
                    localityText.setText(item.getSubtitle());
                    localityText.setVisibility(View.VISIBLE);
                    descriptionText.setVisibility(View.GONE);
                }

                // Without a restaurant the card keeps the banner's title and image and hides
                // rating, visits and cuisines.
                Restaurant res = item.getRestaurant();

                if (res != null) {
                    ratingView.setVisibility(View.VISIBLE);
                    ratingView.setRating(res.getUserRating());
                    // The restaurant thumbnail is loaded into the same image view, over the banner
                    // image requested above.
                    ImageLoader.load(restaurantImage, null, res.getThumbimage());
                    visitsHelper.bindVisits(res.getRedData());
                    visitsHelper.setRootVisible(true);
                    // Branding is turned off after bindVisits, which may have shown it.
                    visitsHelper.setBrandingVisible(false);
                    // The restaurant name replaces the banner title only when it is not blank.
                    if (!StringUtils.isBlank(res.getName())) {
                        restaurantName.setText(res.getName());
                    }
                    if (!StringUtils.isBlank(res.getCuisines())) {
                        // Cuisines are shown as prefix, hyphen, list: e.g. prefix "Menu" and
                        // cuisines "Cafe, Bakery" give "Menu-Cafe, Bakery".
                        cuisinesText.setText(res.getCuisinePrefix() + "-" + res.getCuisines());
                        cuisinesText.setVisibility(View.VISIBLE);
                    } else {
                        cuisinesText.setVisibility(View.GONE);
                    }
                } else {
                    ratingView.setVisibility(View.GONE);
                    visitsHelper.setRootVisible(false);
                    cuisinesText.setVisibility(View.GONE);
                }
            } else {
                cardView.setVisibility(View.GONE);
            }
        }
    }

}
