/*
 * Declares the callbacks that payment logic uses to drive its screen: opening other screens with a
 * Bundle, showing loaders, error and failure states, toasts and dialogs, showing the chosen method
 * for each payment type, and showing verification, UPI and bank-transfer flows.
 */
package com.library.zomato.ordering.nitro.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.verification.flow.BankVerificationModel;
import com.zomato.library.payments.verification.flow.BaseVerificationModel;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.zdatakit.location.ExternalLink;

public interface PaymentViewInterface {

    void openAddPaymentActivity(Bundle bundle);

    void openCVVPage(Bundle bundle);

    void openChangePaymentActivity(Bundle bundle);

    void showButtonLoader(boolean show);

    void showFullLoader(boolean show);

    void showErrorState(boolean show);

    void showPaymentFailureScreen(boolean show);

    /**
     * Overload that supplies the failure screen's title, message, button text and image instead of
     * a show or hide flag.
     */
    void showPaymentFailureScreen(String title, String message, String buttonText,
            String imageUrl);

    void showToast(String message);

    void showDialog(String title, String message, String positiveButton, String negativeButton,
            CustomDialog.ButtonClickListener listener);

    /**
     * Same as the dialog above, with a flag for whether a tap outside closes it.
     */
    void showDialog(String title, String message, String positiveButton, String negativeButton,
            CustomDialog.ButtonClickListener listener, boolean canceledOnTouchOutside);

    void openPromoActivity();

    void setSelectedPaymentMethodUPI(UpiOption upiPayment, boolean shouldHidePromo, boolean isFromCart);

    void setSelectedPaymentMethodCard(SavedCard selectedCard, boolean shouldHidePromo, boolean isFromCart);

    /**
     * Unlike the other selection callbacks, the second flag here carries the credits choice rather
     * than promo visibility.
     */
    void setSelectedPaymentMethodWallet(Wallet wallet, boolean shouldUseZomatoCredits, boolean isFromCart);

    void setSelectedPaymentMethodBank(Bank selectedBank, boolean shouldHidePromo, boolean isFromCart);

    void setSelectedPaymentMethodCOD(PaymentSubtype subtype, boolean shouldHidePromo, boolean isFromCart);

    void setSelectedPaymentMethodBankTransfer(Bank bankTransferOption, boolean shouldHidePromo, boolean isFromCart);

    void openExternalRecharge(Bundle bundle);

    void onPromoApplyFailed(String error);

    void removeBillInfoItemsAndShowProgressView();

    void openPaymentAuthentication(Bundle bundle);

    void openPersonalDetailsActivity(Bundle bundle);

    void paymentSuccessful(MakeOnlineOrderResponse orderResponse);

    /**
     * The request code is passed along so the eventual verification result can be matched to this
     * request.
     */
    void showPaymentVerificationView(@NonNull BaseVerificationModel verificationModel,
            int requestCode);

    void showUpiTransactionView(ExternalLink externalLink);

    void showBankTransferView(BankVerificationModel bankVerificationModel, int requestCode);
}
