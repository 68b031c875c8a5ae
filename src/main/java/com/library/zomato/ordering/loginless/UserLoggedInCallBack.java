package com.library.zomato.ordering.loginless;

/**
 * Told when the user logs in, for the action it was registered with.
 */
public interface UserLoggedInCallBack {

    void userHasLoggedIn();

    UserLoggedInAction getUserLoggedInAction();
}
