/*
 * Hosts the settings list in a single fragment container and routes each tapped row either to a
 * page that replaces the list on the back stack or to a separate activity. The only shared state
 * is the profile handed in through onUserUpdated; openEditProfile and openAccountSettings copy
 * fields from it into their intents. Until a profile has arrived, both activities start with no
 * extras.
 */
package com.application.zomato.settings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.model.UserProfile;
import com.application.zomato.settings.SettingsMenu;
import com.application.zomato.settings.account.activities.AccountSettingsActivity;
import com.application.zomato.settings.fragments.NotificationSettingsFragment;
import com.application.zomato.settings.fragments.PrivacySettingsFragment;
import com.application.zomato.settings.fragments.ProfileSettingsFragment;
import com.application.zomato.settings.listeners.SettingsNavigationListener;
import com.application.zomato.user.EditProfile;
import com.application.zomato.user.UserProfileLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

/**
 * The settings screen (from the drawer): the list of SettingsMenu, whose rows open the profile
 * editor, the notification and privacy settings and the account settings. It keeps the signed-in user that its list loads.
 */
public class SettingsActivity extends ZToolBarActivity implements SettingsNavigationListener,
        UserProfileLoader.UserUpdateListener {

    /**
     * Null until onUserUpdated is first called; each call overwrites the earlier profile, and
     * later row taps read whatever is held at that moment.
     */
    private UserProfile userProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_layout);
        setUpNewActionBar(ResourceUtils.getString(R.string.settings_title), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // On recreation the fragment manager restores the list by itself, so adding it again here
        // would stack a second copy in the same container.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // Rows are passed under the "UI_DATA" key, the same key AccountSettingsActivity uses
            // for its lists. The tag SCREEN_NAME lets the fragment manager find this fragment
            // later.
            args.putParcelableArrayList("UI_DATA", SettingsMenu.getSettingsItems());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, ProfileSettingsFragment.newInstance(args), SettingsMenu.SCREEN_NAME)
                    .commit();
        }
    }

    @Override
    public void onUserUpdated(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public void openEditProfile() {
        Intent intent = new Intent(this, EditProfile.class);
        // Without a profile the extras are skipped, and EditProfile opens with none of these
        // values.
        if (userProfile != null) {
            intent.putExtra("name", userProfile.get_name());
            intent.putExtra("city", userProfile.get_city());
            intent.putExtra("phone", userProfile.get_phone());
            intent.putExtra("bio", userProfile.getBio());
            intent.putExtra("city_id", userProfile.getCityId());
            intent.putExtra("vanity_url", userProfile.getVanityUrl());
        }
        startActivity(intent);
    }

    @Override
    public void openNotificationSettings() {
        open(new NotificationSettingsFragment());
    }

    @Override
    public void openConnectedAccounts() {
        // The app holds no connected accounts screen, nor its model or service (README, app user).
    }

    @Override
    public void openPrivacy() {
        open(new PrivacySettingsFragment());
    }

    /** Shows a settings page in place of the list; back returns to the list. */
    private void open(Fragment page) {
        // Because the transaction is on the back stack, back pops it and brings the list back. The
        // toolbar's up arrow calls onBackPressed, so it does the same.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, page).addToBackStack(null).commit();
    }

    @Override
    public void openAccountSettings() {
        Intent intent = new Intent(this, AccountSettingsActivity.class);
        // Without a profile both extras are missing, and AccountSettingsActivity's
        // openChangePassword then returns early because it gets a null email.
        if (userProfile != null) {
            intent.putExtra(AccountSettingsActivity.LOGIN_TYPE, userProfile.getLoginType());
            intent.putExtra(AccountSettingsActivity.EMAIL, userProfile.getEmail());
        }
        startActivity(intent);
    }
}
