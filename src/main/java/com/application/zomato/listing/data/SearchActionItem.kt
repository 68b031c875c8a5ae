/*
 * Action entry pairing a label, icon strings and a count with its ActionType.
 */
package com.application.zomato.listing.data

class SearchActionItem(val text: String, val icons: Array<String>, val count: Int, val type: ActionType) {

    enum class ActionType {
        ORDER, BOOK, DAILY_MENU, TEXT_MENU
    }
}
