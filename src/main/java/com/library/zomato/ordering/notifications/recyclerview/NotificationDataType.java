/*
 * Distinct int view-type codes for the notification list: page header, notification row and
 * progress row.
 */
package com.library.zomato.ordering.notifications.recyclerview;

public interface NotificationDataType {
    int TYPE_PAGE_HEADER = 111;
    int TYPE_NOTIFICATION = 222;
    int TYPE_PROGRESS = 333;
}
