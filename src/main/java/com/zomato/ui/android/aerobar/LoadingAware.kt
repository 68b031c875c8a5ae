package com.zomato.ui.android.aerobar

import android.arch.lifecycle.LiveData

/** Anything that exposes whether it has started or finished
 * a loading state should implement this interface.
 */
interface LoadingAware {
    /**
     * Emits true when loading starts and false once it ends.
     */
    fun isLoading(): LiveData<Boolean>
}
