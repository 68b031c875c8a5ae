/*
 * Hosts the order-tracking screen: it starts the chat SDK, adds a CrystalRunnrFragment built from
 * the launch intent's extras, and passes activity results on to the fragments.
 */
package com.library.zomato.ordering.crystal.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.library.zomato.chat.ChatSdk;
import com.library.zomato.ordering.R;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.List;

public class CrystalRunnrActivity extends ZToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure in starting the chat SDK is logged and swallowed, so the screen still opens
        // without chat.
        try {
            ChatSdk.init(getApplication());
        } catch (Throwable e) {
            CrashlyticsLogger.logException(e);
        }
        setContentView(R.layout.activity_crystal_runnr2);
        Bundle extras = this.getIntent().getExtras();
        // After a recreation the fragment manager restores the earlier fragment, so one is added
        // only on a fresh start; with no extras the container stays empty.
        if (extras != null && savedInstanceState == null) {
            Fragment fragment = CrystalRunnrFragment.newInstance(extras);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            // The commit is skipped when the activity is already dead.
            if (!AppUtils.isActivityDead(CrystalRunnrActivity.this)) {
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to each fragment the manager holds, because results come back to the
        // activity.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
