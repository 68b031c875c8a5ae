/*
 * Shows one brand's restaurants for a chosen location as a paged list. start packs the brand,
 * city, entity and coordinates into intent extras, which onCreate reads before it sets up the
 * toolbar, starts the first load and builds the list. The offset-0 load replaces the adapter's
 * data with a header, the restaurants and an end marker. Later offsets are appended when the
 * scroll listener finds the bottom of the list. Choosing a new location reloads from offset 0, and
 * the flags loading, reachedBottom and scrollToTop decide when further loads or scroll resets
 * happen.
 */
package com.application.zomato.activities.brandpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.adapter.BrandPageAdapter;
import com.application.zomato.activities.brandpage.callback.click.RestaurantClickListener;
import com.application.zomato.activities.brandpage.model.data.BrandPageResponse;
import com.application.zomato.activities.brandpage.model.header.BrandHeaderItem;
import com.application.zomato.activities.brandpage.model.restaurant.RestaurantItem;
import com.application.zomato.activities.brandpage.viewholder.BrandPageLayout;
import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.model.RestaurantData;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.SearchType;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Helpers.LinearLayoutManager;
import com.zomato.ui.android.baseClasses.ZToolBarActivityWithAeroBar;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandPageActivity extends ZToolBarActivityWithAeroBar {

    public static final String BRAND_COLOR = "brand_color";
    public static final String DEEPLINK_QUERY = "deeplink_query";
    private static final int LOCATION_SEARCH_REQUEST_CODE = 17011;
    /**
     * Bundle key under which reachedBottom is saved; on restore its value goes into scrollToTop.
     */
    private static final String KEY_PADDING = "ROCK_BOTTOM";
    BrandPageLayout viewHolder;
    int brandColor;
    private String brandId;
    private BrandPageAdapter adapter;
    /**
     * True from a loader's onStart until its success or failure; the scroll listener starts no new
     * load while it is set.
     */
    private boolean loading = false;
    private boolean showImages = false;
    private String brandColorHex;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Set once the adapter holds as many restaurants as the response's numFound.
     */
    private boolean reachedBottom;
    /**
     * When true, the next scroll event jumps the list to the top and clears the flag instead of
     * paging.
     */
    private boolean scrollToTop;
    private int cityId;
    private String entityName;
    private double lat;
    private double lon;
    private int entityId;
    private String entityType;
    private String deeplinkQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_page);
        final View rootView = findViewById(R.id.activity_brand_page);
        viewHolder = new BrandPageLayout(rootView);
        // Must run before the toolbar and the first load, because both read entityName, brandId,
        // cityId and the coordinates.
        readIntentExtras(getIntent().getExtras());
        setupActionBar();
        loadBrandPage();
        setupRetryClick();
        setupRecyclerView();
    }

    /**
     * Extra keys must match readIntentExtras. No brand color or deeplink query is put here, so the
     * parse falls back to red and the query to an empty string.
     */
    public static void start(Context context, String brandId, int cityId, int entityId, String entityName, String entityType, double lat, double lon) {
        Intent intent = new Intent(context, BrandPageActivity.class);
        intent.putExtra("id", brandId);
        intent.putExtra("city_id", cityId);
        intent.putExtra("entity_id", entityId);
        intent.putExtra("entity_name", entityName);
        intent.putExtra("entity_type", entityType);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        context.startActivity(intent);
    }

    /**
     * Uses LocationKit's current coordinates and the app's city. Without a ZomatoLocation, entity
     * id 0 and an empty name and type are sent.
     */
    public static void startWithCurrentLocation(Context context, int brandId) {
        double lat = LocationKit.Companion.getLat();
        double lon = LocationKit.Companion.getLon();

        ZomatoLocation zomatoLocation = LocationKit.Companion.getZomatoLocation();
        String locationName = "";
        int entityId = 0;
        String entityType = "";
        if (zomatoLocation != null) {
            entityId = zomatoLocation.getEntityId();
            locationName = zomatoLocation.getEntityName();
            entityType = zomatoLocation.getEntityType();
        }
        start(context, String.valueOf(brandId), ZomatoApp.getInstance().cityId, entityId, locationName, entityType, lat, lon);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JumboEventTracker.logCustomEvent("brand_page_back_tap", "", "", "");
        // A null brandId becomes an empty string, so the screen label is just "brand_"; brandId
        // "42" gives "brand_42".
        JumboManager.trackScreenEvent("brand_title_pack", "brand_" + (brandId == null ? "" : brandId), "", "", "button_tap");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_PADDING, reachedBottom);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The key check leaves scrollToTop false when nothing was saved.
        if (savedInstanceState.containsKey(KEY_PADDING)) {
            scrollToTop = savedInstanceState.getBoolean(KEY_PADDING);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void readIntentExtras(Bundle extras) {
        String brandId = extras.getString("id");
        brandColorHex = extras.getString(BRAND_COLOR);
        brandColor = parseBrandColor(brandColorHex);
        // A missing city extra falls back to the app's current city id.
        cityId = extras.getInt("city_id", ZomatoApp.getInstance().cityId);
        entityName = extras.getString("entity_name");
        lat = extras.getDouble("lat");
        lon = extras.getDouble("lon");
        entityId = extras.getInt("entity_id");
        entityType = extras.getString("entity_type");
        deeplinkQuery = extras.getString(DEEPLINK_QUERY, "");
        this.brandId = brandId;
    }

    /**
     * Adds a leading '#' when it is absent, so "FF0000" parses as "#FF0000". Null text (contains
     * throws) or an unparsable string falls back to the red color resource.
     */
    private int parseBrandColor(String brandColorHex) {
        try {
            if (!brandColorHex.contains("#"))
                brandColorHex = "#" + brandColorHex;
            return Color.parseColor(brandColorHex);
        } catch (Exception e) {
            return ResourceUtils.getColor(R.color.color_red);
        }
    }

    private void setupRecyclerView() {
        adapter = new BrandPageAdapter(this, createAdapterListener(), showImages, brandId);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        viewHolder.recyclerView.setAdapter(adapter);
        viewHolder.recyclerView.addOnScrollListener(createScrollListener());
    }

    private void openLocationSearch() {
        // Opens a city-level location search seeded with the current cityId.
        LocationKit.Companion.getInstance().startLocationSearchActivity(
                this,
                new LocationSearchActivityStarterConfig(
                        SearchType.CITY,
                        false,
                        false,
                        false,
                        true,
                        cityId,
                        null,
                        null,
                        null,
                        null)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code applies. cityId always comes from
        // LocationKit, but the name, coordinates and entity are replaced only when a
        // ZomatoLocation exists; otherwise the earlier values stay for the reload.
        if (requestCode == LOCATION_SEARCH_REQUEST_CODE && resultCode == RESULT_OK) {
            ZomatoLocation zomatoLocation = LocationKit.Companion.getZomatoLocation();
            this.cityId = LocationKit.Companion.getCityId();
            if (zomatoLocation != null) {
                this.entityName = zomatoLocation.getEntityName();
                this.lat = zomatoLocation.getEntityLatitude();
                this.lon = zomatoLocation.getEntityLongitude();
                this.entityId = zomatoLocation.getEntityId();
                this.entityType = zomatoLocation.getEntityType();
            }
            if (isAttached() && getCurrentToolBar() != null)
                getCurrentToolBar().setTitleString(entityName);
            loadBrandPage();
            JumboEventTracker.logCustomEvent("brand_page_location_selecte", brandId == null ? "" : brandId, "", "");
            JumboManager.trackScreenEvent("brand_location_search", "brand_" + (brandId == null ? "" : brandId), "", "", "button_tap");
        }
    }

    private RestaurantClickListener createAdapterListener() {
        // Only logs a tap event with the brand id, the restaurant id (empty when data is null) and
        // resId.
        return new RestaurantClickListener() {
            @Override
            public void onRestaurantClicked(RestaurantData data, int resId) {
                JumboEventTracker.logCustomEvent(
                        "brand_page_res_tap",
                        brandId == null ? "" : brandId,
                        data != null ? data.getId() + "" : "",
                        resId + "");
            }
        };
    }

    private void loadBrandPage() {
        // brandId must be numeric: a null or non-numeric id throws NumberFormatException here.
        loadPage(Integer.parseInt(brandId), 0);
    }

    /**
     * page is used as an offset: the scroll listener passes the current restaurant count, so after
     * 20 restaurants the next request asks for 20.
     */
    private void loadPage(int brandId, int page) {
        new BrandPageLoader(brandId, page, cityId, lat, lon, entityId, entityType, deeplinkQuery) {

            @Override
            protected void onStart() {
                // A reload at offset 0 over existing restaurants scrolls to the top and swaps in a
                // fresh scroll listener. It then clears the restaurants and trailing marker items
                // and shows the adapter's loader.
                if (page == 0) {
                    if (adapter != null) {
                        if (adapter.getRestaurantCount() > 0) {
                            RecyclerView recyclerView = viewHolder.recyclerView;
                            recyclerView.scrollToPosition(0);
                            recyclerView.clearOnScrollListeners();
                            recyclerView.addOnScrollListener(createScrollListener());
                            adapter.removeRestaurants();
                            removeEndMarker();
                            removeLoadingItem();
                            adapter.showLoader();
                        }
                    } else {
                        // No adapter yet, so hide the list and show the overlay's progress view.
                        showEmptyState(true);
                    }
                }
                loading = true;
            }

            @Override
            protected void onSuccess(BrandPageResponse response, int pageNumber) {
                loading = false;
                // Stops before touching views if the activity is already finishing or destroyed.
                if (AppUtils.isActivityDead(BrandPageActivity.this))
                    return;
                showContent();
                // Page 0 replaces everything and refreshes the brand color. setPageNumber stores
                // numFound, which the scroll listener later reads as the total to reach.
                if (pageNumber == 0) {
                    if (adapter.isLoadingMore) {
                        adapter.removeLoader();
                    }
                    adapter.setData(buildItemsWithHeader(response));
                    adapter.setPageNumber(response.getNumFound());
                    brandColor = parseBrandColor(response.getBrandColor());
                    getCurrentToolBar().setTitleString(entityName);
                    JumboEventTracker.logCustomEvent("brand_page_loaded", BrandPageActivity.this.brandId == null ? "" : BrandPageActivity.this.brandId, "", "");
                } else {
                    // Later pages drop the trailing end marker, append the restaurants and re-add
                    // the marker, so it stays last.
                    removeEndMarker();
                    adapter.addDataList(toItemList(response));
                    adapter.addSingleData(createEndMarker());
                    adapter.setPageNumber(response.getNumFound());
                }
                // Example: numFound 25 and 25 restaurants loaded. The end marker is dropped, the
                // last restaurant's bottom separator is hidden, a type-7 item is appended and
                // reachedBottom is set.
                if (adapter.getRestaurantCount() == response.getNumFound()) {
                    removeEndMarker();
                    TypedItem typedItem = adapter.getItemAtPosition(adapter.getItemCount() - 1);
                    if (typedItem instanceof RestaurantItem) {
                        RestaurantItem restaurantItem = (RestaurantItem) typedItem;
                        restaurantItem.setShowBottomSeparator(false);
                    }
                    adapter.addSingleData(createLoadingItem());
                    reachedBottom = true;
                }
            }

            @Override
            protected void onFailure() {
                loading = false;
                if (AppUtils.isActivityDead(BrandPageActivity.this))
                    return;
                // Failure swaps in the overlay's no-content view, whose refresh listener retries.
                showRetry();
            }
        };
    }

    private void showRetry() {
        viewHolder.overlay.showNoContent(true);
    }

    private void removeLoadingItem() {
        // Removes the last item only if it has view type 7, the type createLoadingItem builds.
        if (adapter.getItemViewType(adapter.getItemCount() - 1) == 7) {
            adapter.removeItem(adapter.getItemCount() - 1);
        }
    }

    private List<TypedItem> toItemList(BrandPageResponse response) {
        List<TypedItem> items = new ArrayList<>();
        items.addAll(response.buildItems());
        return items;
    }

    /**
     * Order is header, then the restaurants, then the end marker last, which removeEndMarker
     * relies on.
     */
    private List<TypedItem> buildItemsWithHeader(BrandPageResponse response) {
        List<TypedItem> items = new ArrayList<>();
        items.add(0, createHeaderItem(response));
        items.addAll(response.buildItems());
        items.add(createEndMarker());
        return items;
    }

    private void removeEndMarker() {
        // Removes only the last item and only if it has view type 6, as built by createEndMarker.
        if (adapter.getItemViewType(adapter.getItemCount() - 1) == 6) {
            adapter.removeItem(adapter.getItemCount() - 1);
        }
    }

    private TypedItem createEndMarker() {
        return new TypedItem(6);
    }

    private TypedItem createLoadingItem() {
        return new TypedItem(7);
    }

    private TypedItem createHeaderItem(BrandPageResponse response) {
        return new BrandHeaderItem(response, entityName);
    }

    private void showContent() {
        viewHolder.overlay.rootView.setVisibility(View.GONE);
        viewHolder.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list and shows the overlay with its progress view.
     */
    private void showEmptyState(boolean show) {
        viewHolder.recyclerView.setVisibility(View.GONE);
        viewHolder.overlay.rootView.setVisibility(View.VISIBLE);
        viewHolder.overlay.progressView.setVisibility(View.VISIBLE);
    }

    @NonNull
    private RecyclerView.OnScrollListener createScrollListener() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter == null)
                    return;
                // Pages only when the list cannot scroll further down, no load is running and
                // fewer restaurants than numFound are present. For example, 20 of 25 calls
                // loadPage with offset 20.
                if (scrollToTop == false) {
                    // Load the next page once the list can no longer scroll down
                    if (!viewHolder.recyclerView.canScrollVertically(1) &&
                            !loading &&
                            (adapter.getRestaurantCount() < adapter.getPageNumber())) {
                        loadPage(Integer.parseInt(brandId), adapter.getRestaurantCount());
                    }
                } else {
                    // After a restore with reachedBottom saved, the first scroll event resets to
                    // the top instead of paging.
                    viewHolder.recyclerView.scrollToPosition(0);
                    scrollToTop = false;
                }
            }
        };
        return scrollListener;
    }

    private void setupRetryClick() {
        // The retry button reloads from offset 0.
        viewHolder.overlay.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                loadBrandPage();
            }
        });
    }

    private void setupActionBar() {
        // The toolbar shows the entity name with a location subtitle. Tapping it opens the city
        // search and logs the tap.
        setUpNewActionBarWithDualTitle(entityName,
                ResourceUtils.getString(R.string.selected_location),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLocationSearch();
                        JumboEventTracker.logCustomEvent("rand_page_location_button_clicked", brandId == null ? "" : brandId, "", "");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean isAttached() {
        return this != null;
    }
}
