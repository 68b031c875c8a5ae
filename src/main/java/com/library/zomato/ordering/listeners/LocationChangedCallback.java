/*
 * Callback contract that notifies an implementer when either the selected location or the user
 * address changes.
 */
package com.library.zomato.ordering.listeners;

import com.library.zomato.ordering.data.UserAddress;
import com.zomato.zdatakit.restaurantModals.Location3;

public interface LocationChangedCallback {
    void locationChanged(Location3 location);

    void addressChanged(UserAddress userAddress);
}
