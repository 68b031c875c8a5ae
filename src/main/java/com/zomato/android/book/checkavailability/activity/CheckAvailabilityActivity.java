/*
 * Hosts one booking-availability fragment for a restaurant passed in the intent extras. onCreate
 * first reads the restaurant, mode flags and optional table-finder data into fields, then builds
 * fragment arguments from those fields. It then picks the fragment from the restaurant's id, its
 * support flag and its provider string. When the hosted fragment reports an empty time, a
 * restaurant call page is laid over it, and back presses and call-permission results are routed to
 * that page while it exists. The remaining view-interface methods mostly map onto finish,
 * setResult or action-bar and toolbar view lookups.
 */
package com.zomato.android.book.checkavailability.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.activities.ZBaseBackActivity;
import com.zomato.android.book.checkavailability.fragments.AvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.BookingSlotsFragment;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityBaseFragment;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.SessionFragment;
import com.zomato.android.book.checkavailability.fragments.TableChangeFragment;
import com.zomato.android.book.checkavailability.fragments.TableFinderFragment;
import com.zomato.android.book.checkavailability.view.ActivityResultView;
import com.zomato.android.book.checkavailability.view.CheckAvailabilityNavigator;
import com.zomato.android.book.checkavailability.view.CheckAvailabilityScreen;
import com.zomato.android.book.checkavailability.view.CheckAvailabilityView;
import com.zomato.android.book.checkavailability.view.ToolbarView;
import com.zomato.android.book.fragments.RestaurantCallFragment;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.android.book.tablefinder.TableFinderSlotManager;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.android.book.util.BookingTracker;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.baseClasses.BackPressConsumer;
import com.zomato.ui.android.baseClasses.BackPressPropagator;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.permissions.PermissionHelper;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

/**
 * Activity which shows check availability fragments as per the given data
 */

