/*
 * Wraps one UserAddress as a list row tagged TYPE_ADDRESS, and each getter reads its value
 * straight from the wrapped address.
 */
package com.library.zomato.ordering.order.address.ui.items;

import com.library.zomato.ordering.data.UserAddress;
import com.zomato.ui.android.model.TypedItem;

public class UserAddressItem extends TypedItem implements UserAddressItemTypeInterface {

    UserAddress userAddress;

    /**
     * The address is kept as given, so a null address makes every getter throw
     * NullPointerException.
     */
    public UserAddressItem(UserAddress userAddress) {
        super();
        this.userAddress = userAddress;
        type = TYPE_ADDRESS;
    }

    public String getAlias() {
        return userAddress.getAlias();
    }

    public String getAddressText() {
        return userAddress.getAddressText();
    }

    public String getDeliverySubzoneName() {
        return userAddress.getDeliverySubzoneName();
    }

    public String getPincode() {
        return userAddress.getPincode();
    }

}
