/*
 * Lets the hosted web content ask its activity to close; ZLWebViewActivity does so by finishing.
 */
package com.application.zomato.zomaland

interface ZLWebViewInteraction {
    fun close()
}
