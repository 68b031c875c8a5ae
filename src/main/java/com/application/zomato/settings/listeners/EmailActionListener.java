package com.application.zomato.settings.listeners;

/**
 * Told when the help email address in the change-email text is tapped.
 */
public interface EmailActionListener {

    void onEmailClicked();
}