public class CheckAvailabilityActivity extends ZBaseBackActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback, CheckAvailabilityView,
        ActivityResultView, CheckAvailabilityScreen, ToolbarView, CheckAvailabilityNavigator,
        CheckAvailabilityBaseFragment.TimeEmptyListener, BackPressPropagator {

    /**
     * Static screen label passed to the back-button tracking call in onBackPressed.
     */
    public static String screenName = "Add Booking V2- First View";
    /**
     * Static, so it is shared across instances; it is overwritten only when the intent carries
     * "flowName", otherwise it keeps any earlier value.
     */
    public static String flowName;

    private Restaurant2 restaurant;
    private BookingDetails bookingDetails;
    private TableFinderData tableFinderData;
    private boolean modifyMode;
    private boolean reserveAgain;
    /**
     * Selects the "tr_change" source string in buildArguments; set only by readIntentExtras.
     */
    private boolean trChange = false;
    private boolean tableFinderFlow = false;
    /**
     * Holds the loading flag written by setLoading and returned by isAvailable.
     */
    private boolean pressHandled = false;
    /**
     * Tag of the main hosted fragment; getBackPressConsumer finds the fragment by this tag, so it
     * must match the one used in showFragment.
     */
    private String fragmentTag = "check_availability_fragment";

    /**
     * Helper to get intent with the required data
     * @param context to create intent
     * @param bundle for extras
     * @return intent
     */
    public static Intent createIntent(Context context, Bundle bundle) {

        // A placeholder restaurant with id 0 makes showFragment pick TableFinderFragment, because
        // the id check runs before the provider switch.
        Restaurant2 restaurant = new Restaurant2();
        restaurant.setId(0);
        restaurant.setMezzoProvider("DIMMI");

        if (bundle == null) {
            bundle = new Bundle();
        }

        // These puts replace any caller values for the same keys, so the table-finder settings
        // always win over the given bundle.
        bundle.putSerializable("res", restaurant);
        // The table-finder data is taken from the singleton at the moment the intent is built, not
        // when the activity starts.
        bundle.putSerializable("table_finder_data", TableFinderSlotManager.getInstance().buildTableFinderData());
        bundle.putString("source", "Home");
        bundle.putBoolean("table_finder_flow", true);
        bundle.putString("flowName", "tableFinderFlow");

        Intent intent = new Intent(context, CheckAvailabilityActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    /**
     * Used create activity view and add content fragment
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_availability);
        setUpNewActionBar("", false, 0);
        // Must run before the null check and showFragment, since both read the fields it fills.
        readIntentExtras();
        // finish() inside readIntentExtras does not stop onCreate, so this return is what keeps
        // showFragment from dereferencing a null restaurant.
        if (restaurant == null) {
            finish();
            return;
        }
        showFragment(buildArguments());
    }


    /**
     * Helper to build bundle to show inner view of this activity
     * @return arguments for the inner fragment
     */
    private Bundle buildArguments() {
        // Arguments are rebuilt from fields rather than forwarding the raw extras, so the fragment
        // only sees normalised values.
        Bundle bundle = new Bundle();
        bundle.putSerializable("res", restaurant);
        bundle.putBoolean("modify", modifyMode);
        bundle.putBoolean("reserve_again", reserveAgain);
        bundle.putSerializable("booking_details", bookingDetails);
        bundle.putBoolean("table_finder_flow", tableFinderFlow);
        // Only trChange changes the source string; modify and reserve-again flows still send
        // "Home" and are carried by their own booleans.
        if(!trChange) {
            bundle.putString("source", "Home");
        } else {
            bundle.putString("source", "tr_change");
        }

        // The key is left out entirely when no table-finder data was read, rather than stored as
        // null.
        if(tableFinderData != null) {
            bundle.putSerializable("table_finder_data", tableFinderData);
        }
        return bundle;
    }


    /**
     * To show inner view of this activity as per the mezzo provider supported by the given restaurant
     * @param arguments to be send to the inner fragment
     */
    private void showFragment(Bundle arguments) {
        CheckAvailabilityBaseFragment fragment = null;
        // Precedence runs from id 0, to the support flag, to the provider string. For example, id
        // 12 with medio support gets BookingSlotsFragment whatever its provider is. An
        // unrecognised provider gets SessionFragment, the same as the last named case.
        if(restaurant.getId() == 0) {
            fragment = new TableFinderFragment();
        } else if (restaurant.isMedioSupport()) {
            fragment = new BookingSlotsFragment();
        } else {
            switch (restaurant.getMezzoProvider()) {
                case "ZOMATO_BOOK": {
                    fragment = new CheckAvailabilityFragment();
                    break;
                }
                case "BOOKATABLE": {
                    fragment = new AvailabilityFragment();
                    break;
                }
                case "DIMMI": {
                    fragment = new TableChangeFragment();
                    break;
                }
                case "SHAWMAN": {
                    fragment = new SessionFragment();
                    break;
                }
                default: {
                    fragment = new SessionFragment();
                    break;

                }
            }
        }

        if(fragment != null) {
            fragment.setArguments(arguments);
            // replace swaps out whatever is in the container, including an added call page.
            // commitAllowingStateLoss lets it commit even after the state was saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, fragmentTag).commitAllowingStateLoss();
        }
    }


    /**
     * Helper to read intent extras
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing or null "res" calls finish but the method keeps reading the other extras;
            // onCreate's null check ends the flow.
            if (extras.containsKey("res") && extras.getSerializable("res") != null) {
                restaurant = (Restaurant2) extras.getSerializable("res");
                if (restaurant == null) {
                    finish();
                }
            } else {
                finish();
            }

            if(extras.containsKey("flowName")) {
                flowName = extras.getString("flowName");
            }

            // True only when triggerIntent is present and equals "Home"; in every other case the
            // loading flag is reset to false.
            setLoading(extras.containsKey("triggerIntent") && extras.getString("triggerIntent").equals("Home"));

            if (extras.containsKey("source") && extras.getString("source") != null) {

                String source = extras.getString("source");

                // Only one mode is set per source value; booking details are read only in modify
                // mode.
                if (source.equals("modify")) {
                    modifyMode = true;
                    bookingDetails = (BookingDetails) extras.getSerializable("booking_details");
                } else if (source.equals("reserve_again")) {
                    reserveAgain = true;
                } else if (source.equals("tr_change")) {
                    trChange = true;
                }
            }

            if (extras.containsKey("table_finder_data") && extras.getSerializable("table_finder_data") != null) {
                tableFinderData = (TableFinderData) extras.getSerializable("table_finder_data");
            }

            // getBoolean yields false when the key is absent.
            tableFinderFlow = extras.getBoolean("table_finder_flow");
        }
    }

    /**
     * Handle Activity result
     * @param requestCode requested code for activity
     * @param resultCode result code of activity
     * @param data intent data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result is handled only by super.
        if (requestCode == 3456 && resultCode == RESULT_OK) {
            // Saved dates and the session are reset before the preference write and broadcasts, so
            // listeners see a cleared booking state. The activity then finishes with RESULT_OK.
            BookingPrefs.clearSavedDates();
            bookingSession = null;
            BookingPrefs.putBoolean("mezzo_exist", true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("BookingReceiver"));
            UiUtils.sendAccountUpdateBroadcast(this, null);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * To close any opened fragment or close the activity
     */
    @Override
    public void onBackPressed() {
        // Uses the class simple name as the tag, matching the tag showCallPage adds the fragment
        // under.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(RestaurantCallFragment.class.getSimpleName());
        //If call fragment is visible dismiss it
        if (fragment != null && fragment.isVisible()) {
            logTapEvent("res_call_page_dismiss", "Call_TableReservation");
            // Removal uses the same slide animations as the add. Commit failures are logged
            // instead of crashing the back press.
            try {
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                        .remove(fragment)
                        .commit();
            } catch (IllegalStateException e) {
                CrashlyticsLogger.logException(e);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        } else {
            // Otherwise close the activity
            bookingSession = null;
            BookingPrefs.clearSavedDates();
            BookingTracker.trackRestaurantButton(getBaseContext(), restaurant, "backButton", screenName);
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    /**
     * To show call page with already fetched restaurant data.
     */
    private void showCallPage() {
        try {
            // A call page that already exists is shown again instead of being added twice.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(RestaurantCallFragment.class.getSimpleName());
            if (fragment != null) {
                //If call fragment already exists then show it
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
            } else {
            /*
                Add the call page only if the restaurant has phone numbers
             */
                if (restaurant == null || restaurant.getPhoneList() == null || restaurant.getPhoneList().size() < 1) {
                    return;
                }
                fragment = new RestaurantCallFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("restaurant", restaurant);
                fragment.setArguments(arguments);
                // add, not replace, keeps the availability fragment underneath so removing the
                // call page returns to it.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                        .add(R.id.container, fragment, RestaurantCallFragment.class.getSimpleName())
                        .commit();
            }
        } catch (IllegalStateException e) {
            CrashlyticsLogger.logException(e);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * To track user tap event
     * @param extraData extra event to be tracked with the tap event
     * @param entityType for which this user tap event is to be tracked
     */
    private void logTapEvent(String extraData, String entityType) {
        // Page name and action type are fixed; only the extra data and entity type vary per call.
        JumboManager.trackScreenEvent(extraData, "check_availability_page", entityType, "", "button_tap");
    }

    @Override
    public void onTimeEmptyClicked() {
        showCallPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 6 is acted on only while the call page is attached; otherwise the result is
        // ignored here.
        if (requestCode == 6) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(RestaurantCallFragment.class.getSimpleName());
            if(fragment != null && fragment instanceof RestaurantCallFragment && fragment.isAdded()) {
                final RestaurantCallFragment callFragment = (RestaurantCallFragment) fragment;
                // Only the first result counts. An empty grantResults with a non-empty permissions
                // array falls through to the denial branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Permission has been granted, place the call
                    if (callFragment != null && callFragment.isAdded()) {
                        logTapEvent("allow_call_permission", "");
                        callFragment.callRestaurant();
                    }
                } else if (permissions.length > 0) {
                    logTapEvent("deny_call_permission", "");
                    // The explanation dialog is built from the first permission only.
                    PermissionHelper.PermissionInfo permissionInfo = new PermissionHelper.PermissionInfo(permissions[0],this);

                    // Every dialog callback only logs a tap, and only while the call fragment is
                    // still attached. The shown and dismissed callbacks do nothing.
                    com.zomato.ui.android.dialog.PermissionHelper.showPermissionDialog(permissionInfo, CheckAvailabilityActivity.this, requestCode, true, new com.zomato.ui.android.dialog.PermissionHelper.PermissionCallback() {
                        @Override
                        public void onRetryTapped() {
                            if (callFragment != null && callFragment.isAdded()) {
                                logTapEvent("tapped_retry", "call_permission");
                            }
                        }

                        @Override
                        public void onSureTapped() {
                            if (callFragment != null && callFragment.isAdded()) {
                                logTapEvent("tapped_sure", "call_permission");
                            }
                        }

                        @Override
                        public void onGoToSettingsTapped() {
                            if (callFragment != null && callFragment.isAdded()) {
                                logTapEvent("tapped_go_to_settings", "call_permission");
                            }
                        }

                        @Override
                        public void onDialogShown() {
                        }

                        @Override
                        public void onDialogDismissed() {

                        }
                    });
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Closes the activity, as finishView, retry and finishWithResult also do.
        finish();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showErrorRes(int resultCode) {
        // Sets the result code without finishing, so the activity stays open.
        setResult(resultCode);
    }

    @Override
    public void handleActivityResult(int resultCode, Intent data) {
        // Forwards the fragment's result code and data as this activity's result.
        setResult(resultCode, data);
    }

    @Override
    public ActionBar provideActionBar() {
        return getSupportActionBar();
    }

    @Override
    public void setTitle2(String title) {
        ((IconFont)findViewById(R.id.icon_back)).setText(title);
    }

    @Override
    public void setTitleRes(int visibility) {
        // The int argument is applied as a visibility value to the back-icon container.
        findViewById(R.id.icon_back_container).setVisibility(visibility);
    }

    @Override
    public void setNavigationClickListener(View.OnClickListener listener) {
        // The listener is attached to the container, so a tap anywhere in it triggers it.
        findViewById(R.id.icon_back_container).setOnClickListener(listener);
    }

    @Override
    public void hideActionBar() {
        // Delegates to onBackPressed, so it may dismiss the call page instead of closing the
        // activity.
        onBackPressed();
    }

    @Override
    public void retry() {
        finish();
    }

    @Override
    public void finishWithResult() {
        finish();
    }


    /**
     * Returns the flag read from the intent's trigger
     * @return boolean flag
     */
    @Override
    public boolean isAvailable() {
        // Returns the flag stored by setLoading; readIntentExtras sets it from triggerIntent.
        return this.pressHandled;
    }

    @Override
    public void setLoading(boolean loading) {
        this.pressHandled = loading;
    }

    @Override
    public BackPressConsumer getBackPressConsumer() {
        // The lookup uses fragmentTag, so the call page, tagged differently, is never returned; it
        // yields null when no main fragment is attached.
        return (BackPressConsumer) getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public boolean onBackPress() {
        // False when no main fragment is attached, otherwise the fragment's own answer; each
        // getBackPressConsumer call does a fresh lookup.
        return getBackPressConsumer() != null && getBackPressConsumer().onBackPress();
    }
}
