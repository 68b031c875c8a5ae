/*
 * Hosts a UPI payment verification that waits on status polling and returns the view model's
 * verification action to the caller. start() packs a BaseVerificationModel into the intent, and
 * onCreate builds the repository and PaymentVerificationViewModel from it, then shows the view
 * model's description as the loading message. After that, the observed state decides what happens:
 * 0 or 1 finishes with a result, and 2 reveals the progress view. Back presses use the base class
 * confirmation dialog.
 */
package com.zomato.library.payments.verification.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.flow.ApiPaymentStatusFetcher
import com.zomato.library.payments.verification.flow.BaseVerificationModel
import com.zomato.library.payments.verification.flow.VerificationViewModel
import com.zomato.library.payments.verification.viewmodel.PaymentVerificationViewModel
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import java.io.Serializable

class UPIVerificationActivity : PaymentVerificationActivity() {

    // States 0 and 1 end the verification, state 2 shows the progress view
    private val stateObserver = Observer<Int> {
        when (it) {
            0 -> finishWithResult()
            1 -> finishWithResult()
            // Only makes the view visible; no state here hides it again, and any other value is
            // ignored.
            2 -> findViewById<View>(R.id.progress_view)?.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, initModel : BaseVerificationModel, requestCode : Int) {
            // The model must be Serializable, or the cast throws here.
            Intent(activity, UPIVerificationActivity::class.java)
                    .apply { putExtra("init_model", initModel as Serializable) }
                    .also { activity.startActivityForResult(it, requestCode) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_payment)
        initViewModel()
        // The layout must hold a NitroTextView with this id, or the cast fails; the view model
        // must exist first, so initViewModel runs before this.
        findViewById<View>(R.id.verification_loading_msg).run {
                (this as NitroTextView).text = verificationViewModel.description
        }
    }

    private fun initViewModel() {
        // Needs the "init_model" extra, so the activity must be launched through start().
        val initModel = (intent.extras!!.get("init_model") as BaseVerificationModel)
        repository = VerificationViewModel(ApiPaymentStatusFetcher(), initModel)
        verificationViewModel = ViewModelProviders
                .of(this, PaymentVerificationViewModel.PaymentVerificationViewModelFactory(repository, initModel))
                .get(PaymentVerificationViewModel::class.java)

        // Observing with the activity as owner ties the updates to its lifecycle, so the observer
        // stops after the activity is destroyed.
        verificationViewModel.stateLiveData.observe(this, stateObserver)
    }

    /**
     * The result code is always RESULT_OK; the outcome travels in the "comm_model" extra, which
     * must be Serializable.
     */
    override fun finishWithResult() {
        Intent()
                .apply { putExtra("comm_model", verificationViewModel.verificationAction as Serializable) }
                .also {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
    }
}
