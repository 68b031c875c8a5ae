/*
 * Hosts a menu fragment supplied by the subclass, using restaurant details taken from the shared
 * MenuHolder. When those details carry index data, it registers a view action with the Google App
 * Indexing API, starting it in onStart after connecting the client and ending it in onStop before
 * disconnecting. The fragment is attached in onPostCreate and reused by tag after recreation, and
 * an OK result for request 909 is passed up and closes the screen.
 */
package com.zomato.restaurantkit.newRestaurant.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.model.MenuHolder;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails;
import com.zomato.zdatakit.notifications.ShareInfo;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.util.UiUtils;

public abstract class MenuSeeMoreActivity extends ZToolBarActivity {
    private ShareInfo menuIndexData;
    protected RestaurantDetails menuData;
    private GoogleApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_new);

        apiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        // Details come from a shared holder, not the intent; when it returns null no index data is
        // set and indexing does nothing.
        menuData = MenuHolder.getSharedAdapter();
        if (menuData != null) {
            menuIndexData = menuData.getMenuIndexData();
        }
        updateAppIndexing(true);
        setupActionBar();

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking up the tag first reuses a fragment the fragment manager restored, instead of
        // creating a new one.
        Fragment f = fragmentManager.findFragmentByTag("MENU_FRAGMENT_TAG");

        BaseMenuFragment menuFragment = null;
        if(f instanceof BaseMenuFragment)
            menuFragment = (BaseMenuFragment)f;

        if(menuFragment == null){
            menuFragment = createMenuFragment();
        }

        // commitNowAllowingStateLoss attaches the fragment right away and does not throw if state
        // was already saved.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, menuFragment, "MENU_FRAGMENT_TAG")
                .commitNowAllowingStateLoss();
    }

    public abstract BaseMenuFragment createMenuFragment();

    private void setupActionBar() {
        setUpNewActionBar("", true, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (apiClient != null) {
            apiClient.connect();
            updateAppIndexing(true);
        }
    }

    @Override
    protected void onStop() {
        // The action is ended while the client is still connected, so disconnect must stay after
        // it.
        if (apiClient != null) {
            updateAppIndexing(false);
            apiClient.disconnect();
        }
        super.onStop();
    }

    private void updateAppIndexing(boolean start) {
        // Any error from indexing is logged and swallowed so it never breaks the activity
        // lifecycle.
        try {
            if (menuIndexData != null) {
                Action action = UiUtils.buildViewAction(menuIndexData);
                if (action != null) {

                    if (start) {
                        AppIndex.AppIndexApi.start(apiClient, action);
                    } else {
                        AppIndex.AppIndexApi.end(apiClient, action);
                    }
                }
            }
        } catch (Throwable e) {
            CrashlyticsLogger.logException(e);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 909 with RESULT_OK is forwarded; any other result leaves the screen
        // open.
        if (requestCode == 909 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
