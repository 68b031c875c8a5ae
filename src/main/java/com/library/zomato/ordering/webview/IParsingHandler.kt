/*
 * Contract for deciding whether a given URL string was handled.
 */
package com.library.zomato.ordering.webview

interface IParsingHandler {
    fun parseUrl(url: String): Boolean
}
