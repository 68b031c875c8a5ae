/*
 * Callback told when some main-screen state turns enabled or disabled.
 */
package com.application.zomato.main;

public interface MainScreenListener {

    void onStateChanged(boolean enabled);
}
