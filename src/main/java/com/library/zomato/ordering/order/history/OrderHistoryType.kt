/*
 * Lists the two kinds of order history, each paired with a lowercase string code.
 */
package com.library.zomato.ordering.order.history

enum class OrderHistoryType(val type : String) {
    FAVORITES("favorite"),
    ALL("all")
}
