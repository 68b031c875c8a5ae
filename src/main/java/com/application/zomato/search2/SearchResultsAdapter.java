/*
 * Turns a flat list of search results and a list of section headers into an expandable list.
 * setData stores both lists and calls groupItems, which copies each result into the children of a
 * SearchSection. The ExpandableListView callbacks then read groups and children from displayItems.
 * Each child row is bound through a SearchAdSnippet with an anonymous listener, which sends taps
 * to the open and track methods: restaurant page, online ordering, table booking, menus and
 * photos. Those methods share searchId, referrer, flowName, triggerPage and tableFinderData for
 * their analytics. Until setData runs, getGroupCount reports zero groups.
 */
package com.application.zomato.search2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.BrandPageActivity;
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity;
import com.application.zomato.ads.AdsAdapter;
import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.app.AppUtils;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.model.AdCategorySection;
import com.application.zomato.model.AdMobItem;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.spotlightads.SpotlightBanner;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.search.models.SearchQueryModel;
import com.application.zomato.search.v2.model.RestaurantDetails;
import com.application.zomato.search.v2.model.SearchRestaurant;
import com.application.zomato.listing.viewmodel.RestaurantSnippetViewModel;
import com.application.zomato.settings2.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.android.book.session.BookingSession;
import com.zomato.android.book.util.BookingTracker;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.library.mediakit.photos.photo.PhotosActivity;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.restaurantkit.newRestaurant.model.BannerData;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.zdatakit.restaurantModals.DealSlot;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An expandable adapter whose groups are SearchSection headers or ad and banner entries, and whose
 * children are restaurants, ads and query snippets. It also receives spotlight ad clicks from
 * SearchAdSnippet.
 */
public class SearchResultsAdapter extends BaseExpandableListAdapter implements SearchAdSnippet.OnAdClickListener {

    /**
     * Receives the clicked SpotlightBanner in onAdClick. It may stay null, and the call is
     * guarded.
     */
    private AdRevealListener eventListener;
    /**
     * The mixed-type flat result list from setData. groupItems scans it to fill sections, and
     * getRestaurantRank scans it to rank restaurants.
     */
    private List<Object> results;
    /**
     * The group entries in display order, rebuilt on every setData. Positions in this list are the
     * group positions the list view asks for.
     */
    private List<Object> displayItems;
    private ZomatoApp app;
    private Activity activity;
    private Context context;
    private LayoutInflater inflater;
    private RestaurantActionListener actionListener;
    private boolean fromSearchPage;
    /**
     * Read by getSectionPosition. SparseIntArray returns 0 for a key it does not hold.
     */
    private SparseIntArray positionMap;
    private TableFinderData tableFinderData;
    private String referrer = "";
    private String searchId = "";
    private String triggerPage = "search_page";
    private String flowName;
    /**
     * Changed only in getGroupView when an AdCategorySection group is drawn. It goes up when that
     * group lies below the last one drawn and down when it lies above.
     */
    int headerCount = 0;
    /**
     * Starts at -1, so the first AdCategorySection group drawn always counts as a downward move
     * and raises headerCount.
     */
    private int lastGroupPosition = -1;
    private boolean isFromNearby = false;
    /**
     * Each group and child item the adapter has rendered, kept once each. Duplicates are detected
     * with contains, which relies on equals and scans the whole list.
     */
    public List<Object> trackedItems;
    /**
     * When true, the first child of every section is asked to show a title.
     */
    private boolean showFirstChildHeader = false;
    private boolean hasItemClicked = false; // false when item not clicked, true if clicked
    private Boolean searchIdChanged = false; //reset if search Id has changed
    /**
     * Sent as the "Source" extra to the restaurant page. A later put replaces it with "from_tr"
     * when tableFinderData is set.
     */
    private final String sourceName = "Search Results";

