/*
 * Two bottom sheet commands, which SearchViewModel maps to the hidden and expanded sheet states.
 */
package com.application.zomato.search.v2.view.map

interface BottomSheetCallback {
    fun hideSheet()
    fun expandSheet()
}
