/*
 * Wraps a blocker dialog fragment, built from the link with the cancellable flag applied, and
 * shows or dismisses it over an activity held only through a weak reference. show passes the
 * current link to the fragment, shows it through the activity's support fragment manager and
 * attaches a listener; dismiss reverses both. The dialogShown flag keeps repeated show or dismiss
 * calls from acting twice. Through the listener the fragment can push a new link, which is applied
 * on the next show, or clear the lifecycle dispatcher's delegate when dismissed.
 */
package com.zomato.ui.android.appblocker

import android.app.Activity
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import com.zomato.commons.lifecycle.ActivityLifecycleDispatcher
import java.lang.ref.WeakReference

/**
 * Class that displays the blocker dialog.
 */
class AppBlockerDialog(private val cancellableFlag: Boolean, reference: WeakReference<Activity>?, private var link: String?) : BlockerDisplay {
    private val dialogFragment: DialogFragment
    private var activityRef: WeakReference<Activity>? = null
    private var dialogShown: Boolean = false
    private val listener: DialogListener

    interface DialogListener {
        fun onDismiss()
        fun onLinkUpdated(newLink: String?)
    }

    init {
        dialogFragment = BlockerDialogFragment.BlockerDialogFactory.create(link) as DialogFragment
        dialogFragment.isCancelable = isCancellable()
        // Copies the referent into a new WeakReference, so clearing the caller's reference does
        // not affect this one; a null reference or a collected activity gives an empty reference.
        activityRef = WeakReference(reference?.get())
        listener = object : DialogListener {
            override fun onDismiss() {
                ActivityLifecycleDispatcher.delegate = null
            }

            override fun onLinkUpdated(newLink: String?) {
                updateLink(newLink)
            }
        }
    }

    override fun show() {
        val activity = activityRef?.get()
        // Only an AppCompatActivity offers a support fragment manager; any other activity, or a
        // collected one, makes show a no-op and leaves dialogShown false.
        if (activity is AppCompatActivity) {
            val fm = activity.getSupportFragmentManager()

            if (!dialogShown) {
                if (dialogFragment is BlockerDialogFragment) {
                    // updateLink only stores the link, and the new value reaches the fragment
                    // here, before each show.
                    dialogFragment.setLink(link)
                }
                dialogFragment.show(fm, BlockerDialogFragment.BlockerDialogFactory.tag())
                registerListener()
                dialogShown = true
            }
        }
    }

    private fun registerListener() {
        if (dialogFragment is BlockerDialogFragment) {
            dialogFragment.setListener(listener)
        }
    }

    override fun dismiss() {
        if (dialogShown) {
            dialogFragment.dismiss()
            unregisterListener()
            dialogShown = false
        }
    }

    private fun unregisterListener() {
        if (dialogFragment is BlockerDialogFragment) {
            dialogFragment.setListener(null)
        }
    }

    /**
     * True only when both references exist, both activities are still alive and they are equal;
     * two cleared references count as different.
     */
    fun isSameActivity(reference: WeakReference<Activity>?): Boolean {
        return reference != null &&
                activityRef != null &&
                reference.get() != null &&
                activityRef?.get() != null &&
                reference.get() == activityRef?.get()
    }

    fun isCancellable(): Boolean {
        return cancellableFlag
    }

    fun updateLink(newLink: String?) {
        link = newLink
    }
}
