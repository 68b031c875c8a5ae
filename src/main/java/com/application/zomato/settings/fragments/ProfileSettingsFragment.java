/*
 * Shows the top-level settings list and loads the user profile each time the fragment resumes. A
 * loader is shown until UserProfileLoader reports back through onUserUpdated, which reveals the
 * content and passes the profile on to the host when the host also listens for user updates. Row
 * taps are routed by priority 1 to 5, the values SettingsMenu.getSettingsItems assigns, to the
 * host's SettingsNavigationListener.
 */
package com.application.zomato.settings.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.application.zomato.model.UserProfile;
import com.application.zomato.settings.generic.base.BaseNoContentListFragment;
import com.application.zomato.settings.generic.callbacks.ClickListener;
import com.application.zomato.settings.generic.callbacks.ItemListener;
import com.application.zomato.settings.generic.items.CheckableItem;
import com.application.zomato.settings.listeners.SettingsNavigationListener;
import com.application.zomato.user.UserProfileLoader;

public class ProfileSettingsFragment extends BaseNoContentListFragment implements ClickListener, UserProfileLoader.UserUpdateListener {

    public static ProfileSettingsFragment newInstance(Bundle fragmentArguments) {
        ProfileSettingsFragment f = new ProfileSettingsFragment();
        f.setArguments(fragmentArguments);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Fetching here rather than once at creation refreshes the profile every time the screen
        // comes back to the front.
        super.onResume();
        showLoader();
        new UserProfileLoader(this).fetch();
    }

    @Override
    public void onItemClick(CheckableItem item) {
        if (item == null) {
            return;
        }
        // Without a host that handles navigation, the tap is dropped instead of cast.
        if (!(context instanceof SettingsNavigationListener)) {
            return;
        }
        SettingsNavigationListener listener = (SettingsNavigationListener) context;
        switch (item.getPriority()) {
            case 1:
                listener.openEditProfile();
                break;
            case 2:
                listener.openNotificationSettings();
                break;
            case 3:
                listener.openConnectedAccounts();
                break;
            case 4:
                listener.openPrivacy();
                break;
            case 5:
                listener.openAccountSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserUpdated(UserProfile userProfile) {
        showContent();
        if (context instanceof UserProfileLoader.UserUpdateListener) {
            ((UserProfileLoader.UserUpdateListener) context).onUserUpdated(userProfile);
        }
    }

    @Override
    public void showDefaultPage() {
        // Asks for the no-content state with the value 1 whenever a default page is requested.
        showNoContent(1);
    }

    @Override
    protected void onRetry() {
        // Retry hides the no-content state and fetches again without calling showLoader, unlike
        // onResume.
        hideNoContent();
        new UserProfileLoader(this).fetch();
    }

    @Override
    protected ItemListener createDataProvider() {
        return this;
    }
}
