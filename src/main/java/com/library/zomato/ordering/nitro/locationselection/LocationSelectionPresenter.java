/*
 * Drives the location picker screen. start reads launch flags from the bundle, decides which
 * sections the view shows (search, add-address, current location, saved-address header) and fires
 * an async load of user info or addresses. Typed search text goes through
 * fireSearchLocationSuggestionAsync to a Retrofit call, whose callbacks pass results or errors
 * back to the view. Taps on a location, place, saved address or detected current location end in
 * selectLocation or selectAddress, which hand the choice to the view and log tracking events. The
 * isAttached flag is set in the constructor and cleared in onDestroy, and it gates callbacks that
 * arrive after the screen is gone.
 */
package com.library.zomato.ordering.nitro.locationselection;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZGeo;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.locationselection.asyncs.GetInfoAsync;
import com.library.zomato.ordering.nitro.locationselection.asyncs.GetSearchLocationSuggestionsAsync;
import com.library.zomato.ordering.nitro.locationselection.asyncs.GetUserInfoAsync;
import com.library.zomato.ordering.nitro.locationselection.asyncs.PlacesResponseAPICallback;
import com.library.zomato.ordering.nitro.locationselection.asyncs.UpdateAddressesAsync;
import com.library.zomato.ordering.nitro.locationselection.asyncs.UpdateAddressesWithSubzonesAsync;
import com.library.zomato.ordering.nitro.locationselection.asyncs.UpdateSearchLocationSuggestionsAsync;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.order.LocationSelectionFragment;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.zdatakit.location.SearchResults2;
import com.zomato.zdatakit.restaurantModals.Location3;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter to present the data according to Rules and Selection Module's state, structure etc.
 */

public class LocationSelectionPresenter implements LocationSelectionPresenterInterface {

    /**
     * These keys are read in start and written again by addAddressClicked; other keys such as
     * "subzoneList" and "event_id" appear as literal strings.
     */
    public static final String KEY_RES_ID = "res_id";
    public static final String KEY_SEARCH_OPEN = "homeSearchOpen";
    public static final String KEY_DELIVERY_SUBZONE = "delivery_subzone";
    public static final String KEY_USER_SELECTED_ADDRESS = "user_selected_address";
    public static final String KEY_FROM_HOME_ACTIVITY = "fromHomeActivity";
    public static final String KEY_FROM_DELIVERY_MENU_ACTIVITY = "fromDeliveryMenuActivity";
    public static final String KEY_FROM_ADD_ADDRESS_ACTIVITY = "fromAddAddressActivity";
    /**
     * It may be null, so calls on it are guarded by a null check or by isViewValid.
     */
    private final LocationSelectionViewInterface locationSelectionView;
    private UserAddress originalUserSelectedAddress;
    private Location3 deliverySubzone;
    private int resId;
    private int preOrderEventId;
    private boolean fromDeliveryMenuActivity;
    private boolean fromHomeActivity;
    /**
     * This stays true from construction until onDestroy. Async callbacks read it through
     * isViewValid or removeTextLoader and stop once it is false.
     */
    private boolean isAttached = false;
    private OrderPrerequisites orderPrerequisites;
    private boolean searchOpen;
    private boolean isSearchAsyncRunning = false;
    /**
     * Updated by setCurrentSearchQuery and handed to the search callback through
     * getStringForMatching, unlike the query captured when each request is made.
     */
    private String currentQuery = ""; // current query typed into search field


    /**
     * These are defaults; each branch in start overwrites the first three, and only the
     * add-address branch leaves showSavedAddressHeader at false.
     */
    private boolean showSearch = true;
    private boolean showAddAddress = true;
    private boolean showCurrentLocation = true;
    private boolean showSavedAddressHeader = false;
    /**
     * Starts as the bundle's "subzoneList" and is later replaced by the subzones from the order
     * prerequisites when those load.
     */
    private ArrayList<Location3> deliverySubzones;
    private boolean fromAddAddressActivity;
    private String trackingSource; // source for the address selection
    private Bundle bundle; // saving bundle sent while creating activity

