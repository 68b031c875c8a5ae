/*
 * Publishes the payment option selected through the inherited PaymentModel as LiveData, so
 * observers see each change. Both selection overrides let the base class handle the call first,
 * and only then read selectedPaymentMethod into the LiveData.
 */
package com.application.zomato.zomaland.tickets

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.library.zomato.ordering.nitro.payment.PaymentModel
import com.zomato.library.payments.banks.Bank
import com.zomato.library.payments.cards.SavedCard
import com.zomato.library.payments.paymentmethods.data.model.PaymentOption
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype
import com.zomato.library.payments.paymentmethods.data.model.UpiOption
import com.zomato.library.payments.wallets.Wallet

class PaymentSelectionModel : PaymentModel() {

    private val selectedMethodData: MutableLiveData<PaymentOption> = MutableLiveData()

    override fun setSelectedPaymentType(bank: Bank?, card: SavedCard?, wallet: Wallet?, upiOption: UpiOption?, secondaryBank: Bank?) {
        super.setSelectedPaymentType(bank, card, wallet, upiOption, secondaryBank)
        selectedMethodData.value = selectedPaymentMethod
    }

    override fun setSelectedSubType(subType: PaymentSubtype?) {
        super.setSelectedSubType(subType)
        selectedMethodData.value = selectedPaymentMethod
    }

    /**
     * The value is exposed as read-only LiveData, so only the two overrides can change it.
     * Assigning value directly means those overrides must run on the main thread.
     */
    fun getSelectedMethod(): LiveData<PaymentOption> {
        return selectedMethodData
    }
}
