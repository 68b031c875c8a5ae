/*
 * Callback pair marking the start and end of an address fetch, with a success flag and the user.
 */
package com.library.zomato.ordering.order.address.network;

import com.library.zomato.ordering.data.User;

public interface FetchAddressListener {

    void onTaskStart();
    void onTaskCompleted(boolean success, User user);
}