    public LocationSelectionPresenter(LocationSelectionViewInterface locationSelectionView) {
        this.locationSelectionView = locationSelectionView;
        this.isAttached = true;
    }

    @Override
    public void start(Bundle bundle) {
        // The screen-open event is sent first, on every start, whether or not a bundle is given.
        addTracking(TrackerHelper.getENameForLocationScreen(1));

        // A null bundle leaves all launch flags false, so the final else branch runs and loads
        // through fireGetInfoAsync.
        if (bundle != null) {
            this.bundle = bundle;
            if (bundle.containsKey(KEY_RES_ID)) {
                resId = bundle.getInt(KEY_RES_ID);
            }
            if (bundle.containsKey(KEY_SEARCH_OPEN)) {
                searchOpen = bundle.getBoolean(KEY_SEARCH_OPEN);
            }

            // Defaults to an empty string when the key is missing. It is used as tracking meta and
            // as "address_source" in addAddressClicked.
            trackingSource = bundle.getString("select_location_source", "");

            fromHomeActivity = bundle.getBoolean(KEY_FROM_HOME_ACTIVITY, false);
            fromDeliveryMenuActivity = bundle.getBoolean(KEY_FROM_DELIVERY_MENU_ACTIVITY, false);
            fromAddAddressActivity = bundle.getBoolean(KEY_FROM_ADD_ADDRESS_ACTIVITY, false);


            if (bundle.containsKey(KEY_DELIVERY_SUBZONE)) {
                deliverySubzone = (Location3) bundle.getSerializable(KEY_DELIVERY_SUBZONE);
            }
            if (bundle.containsKey(KEY_USER_SELECTED_ADDRESS)) {
                originalUserSelectedAddress = (UserAddress) bundle.getSerializable(KEY_USER_SELECTED_ADDRESS);
            }
            if (bundle.containsKey("event_id")) {
                preOrderEventId = bundle.getInt("event_id");
            }


            // Read without a containsKey check, so a missing key leaves null here; the add-address
            // branch checks for null before showing them.
            deliverySubzones = (ArrayList<Location3>) bundle.getSerializable("subzoneList");
        }


        // The flags are tested in order, so if both the delivery-menu and add-address flags are
        // set, the delivery-menu branch wins.
        if (fromDeliveryMenuActivity) {
            this.showSearch = false;
            this.showAddAddress = true;
            this.showCurrentLocation = false;
            this.showSavedAddressHeader = true;
            fireGetUserInfoAsync();
        } else if (fromAddAddressActivity) {
            this.showSearch = true;
            this.showAddAddress = false;
            this.showCurrentLocation = true;

            if (this.deliverySubzones != null && locationSelectionView != null) {
                locationSelectionView.showResultsView();
                locationSelectionView.populateSuggestedAddresses(this.deliverySubzones);
            }
        } else {
            showSearch = false;
            showAddAddress = true;
            showCurrentLocation = false;
            showSavedAddressHeader = true;
            fireGetInfoAsync();
        }

        // The first argument matches showAddressBook(). The subzones passed here are the bundle's
        // value, since async results replace the field only later.
        if (locationSelectionView != null) {
            locationSelectionView.setRecyclerViewData(
                    !fromDeliveryMenuActivity,
                    showAddAddress,
                    showCurrentLocation,
                    showSavedAddressHeader,
                    deliverySubzones);
        }
    }


    @Override
    public void onDestroy() {
        // Clearing the flag makes any pending async callback return early instead of touching the
        // view.
        addTracking(TrackerHelper.getENameForLocationScreen(2));
        isAttached = false;
    }

    /**
     * Builds a Jumbo event named eventName and puts the tracking source into variable 6 as a JSON
     * map; for example, a source of "home" gives {"REREFENCE_SCREEN_NAME":"home"}.
     */
    private void addTracking(String eventName) {
        Map<String, String> meta = new HashMap<>();
        meta.put("REREFENCE_SCREEN_NAME", trackingSource);

        JumboEvent.Builder builder = JumboEvent.builder().setEventName(eventName);

        Gson gson = new Gson();
        String json = GsonInstrumentation.toJson(gson, meta);
        builder.setVariable6(json);

        JumboManager.trackJumboEvent(builder.build());
    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }


