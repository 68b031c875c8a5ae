/*
 * Hosts LocationSelectionFragment in a single container and passes location-settings, back and
 * result events between it and the rest of the app. onCreate adds the fragment only when the
 * intent carries the "LocationSelectionFragment" extra and there is no saved state, and it gives
 * the fragment all the intent extras as arguments. A result from request code 999 either restarts
 * the location check or hides the fragment's loader. Back presses and fragment results go first to
 * the fragment in the container and then to the back stack, and the activity finishes with
 * RESULT_OK once nothing is left to hand them to.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;
import com.zomato.library.payments.common.ZomatoFragment;

public class LocationSelectionActivity extends BaseAppCompactActivity {
    private LocationSelectionFragment locationSelectionFragment;
    private OrderSDK orderSDK;

    /**
     * Created in the constructor so the field is never null, even though the fragment is only
     * added to the screen in onCreate.
     */
    public LocationSelectionActivity(){
        locationSelectionFragment = new LocationSelectionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);
        orderSDK = OrderSDK.getInstance();

        // On Lollipop and later the status bar is coloured, and any failure is logged instead of
        // crashing the screen.
        if(ZUtil.isAndroidL()) {
            try {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_primary_dark));
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }

        Bundle bundle = getIntent().getExtras();
        // Skipping when savedInstanceState is non-null prevents a second copy of the fragment from
        // being added after the activity is recreated.
        if (bundle != null && bundle.containsKey("LocationSelectionFragment")
                && savedInstanceState == null) {
            // When the fragment is shown, the status bar colour set just above is replaced with
            // black.
            if (ZUtil.isAndroidL()) {
                try {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(android.R.color.black));
                } catch (Exception e) {
                    CrashlyticsLogger.logException(e);
                }
            }
            locationSelectionFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(R.id.fragment, locationSelectionFragment).commit();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 999 is handled, and other codes do nothing beyond the super call.
            case 999:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        ZUtil.ZLog("zll", "User agreed to make required location settings changes.");
                        // Restarts the location check now that the settings have been changed.
                        orderSDK.startLocationCheck(this);
                        break;
                    case Activity.RESULT_CANCELED:
                        ZUtil.ZLog("zll", "User chose not to make required location settings changes.");
                        // The isAdded check covers the case where the fragment was never attached,
                        // for example when the intent lacked its extra.
                        if (locationSelectionFragment != null && locationSelectionFragment.isAdded()) {
                            locationSelectionFragment.hideProgressLoader();
                        }
                        break;
                }
                break;
        }
    }


    /**
     * Pops one back-stack entry at a time, and the fragment each pop exposes may consume the
     * bundle; if it returns false, the method calls itself again. With one entry or fewer, or no
     * fragment found, the activity finishes with RESULT_OK and the bundle as extras. For example,
     * with three entries and fragments that all return false, it pops to two, then to one, and
     * then finishes.
     */
    public void onFragmentResult(Bundle bundle) {
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStackImmediate();
            ZomatoFragment fragment = (ZomatoFragment)getFragmentManager().findFragmentById(R.id.fragment);
            if(fragment!=null) {
                if(!fragment.onFragmentResult(bundle)){
                    onFragmentResult(bundle);
                }
            }
            else {
                setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        } else {
            setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("n", 1);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow is handled the same way as the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        ZomatoFragment fragment = (ZomatoFragment)getFragmentManager().findFragmentById(R.id.fragment);
        // The fragment gets the first chance to handle back, and nothing more happens if it
        // returns true or no fragment is present. Otherwise the activity closes when the back
        // stack is empty, or else pops one entry and runs the pop at once.
        if(fragment!=null && !fragment.onBackPressed()) {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getFragmentManager().popBackStack();
                getFragmentManager().executePendingTransactions();
            }
        }
    }

    /**
     * Finishes with RESULT_OK and a killParent flag set to true in the result extras, for the
     * calling activity to read.
     */
    public void finishAndKillParent() {
        Bundle result = new Bundle();
        result.putBoolean("killParent",true);
        setResult(Activity.RESULT_OK, new Intent().putExtras(result));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
