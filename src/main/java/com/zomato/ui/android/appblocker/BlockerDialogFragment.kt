package com.zomato.ui.android.appblocker

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R

/**
 * The app blocker: tells the user this version can't be used and offers the link (the store page
 * of a newer version). Whether it can be dismissed is set by its owner.
 */
class BlockerDialogFragment : DialogFragment() {

    private var link: String? = null
    private var listener: AppBlockerDialog.DialogListener? = null

    object BlockerDialogFactory {
        @JvmStatic
        fun create(link: String?): BlockerDialogFragment {
            val fragment = BlockerDialogFragment()
            fragment.link = link
            return fragment
        }

        @JvmStatic
        fun tag(): String = "BlockerDialogFragment"
    }

    fun setLink(link: String?) {
        this.link = link
        listener?.onLinkUpdated(link)
    }

    fun setListener(listener: AppBlockerDialog.DialogListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(ResourceUtils.getString(R.string.app_blocker_title))
            .setMessage(ResourceUtils.getString(R.string.app_blocker_message))
            .setPositiveButton(ResourceUtils.getString(R.string.app_blocker_update)) { _, _ -> openLink() }
            .create()
    }

    private fun openLink() {
        val target = link
        if (TextUtils.isEmpty(target)) {
            return
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        } catch (e: ActivityNotFoundException) {
            // No app opens the link here; the blocker stays.
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
