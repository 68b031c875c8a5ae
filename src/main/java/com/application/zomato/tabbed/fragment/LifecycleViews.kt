package com.application.zomato.tabbed.fragment

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.view.View

/**
 * Runs action once the owner is started: at once when it already is, else on its next start.
 */
fun View.whenLifecycleActive(owner: LifecycleOwner, action: () -> Unit) {
    val lifecycle = owner.lifecycle
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        action()
        return
    }
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            lifecycle.removeObserver(this)
            action()
        }
    })
}
