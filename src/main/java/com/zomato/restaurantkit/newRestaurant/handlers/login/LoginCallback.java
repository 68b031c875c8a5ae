package com.zomato.restaurantkit.newRestaurant.handlers.login;

/**
 * Told when an action that needs a signed-in user is asked for while no one is signed in (code
 * -1).
 */
public interface LoginCallback {
    void onError(int code);
}
