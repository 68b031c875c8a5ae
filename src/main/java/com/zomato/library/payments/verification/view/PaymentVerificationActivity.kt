/*
 * Holds the shared parts of the payment verification screens: the repository and view model that
 * subclasses must assign during creation, a confirmation dialog on back press, and polling cleanup
 * on destroy. Confirming the dialog routes to each subclass's finishWithResult.
 */
package com.zomato.library.payments.verification.view

import com.zomato.library.payments.verification.flow.VerificationViewModel
import com.zomato.library.payments.verification.viewmodel.VerificationViewModelBase
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.dialog.CustomDialog
import java.lang.ref.WeakReference

abstract class PaymentVerificationActivity : ZToolBarActivity() {

    /**
     * Must be assigned before onDestroy runs, since resetPolling reads it there.
     */
    protected lateinit var repository: VerificationViewModel

    /**
     * Must be assigned before any back press, because the dialog reads its texts from it.
     */
    protected lateinit var verificationViewModel : VerificationViewModelBase

    override fun onBackPressed() {
        showExitConfirmDialog()
    }

    private fun showExitConfirmDialog() {
        // The positive button ends the flow with a result, and the negative button only closes the
        // dialog so verification continues.
        val dialogListenerNew = object : CustomDialog.ButtonClickListener {
            override fun onPositiveButtonClicked(zCustomDialog: CustomDialog) {
                zCustomDialog.dismiss()
                finishVerification()
            }

            override fun onNegativeButtonClicked(zCustomDialog: CustomDialog) {
                zCustomDialog.dismiss()
            }
        }
        val weakDialogListenerNew = WeakReference(dialogListenerNew)
        if (weakDialogListenerNew.get() != null) {
             // The dialog can't be cancelled by tapping outside or pressing back, so the user must
             // pick one of the two buttons.
             CustomDialog.Builder(this)
                    .setMessage(verificationViewModel.cancelTransactionText)
                    .setPositiveButtonText(verificationViewModel.yesText)
                    .setNegativeButtonText(verificationViewModel.noText)
                    .setDialogClickListener(weakDialogListenerNew.get())
                    .show().setCancelable(false)
        }

    }

    private fun finishVerification(){
        finishWithResult()
    }

    abstract fun finishWithResult()

    override fun onDestroy() {
        super.onDestroy()
        repository.resetPolling()
    }
}
