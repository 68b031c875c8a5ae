/*
 * Integer view-type codes that tell address rows, the header and the footer apart.
 */
package com.library.zomato.ordering.order.address.ui.items;

public interface UserAddressItemTypeInterface {

    int TYPE_ADDRESS = 0;
    int TYPE_HEADER = 1;
    int TYPE_FOOTER = 2;

}
