/*
 * Binds one recycled search-list row that can show one of several layouts: a native ad, a
 * spotlight reveal banner, a magic cell banner, a header-tags hero, or a full restaurant snippet
 * run by a nested presenter. The constructor looks up and sizes every child view once. Each show
 * or bind method then hides the other layouts' sections, mostly through resetSnippetViews, before
 * showing its own. Window attach events go to the presenter, and to the header binder once one
 * exists. Reveal banners record impressions through pixel calls and an event log, using the
 * banner's clicked flag to avoid repeats.
 */
package com.application.zomato.search2;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.ads.ThirdPartyTrackingCalls;
import com.application.zomato.databinding.SearchRestaurantBinding2;
import com.application.zomato.model.AdMobItem;
import com.application.zomato.spotlightads.SpotlightBanner;
import com.application.zomato.restaurant.CallOrderBookDailyMenuButton;
import com.application.zomato.search.models.SearchQueryModel;
import com.application.zomato.search.header.viewholders.HeaderTagsViewHolder;
import com.application.zomato.search.v2.model.RestaurantDetails;
import com.application.zomato.tablebooking.view.TableFinderViewHolder;
import com.application.zomato.listing.viewmodel.RestaurantSnippetViewModel;
import com.application.zomato.views.customViews.DailyMenuSnippet;
import com.application.zomato.views.customViews.MagicCellView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.views.NoSwipeBannerViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.restaurantkit.newRestaurant.model.BannerData;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.internal.debounce.DebouncedClickListener;
import com.zomato.ui.android.util.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;

/**
 * Receives window attach and detach events for the row and passes them on to the nested presenter
 * and, when present, the header binder.
 */
public class SearchAdSnippet implements View.OnAttachStateChangeListener {

    RecyclerView adsRecycler;
    RecyclerView sponsoredRecycler;
    NoSwipeBannerViewPager adPager;
    TextView sponsoredText;
    FrameLayout revealAdContainer;
    FrameLayout revealAdFrame;
    ImageView revealBackground;
    ImageView revealCollapsed;
    View revealGradient;
    private View revealAdTag;
    LinearLayout restaurantView;
    private final View searchItemContainer;
    View ratingSeparator;
    View infoContainer;
    View keyValueContainer;
    View stampBadgeContainer;
    TextView restaurantName;
    TextView distanceText;
    TextView localityText;
    TextView reviewCount;
    TextView bookmarkCount;
    TextView firstDot;
    TextView secondDot;
    TextView beenThereCount;
    LinearLayout restaurantDetails;
    TextView sponsoredTextView;
    ZRatingView ratingView;
    ViewGroup ratingContainer;
    TextView openingSoon;
    TextView timingsNewTv;
    TextView timingsKey;
    TextView enrichmentNewTv;
    TextView enrichmentKey;
    TextView timingDetailsTitle;
    TextView timingDetailsSubtitle;
    LinearLayout timingDetailsContainer;
    TextView costNewTv;
    TextView costForTwoKey;
    TextView estabNewTv;
    TextView establishmentType;
    TextView offerNewTv;
    TextView offersKey;
    TextView eventNewTv;
    TextView eventKey;
    TextView reviewNewTv;
    TextView dishNewTv;
    DailyMenuSnippet dailyMenuSnippet;
    View dailyMenuSeparator;
    View restaurantImagesContainer;
    RoundedImageView image1;
    TextView menuText;
    RelativeLayout image1Container;
    RoundedImageView image2;
    RoundedImageView image3;
    RoundedImageView image4;
    RelativeLayout image4Container;
    TextView photoTextOverlay;
    View reserveTableContainer;
    RecyclerView tableFinderSlots;
    TextView tableFinderNoSlots;
    CallOrderBookDailyMenuButton orderBookButton;
    ZTextView moreLocations;
    View moreLocationsContainer;
    View detailsTopSeparator;
    ZTextView tableBookingInfo;
    ImageView redImage;
    TextView redKnowMore;
    LinearLayout redView;
    FrameLayout searchAdContainer;
    FrameLayout adContainer;
    MagicCellView magicCellView;
    LinearLayout heroContainer;
    ZTextView sponsoredTvText;
    HeaderTagsViewHolder nitroSnippetBinder;
    TableFinderViewHolder searchAdPresenter;
    private View nitroSnippet;
    private Context context;

