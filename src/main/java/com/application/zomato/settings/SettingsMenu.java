/*
 * Builds the top-level settings list: one header row, then five checkable rows. Their priorities 1
 * to 5 are the values ProfileSettingsFragment.onItemClick switches on to pick the screen to open,
 * so a row's priority and that switch must change together.
 */
package com.application.zomato.settings;

import com.application.zomato.R;
import com.application.zomato.settings.generic.items.CheckableItem;
import com.application.zomato.settings.generic.items.WalletSettingsItem;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;

public class SettingsMenu {
    public static String SCREEN_NAME = "Settings";

    public static ArrayList<TypedItem> getSettingsItems() {
        ArrayList<TypedItem> items = new ArrayList<>();
        items.add(new WalletSettingsItem(ResourceUtils.getString(R.string.settings_title), ""));

        // Only this first row is marked enabled; the other four rows get no setEnabled call.
        CheckableItem editProfile = new CheckableItem(ResourceUtils.getString(R.string.edit_profile_title), ResourceUtils.getString(R.string.edit_profile_subtitle), 1);
        editProfile.setEnabled(true);
        items.add(editProfile);
        items.add(new CheckableItem(ResourceUtils.getString(R.string.notification_settings_title), ResourceUtils.getString(R.string.notification_settings_subtitle), 2));
        items.add(new CheckableItem(ResourceUtils.getString(R.string.connected_accounts_title), ResourceUtils.getString(R.string.connected_accounts_subtitle), 3));
        items.add(new CheckableItem(ResourceUtils.getString(R.string.privacy_title), ResourceUtils.getString(R.string.privacy_subtitle), 4));
        items.add(new CheckableItem(ResourceUtils.getString(R.string.account_settings_title), ResourceUtils.getString(R.string.account_settings_subtitle), 5));
        return items;
    }

}