    private void fireGetUserInfoAsync() {
        // Its onStart shows the full-screen loader and its onSuccess stores the prerequisites,
        // shows the addresses and hides the loader.
        new GetUserInfoAsync(preOrderEventId, resId) {

            @Override
            protected void onStart() {
                showFullScreenLoader(true);
            }

            @Override
            protected void onSuccess(boolean shouldUpdateAddresses, OrderPrerequisites op) {
                // When the view is no longer valid, this returns before changing any state, so the
                // loader is not hidden either.
                if (!isViewValid()) return;
                orderPrerequisites = op;
                // A second refresh runs only when the result asks for one and the device is
                // online; its own success replaces orderPrerequisites again.
                if (shouldUpdateAddresses && isNetworkAvailable()) {
                    fireUpdateAddressWithSubzonesAsync();
                }

                // With a null result, the subzones keep their previous value, but the loader is
                // still hidden below.
                if (orderPrerequisites != null) {
                    populateUserAddresses(orderPrerequisites.getUser());
                    deliverySubzones = orderPrerequisites.getDeliverySubzonesList();
                }

                showFullScreenLoader(false);
            }
        };
    }

    /**
     * Gated on isViewValid so that a late callback never reaches a destroyed or missing view.
     */
    private void showFullScreenLoader(boolean show) {
        if (isViewValid()) {
            locationSelectionView.setLoaderVisibility(show);
        }
    }


    private void fireUpdateAddressWithSubzonesAsync() {
        new UpdateAddressesWithSubzonesAsync(this.preOrderEventId, this.resId) {

            @Override
            protected void onSuccess(OrderPrerequisites op) {
                // A null result leaves the earlier prerequisites and subzones in place.
                if (!isViewValid() || op == null) return;
                orderPrerequisites = op;
                deliverySubzones = orderPrerequisites.getDeliverySubzonesList();
                populateUserAddresses(orderPrerequisites.getUser());
            }
        };
    }


    private void fireSearchLocationSuggestionAsync(final String query, boolean showDialog) {
        // a query shorter than two characters only shows the results view
        if (locationSelectionView != null && query != null && query.length() < 2) {
            locationSelectionView.showResultsView();
        }
        if (TextUtils.isEmpty(query)) {
            return;
        }
        Call<SearchResults2> call = RetrofitProvider.createService(APIService.class)
                .getLocationSuggestions(
                        query,
                        OrderSDK.getInstance().lat,
                        OrderSDK.getInstance().lon,
                        resId > 0 ? Integer.valueOf(resId) : null,
                        OrderSDK.getInstance().city_id,
                        NetworkUtils.getLocaleParamsMap());

        // The query is captured per request, so results and error messages are tied to the text
        // that produced them.
        call.enqueue(new PlacesResponseAPICallback(query) {

            @Override
            public void onSuccessfulResponse(List<Location3> places) {
                showSearchResults((ArrayList<Location3>) places, query);
            }

            @Override
            public void onNoSearchResultsFound(String message) {
                showErrorMessage(query, message);
            }

            @Override
            public String getStringForMatching() {
                return currentQuery;
            }


            @Override
            public void onFailureImpl(Call<SearchResults2> apiCall, Throwable throwable) {
                // A failed request only clears the loaders; nothing is shown to the user.
                removeTextLoader();
            }

            @Override
            public void onStaleResponse(Call<SearchResults2> apiCall, Response<SearchResults2> apiResponse) {

            }
        });
    }

    /**
     * The return value is inverted: true means the presenter is detached and the caller must stop,
     * while false means the loaders were cleared and the caller may go on.
     */
    private boolean removeTextLoader() {
        if (!isAttached()) {
            return true;
        }
        this.isSearchAsyncRunning = false;
        if (locationSelectionView != null) {
            locationSelectionView.setLoaderVisibility(false);
            locationSelectionView.setTextLoader(false);
        }
        return false;
    }

    private void showErrorMessage(String query, String message) {
        if (removeTextLoader()) {
            return;
        }
        // The no-results message is shown only for queries of at least two characters, matching
        // the length check before the request.
        if (query != null && query.length() > 1 && locationSelectionView != null) {
            locationSelectionView.showNoResults(message);
        }
    }

