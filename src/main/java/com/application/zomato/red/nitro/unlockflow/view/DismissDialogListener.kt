/*
 * Closes a CustomDialog when either its positive or its negative button is pressed, and does
 * nothing else.
 */
package com.application.zomato.red.nitro.unlockflow.view

import com.zomato.ui.android.dialog.CustomDialog

class DismissDialogListener : CustomDialog.ButtonClickListener {
    override fun onPositiveButtonClicked(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
    }

    override fun onNegativeButtonClicked(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
    }
}
