package com.application.zomato.user.profile.views;

import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.settings2.AppPreferences;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

/**
 * Another user's (or one's own) profile: ProfileFragment for the user in the USERID extra (the
 * signed-in user when there is none).
 */
public class UserProfileActivity extends ZToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_fragment_host);
        if (savedInstanceState == null) {
            int userId = getIntent().getIntExtra("USERID", AppPreferences.getUid());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.user_fragment_host, ProfileFragment.createInstance(userId))
                    .commit();
        }
    }
}
