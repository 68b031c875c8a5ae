/*
 * Callback set for bottom sheet events; every method has an empty default body, so an implementer
 * overrides only the events it needs.
 */
package com.application.zomato.search.v2.view.behavior

interface BottomSheetListener {
    fun onOpen() {}
    fun onSlide(offset: Float) {}
    fun onHalfExpanded() {}
    fun onStartedDragging() {}
    fun onHidden() {}
    fun onFullyExpanded() {}
    fun onCollapsed() {}
}
