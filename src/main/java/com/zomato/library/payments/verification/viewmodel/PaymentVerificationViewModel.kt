/*
 * Backs a payment verification screen. The countdown, status and result come straight from the
 * PaymentRepository, the description and subtitle come from the initial verification model, and
 * fixed texts come from string resources. Construction sets loading to false and asks the
 * repository to refresh, and after that the screen toggles loading through showLoading and
 * hideLoading. completeVerification stops the repository only when it is also a
 * VerificationViewModel.
 */
package com.zomato.library.payments.verification.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.flow.BankVerificationModel
import com.zomato.library.payments.verification.flow.BaseVerificationModel
import com.zomato.library.payments.verification.flow.PaymentRepository
import com.zomato.library.payments.verification.flow.VerificationResult
import com.zomato.library.payments.verification.flow.VerificationViewModel

class PaymentVerificationViewModel(private val repo: PaymentRepository, private val initModel: BaseVerificationModel) : ViewModel() , VerificationViewModelBase {

    override val timer: LiveData<Int>
        get() = repo.countdownLiveData
    override val stateLiveData: LiveData<Int>
        get() = repo.statusLiveData
    override val verificationAction: VerificationResult
        get() = repo.verificationResult

    override val cancelTransactionText: String
        get() = ResourceUtils.getString(R.string.payment_cancel_transaction)

    override val yesText: String
        get() = ResourceUtils.getString(R.string.yes)

    override val noText: String
        get() = ResourceUtils.getString(R.string.no)

    override val description: String
        get() = initModel.verificationMessage

    /**
     * Only showLoading and hideLoading change this. Callers see it read-only through
     * loadingState. MutableLiveData.setValue must run on the main thread.
     */
    private val loadingStateData = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = loadingStateData

    fun showLoading() {
        loadingStateData.value = true
    }

    fun hideLoading() {
        loadingStateData.value = false
    }

    /**
     * This block must stay below loadingStateData, because Kotlin runs initializers in declaration
     * order and the field would otherwise still be null here.
     */
    init {
        loadingStateData.value=false
        repo.refresh()
    }

    val subtitle: String
        get() {
                // The smart cast works because initModel is a private val. Only a
                // BankVerificationModel yields a subtitle, and every other model gets an empty
                // string.
                return when (initModel) {
                    is BankVerificationModel -> initModel.transferInstructionUrl
                    else -> ""
                }
        }
    /**
     * Does nothing when the repository is not a VerificationViewModel.
     */
    fun completeVerification(){
        (repo as? VerificationViewModel)?.stop()
    }


    /**
     * As in the bank-transfer factory, create ignores modelClass and always returns this view
     * model.
     */
    class PaymentVerificationViewModelFactory(private val repo: PaymentRepository, private val initModel : BaseVerificationModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PaymentVerificationViewModel(repo,initModel) as T
        }
    }

}
