/*
 * Base fragment that, on attach, checks that a back-press consuming fragment sits under a
 * BackPressPropagator, and that resolves components through its parent. Both steps use the parent
 * fragment when there is one and otherwise the host context.
 */
package com.zomato.ui.android.baseClasses

import android.content.Context
import android.support.annotation.CallSuper
import android.support.v4.app.Fragment
import com.zomato.commons.logging.CrashlyticsLogger

/**
 * Base class for creating fragments across app.
 */
abstract class BaseFragment : Fragment(), ComponentLocator {
    @CallSuper
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (this is BackPressConsumer) {
            val tag = this.javaClass.simpleName
            var parent: Any? = parentFragment
            if (parent == null) {
                parent = context
            }
            val parentTag = parent?.javaClass?.simpleName ?: "null"
            val propagator = parent as? BackPressPropagator
            if (propagator == null) {
                val msg = "Parent " + parentTag + " of " + tag + " should be a BackPressPropagator"
                // A message is logged instead of throwing, so a misplaced consumer leaves only a
                // log entry and attaching continues.
                CrashlyticsLogger.log(msg)
            }
        }
    }

    override fun <T> get(clazz: Class<T>): T? {
        return getFromParent(clazz)
    }

    protected fun <T> getFromParent(clazz: Class<T>): T? {
        var parent: Any? = parentFragment
        if (parent == null) {
            parent = context
        }
        // A parent that is not a ComponentLocator gives null; lookups climb only by the parent's
        // own get.
        return (parent as? ComponentLocator)?.get(clazz)
    }
}
