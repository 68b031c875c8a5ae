package com.library.zomato.ordering.loginless;

/**
 * What a screen wants done once the user it sent to log in comes back logged in.
 */
public enum UserLoggedInAction {
    REFRESH,
    BOOKMARK,
    LINK_WALLET,
    ADD_FAVORITE
}
