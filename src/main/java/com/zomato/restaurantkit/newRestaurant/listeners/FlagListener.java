/*
 * Callback for reading and setting named boolean flags by string key.
 */
package com.zomato.restaurantkit.newRestaurant.listeners;

public interface FlagListener {

    boolean isFlag(String flag);

    void setFlag(String flag, boolean isTrue);

}
