/*
 * Shows the launch screen and makes sure the app has a current location before it moves the user
 * on. onCreate registers this activity with the app's location fetcher and initializes the app.
 * After a 20 ms delay it either starts a location fetch or, when a location already exists, opens
 * the next screen at once. The location callbacks then either open the next screen or raise error
 * dialogs. Those dialogs start the location search or the system settings for a result, and
 * onActivityResult routes each result by its request code. Deep links from the Branch session
 * (every onStart) and the Apsalar deferred handler (first onResume) both end in handleDeepLink.
 * triggerIdentifier and jumboPosition record which path was taken and are handed to the next
 * screen.
 */
package com.application.zomato.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.analytics.StartupTracker;
import com.application.zomato.app.AppUtils;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.LocationCallback2;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.shortcuts.ShortcutManager2;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.tabbed.home.HomeRepoHolder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.SearchType;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.notifications.NotificationsManager;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.dialog.PermissionHelper;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's location fetcher reports through the LocationCallback2 methods, and the zdatakit
 * permission interfaces deliver the rationale and permission-request events used for tracking.
 */
public class Splash extends BaseAppCompactActivity implements ActivityCompat.OnRequestPermissionsResultCallback, LocationCallback2,
        com.zomato.zdatakit.permissions.PermissionHelper.PermissionCallback,
        com.zomato.zdatakit.permissions.PermissionHelper.PermissionRequestListener {

    Context context;
    int screenHeight;
    int screenWidth;
    int statusBarHeight;
    private ZomatoApp zomatoApp;
    private boolean isFirstLaunch = true;
    private ImageView splashNameView;
    /**
     * Request codes for activities started for a result. requestLocationFailed (4) and
     * requestLocationSearch (6) also serve as dialog codes in showErrorDialog, next to the literal
     * 1 used for the network dialog.
     */
    private final int requestLocationSettings = 1;
    private final int requestLocationFailed = 4;
    private final int requestEnableLocation = 5;
    private final int requestLocationSearch = 6;
    /**
     * Makes sure the Apsalar handler is registered only once per instance, although onResume runs
     * many times.
     */
    boolean deepLinkRegistered = false;

    /**
     * Passed to the next screen. It is set to "allow_location_permission", "network_error" or
     * "manually_select" depending on the path, and stays empty when a location already existed at
     * launch.
     */
    private String triggerIdentifier = "";
    private LocationSearchActivityStarterConfig locationSearchConfig;

    /**
     * Read by onLocationNotEnabled so the settings dialog is shown only while this activity is in
     * the foreground.
     */
    private boolean isResumed = false;


    /**
     * Static, so it is shared by every Splash instance in the process. It starts as "1" and
     * becomes "2" once a permission rationale is shown or accepted, and it keeps that value for
     * later launches in the same process.
     */
    private static String jumboPosition = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Logged before super.onCreate so the startup measurement also covers the base class
        // setup.
        StartupTracker.INSTANCE.logSplashOnCreateStart();
        super.onCreate(savedInstanceState);

        // Lets the splash content draw behind the status bar while keeping the layout stable when
        // system bars change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.splash);
        isResumed = true;

        Branch.getAutoInstance(this);
        ShortcutManager2.INSTANCE.createShortcuts(this);
        getWindow().setBackgroundDrawable(null);
        // Must be set before setSplashImage, which sizes the logo from screenWidth.
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();

        context = getApplicationContext();

        zomatoApp = ZomatoApp.getInstance();
        // Registered as a LocationCallback2 so the fetcher's results reach this activity. It is
        // removed again in onDestroy.
        zomatoApp.locationFetcher.addListener((LocationCallback2) this);
        zomatoApp.initialize();
        NotificationsManager.Companion.refreshTokenIfDue();
        FrameLayout splashLayout = (FrameLayout) findViewById(R.id.splash_root); // rootlayout of splash

        setSplashImage(R.drawable.ic_white_transparent_logo);

        saveStatusBarHeight();

        // Defers the routing decision by 20 ms on the main thread. With no current location the
        // fetch starts and the callbacks take over. Otherwise the next screen opens directly and
        // triggerIdentifier stays empty.
        if (splashLayout != null) {
            splashLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (LocationKit.Companion.getInstance().getCurrentZomatoLocation() == null) {
                        startLocationFetch();
                    } else {
                        openNextScreen();
                    }

                }
            }, 20);
        }
        StartupTracker.INSTANCE.logSplashOnCreateEnd();
    }


    /**
     * Measures the status bar only while the stored value is 0, so each later launch skips this
     * work. The read is posted to the decor view so it runs on a later pass of the main loop
     * rather than inside onCreate.
     */
    private void saveStatusBarHeight() {
        // Saves statuBar height in sharedPreferences
        if (AppPreferences.getInt("statusBarHeight", 0) == 0) {
            final Rect rectangle = new Rect();
            LinearLayout view = new LinearLayout(getApplicationContext());
            view.setOrientation(LinearLayout.VERTICAL);

            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    Window window = getWindow();
                    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

                    // The top of the visible display frame is the height of the status bar, for
                    // example 63 px, which is then stored. Because 0 means "not measured", a
                    // measured 0 would be measured again on the next launch.
                    statusBarHeight = rectangle.top;
                    AppPreferences.putInt("statusBarHeight", statusBarHeight);
                }
            });
        }
    }

    /**
     * Sizes the logo to half the screen width with wrapped height, centred. A 1080 px wide screen
     * gives 540 px.
     */
    private void setSplashImage(int resId) {
        splashNameView = (ImageView) findViewById(R.id.zomato_splash_name);
         //50% of screen width
        int splashImageWidth = (int) (screenWidth * 0.5f);
        FrameLayout.LayoutParams splashImageLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        splashImageLayoutParams.width = splashImageWidth;
        splashImageLayoutParams.gravity = Gravity.CENTER;
        // Resize Splash ImageView
        splashNameView.setLayoutParams(splashImageLayoutParams);
        splashNameView.setImageResource(resId);

    }

    @Override
    public void onResume() {
        StartupTracker.INSTANCE.logSplashOnResumeReached();
        super.onResume();
        isResumed = true;

        // The flag is set before registering, so the Apsalar handler is set up only on the first
        // resume.
        if (!deepLinkRegistered) {
            deepLinkRegistered = true;
            initDeferredDeepLink();
        }

    }

    private void initDeferredDeepLink() {
        // Sets a timeout of 30 for the deferred lookup. The handler is registered before the SDK
        // is initialized, so it is already in place when a link is reported.
        com.apsalar.sdk.Apsalar.setDeferredDeepLinkTimeout(this, 30);
        com.apsalar.sdk.Apsalar.registerDeferredDeepLinkHandler(this, new com.apsalar.sdk.DeferredDeepLinkHandler() {
            @Override
            public void handleLink(String deepLink) {
                handleDeepLink(deepLink);
            }
        });

        ZUtil.initializeApsalar(this);
    }

    /**
     * Both deep link sources end here. Blank links are dropped. Otherwise the link is saved in
     * preferences under DEEPLINK_URL_KEY and broadcast locally with the extra deeplink_url for any
     * in-process receiver.
     */
    private void handleDeepLink(String deepLink) {
        if (!StringUtils.isBlank((CharSequence) deepLink)) {
            AppPreferences.putString("DEEPLINK_URL_KEY", deepLink);
            Intent intent = new Intent("deferred-deeplink-local-broadcast");
            intent.putExtra("deeplink_url", deepLink);
            LocalBroadcastManager.getInstance(Splash.this).sendBroadcast(intent);
        }
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back press only closes the splash and opens no other screen.
        this.finish();
    }


    /**
     * Unregisters from the fetcher and clears the logo bitmap. Both Error and Exception are
     * caught, so a failure during teardown is logged instead of crashing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            zomatoApp.locationFetcher.removeListener((LocationCallback2) this);
            // to avoid memory leak release bitmap
            ImageView logo = (ImageView) findViewById(R.id.zomato_splash_name);
            logo.setImageBitmap(null);
        } catch (Error e) {
            CrashlyticsLogger.logException(e);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the Branch session is initialized again with the current
        // intent's data.
        initBranch();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent, so the next initBranch in onStart reads the new intent's
        // link data.
        this.setIntent(intent);
    }


    @Override
    public void onRationaleAccepted() {
        jumboPosition = "2";
        trackSplashEvent("snackbar_action", "location_permission", jumboPosition);
    }

    @Override
    public void onRationaleShown() {
        jumboPosition = "2";
        trackSplashEvent("snackbar_shown", "location_permission", jumboPosition);
    }

    /**
     * The raw Location is ignored. The flow continues in onLocationFound, which reads the resolved
     * location from LocationKit.
     */
    @Override
    public void onLocationReceived(Location location) {
        //not implemented.
    }

    /**
     * Marks that a location was requested. openNextScreen clears this flag again when the splash
     * hands off.
     */
    public void startLocationFetch() {
        zomatoApp.locationFetcher.isLocationRequested = true;
        zomatoApp.fetchLocation(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 3 is handled here; results for any other code are ignored.
        switch (requestCode) {
            case 3:
                // If the permission is granted, the fetch starts again. The deny branch needs at
                // least one permission because it reads permissions[0]; when both arrays are
                // empty, for example after an interrupted request, nothing happens.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startLocationFetch();
                    trackSplashEvent("allow_location_permission", "location_permission", jumboPosition);
                    JumboManager.trackScreenEvent("allow_location_permission", "location_permission_page", "", "", "button_tap");
                    CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Location_Permission_Given"));
                } else if (permissions.length > 0) {
                    trackSplashEvent("deny_location_permission", "location_permission", jumboPosition);
                    JumboManager.trackScreenEvent("deny_location_permission", "location_permission_page", "", "", "button_tap");
                    com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo permissionInfo =
                            new com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo(permissions[0], this);
                    // The permission dialog leads to location search on "sure" or when the
                    // permission is always denied. Retry is only tracked, since the helper handles
                    // the retry itself.
                    PermissionHelper.showPermissionDialog(permissionInfo, this, requestCode, false, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onRetryTapped() {
                            trackSplashEvent("tapped_retry", "location_permission", jumboPosition);
                        }

                        @Override
                        public void onSureTapped() {
                            openLocationSearch(jumboPosition);
                            trackSplashEvent("tapped_sure", "location_permission", jumboPosition);
                            trackSplashEvent("opened_location_search", "location_permission_dialog", jumboPosition);
                        }

                        @Override
                        public void onDialogShown() {

                        }

                        @Override
                        public void onDialogDismissed() {

                        }

                        @Override
                        public void onPermissionAlwaysDenied() {
                            trackSplashEvent("permission_always_denied", "location_permission", jumboPosition);
                            openLocationSearch(jumboPosition);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a location with a city whose id is not 0 counts as usable. Otherwise the failure dialog
     * is shown, but only while the activity is not finishing and has window focus, so no dialog is
     * attached to a window that is going away.
     */
    @Override
    public void onLocationFound() {
        ZomatoLocation zomatoLocation = LocationKit.Companion.getInstance().getCurrentZomatoLocation();
        if (zomatoLocation != null && zomatoLocation.getCity() != null && zomatoLocation.getCity().getId() != 0) {
            triggerIdentifier = "allow_location_permission";
            openNextScreen();
        } else if (!Splash.this.isFinishing() && Splash.this.hasWindowFocus()) {
            showErrorDialog(requestLocationFailed);
        }
    }

    @Override
    public void onLocationFetchFailed() {
        showLocationError();
    }

    /**
     * When the device has a network connection, the location-fail dialog (which offers city
     * selection) is shown. When it is offline, dialog 1 is shown, which only closes the app.
     */
    private void showLocationError() {
        if (!Splash.this.isFinishing() && Splash.this.hasWindowFocus()) {
            if (NetworkUtils.isNetworkConnected(this)) {
                showErrorDialog(requestLocationFailed);
            } else {
                showErrorDialog(1);
            }
        }
    }

    /**
     * Routes results by request code. Returning from the system location settings starts the fetch
     * again whatever the resultCode. Returning from a search continues only if LocationKit now
     * holds a location; otherwise the activity finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestEnableLocation) {
            startLocationFetch();
        } else if (requestCode == requestLocationFailed) {
            if (LocationKit.Companion.getInstance().getCurrentZomatoLocation() != null) {
                triggerIdentifier = "network_error";
                openNextScreen();
            } else {
                finish();
            }
        } else if (requestCode == requestLocationSearch) {
            if (LocationKit.Companion.getInstance().getCurrentZomatoLocation() != null) {
                openNextScreen();
            } else {
                finish();
            }
        } else if (requestCode == requestLocationSettings) {
            // This handles the location-settings resolution prompt. If the user accepts, the fetch
            // starts again. If the user cancels, location search opens. Any other result code does
            // nothing.
            switch (resultCode) {
                case AppCompatActivity.RESULT_OK:
                    AppUtils.logInfo("zll", "User agreed to make required location settings changes.");
                    trackSplashEvent("allow_location_service", "location_service_dialog", jumboPosition);
                    startLocationFetch();
                    break;
                case AppCompatActivity.RESULT_CANCELED:
                    openLocationSearch(jumboPosition);
                    trackSplashEvent("deny_location_service", "location_service_dialog", jumboPosition);
                    trackSplashEvent("opened_location_search", "location_service_dialog");
                    AppUtils.logInfo("zll", "User chose not to make required location settings changes.");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Manual selection is recorded as the trigger, and the search result comes back under
     * requestLocationSearch.
     */
    private void openLocationSearch(String position) {
        triggerIdentifier = "manually_select";
        LocationKit.Companion.getInstance().startLocationSearchActivity(this, getLocationSearchConfig(), requestLocationSearch);
        JumboManager.trackScreenEvent("opened_location_search", "location_permission_page", "location_permission_dialog", "", "button_tap");
    }

    /**
     * Builds one of three dialogs depending on the code. Any other code shows nothing.
     */
    private void showErrorDialog(int dialogCode) {

        switch (dialogCode) {
            case 1:
                // Network error dialog. It cannot be cancelled, so the user's only choice is OK,
                // which closes the splash.
                new CustomDialog.Builder(this)
                        .setMessage(R.string.error_connecting_server)
                        .setPositiveButtonText(R.string.small_ok)
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {

                            }
                        })
                        .show().setCancelable(false);
                trackSplashEvent("network_alert_dialog", "");
                break;
            // Location-fail dialog. It can be cancelled, and cancelling closes the splash. The
            // positive button opens location search under requestLocationFailed whether or not
            // Play Services is available; the availability check only decides whether an extra
            // event is tracked.
            case requestLocationFailed:
                new CustomDialog.Builder(this)
                        .setTitle(R.string.alert)
                        .setMessage(R.string.location_fail)
                        .setPositiveButtonText(R.string.select_city_small)
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(Splash.this) != ConnectionResult.SUCCESS) {
                                    LocationKit.Companion.getInstance().startLocationSearchActivity(Splash.this, getLocationSearchConfig(), requestLocationFailed);
                                    trackSplashEvent("sc_location_notfounddialog_ok", "");
                                } else {
                                    LocationKit.Companion.getInstance().startLocationSearchActivity(Splash.this, getLocationSearchConfig(), requestLocationFailed);
                                }
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                //no implementation
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                trackSplashEvent("sc_location_notfound_dialog_cancel", "");
                                Splash.this.finish();
                            }
                        }).show().setCancelable(true);

                trackSplashEvent("sc_location_notfound_dialog", "");
                break;

            // Location-disabled dialog. OK opens the system location settings under
            // requestEnableLocation, and the negative button opens city search under
            // requestLocationSearch.
            case requestLocationSearch:
                new CustomDialog.Builder(this)
                        .setMessage(R.string.location_disabled)
                        .setPositiveButtonText(R.string.small_ok)
                        .setNegativeButtonText(R.string.select_city_small)
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestEnableLocation);
                                trackSplashEvent("sc_no_location_dialog_ok", "");
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                LocationKit.Companion.getInstance().startLocationSearchActivity(Splash.this, getLocationSearchConfig(), requestLocationSearch);
                                trackSplashEvent("sc_no_location_dialog_cancel", "");
                            }
                        }).show().setCancelable(false);
                trackSplashEvent("sc_no_location_dialog", "");
                break;

            default:
                //no op
        }

    }


    /**
     * Acts only when no city id is stored, the activity is resumed and not finishing, and Play
     * Services reports anything other than SUCCESS. In every other case this callback has no
     * effect here.
     */
    @Override
    public void onLocationNotEnabled() {
        AppUtils.logInfo("zll", "locationNotEnabled - splash");
        if (!isFinishing() && AppPreferences.getInt("city_id", 0) == 0) {
            if (isResumed && GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) != ConnectionResult.SUCCESS) {
                showErrorDialog(requestLocationSearch);
            }
        }
    }

    @Override
    public void onLocationProviderError() {
        showLocationError();
    }

    @Override
    public void onLocationServiceError() {
        showLocationError();
    }

    @Override
    public void onPermissionRequested() {
        trackSplashEvent("device_location_popup_shown", "location_permission", jumboPosition);
    }

    /**
     * Clears the request flag and resets the home repository before the hand-off. A uid of 0 in
     * preferences leads to ZomatoActivity, which also receives jumbo_position and
     * trigger_identifier. Any other uid refreshes the user and opens HomeActivity in a new,
     * cleared task. The splash finishes in both cases.
     */
    private void openNextScreen() {
        zomatoApp.locationFetcher.isLocationRequested = false;
        HomeRepoHolder.Companion.reset();
        if (AppPreferences.getInt("uid", 0) == 0) {
            Intent intent = new Intent(this, ZomatoActivity.class);
            intent.putExtra("fromSplash", true);
            intent.putExtra("jumbo_position", jumboPosition);
            intent.putExtra("trigger_identifier", triggerIdentifier);

            startActivity(intent);
            finish();
        } else {
            zomatoApp.refreshLoggedInUser();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Tracks an event with an empty position.
     */
    private void trackSplashEvent(String eventname, String source) {
        JumboManager.trackScreenEvent(eventname, "splash_page", source, "", "button_tap");
    }

    /**
     * The parameter shadows the static jumboPosition, so the value the caller passes is the one
     * tracked.
     */
    private void trackSplashEvent(String eventName, String source, String jumboPosition) {
        JumboManager.trackScreenEvent(eventName, "splash_page", source, jumboPosition, "button_tap");
    }

    /**
     * Uses the current intent's data as the referring link. On success, jumbo_key_name takes
     * priority and is tracked with the full params. Otherwise a deeplink_url is handed to
     * handleDeepLink. Session errors are ignored, and JSON read failures are logged.
     */
    private void initBranch() {
        Branch branch = Branch.getInstance(getApplicationContext());

        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    try {
                        if(referringParams.has("jumbo_key_name")) {
                            JumboManager.trackJson(referringParams.getString("jumbo_key_name"), referringParams);
                        } else if(referringParams.has("deeplink_url")){
                            String deeplink_url = referringParams.getString("deeplink_url");
                            handleDeepLink(deeplink_url);
                        }
                    } catch (JSONException e) {
                        CrashlyticsLogger.logException(e);
                    }

                }
            }
        }, this.getIntent().getData(), this);
    }

    /**
     * Builds the search configuration once and reuses the same instance for every search this
     * activity starts.
     */
    private LocationSearchActivityStarterConfig getLocationSearchConfig() {
        if (locationSearchConfig == null) {
            locationSearchConfig = new LocationSearchActivityStarterConfig(
                    SearchType.DEFAULT
                    , false
                    , true
                    , false
                    , true
                    , null
                    , null
                    , null
                    , null
                    , null
            );
        }
        return locationSearchConfig;
    }
}
