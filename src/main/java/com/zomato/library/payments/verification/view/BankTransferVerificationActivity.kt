/*
 * Hosts a bank-transfer payment verification launched for a result and returns the view model's
 * verification action to the caller when verification ends. start() packs the init model into the
 * intent, and onCreate reads it back to build the repository and a PaymentVerificationViewModel.
 * The view model's state and loading LiveData drive the screen: states 0 and 1 finish the
 * activity, and the loading flag shows or hides the instruction pane. Two fragments fill the
 * layout and get the repository through the Provider interface. Back presses and teardown also go
 * through the loading state.
 */
package com.zomato.library.payments.verification.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.flow.ApiPaymentStatusFetcher
import com.zomato.library.payments.verification.flow.BankTransferRepository
import com.zomato.library.payments.verification.flow.BankVerificationModel
import com.zomato.library.payments.verification.flow.VerificationViewModel
import com.zomato.library.payments.verification.viewmodel.PaymentVerificationViewModel
import com.zomato.ui.android.util.FragmentUtils
import java.io.Serializable

class BankTransferVerificationActivity : PaymentVerificationActivity(), BankTransferDetailsFragment.Provider {

    // States 0 and 1 both end the verification with a result
    private val stepObserver = Observer<Int> {
        when (it) {
            0 -> finishWithResult()
            1 -> finishWithResult()
        }
    }

    /**
     * A null value counts as hidden, and nothing happens if the layout lacks the instruction
     * container.
     */
    private val instructionVisibilityObserver = Observer<Boolean> { isVisible ->
        findViewById<FrameLayout?>(R.id.transfer_instruction_fragment_container)?.let {
            it.visibility = if (isVisible == true) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, initModel : BankVerificationModel, requestCode : Int) {
            // The model must be Serializable, or the cast throws before the activity starts; the
            // caller later gets the result in onActivityResult under the same requestCode.
            Intent(activity, BankTransferVerificationActivity::class.java)
                    .apply { putExtra("init_model", initModel as Serializable) }
                    .also { activity.startActivityForResult(it, requestCode) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_transfer_verification)
        setUpNewActionBar()
        initViewModel()
        showFragments()
    }

    private fun initViewModel() {
        // Needs the "init_model" extra that start() puts in, so the activity must be launched
        // through start().
        val initModel = (intent.extras!!.get("init_model") as BankVerificationModel)
        repository = VerificationViewModel(ApiPaymentStatusFetcher(), initModel)
        // The factory gives the view model the same repository and init model, so the screen and
        // the fragments share one source of polling state.
        verificationViewModel = ViewModelProviders
                .of(this, PaymentVerificationViewModel.PaymentVerificationViewModelFactory(repository, initModel))
                .get(PaymentVerificationViewModel::class.java)

        verificationViewModel.stateLiveData.observe(this, stepObserver)

        (verificationViewModel as PaymentVerificationViewModel)
                .loadingState.observe(this, instructionVisibilityObserver)
    }

    private fun showFragments() {
        FragmentUtils.addFragment(
                BankTransferDetailsFragment.newInstance(),
                R.id.transfer_details_fragment_container,
                supportFragmentManager,
                "BankTransferVerificationFrag")

        // Reads the subtitle from the view model, so initViewModel must run before this method, as
        // onCreate orders it.
        val subtitle = (verificationViewModel as PaymentVerificationViewModel).subtitle
        val instructionModel = BankTransferInstructionFragment.BankTransferInstructionModel(subtitle)
        FragmentUtils.addFragment(
                BankTransferInstructionFragment.newInstance(instructionModel),
                R.id.transfer_instruction_fragment_container,
                supportFragmentManager,
                "BankTransferInstructionFragment")
    }

    /**
     * Lets the details fragment reach the repository set in initViewModel; it is the same object
     * the base class resets in onDestroy.
     */
    override fun bankTransferRepository(): BankTransferRepository? {
        return repository
    }

    override fun showLoading() {
        verificationViewModel.run {
            (verificationViewModel as PaymentVerificationViewModel).showLoading()
        }
    }

    /**
     * The result code is RESULT_OK whatever state ended the flow; the caller reads the outcome
     * from the "comm_model" extra.
     */
    override fun finishWithResult() {
        Intent()
                .apply { putExtra("comm_model", verificationViewModel.verificationAction as Serializable) }
                .also {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
    }

    /**
     * While loading is shown, the first back press only hides it; otherwise the base class asks
     * for confirmation before leaving.
     */
    override fun onBackPressed() {
        if (verificationViewModel.run {
            (verificationViewModel as PaymentVerificationViewModel).loadingState}.value == true) {
            verificationViewModel.run {
                (verificationViewModel as PaymentVerificationViewModel).hideLoading()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The base class resets the repository's polling first; then the view model is told the
        // verification is complete.
        super.onDestroy()
        verificationViewModel.run {
            (verificationViewModel as PaymentVerificationViewModel).completeVerification()
        }
    }
}
