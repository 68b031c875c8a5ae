/*
 * Base search screen that registers itself as a listener on the app singleton in its constructor
 * and unregisters in onDestroy. This keeps the registration for the activity's whole lifetime.
 */
package com.application.zomato.activities.baseActivites;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.app.listeners.ZomatoAppListener;
import com.zomato.ui.android.nitroSearch.BaseNitroSearchActivity;

public abstract class ZomatoBaseSearchActivity extends BaseNitroSearchActivity implements ZomatoAppListener {

    protected ZomatoBaseSearchActivity() {
        ZomatoApp.getInstance().addListener(ZomatoBaseSearchActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the app stops calling back into a screen being torn
        // down.
        ZomatoApp.getInstance().removeListener(ZomatoBaseSearchActivity.this);
        super.onDestroy();
    }

}