    HashMap<Integer, Parcelable> viewStates = new HashMap<>();
    /**
     * Gets the banner of a tapped reveal ad; it may stay null, and then taps on the reveal frame
     * do nothing.
     */
    private OnAdClickListener adClickListener;

    private boolean attached = false;

    /**
     * Looks up each child view from the inflated row exactly once, applies fixed paddings and
     * sizes, then builds the presenter. The row's layout must contain every id looked up here,
     * because most of the results are used without null checks.
     */
    public SearchAdSnippet(View item, OnAdClickListener adClickListener) {
        context = item.getContext();
        // Keeps a non-null listener from the caller; passing null leaves reveal-ad clicks without
        // a handler.
        if(this.adClickListener == null && adClickListener != null)
            this.adClickListener = adClickListener;


        /*
            View Definitions START
         */

        adPager = (NoSwipeBannerViewPager) item.findViewById(R.id.ad_pager);
        adPager.canHaveFullWidth(false);
        adsRecycler = (RecyclerView) item.findViewById(R.id.ads_recycler_view);
        sponsoredRecycler = (RecyclerView) item.findViewById(R.id.sponsored_recycler_view);

        // The pager's page width ratio depends on the current city's ad format: 0.4 when the city
        // reports the new format, 0.8 otherwise, including when no city is known.
        City city = LocationKit.Companion.getCity();
        if(city!=null && city.hasNewAdsFormat()) {
            adPager.setPageWidthRatio(.4f);
        } else {
            adPager.setPageWidthRatio(.8f);
        }

        sponsoredText = (TextView) item.findViewById(R.id.sponsored_text);
        item.findViewById(R.id.sponsored_text).setPadding(ResourceUtils.getDimensionOffset(R.dimen.padding_side),
                ResourceUtils.getDimensionOffset(R.dimen.padding_medium),0, ResourceUtils.getDimensionOffset(R.dimen.padding_small));
        // Side padding with clipToPadding turned off lets the neighbouring pages show inside the
        // padded edges. The page margin is half the side padding, one page on each side is kept
        // alive off screen, and the pager is forced to the full screen width.
        adPager.setPadding(ResourceUtils.getDimensionOffset(R.dimen.padding_side), 0, ResourceUtils.getDimensionOffset(R.dimen.padding_side), 0);
        adPager.setPageMargin(ResourceUtils.getDimensionOffset(R.dimen.padding_side)/2);
        adPager.setOffscreenPageLimit(1);
        adPager.setClipToPadding(false);
        adPager.getLayoutParams().width = ViewUtils.getScreenWidth();
        sponsoredText = (ZTextView) item.findViewById(R.id.sponsored_text);
        sponsoredRecycler = (RecyclerView) item.findViewById(R.id.sponsored_recycler_view);
        adPager = (NoSwipeBannerViewPager) item.findViewById(R.id.ad_pager);
        revealAdContainer = (FrameLayout) item.findViewById(R.id.container_search_item_reveal_ad);
        revealAdFrame = (FrameLayout) item.findViewById(R.id.frame_search_item_reveal_ad);
        revealBackground = (ImageView) item.findViewById(R.id.iv_search_adapter_reveal_background);
        revealCollapsed = (ImageView) item.findViewById(R.id.iv_search_adapter_reveal_collapsed);
        revealGradient = item.findViewById(R.id.view_search_results_reveal_gradient);
        revealAdTag = item.findViewById(R.id.reveal_ad_tag);
        restaurantView = (LinearLayout) item.findViewById(R.id.restaurant_view);
        searchItemContainer = item.findViewById(R.id.container_search_results_item);
        ratingSeparator = item.findViewById(R.id.rest_rating_seperator);
        infoContainer = item.findViewById(R.id.info_container);
        keyValueContainer = item.findViewById(R.id.key_value_container);
        stampBadgeContainer = item.findViewById(R.id.stamp_badge_container);
        restaurantName = (TextView) item.findViewById(R.id.restaurant_name);
        distanceText = (TextView) item.findViewById(R.id.distance_friendly);
        localityText = (TextView) item.findViewById(R.id.restaurant_locality);
        reviewCount = (TextView) item.findViewById(R.id.review_count_textview);
        bookmarkCount = (TextView) item.findViewById(R.id.bookmark_count_textview);
        firstDot = (TextView) item.findViewById(R.id.first_dot);
        secondDot = (TextView) item.findViewById(R.id.second_dot);
        beenThereCount = (TextView) item.findViewById(R.id.been_there_count_textview);
        restaurantDetails = (LinearLayout) item.findViewById(R.id.restaurant_details_textview);
        sponsoredTextView = (TextView) item.findViewById(R.id.sponsored_textview);
        ratingView = (ZRatingView) item.findViewById(R.id.rating_view);
        ratingContainer = (ViewGroup) item.findViewById(R.id.restaurant_rating_container);
        ratingContainer.setPadding(0,ResourceUtils.getDimensionOffset(R.dimen.padding_medium),0, ResourceUtils.getDimensionOffset(R.dimen.padding_small));
        openingSoon = (TextView) item.findViewById(R.id.opening_soon);
        estabNewTv = (TextView) item.findViewById(R.id.estab_new_tv);
        establishmentType = (TextView) item.findViewById(R.id.establishment_type);
        // These fields are looked up inside keyValueContainer rather than the whole row, so their
        // ids resolve only within that section.
        costNewTv = (TextView) keyValueContainer.findViewById(R.id.cost_new_tv);
        costForTwoKey = (TextView) keyValueContainer.findViewById(R.id.cost_for_two_key);
        timingsNewTv = (TextView) keyValueContainer.findViewById(R.id.timings_new_tv);
        timingsKey = (TextView) keyValueContainer.findViewById(R.id.timings_key);
        enrichmentNewTv = (TextView) keyValueContainer.findViewById(R.id.enrichment_new_tv);
        enrichmentKey = (TextView) keyValueContainer.findViewById(R.id.enrichment_key);
        timingDetailsTitle = (TextView) item.findViewById(R.id.timing_details_title);
        timingDetailsSubtitle = (TextView) item.findViewById(R.id.timing_details_subtitle);
        timingDetailsContainer = (LinearLayout) item.findViewById(R.id.timing_details_container);
        offerNewTv = (TextView) keyValueContainer.findViewById(R.id.offer_new_tv);
        offersKey = (TextView) keyValueContainer.findViewById(R.id.offers_key);
        eventNewTv = (TextView) keyValueContainer.findViewById(R.id.event_new_tv);
        eventKey = (TextView) keyValueContainer.findViewById(R.id.event_key);
        // The review and dish lines are looked up inside infoContainer in the same way.
        reviewNewTv = (TextView) infoContainer.findViewById(R.id.review_new_tv);
        dishNewTv = (TextView) infoContainer.findViewById(R.id.dish_new_tv);
        dailyMenuSnippet = (DailyMenuSnippet) item.findViewById(R.id.daily_menu_snippet);
        dailyMenuSeparator = item.findViewById(R.id.separator_search_snippet_daily_menu);
        restaurantImagesContainer = item.findViewById(R.id.restaurant_images_container);
        image1 = (RoundedImageView) item.findViewById(R.id.image_1);
        menuText = (TextView) item.findViewById(R.id.menu_text);
        image1Container = (RelativeLayout) item.findViewById(R.id.image1_container);
        image2 = (RoundedImageView) item.findViewById(R.id.image_2);
        image3 = (RoundedImageView) item.findViewById(R.id.image_3);
        image4 = (RoundedImageView) item.findViewById(R.id.image_4);
        image4Container = (RelativeLayout) item.findViewById(R.id.image4_container);
        photoTextOverlay = (TextView) item.findViewById(R.id.photo_text_overlay);

        // All four thumbnails share the same small corner radius so the strip looks uniform.
        image1.setCornerRadius(ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small));
        image2.setCornerRadius(ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small));
        image3.setCornerRadius(ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small));
        image4.setCornerRadius(ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small));

        // Four equal thumbnails fill the row width: the screen width minus three small gaps and
        // two side paddings, divided by four. For example, with 1080 px, gaps of 16 and side
        // paddings of 32: 1080 − 48 − 64 = 968, and 968 / 4 = 242 px; integer division drops any
        // remainder. Only heights are set here; the first thumbnail is sized through its
        // container.
        int screenWidth = ViewUtils.getScreenWidth();
        int imageSize = ((screenWidth
                - (3 * ResourceUtils.getDimensionOffset(R.dimen.padding_small))
                - (2 * ResourceUtils.getDimensionOffset(R.dimen.padding_side))) / 4);
        image1Container.getLayoutParams().height = imageSize;
        image2.getLayoutParams().height = imageSize;
        image3.getLayoutParams().height = imageSize;
        image4.getLayoutParams().height = imageSize;

        reserveTableContainer = item.findViewById(R.id.reservetable_order_container);
        tableFinderSlots = (RecyclerView) item.findViewById(R.id.table_finder_slots_recycler_view);
        tableFinderNoSlots = (TextView) item.findViewById(R.id.table_finder_no_slots_restaurant_list_page);
        orderBookButton = (CallOrderBookDailyMenuButton) item.findViewById(R.id.button_search_snippet_order_book_daily_menu);
        moreLocations = (ZTextView) item.findViewById(R.id.list_item_more_locations);
        moreLocationsContainer = item.findViewById(R.id.list_item_more_locations_container);
        detailsTopSeparator = item.findViewById(R.id.restaurant_details_top_separator);
        tableBookingInfo = (ZTextView) item.findViewById(R.id.table_booking_confirmation_info);
        redImage = (ImageView) item.findViewById(R.id.red_imageview);
        redKnowMore = (TextView) item.findViewById(R.id.red_know_more);
        redView = (LinearLayout) item.findViewById(R.id.red_view);

        searchAdContainer = (FrameLayout) item.findViewById(R.id.adview_container_search);
        adContainer = (FrameLayout) item.findViewById(R.id.adview_container);
        magicCellView = (MagicCellView) item.findViewById(R.id.magic_cell_view);
        heroContainer = (LinearLayout) item.findViewById(R.id.hero_container);
        sponsoredTvText = (ZTextView) item.findViewById(R.id.tv_sponsored);
        nitroSnippet = item.findViewById(R.id.nitro_search_snippet);
        // Must run after nitroSnippet has been found, since the binding and presenter are built on
        // that view.
        initPresenter();
    }


    /**
     * The presenter always gets the event because initPresenter creates it in the constructor; the
     * header binder gets it only after showSearchAdSnippet has created one.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        searchAdPresenter.onViewAttachedToWindow(v);
        if(nitroSnippetBinder != null) nitroSnippetBinder.onAttachToWindow();

    }

    /**
     * Mirrors the attach handler, with the same null check on the header binder.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        searchAdPresenter.onViewDetachedFromWindow(v);
        if(nitroSnippetBinder != null) nitroSnippetBinder.onDetachFromWindow();
    }

    /**
     * Binds the generated data-binding class to the nested restaurant snippet view and creates one
     * view model. That same instance goes to the presenter and is set on the binding, so both work
     * on shared state.
     */
    private void initPresenter() {
        SearchRestaurantBinding2 binding =
                SearchRestaurantBinding2.bind(nitroSnippet);
        RestaurantSnippetViewModel viewModel = new RestaurantSnippetViewModel();
        searchAdPresenter = new TableFinderViewHolder(nitroSnippet, binding, viewModel);
        binding.setViewModel(viewModel);
    }

    /**
     * Uses the view's tag as the record of the last URL loaded into it and skips the load when the
     * URL is unchanged, so rebinding a recycled row does not reload the same image.
     * TextUtils.equals treats two nulls as equal, so a null URL on an untagged view loads nothing.
     * After a load the new URL becomes the tag.
     */
    private void setImageIfChanged(ImageView image, String url) {
        Object oldImageTag = image.getTag();
        if (!TextUtils.equals(url, oldImageTag != null ? oldImageTag.toString() : null)) {
            ImageLoader.load(image, url);
            image.setTag(url);
        }
    }


    /**
     * Shows an ad view inside the restaurant row. It hides the hero, the nested snippet and every
     * restaurant section, and clears padding on the item and its container. It then moves the ad
     * view into adContainer and returns the item it was given. It does its own hiding instead of
     * calling resetSnippetViews, so the hero is never made visible in between.
     */
    public View showNativeAdView(View item, AdMobItem adView){
        heroContainer.setVisibility(View.GONE);
        restaurantView.setVisibility(View.VISIBLE);
        nitroSnippet.setVisibility(View.GONE);
        item.setPadding(0, 0, 0, 0);
        searchItemContainer.setPadding(0, 0, 0, 0);
        sponsoredTextView.setVisibility(View.GONE);
        sponsoredText.setVisibility(View.GONE);
        sponsoredRecycler.setVisibility(View.GONE);
        magicCellView.setVisibility(View.GONE);
        ratingContainer.setVisibility(View.GONE);
        openingSoon.setVisibility(View.GONE);
        ratingView.setVisibility(View.GONE);
        ratingSeparator.setVisibility(View.GONE);
        infoContainer.setVisibility(View.GONE);
        dailyMenuSeparator.setVisibility(View.GONE);
        dailyMenuSnippet.setVisibility(View.GONE);
        keyValueContainer.setVisibility(View.GONE);
        restaurantImagesContainer.setVisibility(View.GONE);
        reserveTableContainer.setVisibility(View.GONE);
        tableFinderSlots.setVisibility(View.GONE);
        stampBadgeContainer.setVisibility(View.GONE);
        if(moreLocationsContainer.getVisibility()!=View.GONE)
            moreLocationsContainer.setVisibility(View.GONE);
        adsRecycler.setVisibility(View.GONE);
        adPager.setVisibility(View.GONE);
        revealAdContainer.setVisibility(View.GONE);
        detailsTopSeparator.setVisibility(View.GONE);
        timingDetailsContainer.setVisibility(View.GONE);

        // When the item carries no ad view, adContainer and searchAdContainer are left as the
        // previous bind set them.
        NativeExpressAdView adMobView = adView.getAdView();
        if(adMobView!=null) {
            adContainer.removeAllViews();
            adMobView.setTag(adContainer);
            // A view can have only one parent, and addView rejects a child that still has one. So
            // the ad view is first detached from any earlier container, for example another
            // recycled row. Calling removeAllViews on that parent also clears anything else it
            // held.
            ViewGroup parent = (ViewGroup) adMobView.getParent();
            if (parent != null)
                parent.removeAllViews();
            adContainer.addView(adMobView);
            // The ad section is shown only when the ad has loaded and the ad view itself is
            // visible. Otherwise the section stays hidden, even though the ad view is already
            // attached to it.
            if(adView.isLoaded() && adMobView.getVisibility()==View.VISIBLE)
                searchAdContainer.setVisibility(View.VISIBLE);
            else
                searchAdContainer.setVisibility(View.GONE);
        }
        return item;
    }

    /**
     * Product banners get a height derived from the screen: (screen width − 2 × side padding) /
     * 1.59, truncated to an int. For example, a base of 1000 px gives 628 px. Other banners use
     * the banner's own image height. A height of 0 falls back to WRAP_CONTENT. Layout params are
     * reassigned only when the height differs, which avoids a needless layout request on rebind.
     */
    private void setRevealHeight(SpotlightBanner banner) {
        if (banner == null) {
            return;
        }

        int height;
        if(banner.isProductBanner()){
            height = (int) (getRevealBaseHeight()/1.59f);
        } else {
            height = banner.getImageHeight();
        }
        if (height == 0) {
            height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) revealAdFrame.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            revealAdFrame.setLayoutParams(params);
        }
    }

    private int getRevealBaseHeight() {
        return ViewUtils.getScreenWidth() -2*ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * The baseline state is reset first. The reveal container is shown up front and hidden again
     * for a null banner. Product banners bind immediately, while other banners stay hidden and
     * bind only after their image has loaded.
     */
    public View showRevealAd(View item, final SpotlightBanner banner){
        resetSnippetViews();
        heroContainer.setVisibility(View.GONE);
        revealAdContainer.setVisibility(View.VISIBLE);
        if(banner==null) {
            revealAdContainer.setVisibility(View.GONE);
            return item;
        }
        // The tag records which banner this row currently shows. The image callback compares
        // against it by identity, so a late load for a banner from an earlier bind of this
        // recycled row does not bind or hide anything.
        revealAdContainer.setTag(banner);

        if(banner.isProductBanner()){
            bindRevealAd(banner);
        } else {
            revealAdContainer.setVisibility(View.GONE);
            ImageLoader.loadWithCallback(banner.getImageUrl(),new ImageLoader.ResultCallback2() {
                @Override
                public void onResult(boolean success) {
                    // A failed load hides the container only when the row still shows this banner,
                    // which leaves a newer banner's state alone. The preload of the same URL runs
                    // whatever the tag holds.
                    if(success) {
                        if (revealAdContainer.getTag() ==banner) {
                            bindRevealAd(banner);
                        }
                    } else {
                        if (revealAdContainer.getTag() == banner) {
                            revealAdContainer.setVisibility(View.GONE);
                        }
                        ImageLoader.preload(revealAdContainer.getContext(),banner.getImageUrl());
                    }
                }
            });
        }
        return item;
    }

    /**
     * Makes the container visible and sizes the frame. It shows the ad tag only for non-product
     * banners, sets the background image, installs the click handler and records an impression. It
     * is reached directly for product banners and from the image callback for the others.
     */
    private void bindRevealAd(final SpotlightBanner banner) {
        revealAdContainer.setVisibility(View.VISIBLE);
        setRevealHeight(banner);
        if(revealAdTag!=null)
            revealAdTag.setVisibility(banner.isProductBanner()?View.GONE:View.VISIBLE);
        // Setting the image is deferred to a later turn of the main thread's message queue, after
        // the height change above has been requested.
        revealAdFrame.post(new Runnable() {
            @Override
            public void run() {
                setImageIfChanged(revealBackground, banner.getImageUrl());
            }
        });

        // The listener field is read at click time, not when the handler is installed.
        revealAdFrame.setOnClickListener(new DebouncedClickListener(new DebouncedClickListener.Listener() {
            @Override
            public void onClick(View v) {
                if(adClickListener!=null)
                    adClickListener.onAdClick(banner);
            }
        }));
        trackImpressions(banner);
    }


    /**
     * The banner's clicked flag doubles as the record that an impression was counted: once a pixel
     * call succeeds it becomes true, and later binds skip tracking. Each non-blank impression URL
     * is requested asynchronously, and logImpression runs once for each successful response. When
     * there are no pixel URLs, or all are blank, the flag stays untouched and the event is logged
     * at once.
     */
    private void trackImpressions(final SpotlightBanner banner) {
        if(!banner.isClicked()) {
            boolean trackedClick=true;
            if(banner.getPixelTracking()!=null) {
                for (String pixelUrl : banner.getPixelTracking().getImpressionUrls()) {
                    if (!StringUtils.isBlank(pixelUrl)) {
                        trackedClick = false;
                        // A non-2xx response or a network failure sets the flag back to false, so
                        // the next bind of this banner sends the pixels again.
                        RetrofitProvider.createFallbackService(ThirdPartyTrackingCalls.class).impressionCall(pixelUrl).enqueue(new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) {
                                if (!response.isSuccessful()) {
                                    banner.setClicked(false);
                                    return;
                                }
                                logImpression(banner);
                                banner.setClicked(true);
                            }

                            @Override
                            public void onFailure(Call call, Throwable throwable) {
                                banner.setClicked(false);
                            }
                        });
                    }
                }
            }
            if(trackedClick) {
                logImpression(banner);
            }
        }
    }

    /**
     * Logs the impression with the "collapsed" state and the current location entity type and id;
     * a null banner logs nothing.
     */
    private void logImpression(SpotlightBanner banner) {
        if(banner==null)
            return;

        JumboManager.trackStringMap("jadtracking", banner.buildTrackingParams("impression","collapsed",LocationKit.Companion.getEntityType(), LocationKit.Companion.getEntityId()),"","");    }

    /**
     * Null data or an empty result list hides the whole restaurant row and returns early. In that
     * case no other section is reset and no new binder is created, so a binder from an earlier
     * bind stays in place and keeps getting attach events.
     */
    public void showSearchAdSnippet(View view, SearchQueryModel data, String searchQueryId) {
        if(data==null ||ListUtils.isNullOrEmpty(data.getResults())) {
            restaurantView.setVisibility(View.GONE);
            return;
        }

        resetSnippetViews();
        // A fresh binder is made on every successful call, replacing the earlier one, and bound to
        // the hero container that resetSnippetViews has just made visible.
        nitroSnippetBinder = new HeaderTagsViewHolder(heroContainer);
        nitroSnippetBinder.bind(data, searchQueryId);
    }

    /**
     * Baseline for the hero-based layouts: the hero and restaurant row are visible; the nested
     * snippet and every other section are hidden; padding, click listener and elevation are
     * cleared. Callers that want a different main section hide the hero afterwards, as
     * showRevealAd and showNitroSnippet do.
     */
    private void resetSnippetViews() {
        nitroSnippet.setVisibility(View.GONE);
        heroContainer.setVisibility(View.VISIBLE);
        restaurantView.setVisibility(View.VISIBLE);
        detailsTopSeparator.setVisibility(View.GONE);
        searchItemContainer.setPadding(0,0,0,0);
        restaurantView.setPadding(0,0,0,0);
        restaurantView.setOnClickListener(null);
        ViewUtils.setElevationCompat(restaurantView, 0, false);
        sponsoredText.setVisibility(View.GONE);
        sponsoredTextView.setVisibility(View.GONE);
        sponsoredRecycler.setVisibility(View.GONE);
        ratingContainer.setVisibility(View.GONE);
        openingSoon.setVisibility(View.GONE);
        ratingView.setVisibility(View.GONE);
        ratingSeparator.setVisibility(View.GONE);
        infoContainer.setVisibility(View.GONE);
        dailyMenuSeparator.setVisibility(View.GONE);
        dailyMenuSnippet.setVisibility(View.GONE);
        keyValueContainer.setVisibility(View.GONE);
        restaurantImagesContainer.setVisibility(View.GONE);
        reserveTableContainer.setVisibility(View.GONE);
        tableFinderSlots.setVisibility(View.GONE);
        stampBadgeContainer.setVisibility(View.GONE);
        if(moreLocationsContainer.getVisibility()!=View.GONE)
            moreLocationsContainer.setVisibility(View.GONE);
        adsRecycler.setVisibility(View.GONE);
        adPager.setVisibility(View.GONE);
        searchAdContainer.setVisibility(View.GONE);
        revealAdContainer.setVisibility(View.GONE);
        magicCellView.setVisibility(View.GONE);
        timingDetailsContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the same sections as resetSnippetViews plus the hero, but leaves elevation as it was.
     * It returns nothing, unlike the other show methods.
     */
    public void showMagicCell(View item, BannerData bannerData) {
        heroContainer.setVisibility(View.GONE);
        restaurantView.setVisibility(View.VISIBLE);
        nitroSnippet.setVisibility(View.GONE);
        searchItemContainer.setPadding(0,0,0,0);
        restaurantView.setPadding(0,0,0,0);
        restaurantView.setOnClickListener(null);
        sponsoredText.setVisibility(View.GONE);
        detailsTopSeparator.setVisibility(View.GONE);
        sponsoredRecycler.setVisibility(View.GONE);
        ratingContainer.setVisibility(View.GONE);
        sponsoredTextView.setVisibility(View.GONE);
        openingSoon.setVisibility(View.GONE);
        ratingView.setVisibility(View.GONE);
        ratingSeparator.setVisibility(View.GONE);
        infoContainer.setVisibility(View.GONE);
        dailyMenuSeparator.setVisibility(View.GONE);
        dailyMenuSnippet.setVisibility(View.GONE);
        keyValueContainer.setVisibility(View.GONE);
        restaurantImagesContainer.setVisibility(View.GONE);
        reserveTableContainer.setVisibility(View.GONE);
        tableFinderSlots.setVisibility(View.GONE);
        stampBadgeContainer.setVisibility(View.GONE);
        timingDetailsContainer.setVisibility(View.GONE);
        if(moreLocationsContainer.getVisibility()!=View.GONE)
            moreLocationsContainer.setVisibility(View.GONE);
        adsRecycler.setVisibility(View.GONE);
        adPager.setVisibility(View.GONE);
        searchAdContainer.setVisibility(View.GONE);
        revealAdContainer.setVisibility(View.GONE);

        // With null banner data, the cell's visibility and data stay as an earlier bind left them;
        // refresh still runs whenever the view exists.
        if(magicCellView!=null && bannerData!=null) {
            magicCellView.setVisibility(View.VISIBLE);
            magicCellView.setBannerData(bannerData);
        }

        if(magicCellView!=null) {
            magicCellView.refresh();
        }
    }

    /**
     * Shows the nested restaurant snippet on its own and passes every argument to the presenter
     * unchanged. Any header binder from an earlier bind is kept and still gets attach callbacks.
     */
    public void bindSearchItem(RestaurantDetails model, int pos, RestaurantSnippetViewModel.RestaurantActionListener restaurantActionListener, boolean offerPageRestaurant,TableFinderData slotData, int sliderId, boolean isFromDeeplink) {
        showNitroSnippet();
        searchAdPresenter.bindWithData(model, pos, restaurantActionListener, offerPageRestaurant,slotData,
                sliderId, isFromDeeplink);
    }

    /**
     * Resets to the baseline first, then swaps the hero for the nested snippet so only the
     * presenter's layout is visible.
     */
    private void showNitroSnippet() {
        resetSnippetViews();
        heroContainer.setVisibility(View.GONE);
        nitroSnippet.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the banner whose reveal frame was tapped.
     */
    public interface OnAdClickListener {
        void onAdClick(SpotlightBanner banner);
    }
}
