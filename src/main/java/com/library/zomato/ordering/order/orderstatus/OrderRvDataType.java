/*
 * Distinct row view-type codes, 1 to 3, for the order status list.
 */
package com.library.zomato.ordering.order.orderstatus;

interface OrderRvDataType {
    int TYPE_HEADER = 0x1;
    int TYPE_ACTIVE = 0x2;
    int TYPE_LAST_BUILT = 0x3;
}