    /**
     * Clears the impression cache in AdsAdapter and the shown positions in SponsoredAdapter
     * through static calls, so each new adapter counts ad impressions from scratch.
     */
    @Deprecated
    private void initTrackers() {
        AdsAdapter.clearImpressionCache();
        SponsoredAdapter.clearShownPositions();
    }

    /**
     * The activity serves both as the Context for inflating and launching and as the Activity
     * needed for booking, ordering and media screens. The referrer string is reused in button-tap
     * and conversion events.
     */
    public SearchResultsAdapter(Activity context, String referrer) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.activity = context;
        app = ZomatoApp.getInstance();
        this.referrer = referrer;
        initTrackers();
        trackedItems = new ArrayList<>();
        positionMap = new SparseIntArray();
    }

    public void setEventListener(AdRevealListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Replaces the results and the group list. The SearchSection objects themselves are shared
     * with the caller. groupItems only appends to each section's children list and never clears
     * it. When groups holds a SearchSection, results must be non-null, because groupItems reads
     * results.size().
     */
    public void setData(List<Object> results, List<SearchSection> groups, String searchId)
    {
        this.results = results;
        displayItems = new ArrayList<>();
        // The id is stored before the list refreshes, so snippets bound after notifyDataSetChanged
        // receive the new search id.
        setSearchId(searchId);
        if(groups!=null)
            displayItems.addAll(groups);
        groupItems();
        notifyDataSetChanged();
    }

    /**
     * The null check and SparseIntArray's missing-key default both produce 0.
     */
    public int getSectionPosition(int actualPosition)
    {
        return positionMap != null ? positionMap.get(actualPosition) : 0;
    }

    /**
     * For every SearchSection in displayItems, scans all of results and appends the items that
     * belong under it. Restaurants go in when their visual group equals the section id, and query
     * models when their view type equals it. Every AdMobItem and every non-null AdCategorySection
     * goes into each section. BannerData goes in only when the previous display item is a
     * BannerData. Only the first non-null SpotlightBanner is placed, and in one section only.
     */
    private void groupItems() {

        // Counts AdCategorySection and BannerData group entries passed so far. That count is the
        // starting offset when the spotlight banner's screen position is computed.
        int actualPosition = 0; //keeps track of where the item is displayed on screen
        // Set once the spotlight banner has been placed. Later SpotlightBanner results, and later
        // sections, skip it.
        boolean addedOnce = false;

        for (int i = 0; i < displayItems.size(); i++) {

            if (displayItems.get(i) instanceof SearchSection) {

                SearchSection group = (SearchSection) displayItems.get(i);
                if(group==null)
                    continue;

                for (int j = 0; j < results.size(); j++) {

                    if (results.get(j) instanceof RestaurantDetails) {
                        RestaurantDetails res = (RestaurantDetails) results.get(j);
                        if (res!=null && group.getGroupId() == res.getVisualGroup()) {
                            group.getChildren().add(res);
                        }
                    } else if (results.get(j) instanceof SpotlightBanner) {
                        if (!addedOnce) {
                            SpotlightBanner ad = (SpotlightBanner) results.get(j);
                            if (ad != null) {
                                // The ad position is treated as 1-based and clamped to a valid
                                // insert index. With 5 children, position 3 gives index 2,
                                // position 10 gives 5 (the end) and position 0 gives 0. An empty
                                // section always inserts at 0.
                                group.getChildren().add(group.getChildren().size() > 0 ? Math.max(0, Math.min(ad.getAdPosition() - 1, group.getChildren().size())) : 0, ad);
                                // More than one child means the section already held items. The
                                // banner's screen position is then the offset plus its ad position
                                // plus the section index. For example, 2 banner groups before a
                                // section at i=2 with ad position 3 gives 2+3+2=7. A section where
                                // the banner is the only child gives offset+i+1.
                                if(group.getChildren().size()>1) {
                                    actualPosition += ad.getAdPosition() + i;
                                }
                                else
                                    actualPosition += i + 1;
                                // Overwrites the banner's ad position with the computed screen
                                // position. Any later grouping of the same object starts from this
                                // new value.
                                ad.setAdPosition(actualPosition);
                                addedOnce = true;
                            }
                        }
                    } else if (results.get(j) instanceof AdMobItem) {
                        // No null check is made here, and the item is appended to every section.
                        AdMobItem adData = (AdMobItem) results.get(j);
                        group.getChildren().add(adData);
                    }
                    else if (results.get(j) instanceof AdCategorySection) {
                        AdCategorySection adData = (AdCategorySection) results.get(j);
                        if (adData != null) {
                            group.getChildren().add(adData);
                        }
                    }
                    else if (results.get(j) instanceof BannerData && i > 0 && displayItems.get(i - 1) instanceof BannerData) {
                        BannerData adData = (BannerData) results.get(j);
                            if (adData != null) {
                                group.getChildren().add(adData);
                            }
                        } else if (results.get(j) instanceof SearchQueryModel) {
                        SearchQueryModel searchQueryModel = (SearchQueryModel) results.get(j);
                        if (searchQueryModel != null && group.getGroupId() == searchQueryModel.getViewType()) {
                            group.getChildren().add(searchQueryModel);
                        }
                    }
                }
            } else if (displayItems.get(i) instanceof AdCategorySection) {
                    actualPosition++;
            } else if (displayItems.get(i) instanceof BannerData) {
                    actualPosition++;
            }
        }
    }

    public void setTableFinderData(TableFinderData data) {
        this.tableFinderData = data;
    }

    /**
     * Compares against the stored id before overwriting it; a different id sets searchIdChanged to
     * false. The stored id goes out as search_id in logSearchAction and is passed to query
     * snippets.
     */
    public void setSearchId(String searchId) {
        if(!this.searchId.equals(searchId))
        {
            searchIdChanged = false;
        }
        this.searchId = searchId;
    }

    /**
     * Builds and sends TRBookingStarted with the tap position and the restaurant's traits. Any
     * exception while building is logged to Crashlytics, and the event is dropped rather than
     * thrown.
     */
    private void trackBookingStarted(RestaurantDetails data, int position) {

        try {
            HashMap<String, Object> eventMap = new HashMap<>();
            Activity context = activity;
            eventMap.put("Position", position);

            if (data != null) {
                // Joins the tags with commas, so ["Cafe", "Bar"] becomes "Cafe,Bar". The comma is
                // left out after a tag equal to the last tag.
                StringBuilder string = new StringBuilder("");
                for (String tag : data.getTags()) {
                    string.append(tag);
                    if (!tag.equals(data.getTags().get(data.getTags().size() - 1))) {
                        string.append(",");
                    }
                }

                eventMap.put("EstablishmentType", string.toString());
                String restaurantType = "";
                // Medio support takes precedence over the provider name. A provider outside the
                // four cases leaves the type as an empty string. A null provider makes the string
                // switch throw, which the catch below absorbs.
                if (data.isMedioSupport()) {
                    restaurantType = "Medio";
                } else {
                    switch (data.getMezzoProvider()) {

                        case "DIMMI":
                            restaurantType = "Dimmi";
                            break;
                        case "ZOMATO_BOOK":
                            restaurantType = "ZomatoBook";
                            break;
                        case "BOOKATABLE":
                            restaurantType = "BookATable";
                            break;
                        case "SHAWMAN":
                            restaurantType = "Shawman";
                            break;
                    }

                }
                eventMap.put("RestaurantType", restaurantType);
                // HasOffer comes from the highlights and HasEvent from the offers list, both as 0
                // or 1. HasSpecialEvent is sent as a boolean.
                eventMap.put("HasOffer", ListUtils.isNullOrEmpty(data.getHighlights()) ? 0 : 1);
                eventMap.put("HasSpecialEvent", data.getSpecialInfo() != null && data.getSpecialInfo().isShow());
                eventMap.put("HasEvent", ListUtils.isNullOrEmpty(data.getOffersList()) ? 0 : 1);
                AnalyticsHelper.trackEventWithParams("TRBookingStarted",eventMap);

            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }

    }

    /**
     * The booking screen is opened before the TRBookingStarted event is sent.
     */
    public void onReserveTable(RestaurantDetails data, int position) {
        openTableReservation(data, position);
        trackBookingStarted(data, position);
    }

    /**
     * The search event is logged even when openDailyMenu opens nothing because the menu list is
     * empty.
     */
    public void onDailyMenuClicked(RestaurantDetails data, int position) {
        openDailyMenu(data, position);
        trackSearchEvent("Menu_"+data.getId2());
    }

    public void onTextMenuClicked(RestaurantDetails data, int position) {
        openTextMenu(data, position);
    }

    public void onRestaurantClicked(RestaurantDetails data, int position) {
        openRestaurantPage(data, position);
    }

    public void onOrderClicked(RestaurantDetails data, int position) {
        trackOrderDiscovery(data, position);
    }

    /**
     * Forwards the banner to eventListener when one is set. hasItemClicked is only ever set to
     * true, so once any ad is clicked it stays true for the life of the adapter.
     */
    @Override
    public void onAdClick(SpotlightBanner model) {

        if (eventListener != null) {
            eventListener.onAdLoaded(model);
        }

        if (!hasItemClicked) {
            hasItemClicked = true;
        }

    }

    /**
     * Notifies actionListener first, then records the slot choice with an empty card position and
     * the restaurant's booking provider.
     */
    public void onTimeSlotSelected(DealSlot deal, RestaurantDetails data) {
        if (actionListener != null) {
            actionListener.onRestaurantAction(deal, data);
        }
        // data is read for the provider on the next line whatever the result of this null check.
        String resId=data!=null ? String.valueOf(data.getId2()) : "";
        String cardPosition="";
        String mezzo = data.getMezzoProvider();
        BookingTracker.trackDetailedEvent(resId,"timeSlotFromSearch",cardPosition,mezzo,flowName,"RestaurantListFragment");

    }

    /**
     * Starts the daily menu screen, with the menus and their start and end times, only when the
     * restaurant has at least one daily menu. Otherwise nothing happens and no tap is tracked.
     */
    private void openDailyMenu(RestaurantDetails data, int position) {
        if (hasDailyMenu(data)) {

            Intent intent = DailyAndTextMenuActivity.createIntent(activity, data.getDailyMenus(), data.getId2(), data.getDailyMenuStartTime(), data.getDailyMenuEndTime());
            context.startActivity(intent);

            trackButtonTap("opened_daily_menu", "daily_menu", position);

        }
    }

    private void openTextMenu(RestaurantDetails data, int position) {
        Intent intent = DailyAndTextMenuActivity.createTextMenuIntent(activity, data.getTextMenus(), data.getId2());
        context.startActivity(intent);

        trackButtonTap("opened_text_menu", "text_menu", position);
    }

    private boolean hasDailyMenu(RestaurantDetails resData) {
        return resData.getDailyMenus() != null && !resData.getDailyMenus().isEmpty();
    }

    /**
     * Logs O2Discovery labelled with the restaurant id, then hands off to startOnlineOrder.
     */
    private void trackOrderDiscovery(RestaurantDetails data, int position) {;
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2Discovery")
                .setLabel(String.valueOf(data.getId2()))
                .build());

        startOnlineOrder(data, position);
    }

    /**
     * Order of steps: log the search action, record the TRFlowEntered conversion, open the booking
     * flow, then send the button-tap and table-booking events. fragPage reads like
     * "search_results/Name/123".
     */
    private void openTableReservation(RestaurantDetails resData, int position) {

        logSearchAction(resData, "reserve");
        trackSearchConversion(resData, "TRFlowEntered", position);
        BookingSession.openBooking(activity, resData.asRestaurant2(),"searchPage");
        trackButtonTap("opened_table_reservation_page", referrer, position);

        String fragPage = "search_results" + "/" + resData.getNameText() + "/"
                + resData.getId2() ;

        JumboEventTracker.trackLoggedEvent(activity, "BookTableAndroid", "SelectBooking",
                fragPage);

        BookingTracker.trackTableResEvent(resData.getId2(),resData.isMedioSupport(),resData.getMezzoProvider(),"searchPage","search page","");

}

    /**
     * Builds the "Init" bundle for TabbedRestaurantActivity. A key written twice keeps its last
     * value, so trigger_identifier ends as "recently_viewed". Source ends as "from_tr" when table
     * finder data is present.
     */
    private void openRestaurantPage(RestaurantDetails resData, int position) {

        logSearchAction(resData, "res_page");
        Bundle bundle = new Bundle();
        bundle.putString("Source", sourceName);
        bundle.putSerializable("Restaurant", resData.asRestaurant2());
        bundle.putInt("res_id", resData.getId2());
        bundle.putBoolean("is_ad", false);
        bundle.putString("flowName", flowName);
        bundle.putString("trigger_identifier", triggerPage);
        bundle.putBoolean("from_search",true);
        bundle.putString("flowName", flowName);
        bundle.putBoolean("HideOrderForRed",resData.getRedData() != null && resData.getRedData().isRed());
        bundle.putString("event_type", "button_tap");
        bundle.putString("trigger_identifier", "recently_viewed");
        bundle.putString("trigger_page", triggerPage);

        // With table finder data, the restaurant page also receives tr_info and a serializable
        // ArrayList copied from resData.getPhotos() under deal_slots.
        if (tableFinderData != null) {
            bundle.putSerializable("Source", "from_tr");
            bundle.putSerializable("tr_info", tableFinderData);
            List<DealSlot.DealSlotWrapper> dealSlots = new ArrayList<>(resData.getPhotos());
            bundle.putSerializable("deal_slots", (ArrayList<DealSlot.DealSlotWrapper>) dealSlots);
        }


        // The search position is passed only when the adapter is not in nearby mode.
        if(!isFromNearby) {
            bundle.putBoolean("FROM_SEARCH_KEY",true);
            bundle.putInt("SEARCH_POSITION_KEY",position);
        }

        // The page is told to open online ordering directly only when all five conditions hold,
        // and an O2SearchPageRestaurant event is logged in that case.
        if(resData.isShouldOpenO2() && resData.getMenuInfo()!=null && resData.isHasOnlineDelivery()
                && resData.isDeliveringNow() && AppUtils.isOnlineOrderingAvailable()) {

            JumboManager.trackJumboEvent(JumboEvent.builder()
                    .setEventName("O2SearchPageRestaurant")
                    .setLabel(String.valueOf(resData.getId2()))
                    .build());

            bundle.putBoolean(ZomatoApp.OPEN_O2_KEY,true);

        }

        Intent intent = new Intent(activity.getApplicationContext(), TabbedRestaurantActivity.class);
        intent.putExtra("Init", bundle);
        activity.startActivity(intent);
    }

    /**
     * A null restaurant does nothing. The legacy logged event is wrapped on its own, so a failure
     * there still lets ordering start. After launch, O2Discovery, the search action, the button
     * tap and the O2FlowEntered conversion are recorded in that order.
     */
    private void startOnlineOrder(RestaurantDetails data, int position) {
        if (data != null) {
            try {
                String pageName = fromSearchPage ? "ButtonTappedFromSearchPage" : "ButtonTappedFromNearbyPage";
                // For example, "resid_123&userId_45". The uid preference defaults to 0 when it is
                // unset.
                String fragPage = "resid_" + data.getId2() +"&" + "userId_" + AppPreferences.getInt("uid", 0);
                JumboEventTracker.trackLoggedEvent(activity, "Online Ordering",pageName,
                        fragPage);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }

            JumboManager.trackJumboEvent(JumboEvent.builder()
                    .setEventName("O2SearchPageRestaurant")
                    .setLabel(String.valueOf(data.getId2()))
                    .build());

            Bundle extra = new Bundle();
            extra.putString("Source", "SearchResultSnippet");
            extra.putInt("res_id", data.getId2());
            extra.putInt("vendor_id", data.getVendorId());
            extra.putInt("subzone_id", data.getSubzoneId());
            extra.putString("Flow", "Search");

            OrderSDK.startOnlineOrdering(data.getId2(), data.getIsPreAddress(), activity, extra, null,"Consumer_Search");

            JumboManager.trackEvent(JumboEvent.create("O2Discovery", ""), "", "");
            logSearchAction(data, "order");
            trackButtonTap("opened_o2_menu", referrer, position);
            trackSearchConversion(data, "O2FlowEntered", position);
        }
    }

    /**
     * The restaurant's analytics fields are merged first, so Type, SearchPosition and Page
     * overwrite any same-named keys from them. InternalReferrer is sent only when the referrer is
     * not blank.
     */
    private void trackSearchConversion(RestaurantDetails resData, String conversionType, int position) {
        HashMap<String, Object> params = new HashMap<>();
        if (resData != null) {
            params.putAll(AnalyticsHelper.getRestaurantDetails(resData.asRestaurant2()));
        }
        params.put("Type", conversionType);
        if (!StringUtils.isBlank(referrer))
            params.put("InternalReferrer", referrer);
        params.put("SearchPosition", position);
        params.put("Page", "SearchResultsPage");
        AnalyticsHelper.trackEventWithParams("S&Dconversion", params);
    }



    /**
     * Sends the action together with search_id, res_id and a 1-based ranking, in insertion order.
     * Any exception, for example from a null restaurant, is logged so the caller's navigation
     * still goes ahead.
     */
    private void logSearchAction(RestaurantDetails data, String action) {
        try {
            Map<String, String> event = new LinkedHashMap<>(4);
            event.put("action", action);
            event.put("search_id", searchId);
            event.put("res_id", Integer.toString(data.getId2()));
            event.put("ranking", Integer.toString(getRestaurantRank(data.getId2())));
            JumboManager.trackStringMap("search.log.action", event, "", "");
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Counts only RestaurantData entries in results and returns the 1-based rank of the first one
     * with the matching id, or 0 when none matches. For example, with results [ad, A, banner, B],
     * B has rank 2.
     */
    private int getRestaurantRank(int resId) {
        int rank = 0;
        for(int i=0;i<results.size();i++) {
            Object o = results.get(i);
            if(o instanceof RestaurantData) {
                if (((RestaurantData)o).getId2() == resId) {
                    return rank + 1;
                }
                rank++;
            }
        }
        return 0;
    }

    /**
     * The position is sent 1-based as a string, so 0 becomes "1".
     */
    private void trackButtonTap(String buttonName, String referrer, int position) {
        JumboManager.trackScreenEvent(buttonName, triggerPage, referrer, position+1+"", "button_tap");
    }

    private void trackSearchEvent(String eventReferrer) {
        JumboEventTracker.trackLoggedEvent(activity, "Search", eventReferrer, "");
    }

    @Override
    public int getGroupCount() {
        return (displayItems == null) ? 0 : displayItems.size();
    }

    /**
     * A section reports its child count. AdCategorySection and BannerData groups report a single
     * child, and any other entry reports none.
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        if (!ListUtils.isNullOrEmpty(displayItems) && displayItems.get(groupPosition)!=null && displayItems.get(groupPosition) instanceof SearchSection && ((SearchSection) displayItems.get(groupPosition)).getChildren()!=null) {
            return ((SearchSection) displayItems.get(groupPosition)).getChildren().size();
        }
        else if(!ListUtils.isNullOrEmpty(displayItems) && displayItems.get(groupPosition)!=null && displayItems.get(groupPosition) instanceof AdCategorySection)
        {
            return 1;
        }
        else if(!ListUtils.isNullOrEmpty(displayItems) && displayItems.get(groupPosition)!=null && displayItems.get(groupPosition) instanceof BannerData)
        {
            return 1;
        }
        else return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if(ListUtils.isNullOrEmpty(displayItems))
        {
            return null;
        }
        return displayItems.get(groupPosition);
    }

    /**
     * Non-section groups return null even though they report one child. getChildView instead uses
     * the group item itself for them.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (displayItems.get(groupPosition) instanceof SearchSection) {
            return ((SearchSection) displayItems.get(groupPosition)).getChildren().get(childPosition);
        }
        return null;
    }

    /**
     * Ids are plain positions and hasStableIds is false, so ids carry no identity across data
     * changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every group uses the same header layout, with its holder cached in the view tag so recycled
     * views reuse it. Sections bind their header. AdCategorySection groups hide it and update
     * headerCount.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        final Object item = displayItems.get(groupPosition);

        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, so the layout's root layout params are not applied against
            // the list.
            convertView = inflater.inflate(R.layout.search_group_layout,null);
        }

        SponsoredHeaderHolder holder = (SponsoredHeaderHolder) convertView.getTag();

        if (holder == null) {
            holder = new SponsoredHeaderHolder(convertView);
            convertView.setTag(holder);
        }

        if (item instanceof SearchSection) {
            SearchSection view = (SearchSection) displayItems.get(groupPosition);
            holder.bind(view);
        } else if(item instanceof  AdCategorySection) {

            if (groupPosition > lastGroupPosition) {
                headerCount++;
            }
            else if (groupPosition < lastGroupPosition) {
                headerCount--;
            }
            lastGroupPosition = groupPosition;
            holder.hide();
        }

        // The group item is recorded once, the first time its header is drawn.
        if (!trackedItems.contains(item)) {
            trackedItems.add(item);
        }

        return convertView;
    }

    public boolean hasTitle(SearchSection section) {
        return (section!=null && !StringUtils.isBlank(section.getTitle()));
    }

    /**
     * Builds a child row. Inside a section the item is the child at childPosition; for any other
     * group it is the group entry itself. The item's type then chooses between the restaurant
     * snippet, spotlight reveal ad, native ad, banner cell and query snippet.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {

        final Object item = (displayItems.get(groupPosition) instanceof SearchSection) ?
            ((SearchSection) displayItems.get(groupPosition)).getChildren().get(childPosition) :
            displayItems.get(groupPosition);

        boolean needTitle = false;
        if (displayItems.get(groupPosition) instanceof SearchSection) {
            needTitle = hasTitle((SearchSection) displayItems.get(groupPosition));
        }

        SearchAdSnippet holder;
        if (convertView == null) {
            // Every child row uses the restaurant_details_2 layout and one SearchAdSnippet holder,
            // which also listens for attach and detach of the view.
            convertView = inflater.inflate(R.layout.restaurant_details_2, parent, false);
            holder = new SearchAdSnippet(convertView, this);
            convertView.setTag(holder);
            convertView.addOnAttachStateChangeListener(holder);
        } else {
            holder = (SearchAdSnippet) convertView.getTag();
        }

        // The title flag sent to the snippet depends only on showFirstChildHeader and on this
        // being the first child.
        needTitle = showFirstChildHeader && childPosition ==0;

        if (item instanceof RestaurantDetails) {
            final  RestaurantDetails restaurant = (RestaurantDetails) item;
            // The listener captures the restaurant and its position within the section, so every
            // tap reports that section-relative position.
            holder.bindSearchItem(restaurant, childPosition,
                    new RestaurantSnippetViewModel.RestaurantActionListener() {
                        @Override
                        public void onSnippetTap() {
                            onRestaurantClicked(restaurant, childPosition);
                        }

                        @Override
                        public void onOrderTap() {
                            onOrderClicked(restaurant, childPosition);
                        }

                        @Override
                        public void onDailyMenuTap() {
                            onDailyMenuClicked(restaurant, childPosition);
                        }

                        @Override
                        public void onTextMenuTap() {
                            onTextMenuClicked(restaurant, childPosition);
                        }

                        @Override
                        public void onBookTap() {
                            onReserveTable(restaurant, childPosition);
                        }

                        @Override
                        public void onSlotSelected(DealSlot selectedDeal) {
                            onTimeSlotSelected(selectedDeal, restaurant);
                        }

                        @Override
                        public void onDeepLinkTap(String launchUrl) {
                            // Empty or null launch URLs are ignored.
                            if (!TextUtils.isEmpty(launchUrl)) {
                                com.zomato.zdatakit.utils.AppUtils.openUrl(context, launchUrl);
                            }
                        }

                        @Override
                        public void onChainTap(int chainId) {
                            BrandPageActivity.startWithCurrentLocation(context, chainId);
                        }

                        @Override
                        public void onSelected(SearchRestaurant restaurantData) {
                            PhotosActivity.start(activity, restaurantData.getId2(),
                                    restaurantData.getNameText(), restaurantData.getThumbImageUrl(),
                                    restaurantData.getCity(),0);
                        }

                        // Opens the media viewer at the tapped photo index. It returns early when
                        // the restaurant, its rating info or its photo list is missing or empty.
                        @Override
                        public void onSelectedAt(SearchRestaurant restaurantData, int position) {
                            if (restaurantData == null
                                    || restaurantData.getRatingInfo() == null
                                    || ListUtils.isNullOrEmpty(restaurantData.getRatingInfo().getPhotoList())) {
                                return;
                            }
                            List<String> photoIdList = new ArrayList<>();
                            for (Photo photo : restaurantData.getRatingInfo().getPhotoList()) {
                                photoIdList.add(photo.getId());
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("source", "restaurant_page");
                            bundle.putBoolean("fromShowPhotos", true);
                            bundle.putInt("restaurant_id", restaurantData.getId2());
                            bundle.putString("restaurant_name", restaurantData.getNameText());
                            // The cast holds because photoIdList was created as an ArrayList.
                            bundle.putSerializable("photo_id_array", (ArrayList<String>) photoIdList);
                            bundle.putInt("position", position);
                            bundle.putInt("total_photo_count", restaurantData.getRatingInfo().getTotalPhotoCount());
                            bundle.putInt("res_id", restaurantData.getId2());
                            ServiceHolder.getInstance().launchMedia(activity, bundle);
                        }
                    },
                    needTitle, tableFinderData, childPosition, !isLastChild);
        } else if (item instanceof SpotlightBanner) {
            holder.showRevealAd(convertView, (SpotlightBanner) item);
        } else if (item instanceof AdMobItem) {
            holder.showNativeAdView(convertView, (AdMobItem) item);
        } else if (item instanceof BannerData) {
            holder.showMagicCell(convertView, (BannerData) item);
        } else if (item instanceof SearchQueryModel) {
            holder.showSearchAdSnippet(convertView, (SearchQueryModel) item, searchId);
        }

        // The child item is recorded once, the first time its row is drawn.
        if (!trackedItems.contains(item)) {
            trackedItems.add(item);
        }
        return convertView;
    }

    /**
     * Rows are never selectable through the list, so every tap is handled by the snippet's
     * listener callbacks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setActionListener(RestaurantActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Implemented by the host to react when a deal time slot is picked on a restaurant row.
     */
    public interface RestaurantActionListener {
        void onRestaurantAction(DealSlot selectedDeal, RestaurantDetails restaurantData);
    }
}
