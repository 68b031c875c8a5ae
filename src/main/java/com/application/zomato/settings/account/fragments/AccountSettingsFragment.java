/*
 * Shows the account settings list and turns row taps into navigation on the host
 * AccountSettingsActivity. The screen is chosen by the row's priority: 1 change email, 2 change
 * password, 3 delete account, the values AccountSettingsItems.getAccountItems assigns.
 */
package com.application.zomato.settings.account.fragments;

import android.os.Bundle;

import com.application.zomato.settings.account.activities.AccountSettingsActivity;
import com.application.zomato.settings.generic.base.BaseListFragment;
import com.application.zomato.settings.generic.callbacks.ClickListener;
import com.application.zomato.settings.generic.callbacks.ItemListener;
import com.application.zomato.settings.generic.items.CheckableItem;

public class AccountSettingsFragment extends BaseListFragment implements ClickListener {

    public static AccountSettingsFragment newInstance(Bundle fragmentArguments) {
        AccountSettingsFragment f = new AccountSettingsFragment();
        f.setArguments(fragmentArguments);
        return f;
    }

    @Override
    public void onItemClick(CheckableItem item) {
        if (item == null) {
            return;
        }
        // Taps are ignored under any other host, so the cast below never fails.
        if (!(context instanceof AccountSettingsActivity)) {
            return;
        }
        AccountSettingsActivity activity = (AccountSettingsActivity) context;
        switch (item.getPriority()) {
            case 1:
                activity.openChangeEmail();
                break;
            case 2:
                activity.openChangePassword();
                break;
            case 3:
                activity.openDeleteAccount();
                break;
            default:
                break;
        }
    }

    @Override
    protected ItemListener createDataProvider() {
        // Returning itself makes this fragment the item listener given to the base list.
        return this;
    }
}
