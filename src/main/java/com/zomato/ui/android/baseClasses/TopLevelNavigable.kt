package com.zomato.ui.android.baseClasses

/**
 * interface for a class that can respond to a call to navigate to top-level of that flow.
 */
interface TopLevelNavigable {
    /**
     * Navigates to the top level of the flow. The default does nothing and returns false.
     */
    fun goToTopLevel() : Boolean {
        // Implementers override this to navigate and return true when they did.
        return false
    }
}
