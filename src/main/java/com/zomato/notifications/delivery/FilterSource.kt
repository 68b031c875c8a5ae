/*
 * Supplies notification filters as an iterator the dispatcher walks in order.
 */
package com.zomato.notifications.delivery

interface FilterSource {
    val filters: Iterator<NotificationFilter>
}
