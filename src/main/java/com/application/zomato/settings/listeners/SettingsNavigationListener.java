package com.application.zomato.settings.listeners;

/**
 * The host of the settings list: opens the screen behind each row (SettingsMenu's priorities 1 to 5).
 */
public interface SettingsNavigationListener {

    void openEditProfile();

    void openNotificationSettings();

    void openConnectedAccounts();

    void openPrivacy();

    void openAccountSettings();
}
