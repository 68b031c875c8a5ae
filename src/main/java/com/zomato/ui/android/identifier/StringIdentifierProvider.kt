/*
 * Declares a single read-only string identifier that implementing types expose.
 */
package com.zomato.ui.android.identifier

interface StringIdentifierProvider {
    val stringIdentfier: String
}
