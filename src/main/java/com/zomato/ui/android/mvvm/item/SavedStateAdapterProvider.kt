/*
 * Exposes a RecyclerView adapter plus a saved-state hook; by default no state is returned and
 * setSavedState does nothing, so state is kept only where an implementer overrides them.
 */
package com.zomato.ui.android.mvvm.item

import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable

interface SavedStateAdapterProvider<S : RecyclerView.Adapter<out RecyclerView.ViewHolder>, T : Any?> : ItemBindable<T> {

    fun getAdapter(): S

    fun getSavedState(): Parcelable? {
        return null
    }

    fun setSavedState(parcelable: Parcelable) {
        // No state is restored by default.
    }
}
