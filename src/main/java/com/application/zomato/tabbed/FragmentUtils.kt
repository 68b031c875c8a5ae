/*
 * Removes fragments from a FragmentManager in one transaction that is committed at once, either by
 * tag or every fragment the manager holds; a null manager makes both calls do nothing.
 */
package com.application.zomato.tabbed

import android.support.v4.app.FragmentManager

object FragmentUtils {
    @JvmStatic
    fun removeFragmentsByTag(manager: FragmentManager?, vararg tags: String) {
        manager?.beginTransaction()?.apply {
            tags.forEach { tag ->
                manager.findFragmentByTag(tag)?.apply {
                    remove(this)
                }
            }
            // Executes synchronously and does not throw if the manager's state is already saved;
            // the removal may then not survive a state restore.
            commitNowAllowingStateLoss()
        }
    }

    @JvmStatic
    fun removeAllFragments(manager: FragmentManager?) {
        manager?.beginTransaction()?.apply {
            manager.fragments?.forEach { fragment ->
                remove(fragment)
            }
            commitNowAllowingStateLoss()
        }
    }
}
