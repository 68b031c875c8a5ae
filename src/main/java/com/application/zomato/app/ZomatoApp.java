/*
 * Starts the app process and answers the kits' callbacks for the app. onCreate runs first: it
 * stores the singleton before the core kit starts, registers this object and a media service with
 * their holders, and hooks a callback that copies each fix it receives into both coordinate pairs.
 * initialize, initializeLibraries and initializeServices run later as separate steps, and a flag
 * makes repeated initialize calls return at once. The interface methods either read shared state
 * (the coordinates, cityId, preferences, package info) or start screens by class name through
 * startScreen and deepLinkIntent, adding FLAG_ACTIVITY_NEW_TASK when the caller is not an
 * activity.
 */
package com.application.zomato.app;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.application.zomato.R;
import com.application.zomato.app.listeners.ZomatoAppListener;
import com.application.zomato.cache.LocationCache;
import com.application.zomato.exact.userLocationTracking.GeofenceController;
import com.application.zomato.exact.userLocationTracking.api.TrackingHost;
import com.application.zomato.cache.SuggestionCache;
import com.application.zomato.cache.SuggestionCacheHelper;
import com.application.zomato.location.AppLocationManager;
import com.application.zomato.location.LocationCallback2;
import com.application.zomato.location.LocationFetcher;
import com.application.zomato.location.search.ConsumerLocationSearchActivity;
import com.application.zomato.main.SessionManager;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.application.zomato.search.v2.model.SearchParams;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.settings2.CoreKitInitializer;
import com.application.zomato.settings2.OrderSdkInitializer;
import com.application.zomato.shortcuts.ShortcutManager2;
import com.application.zomato.user.DraftStore;
import com.application.zomato.user.session.UserManager;
import com.zomato.android.book.checkavailability.fragments.TableFinderFragment;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.facebook.FacebookSdk;
import com.library.zomato.chat.ChatSdk;
import com.library.zomato.ordering.data.EnterReviewViewData;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.listeners.MainAppCommunicator;
import com.library.zomato.ordering.location.BaseLocationManager;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.common.EventPayload;
import com.zomato.commons.common.HostCallbacks;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.logging.jumbo2.JumboLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network.ConfigProvider;
import com.zomato.commons.periodicTasks.PeriodicTask;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.loginkit.auth.GoogleLoginHelper;
import com.zomato.notifications.DeviceTokenRegistrar;
import com.zomato.restaurantkit.newRestaurant.context.AppContext;
import com.zomato.restaurantkit.newRestaurant.context.AppContextHolder;
import com.zomato.ui.android.activities.FeedbackPage;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.zdatakit.interfaces.TextProvider;
import com.zomato.zdatakit.permissions.PermissionHelper;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.RestaurantSummary;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * The application. It sets up the kits (preferences, network, ordering, location, analytics),
 * keeps the device location and the current city, and answers for the app to the kits: the
 * network settings (ConfigProvider), the commons kit (HostCallbacks), the ordering and location
 * kits (MainAppCommunicator), the media kit (MediaKitServiceImpl, with the review drafts' store),
 * the feedback page (TextProvider), the restaurant kit (AppContext), chat (ChatSdk.AppInfoProvider)
 * location tracking (TrackingHost) and the table finder (TableFinderLauncher).
 */
public class ZomatoApp extends Application
        implements ConfigProvider, HostCallbacks, MainAppCommunicator, TextProvider, AppContext,
        ChatSdk.AppInfoProvider, TrackingHost, TableFinderFragment.TableFinderLauncher {

    /** Bundle key: open the ordering flow when the restaurant page opens. */
    public static final String OPEN_O2_KEY = "open_o2";

    /** The screens above this class, started by name (they are built on top of it). */
    static final String LOGIN_SCREEN = "com.application.zomato.activities.ZomatoActivity";
    static final String HOME_SCREEN = "com.application.zomato.tabbed.home.HomeActivity";
    /**
     * Every in-app link is sent explicitly to this screen by deepLinkIntent, so the system never
     * has to resolve the link's scheme to some other app.
     */
    static final String DEEP_LINK_ROUTER = "com.application.zomato.activities.DeepLinkRouter";

    /**
     * Assigned in onCreate and never cleared here, so getInstance returns null only before
     * Application.onCreate has run.
     */
    private static ZomatoApp instance;

    /** The current city (AppLocationManager sets it from the resolved location). */
    public int cityId;
    /**
     * Empty strings rather than null until something assigns them.
     */
    public String province = "";
    public String state = "";
    /** The device's last fix; 0 while unknown. lat/lon and latitude/longitude hold the same. */
    public double lat;
    public double lon;
    /**
     * This class always writes the two pairs together, in the location callback and in
     * updateLatLonFromOrder; getLatitude, getLongitude and dispatchRequest read the
     * latitude/longitude pair.
     */
    public double latitude;
    public double longitude;
    /** Where the location stands: LocationFetcher.STATUS_* and 3 once its place is known. */
    public int locationStatus;

    /** The device location, also reached as locationHelper. */
    public LocationFetcher locationFetcher;
    /**
     * The same object as locationFetcher, so requestLocationUpdates can add through one name and
     * fetch through the other.
     */
    public LocationFetcher locationHelper;

    /**
     * Set before any kit starts, so if a kit throws partway through initialize, later calls still
     * return early and do not retry the rest.
     */
    private boolean initialized;
    /**
     * Copy-on-write: each add or remove copies the backing array, and any iteration works on a
     * snapshot that later changes cannot disturb.
     */
    private final List<ZomatoAppListener> listeners = new CopyOnWriteArrayList<>();

    public static ZomatoApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that a getInstance call made during any of the steps below already
        // returns this object.
        instance = this;
        CoreKitInitializer.initialize(this);
        AppContextHolder.setInstance(this);
        ServiceHolder.setInstance(new MediaKitServiceImpl());
        DraftStore.init(this);
        // The fetcher needs the application context, which is ready only once onCreate runs.
        locationFetcher = new LocationFetcher(this);
        locationHelper = locationFetcher;
        locationFetcher.addCallback(new LocationCallback2() {
            @Override
            public void onLocationUpdated(android.location.Location location) {
                // The chained assignment fills both pairs from one read; a fix at 28.6, 77.2 sets
                // lat and latitude to 28.6, and lon and longitude to 77.2.
                lat = latitude = location.getLatitude();
                lon = longitude = location.getLongitude();
            }
        });
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * The ordering and location kits, the launcher shortcuts and the on-device stores; runs once
     * (the first screen and Splash both ask).
     */
    public void initialize() {
        if (initialized) {
            return;
        }
        // Set before the kits start rather than after, so a second call made while this one is
        // still running also returns early.
        initialized = true;
        OrderSdkInitializer.initialize(this);
        LocationKit.Companion.init(this);
        ShortcutManager2.INSTANCE.initialize(this);
        LocationCache.init(this);
        RequestWrapper.init(this);
        SuggestionCache.init(this);
        SuggestionCacheHelper.init(this);
        // Loads the saved city, or 0 when none is stored; this overwrites any cityId assigned
        // before initialize ran, such as one from cityChangedFromOrder.
        cityId = AppPreferences.getInt("city_id", 0);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Crash reports, attribution and sign-in libraries. */
    public void initializeLibraries() {
        // Passes the version name, which is an empty string when the package info cannot be read.
        CrashlyticsLogger.initialize(this, false, getVersionName());
        // The same server_client_id string that getClientId returns to the network kit.
        GoogleLoginHelper.initialize(getString(R.string.server_client_id));
        CleverTapManager.INSTANCE.initializeApplication(this);
        FacebookSdk.sdkInitialize(this);
    }

    /** Analytics: the event queue and its uploads. */
    public void initializeServices() {
        JumboLogger.setConfig(AppInfoProvider.getInstance());
        JumboManager.init(this);
        // onTrackingStarted is called on whatever initialize returns, so tracking starts only
        // after the controller is set up with this context.
        GeofenceController.getInstance().initialize(this).onTrackingStarted();
    }

    public int getAppRuns() {
        return AppPreferences.getAppRuns();
    }

    /**
     * Fetches the device location for a screen: asks for the permission first (request code 3,
     * answered in the screen's onRequestPermissionsResult, which fetches again once granted).
     */
    public void fetchLocation(Activity activity) {
        if (PermissionHelper.requestLocationPermission(activity)) {
            locationFetcher.fetch();
        }
    }

    /** Adds a screen that follows the device and fetches a fix. */
    public void requestLocationUpdates(LocationCallback2 listener) {
        // The listener is added before the fetch, so the fix this call asks for reaches it as
        // well.
        locationHelper.addListener(listener);
        locationFetcher.fetch();
    }

    /** A signed-in user: their profile is fetched again. */
    public void refreshLoggedInUser() {
        UserManager.INSTANCE.refreshUser();
    }

    /** The login screen is done: the screens and managers waiting for a user are told. */
    public void onLoginFlowComplete() {
        com.zomato.zdatakit.interfaces.UserManager.getInstance().userHasLoggedIn();
    }

    /** A review (2) or photos (3) went up; the counts feed the app-rating prompt. */
    public void onContentUploaded(int type) {
        // Any other type changes nothing. Each upload adds one to the stored count, so a reviews
        // count of 4 becomes 5.
        if (type == 2) {
            AppPreferences.setReviewsCountRating(AppPreferences.getReviewsCountRating() + 1);
        } else if (type == 3) {
            AppPreferences.setPhotosCountRating(AppPreferences.getPhotosCountRating() + 1);
        }
    }

    public void addListener(ZomatoAppListener listener) {
        // Duplicates are not checked: a listener added twice is held twice, and each
        // removeListener call drops only one copy.
        listeners.add(listener);
    }

    public void removeListener(ZomatoAppListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts a screen named by its class in this package. The extras are copied only when given,
     * and the caller's flags are combined with any added here.
     */
    private void startScreen(Context context, String screen, @Nullable Bundle extras, int flags) {
        Intent intent = new Intent().setClassName(this, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A context that is not an activity has no task to join, so the screen gets a new task;
        // navigateToHome from such a context gets CLEAR_TOP together with NEW_TASK.
        if (!(context instanceof Activity)) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    private Intent deepLinkIntent(String url) {
        // A VIEW intent for the url, sent to the router by class name and carrying isSourceInApp
        // set to true.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName(this, DEEP_LINK_ROUTER);
        intent.putExtra("isSourceInApp", true);
        return intent;
    }

    /**
     * Null when the package manager cannot find this package; getAppVersion and getVersionName
     * turn that into 0 and an empty string.
     */
    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /* ConfigProvider: the network settings. */

    @Override
    public String getApiKey() {
        return getString(R.string.server_api_key);
    }

    @Override
    public String getClientId() {
        return getString(R.string.server_client_id);
    }

    @Override
    public String getUserAgent() {
        // Android 9 with version name 1.2 gives "Android/9 <package>/1.2".
        return "Android/" + Build.VERSION.RELEASE + " " + getPackageName() + "/" + getVersionName();
    }

    @Override
    public int getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** The server: the setting app.base_url, else the string server_base_url. */
    @Override
    public String getBaseUrl() {
        // A JVM system property of that name takes precedence over the resource string whenever it
        // is set.
        return System.getProperty("app.base_url", getString(R.string.server_base_url));
    }

    @Override
    public String getAuthToken() {
        return "";
    }

    @Override
    public String getConfigString() {
        return "";
    }

    @Override
    public String getAccessUuid() {
        return AppPreferences.getString("access_uuid", "");
    }

    @Override
    public void setAccessUuid(String accessUuid) {
        // Written under the same key that getAccessUuid reads, which returns an empty string until
        // a value has been stored.
        AppPreferences.putString("access_uuid", accessUuid);
    }

    @Override
    public String getVersionName() {
        PackageInfo info = packageInfo();
        // Never null, so the string concatenations in getUserAgent, getText and aboutUs never
        // print "null".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    @Override
    public boolean isCookiesEnabled() {
        return false;
    }

    @Override
    public String getCookieName() {
        return "";
    }

    @Override
    public String getCookieValue() {
        return "";
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    @Override
    public int getLogLevel() {
        return 0;
    }

    /* HostCallbacks: the commons kit. */

    @Override
    public List<PeriodicTask> getPeriodicTasks() {
        // A one-element immutable list, so the kit cannot add tasks to it or remove the token
        // registrar.
        return Collections.<PeriodicTask>singletonList(DeviceTokenRegistrar.INSTANCE);
    }

    @Override
    public void restoreState(Context context, Bundle state) {
    }

    /** The kits' chat request (ChatHelper.startChat: the chat's kind and its text): the chat opens. */
    @Override
    public void sendEvent(Context context, String key, String entityId) {
        ChatSdk.launchChatWithType(context, key, entityId);
    }

    /** An analytics event of the kits goes to the user's event stream. */
    @Override
    public void dispatchRequest(RequestConfig config) {
        // Each event takes the coordinates and city at the moment of the call: before any fix,
        // stored city or order update, they are 0, 0 and city 0.
        EventPayload payload = new EventPayload(config.eventName, latitude, longitude, cityId);
        // Every attribute becomes a parameter under its own key; config.attributes is iterated
        // without a null check, so it must be non-null.
        for (java.util.Map.Entry<String, Object> attribute : config.attributes.entrySet()) {
            payload.addParam(attribute.getKey(), attribute.getValue());
        }
        CleverTapManager.INSTANCE.pushEvent(payload);
    }

    @Override
    public void setEnabled(boolean status) {
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    /** The login screen. */
    @Override
    public void openZomatoActivity(Activity activity, boolean isPro) {
        // Uses the caller's activity as context, so the login screen joins that task and gets no
        // extras.
        startScreen(activity, LOGIN_SCREEN, null, 0);
    }

    /** The network asks for a fresh location. */
    @Override
    public void reset() {
        locationFetcher.fetch();
    }

    @Override
    public String getSessionToken() {
        // An empty string when no token has been stored.
        return AppPreferences.getString("access_token", "");
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    /* LocationKitCommunicator: the location kit. */

    @NonNull
    @Override
    public BaseLocationManager getLocationManager() {
        // One shared instance, so each kit that asks for the location manager gets the same
        // object.
        return AppLocationManager.INSTANCE;
    }

    @Override
    public void startLocationSearchActivity(@NonNull Activity activity, @NonNull LocationSearchActivityStarterConfig config) {
        // Delegates to the three-argument form, with ZUtil.REQUEST_CODE_SELECT_LOCATION as the
        // request code.
        startLocationSearchActivity(activity, config, ZUtil.REQUEST_CODE_SELECT_LOCATION);
    }

    @Override
    public void startLocationSearchActivity(@NonNull Activity activity, @NonNull LocationSearchActivityStarterConfig config, int requestCode) {
        ConsumerLocationSearchActivity.Starter.start(activity, config, requestCode);
    }

    /* MainAppCommunicator: the ordering kit. */

    @Override
    public void openWriteReviewActivity(Activity activity, Restaurant2 restaurant, Review reviewToUpdate) {
        WriteReviewActivity.start(activity, restaurant, reviewToUpdate);
    }

    @Override
    public void fireNitroStart(int requestCode) {
    }

    @Override
    public void initiateLogin(Context context, Bundle extras) {
        startScreen(context, LOGIN_SCREEN, extras, 0);
    }

    @Override
    public void initiateLoginForResult(Fragment fragment, int i, Bundle extras) {
        // Starts from the fragment itself, so no NEW_TASK flag is needed and the login result
        // comes back to that fragment under request code i.
        Intent intent = new Intent().setClassName(this, LOGIN_SCREEN);
        if (extras != null) {
            intent.putExtras(extras);
        }
        fragment.startActivityForResult(intent, i);
    }

    @Override
    public void initiateLoginForResult(Activity activity, int i, Bundle extras) {
        // Same as the fragment form, but the result returns to the activity's onActivityResult
        // under request code i.
        Intent intent = new Intent().setClassName(this, LOGIN_SCREEN);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, i);
    }

    @Override
    public void triggerDeeplink(Activity activity, String url, int flag) {
        // flag is used as the request code of startActivityForResult, not as intent flags.
        activity.startActivityForResult(deepLinkIntent(url), flag);
    }

    @Override
    public void triggerDeeplink(Activity activity, String url) {
        activity.startActivity(deepLinkIntent(url));
    }

    @Override
    public void triggerDeeplink(Activity activity, String url, Bundle extras) {
        Intent intent = deepLinkIntent(url);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /** Forgets the user and their token, and goes back to the login screen. */
    @Override
    public void logout(Activity activity) {
        SessionManager.INSTANCE.logout(activity, null);
    }

    @Override
    public void openUserProfile(Context context, Bundle extras) {
        // The USERID extra takes precedence; with no extras, or no USERID key, the signed-in uid
        // is used, so USERID 42 builds a profile link ending in u/42.
        int userId = extras == null ? AppPreferences.getUid() : extras.getInt("USERID", AppPreferences.getUid());
        Intent intent = deepLinkIntent("zomato://u/" + userId);
        // The same rule as startScreen: a context that is not an activity needs a new task to
        // start the router.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void rateUs(Activity activity) {
        triggerDeeplink(activity, "zomato://rate");
    }

    @Override
    public void showNotifications(Activity activity) {
        triggerDeeplink(activity, "zomato://notifications");
    }

    /**
     * Photos by id ("photo_ids", from "position", "total_count" in all: a user's photos and their
     * reviews' photos) full screen, as the media kit's launchMedia shows them.
     */
    @Override
    public void openPhotoGallery(Context context, Bundle extras) {
        // Copies every extra so that keys the media kit reads besides these two pass through;
        // extras is read without a null check, so it must be non-null.
        Bundle config = new Bundle(extras);
        // Republishes the gallery keys under the names the media kit reads; a missing total_count
        // becomes 0.
        config.putStringArrayList("photo_id_array", extras.getStringArrayList("photo_ids"));
        config.putInt("total_photo_count", extras.getInt("total_count"));
        ServiceHolder.getInstance().launchMedia(context, config);
    }

    @Override
    public void settings(Context context) {
    }

    @Override
    public void feedback(Context context) {
        // Unlike startScreen, this names the class directly, but it adds NEW_TASK by the same rule
        // for callers that are not activities.
        Intent intent = new Intent(context, FeedbackPage.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void faq(Context context) {
    }

    /** The app's name and version. */
    @Override
    public void aboutUs(Activity activity) {
        // The message is the version name, which is empty when the package info cannot be read.
        new CustomDialog.Builder(activity)
                .setTitle(getString(R.string.app_name))
                .setMessage(getVersionName())
                .setPositiveButtonText(R.string.small_ok)
                .show();
    }

    @Override
    public void navigateToHome(Context context) {
        // CLEAR_TOP returns to a home screen already in the task and finishes the screens above
        // it, instead of stacking a second home screen.
        startScreen(context, HOME_SCREEN, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void openHomeActivity(Activity activity) {
        startScreen(activity, HOME_SCREEN, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void setGuestAccessToken(String token) {
        ApiHttpClient.setAccessToken(token);
    }

    @Override
    public void triggerWriteReviewFromOrder(Activity activity, @NonNull RestaurantSummary res, double rating, String skid) {
        // The link carries only the restaurant's id: id 123 gives a link ending in
        // r/123/writereview.
        triggerDeeplink(activity, "zomato://r/" + res.getId() + "/writereview");
    }

    @Override
    public void saveDraftFromOrder(EnterReviewViewData reviewData) {
    }

    @Override
    public void openOrderingHome(Activity activity, Bundle extras) {
        // The extras are copied onto the router intent, so the ordering home receives them with
        // the link.
        triggerDeeplink(activity, "zomato://order", extras);
    }

    @Override
    public String getOrderStatusNotificationChannelId() {
        return "order_status";
    }

    @Override
    public void updateLatLonFromOrder(double lat, double lon) {
        // Writes both pairs, just as the location callback does, so getLatitude and
        // dispatchRequest report the order flow's place until the next device fix replaces it.
        this.lat = latitude = lat;
        this.lon = longitude = lon;
    }

    @Override
    public void cityChangedFromOrder(int cityId) {
        // This is the same field read by dispatchRequest, getText and getResourceId, so all three
        // switch to the new city at once.
        this.cityId = cityId;
    }

    @Override
    public void orderPlaced(String orderId, double totalAmount, @Nullable Currency currency, String restaurantId, Restaurant orderRestaurant) {
        // The amount is sent as String.valueOf of a double, so a total of 250 is sent as "250.0".
        JumboManager.trackScreenEvent("order_placed", "cart", orderId, restaurantId, String.valueOf(totalAmount));
    }

    /* TextProvider: the feedback page. */

    @Override
    public String getText(Context context) {
        // Version 1.2 on Android 9, model X, uid 7 and city 1 gives "App 1.2, Android 9, X, user
        // 7, city 1".
        return "App " + getVersionName() + ", Android " + Build.VERSION.RELEASE + ", " + Build.MODEL
                + ", user " + AppPreferences.getUid() + ", city " + cityId;
    }

    @Override
    public String getTitle() {
        return getString(R.string.app_name) + " feedback";
    }

    /* AppContext: the restaurant kit. The resource its photo details ask for is the city. */

    @Override
    public int getResourceId() {
        return cityId;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /* ChatSdk.AppInfoProvider: chat. getAppVersion is ConfigProvider's. */

    @Override
    public int getAppCode() {
        // The package's versionCode, read through getAppVersion, so it is 0 when the package info
        // cannot be read.
        return getAppVersion();
    }

    @Override
    public String getAppType() {
        return "consumer";
    }

    /* TrackingHost: location tracking (getLatitude/getLongitude are HostCallbacks'). */

    @Override
    public int getUserId() {
        // The stored uid of the signed-in user, the same value that openUserProfile and getText
        // use.
        return AppPreferences.getUid();
    }

    @Override
    public String getSessionId() {
        return JumboManager.getJumboSessionId();
    }

    /* TableFinderLauncher: the table finder's date, time and party size. */

    /** The restaurants that take table bookings, in the search list, for the table finder's choice. */
    @Override
    public void launch(Activity activity, TableFinderData data) {
        // An empty filter list with only table booking switched on; the finder's date, time and
        // party size travel beside it as a serializable extra.
        FilterData filterData = new FilterData(new ArrayList<>());
        filterData.setTableBooking(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SearchParams.KEY_FILTER_DATA, filterData);
        bundle.putSerializable(SearchParams.KEY_TABLE_FINDER_INFO, data);
        bundle.putBoolean(SearchParams.KEY_FROM_TR_FLOW, true);
        bundle.putString(SearchParams.KEY_TYPE, "Search");
        bundle.putString(SearchParams.KEY_SEARCH_TITLE, getString(R.string.book_a_table));
        bundle.putString("trigger_identifier", "book_table");
        bundle.putString("trigger_page", "table_finder");
        // An explicit intent started from the activity's own context, so no NEW_TASK flag is
        // needed.
        activity.startActivity(new Intent(activity, SearchRestaurantListActivity.class).putExtras(bundle));
    }
}
