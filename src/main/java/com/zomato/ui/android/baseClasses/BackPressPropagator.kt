package com.zomato.ui.android.baseClasses

import android.support.annotation.CallSuper

/**
 * Interface for any fragment that is expected to propagate hardware back press action
 */
interface BackPressPropagator : BackPressConsumer {

    /**
     * default implementation for classes propagating back actions
     */
    @CallSuper
    override fun onBackPress(): Boolean {
        // With no active consumer this returns false, reporting the press as not handled.
        return getBackPressConsumer()?.onBackPress() ?: false
    }

    /**
     * provides currently active fragment that should be considered for handling back press event
     */
    fun getBackPressConsumer(): BackPressConsumer?
}
