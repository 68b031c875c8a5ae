package com.application.zomato.mapUtils

/**
 * Asked about each touch that starts on a [TouchableWrapper]; true takes the touch away from the
 * views inside.
 */
interface TouchCallback {
    fun onIntercept(o: Any?): Boolean
}
