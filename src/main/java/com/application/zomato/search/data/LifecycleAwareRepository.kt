/*
 * Base class for repositories that keep observers tied to a LifecycleOwner. When its owner is
 * destroyed, each bound observer removes itself from the shared list and stops watching that
 * lifecycle.
 */
package com.application.zomato.search.data

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.arch.lifecycle.OnLifecycleEvent

abstract class LifecycleAwareRepository<O : Observer<*>> {
    private lateinit var observers: MutableList<LifecycleBoundRepositoryObserver>

    private inner class LifecycleBoundRepositoryObserver : LifecycleObserver {
        private lateinit var lifecycleOwner: LifecycleOwner

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            removeObserver(this)
        }

        fun unbind() {
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    }

    /**
     * Locks on the repository, so removals from the shared list run one at a time.
     */
    private fun removeObserver(observer: LifecycleBoundRepositoryObserver) {
        synchronized(this) {
            observers.remove(observer)
            observer.unbind()
        }

    }
}