    private void showSearchResults(ArrayList<Location3> result, String query) {

        if (removeTextLoader()) return;

        if (locationSelectionView != null) {
            locationSelectionView.showResultsView();
        }
        // For a non-empty query, the suggestions are shown; otherwise a background suggestion
        // update is fired when the device is online.
        if (!TextUtils.isEmpty(query)) {
            if (locationSelectionView != null) {
                locationSelectionView.showSearchSuggestions(result);
            }
        } else {
            if (isNetworkAvailable()) {
                fireUpdateSearchSuggestionAync();
            }
        }
    }

    private boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected(OrderSDK.getInstance().getMainApplicationContext());
    }

    private void fireUpdateSearchSuggestionAync() {
        new UpdateSearchLocationSuggestionsAsync(fromDeliveryMenuActivity, resId, preOrderEventId, bundle) {
            // The presenter ignores this async's result.
            @Override
            protected void onResult(boolean hasSucess, ArrayList<Location3> list) {
            }
        };
    }

    private void fireGetInfoAsync() {
        new GetInfoAsync() {
            // Used for every launch that is neither from the delivery menu nor from add-address.
            @Override
            protected void onStart() {
                if (isViewValid()) {
                    showFullScreenLoader(true);
                }
            }

            @Override
            protected void onResult(boolean apiSuccess, boolean shouldUpdateAddresses, User zu) {
                if (!isViewValid()) return;
                // Addresses are shown and refreshed only on API success; the loader is hidden
                // either way while the view is valid.
                if (apiSuccess) {
                    populateUserAddresses(zu);
                    if (shouldUpdateAddresses && isNetworkAvailable()) {
                        fireUpdateAddressesAsyc();
                    }
                }
                showFullScreenLoader(false);
            }
        };
    }

    private boolean isViewValid() {
        return isAttached() && locationSelectionView != null;
    }

    /**
     * A null user or an empty address list leaves the view's address book as it was.
     */
    private void populateUserAddresses(User user) {
        if (user == null || ListUtils.isNullOrEmpty(user.getAddresses()) || locationSelectionView == null) {
            return;
        }
        locationSelectionView.populateUserAddressBook(user.getAddresses());
    }

    private void fireUpdateAddressesAsyc() {
        new UpdateAddressesAsync() {
            @Override
            protected void onSuccess(User user) {
                // The user is checked before view validity. On success it also stores delivery
                // alias, phone, verified flag and phone country through the view.
                if (user == null || ListUtils.isNullOrEmpty(user.getAddresses()))
                    return;

                if (!isViewValid()) return;
                populateUserAddresses(user);
                locationSelectionView.saveUserInfoInPrefs(
                        user.getDeliveryAlias(),
                        user.get_phone(),
                        user.isPhoneVerified(),
                        user.getPhoneCountryId());
            }
        };
    }

    @Override
    public void onTextChangedInSearchEditText(String query) {
        // Every text change issues a new request, with no delay or merging in this class.
        fireSearchLocationSuggestionAsync(query, true);
    }


    @Override
    public Bundle addAddressClicked() {
        // The cart add-address tap is tracked only from the delivery menu with a positive
        // restaurant id.
        if (this.fromDeliveryMenuActivity && resId > 0) {
            ZTracker.trackCartAddAddressTap(resId);
        }

        AnalyticsHelper.sendEvent(RequestConfig.builder().setEventName("fb_mobile_search").setPersistent(true).build());

        final Bundle data = new Bundle();
        data.putBoolean("AddAddressFragment", true);
        // Subzones here come from the MenuSingleton menu info, not from the deliverySubzones
        // field.
        if (MenuSingleton.getInstance().getMenuInfo() != null && !ListUtils.isNullOrEmpty(MenuSingleton.getInstance().getMenuInfo().getDeliverySubzones())) {
            data.putSerializable("subzoneList", MenuSingleton.getInstance().getMenuInfo().getDeliverySubzones());
        }
        // The selected address and subzone are forwarded only when their ids are positive.
        if (originalUserSelectedAddress != null && originalUserSelectedAddress.getId() > 0) {
            data.putSerializable(KEY_USER_SELECTED_ADDRESS, originalUserSelectedAddress);
        }
        if (deliverySubzone != null && deliverySubzone.getId() > 0) {
            data.putSerializable(KEY_DELIVERY_SUBZONE, deliverySubzone);
        }
        // The restaurant id is always written, even when it is 0, while the event id is written
        // only when positive.
        data.putInt(KEY_RES_ID, resId);
        if (preOrderEventId > 0) {
            data.putInt("event_id", preOrderEventId);
        }
        data.putString("address_source", trackingSource);
        return data;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful add-address result carries a UserAddress under "address", which goes
        // through selectAddress like a tap, including the error-dialog check.
        if (requestCode == LocationSelectionFragment.REQUEST_CODE_ADD_ADDRESS && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();

            if (bundle != null && bundle.containsKey("address")
                    && (bundle.getSerializable("address") instanceof UserAddress)) {
                UserAddress address = (UserAddress) bundle.getSerializable("address");

                if (address != null) {
                    selectAddress(address);
                }
            }

        } else if (requestCode == 999) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    ZUtil.ZLog("zll", "User agreed to make required location settings changes.");
                    startLocationCheck();
                    break;
                case Activity.RESULT_CANCELED:
                    ZUtil.ZLog("zll", "User chose not to make required location settings changes.");
                    if (isViewValid()) {
                        locationSelectionView.setLoaderVisibility(false);
                    }
                    break;
            }
        }
    }

    public void onResume() {
    }

    @Override
    public void onUserCurrentLocationClicked() {
        // The restaurant id is stored on the SDK singleton before the location check starts.
        OrderSDK.getInstance().res_id = resId;
        startLocationCheck();
        addTracking(TrackerHelper.getENameForLocationScreen(0));
    }

    private void startLocationCheck() {
        if (locationSelectionView != null) {
            locationSelectionView.startLocationCheck();
        }
    }

    @Override
    public void onLocationIdentified(ZGeo geo) {

        // The geo is converted to a Location3, and the analytics event takes its city and subzone
        // names from the geo before the location is selected.
        Location3 location = ZGeo.toZLocation(geo);
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("source", "auto_detect");
        properties.put("city", geo.getCityName());
        properties.put("dsz", geo.getDeliverySubzoneName());
        AnalyticsHelper.sendEvent(RequestConfig.builder().setEventName("fb_mobile_level_achieved").setAttributes(properties).setPersistent(true).setUrgent(false).build());

        selectLocation(location);
        addTracking(location, TrackerHelper.getENameForLocationScreen(3));
    }

    /**
     * When the location has no place, variables 1 and 2 hold its id and name; otherwise they hold
     * the place's id and name.
     */
    private void addTracking(Location3 place, String eventName) {
        Map<String, String> meta = new HashMap<>();
        meta.put("REREFENCE_SCREEN_NAME", trackingSource);

        if (place.getPlace() == null) {
            JumboEvent.Builder builder = JumboEvent.builder().setEventName(eventName)
                    .setVariable1(String.valueOf(place.getId()))
                    .setVariable2(place.getName());

            Gson gson = new Gson();
            String json = GsonInstrumentation.toJson(gson, meta);
            builder.setVariable6(json);

            JumboManager.trackJumboEvent(builder.build());
        } else {
            JumboEvent.Builder builder = JumboEvent.builder().setEventName(eventName)
                    .setVariable1(place.getPlace().getPlaceId())
                    .setVariable2(place.getPlace().getPlaceName());

            Gson gson = new Gson();
            String json = GsonInstrumentation.toJson(gson, meta);
            builder.setVariable6(json);

            JumboManager.trackJumboEvent(builder.build());
        }
    }

    private void selectLocation(Location3 location) {
        Bundle localityBundle = getLocalityBundle(location);

        if (locationSelectionView != null) {
            locationSelectionView.selectLocation(localityBundle);
            // Location-changed tracking runs only for home launches and is split by whether search
            // was open; other launches send no such event.
            if (fromHomeActivity && !searchOpen) {
                trackLocationChanged("SelectedLocation", String.valueOf(location.getId()));
            }
            if (fromHomeActivity && searchOpen) {
                trackLocationChangedWhileSearch("SelectedLocation", String.valueOf(location.getId()));
            }
        }
    }

    private void trackLocationChanged(String action, String label) {
        TrackerHelper.trackLocationChanged(action, label);
    }

    private void trackLocationChangedWhileSearch(String action, String label) {
        TrackerHelper.trackLocationChangedWhileSearch(action, label);
    }

    @Override
    public void locationSuggestionClicked(Location3 location) {
        selectLocation(location);
        addTracking(location, TrackerHelper.getENameForLocationScreen(4));
    }

    @Override
    public void placeSuggestionClicked(Location3 location) {
        selectLocation(location);
        addTracking(location, TrackerHelper.getENameForLocationScreen(4));
    }

    @Override
    public void setCurrentSearchQuery(String query) {
        this.currentQuery = query;
    }

    @Override
    public void onAddressDialogClicked(UserAddress address) {
        // forced = true skips the error-message dialog, so an address confirmed from the dialog is
        // selected despite its error.
        selectAddress(address, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {

            case 3: {
                // Request code 3 counts as granted only when at least one result exists and the
                // first is PERMISSION_GRANTED; otherwise the loader is hidden.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    CleverTapManager.INSTANCE.pushProfile(TrackerHelper.getClevertapEventWithDefaultProperties("Location_Permission_Given"));
                    startLocationCheck();
                } else {
                    if (isViewValid()) {
                        locationSelectionView.setLoaderVisibility(false);
                    }
                }
            }
        }
    }

    @Override
    public boolean showAddressBook() {
        return !fromDeliveryMenuActivity;
    }

    @Override
    public boolean showSearch() {
        return showSearch;
    }

    @Override
    public void onUserAddressClicked(UserAddress address) {
        selectAddress(address);
    }

    private void selectAddress(UserAddress address) {
        selectAddress(address, false);
    }

    private void selectAddress(UserAddress address, boolean forced) {
        // An address with an error message, unless forced, only opens the dialog; nothing is
        // selected or tracked.
        if (address.getErrorMessage() != null && !forced) {
            locationSelectionView.showAddressDialog(address);
        } else {

            if (locationSelectionView != null) {
                locationSelectionView.selectAddress(address);
                if (fromHomeActivity && !searchOpen) {
                    // The address id is read from LocationKit after the view has handled the
                    // selection.
                    trackLocationChanged("SelectedAddress", String.valueOf(LocationKit.Companion.getAddressId()));
                }
                if (fromHomeActivity && searchOpen) {
                    trackLocationChangedWhileSearch("SelectedAddress", String.valueOf(LocationKit.Companion.getAddressId()));
                }
            }

            // Cart address selection is tracked only from the delivery menu with a positive
            // restaurant id, sending an empty place id when LocationKit has no place.
            if (this.fromDeliveryMenuActivity && resId > 0) {
                TrackerHelper.trackCartAddressSelection(
                        MenuSingleton.getInstance().getIsPickupFlow(),
                        resId,
                        LocationKit.Companion.getPlace() != null ? LocationKit.Companion.getPlace().getPlaceId() : "",
                        LocationKit.Companion.getAddressId(),
                        false);
            }
            AnalyticsHelper.sendEvent(RequestConfig.builder().setEventName("fb_mobile_search").setPersistent(true).setUrgent(false).build());
        }
    }

    @NonNull
    private Bundle getLocalityBundle(Location3 location) {
        Bundle forwardingBundle = new Bundle();
        forwardingBundle.putSerializable("BUNDLE_KEY_SELECTED_LOCATION", location);
        forwardingBundle.putInt("BUNDLE_KEY_LOCALITY_ID", location.getId());
        forwardingBundle.putString("BUNDLE_KEY_LOCALITY_NAME", location.getName());
        // The selected-address key is written explicitly as null, so receivers find the key but no
        // address.
        forwardingBundle.putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", null);
        return forwardingBundle;
    }

    GetSearchLocationSuggestionsAsync getSearchLocationSuggestionsAsync;

}
