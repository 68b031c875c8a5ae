/*
 * Drives a payment screen: this abstract presenter reads the chosen payment method from a shared
 * PaymentModel, builds the order parameter map, and either passes it to the subclass's
 * makeOrder(HashMap) or first routes it through a CVV page, an external wallet top-up or a UPI
 * app. Subclasses supply totals, display strings, cart recalculation and the final order call. The
 * base class decides which method type wins (card, bank, wallet, generic, UPI, then bank transfer)
 * and whether credits cover the total. Promo and credit changes are written to the model and then
 * trigger fireCalculateCart(). UPI completion is confirmed over the network, and its status leads
 * to success, a pending verification view or failure.
 */
package com.library.zomato.ordering.nitro.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network.ResponseParser;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.api.model.PaymentCompletionResponse;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.common.PaymentsSession;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;
import com.zomato.library.payments.paymentmethods.model.data.BankTransferOption;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.repository.PaymentMethodsDataProvider;
import com.zomato.library.payments.paymentmethods.repository.PaymentsService;
import com.zomato.library.payments.payments.tasks.WalletTask;
import com.zomato.library.payments.verification.flow.BankVerificationModel;
import com.zomato.library.payments.verification.flow.BaseVerificationModel;
import com.zomato.library.payments.verification.flow.VerificationResult;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.contract.Presenter;
import com.zomato.zdatakit.location.ExternalLink;
import com.zomato.zdatakit.utils.AppUtils;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class PaymentPresenter implements Presenter {

    // region constants
    public static final String UPI_APP_NOT_INSTALLED = "UpiAppNotInstalled";
    // endregion

    // region members
    PaymentModel paymentModel;
    /**
     * Every call into the view in this class comes after an isAttached() check or a null check on
     * this field.
     */
    PaymentViewInterface paymentViewInterface;
    /**
     * Holds the latest wallet refresh task; fireUpdateWallet cancels the previous one before
     * starting another, so at most one task started here is left uncancelled.
     */
    protected WalletTask refreshWalletAsync;

    // constants
    private final int TOKEN_EXPIRE_DURATION = 15;
    // endregion

    // region constructor

    public PaymentPresenter(PaymentModel paymentModel, PaymentViewInterface paymentViewInterface) {
        // The model is assigned before init() runs, because init() writes to it straight away.
        this.paymentModel = paymentModel;
        this.paymentViewInterface = paymentViewInterface;
        // init() runs from the constructor, so a subclass override executes before the subclass's
        // own field initializers have run.
        init();
    }

    // endregion

    // region Control Flow

    protected void init() {
        // The entered code, applied flag and voucher are cleared together, so paymentMethodChanged
        // never sees a voucher left over from earlier state.
        paymentModel.setPromoCodeEntered("");
        paymentModel.setPromoApplied(false);
        paymentModel.setVoucher(null);
    }

    /**
     * Refreshes one wallet in the background and merges the result into the model. A wallet
     * selection is replaced only when the first returned wallet has the same id. Otherwise a
     * matching first result can replace the stored credits wallet. A null wallet returns before
     * any task starts.
     */
    protected void fireUpdateWallet(Wallet zWallet) {
        if (zWallet == null) {
            return;
        }
        String id = "" + zWallet.getId();
        if (id.trim().length() < 1) {
            return;
        }
        // The older task is asked to stop before the field is replaced, so a slower earlier
        // refresh is cancelled instead of left running beside the new one.
        if (refreshWalletAsync != null)
            refreshWalletAsync.cancel(true);

        refreshWalletAsync = new WalletTask() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(ArrayList<Wallet> wallets) {
                // A null list leaves the model exactly as it was.
                if (wallets == null)
                    return;

                if (isSelectedPaymentTypeWallet()) {
                    // Only the first returned wallet is compared by id with the current selection;
                    // a different id leaves the selection and the view untouched.
                    if (getSelectedWallet() != null && getSelectedWallet() != null &&
                            wallets.size() >= 1 && wallets.get(0).getId() == getSelectedWallet().getId()) {

                        paymentModel.setSelectedPaymentType("wallet");
                        paymentModel.setShouldHidePromoField(false);
                        paymentModel.setCanUseZomatoCredits(true);

                        // The refreshed wallet takes the subtitle, colour, description and image
                        // of the old selection, so the displayed card stays the same while its
                        // other fields are the refreshed ones.
                        wallets.get(0).setSubtitle(getSelectedWallet().getSubtitle());
                        wallets.get(0).setSubtitleColor(getSelectedWallet().getSubtitleColor());
                        wallets.get(0).setDescription(getSelectedWallet().getDescription());
                        wallets.get(0).setImageUrl(getSelectedWallet().getImageUrl());

                        paymentModel.setSelectedWallet(wallets.get(0));

                        // The model is updated even when detached; only the view work and button
                        // state refresh are skipped.
                        if (isAttached()) {
                            paymentViewInterface.setSelectedPaymentMethodWallet(wallets.get(0),
                                    shouldHidePromoField(), canUseZomatoCredits());
                            paymentViewInterface.showButtonLoader(false);
                            setUpNextButtonStates();
                        }
                    }
                } else {
                    // Outside a wallet selection the refresh can update the stored credits wallet,
                    // but only for a wallet of type self, when more than one wallet came back and
                    // the first has the credits id.
                    if (wallets != null && wallets.size() > 1 && "self".equals(zWallet.getWalletType()) &&
                            getZCredits() != null && wallets.get(0).getId() == getZCredits().getId()) {
                        paymentModel.setzCredits(wallets.get(0));
                    }
                }
            }

            @Override
            protected void onError() {
                // On error the model is not changed; the loader is stopped and button states are
                // recomputed from the current model.
                if (isAttached()) {
                    paymentViewInterface.showButtonLoader(false);
                    setUpNextButtonStates();
                }
            }

            @Override
            protected void onEnd() {

            }
        };

        // The session mode is passed with the wallet id as text.
        refreshWalletAsync.refreshWalletAsync(PaymentsSession.getInstance().getMode(), id);
    }

    /**
     * Builds the order parameters from the selected method and then either calls
     * makeOrder(HashMap) or hands off to a card, CVV or external top-up step that needs more input
     * first. If a validity check on the selected method fails, neither an order call nor a
     * hand-off happens, and no message is shown.
     */
    protected void makeOrder() {
        // newParamHashMap() supplies the base map for this attempt, so each call starts from the
        // model's parameters rather than from a previous attempt's map.
        HashMap hashMap = paymentModel.newParamHashMap();
        // only the first matching payment type is used
        boolean isCard = isSelectedPaymentTypeCard();
        // Each flag excludes all the ones before it, so at most one is true; for example, if the
        // model reports both card and wallet, only isCard is set.
        boolean isBank = !isCard && isSelectedPaymentTypeBank();
        boolean isWallet = !isCard && !isBank && isSelectedPaymentTypeWallet();
        boolean isGeneric = !isCard && !isBank && !isWallet && isSelectedPaymentTypeGeneric();
        boolean isUpi = !isCard && !isBank && !isWallet && !isGeneric && isSelectedPaymentTypeUpi();
        boolean isBankTransferOption = !isCard && !isBank && !isWallet && !isGeneric && !isUpi
                && isSelectedPaymentTypeBankTransfer();

        // Subclass parameters go in before any payment key, so a payment key written below
        // replaces a subclass entry with the same name.
        putMakeOrderParams(hashMap);

        // a zero total can be ordered directly when allowed
        if (getCurrentGrandTotal() == 0 && shouldAllowZeroTotalPayment()) {
            // With a total of exactly 0, and the subclass allowing it, the order goes out without
            // any payment method keys.
            makeOrder(hashMap);
            return;
        }

        // Credits are used when the user opted in and a credits wallet exists, and either a
        // concrete method is selected to cover any shortfall, or the method is generic or unset
        // and the balance covers the whole total. Example: total 300, balance 200 and generic
        // selected gives 300 <= 200 false, so the generic path below is taken instead.
        if (paymentModel.isShouldUseZomatoCredits() && getZCredits() != null &&
                (isBank || isCard || isWallet || isUpi || isBankTransferOption ||
                        (isGeneric && (getTotalAmount() <= getZCredits().getBalance())) ||
                        (!isBank && !isCard && !isWallet && !isGeneric && !isUpi && !isBankTransferOption
                                && (getTotalAmount() <= getZCredits().getBalance())))) {

            //means we are using credits for payment
            hashMap.put("payment_method_type", "wallet");
            // The credits wallet is always sent as the primary method; the selected method appears
            // only as the recharge source below.
            hashMap.put("wallet_type", "self");
            hashMap.put("payment_method_id", getZCredits().getId() + "");

            if (getTotalAmount() > getZCredits().getBalance()) {
                // Example: a total of 300 and a credits balance of 200 give a recharge of 100,
                // sent as "100.00".
                double recharge = getTotalAmount() - getZCredits().getBalance();

                hashMap.put("recharge_amount", getStringFromDouble(recharge));
                hashMap.put("recharge", "1");

                if (isBank) {
                    if (isSelectedBankValid()) {
                        hashMap.put("recharge_method_type", "netbanking");
                        addSelectedPaymentId(hashMap);
                        makeOrder(hashMap);
                    }
                } else if (isCard) {
                    if (getSelectedCard() != null) {
                        hashMap.put("recharge_method_type", "card");
                        // The card flow decides between a saved-card order, a tokenized order and
                        // the CVV page.
                        payViaCard(hashMap, getSelectedCard());
                    } else {
                        handleEmptyCardModel();
                    }
                } else if (isWallet) {
                    // Without a selected wallet or its method type, this branch does nothing.
                    if (getSelectedWallet() != null && !TextUtils.isEmpty(getSelectedWallet().getPaymentMethodType())) {
                        hashMap.put("recharge_method_type", getSelectedWallet().getPaymentMethodType());
                        // If the selected wallet cannot itself cover the recharge and is not
                        // postpaid, it must be topped up first. Example: recharge 100 and wallet
                        // balance 30 give min_recharge_amount 70. makeOrder is not called on this
                        // path.
                        if (getSelectedWallet().getBalance() < recharge && !getSelectedWallet().getPaymentMethodType().equals("postpaid_wallet")) {
                            addSelectedPaymentId(hashMap);
                            hashMap.put("additional_recharge", "1");
                            Bundle bundle = new Bundle();
                            bundle.putDouble("min_recharge_amount", recharge - getSelectedWallet().getBalance());
                            bundle.putInt("additional_recharge", 1);
                            openExternalWalletRecharge(recharge, bundle);
                        } else {
                            addSelectedPaymentId(hashMap);
                            hashMap.put("additional_recharge", "0");
                            makeOrder(hashMap);
                        }
                    }
                } else if (isUpi) {
                    // The UPI option's own method type names the recharge method.
                    if (isSelectedUpiOptionValid()) {
                        hashMap.put("recharge_method_type", getSelectedUpiOption().getPaymentMethodType());
                        addSelectedPaymentId(hashMap);
                        makeOrder(hashMap);
                    }
                } else if (isBankTransferOption) {
                    if (isSelectedBankTransferOptionValid()) {
                        hashMap.put("recharge_method_type", "bank_transfer");
                        addSelectedPaymentId(hashMap);
                        makeOrder(hashMap);
                    }
                }
            } else {
                //just do payment and skip recharge
                makeOrder(hashMap);
            }
        } else {

            // Without credits, each method sets payment_method_type itself and, for a positive
            // total, adds its id.
            if (isBank) {
                addSelectedPaymentType(hashMap);

                // A total of 0 or less places the order without checking the bank selection.
                if (getTotalAmount() > 0) {
                    if (isSelectedBankValid()) {
                        addSelectedPaymentId(hashMap);
                        makeOrder(hashMap);
                    }
                } else {
                    makeOrder(hashMap);
                }
            } else if (isCard) {
                addSelectedPaymentType(hashMap);

                // As with banks, a total of 0 or less skips the card entirely.
                if (getTotalAmount() > 0) {
                    if (getSelectedCard() != null) {
                        payViaCard(hashMap, getSelectedCard());
                    } else {
                        handleEmptyCardModel();
                    }
                } else {
                    makeOrder(hashMap);
                }
            } else if (isWallet) {
                if (isSelectedWalletValid()) {
                    Wallet selectedWallet = getSelectedWallet();
                    // Postpaid wallets are sent under their own method type and are never asked to
                    // top up, whatever their balance.
                    if (selectedWallet.getPaymentMethodType().equals("postpaid_wallet")) {
                        hashMap.put("payment_method_type", "postpaid_wallet");
                    } else {
                        addSelectedPaymentType(hashMap);
                    }
                    hashMap.put("wallet_type", selectedWallet.getWalletType());
                    double totalAmount = getTotalAmount();
                    if (totalAmount > 0) {
                        // Example: a total of 250 and a balance of 100 on a non-postpaid wallet
                        // give a recharge of 150 and open the external top-up page; makeOrder is
                        // not called on this path.
                        if (selectedWallet.getBalance() < totalAmount && !selectedWallet.getPaymentMethodType().equals("postpaid_wallet")) {
                            double rechargeAmount = totalAmount - selectedWallet.getBalance();
                            hashMap.put("recharge_amount", getStringFromDouble(rechargeAmount));
                            hashMap.put("recharge", "1");
                            hashMap.put("recharge_method_type", getSelectedWallet().getWalletType());
                            //recharge via external recharger
                            openExternalWalletRecharge(rechargeAmount, new Bundle());
                        } else {
                            addSelectedPaymentId(hashMap);
                            makeOrder(hashMap);
                        }
                    } else {
                        makeOrder(hashMap);
                    }
                }
            } else if (isUpi) {
                if (isSelectedUpiOptionValid()) {
                    hashMap.put("payment_method_type", getSelectedUpiOption().getPaymentMethodType());
                    addSelectedPaymentId(hashMap);
                    makeOrder(hashMap);
                }

            } else if (isGeneric) {
                // Generic methods send the stored type string unchanged and need no id.
                hashMap.put("payment_method_type", getSelectedPaymentType());
                makeOrder(hashMap);
            } else if (isBankTransferOption) {
                // A bank transfer order needs a stored option with a positive bank id.
                if (isSelectedBankTransferOptionValid()) {
                    hashMap.put("payment_method_type", getSelectedPaymentType());
                    addSelectedPaymentId(hashMap);
                    makeOrder(hashMap);
                }
            }
        }

    }

    /**
     * Triggers a cart recalculation and, if a view is set, shows the card-not-found message; no
     * order is placed.
     */
    private void handleEmptyCardModel() {
        fireCalculateCart();
        // show an error telling the user that the card was not found
        if (paymentViewInterface != null) {
            paymentViewInterface.showToast(ResourceUtils.getString(R.string.card_error_not_found));
        }
    }

    /**
     * Returns true only for a nonzero timestamp whose distance from now (current time minus
     * timestamp, truncated to whole minutes) is below 15. Example: 14 min 59 s ago gives 14 and
     * passes, while 15 min ago gives 15 and fails. A timestamp in the future gives a negative
     * difference and also passes.
     */
    private boolean checkIfTokenizationIsValid(long tokenExpiryTimeStamp) {
        if (tokenExpiryTimeStamp != 0) {
            long currentTimeStamp = System.currentTimeMillis();

            long difference = currentTimeStamp - tokenExpiryTimeStamp;
            return TimeUnit.MILLISECONDS.toMinutes(difference) < TOKEN_EXPIRE_DURATION;
        }

        return false;
    }

    protected void payViaCard(@NonNull HashMap<String, String> hashMap, @NonNull SavedCard savedCard) {

        // A retain_card value of 1 marks a saved card, but a tokenized card whose timestamp fails
        // the check goes to the CVV page first, even if it is saved.
        boolean isSaved = savedCard.getRetainCard() == 1;
        boolean isTokenized = savedCard.isTokenized();

        // 1. if tokenization is no longer valid and the card is tokenized then recache the card
        // 2. else if the card is saved then make order with payment method id
        // 3. else make order with tokenized data

        if (!checkIfTokenizationIsValid(savedCard.getTimestampTokenization()) && isTokenized) {
            // This path does not call makeOrder; it fills the map and opens the CVV page.
            recacheCard(hashMap, savedCard);

        } else if (isSaved) {
            // A saved card is identified by its card id alone; no token is sent.
            hashMap.put("payment_method_id", String.valueOf(savedCard.getCardId()));

            if (!TextUtils.isEmpty(savedCard.getFirstSixDigits())) {
                hashMap.put("card_first_six_digits", savedCard.getFirstSixDigits());
            }

            makeOrder(hashMap);
        } else {
            tokenizeAndPlaceOrder(savedCard, hashMap);
        }
    }

    /**
     * Sends the card as a new one: id "0" plus the retain flag, token and name, with vault taken
     * from the data provider's current UPI id.
     */
    private void tokenizeAndPlaceOrder(@NonNull SavedCard savedCard, @NonNull HashMap<String, String> hashMap) {
        hashMap.put("payment_method_id", "0");
        hashMap.put("retain_card", savedCard.getRetainCard() + "");
        hashMap.put("card_token", savedCard.getCardToken());
        hashMap.put("card_name", savedCard.getCardName());

        try {
            // If the data provider is not initialized, the vault key is left out and the order
            // still goes ahead.
            hashMap.put("vault", PaymentMethodsDataProvider.getInstance().getCurrentUpiId());
        } catch (RepositoryNotInitializedException exception) {
            exception.printStackTrace();
        }

        if (!TextUtils.isEmpty(savedCard.getFirstSixDigits())) {
            hashMap.put("card_first_six_digits", getSelectedCard().getFirstSixDigits());
        }

        makeOrder(hashMap);
    }

    /**
     * Adds the selected card's id and first six digits to the map. For a tokenized card it also
     * adds the token and vault and opens the CVV page with the card details, display amount and
     * source. The map is not sent from here.
     */
    private void recacheCard(@NonNull HashMap<String, String> hashMap, @NonNull SavedCard savedCard) {
        addSelectedPaymentId(hashMap);
        addSelectedCardFirstSixDigit(hashMap);
        if (savedCard.isTokenized()) {
            addTokenAndVault(hashMap);
            Bundle bundle = new Bundle();
            bundle.putInt("card_id", savedCard.getCardId());
            bundle.putString("card_token", savedCard.getCardToken());
            bundle.putString("card_name", savedCard.getCardName());
            bundle.putString("last_four_digits", savedCard.getLastFourDigits());
            bundle.putSerializable("vault", savedCard.getVault());
            // pass the amount string to the cvv page
            bundle.putString("amount", getAmountDisplayString());
            bundle.putString("source", getSource());
            if (paymentViewInterface != null) {
                paymentViewInterface.openCVVPage(bundle);
            }
        }
    }

    /**
     * Packs the wallet, amount, display amount and source into the bundle the view opens for the
     * top-up. The credits path passes a bundle that already holds min_recharge_amount and
     * additional_recharge. getSelectedWallet() must be non-null, and both callers check it before
     * calling.
     */
    protected void openExternalWalletRecharge(double recharge, Bundle bundle) {
        bundle.putString("recharge_method_type", getSelectedWallet().getWalletType());
        bundle.putDouble("recharge_amount", recharge);
        bundle.putSerializable("wallet", getSelectedWallet());
        bundle.putBoolean("ExternalWalletRechargeFragment", true);
        bundle.putString("amount", getAmountDisplayString());
        bundle.putString("source", getSource());
        if (isAttached())
            paymentViewInterface.openExternalRecharge(bundle);
    }

    /**
     * Subclasses place the actual order with the finished map; the no-argument makeOrder and the
     * card helpers end here.
     */
    protected abstract void makeOrder(HashMap<String, String> hashMap);

    // endregion

    // region Getters

    public Object getSelectedPaymentMethod() {
        // Returns the model object for the selected type, checked in the same order as makeOrder,
        // or null when no type is set or none of the checks match.
        if (TextUtils.isEmpty(getSelectedPaymentType())) {
            return null;
        }

        if (isSelectedPaymentTypeCard()) {
            return getSelectedCard();
        } else if (isSelectedPaymentTypeBank()) {
            return getSelectedBank();
        } else if (isSelectedPaymentTypeWallet()) {
            return getSelectedWallet();
        } else if (isSelectedPaymentTypeGeneric()) {
            return getSelectedCOD();
        } else if (isSelectedPaymentTypeUpi()) {
            return getSelectedUpiOption();
        } else if (isSelectedPaymentTypeBankTransfer()) {
            return getSelectedBankTransferOption();
        }

        return null;
    }

    public double getSelectedPaymentMethodBalance() {
        // Only a wallet selection has a balance here; every other case, including bank transfer
        // and an unset type, gives 0.
        if (TextUtils.isEmpty(getSelectedPaymentType())) {
            return 0;
        }

        if (isSelectedPaymentTypeCard()) {
            return 0;
        } else if (isSelectedPaymentTypeBank()) {
            return 0;
        } else if (isSelectedPaymentTypeWallet()) {
            return getSelectedWallet().getBalance();
        } else if (isSelectedPaymentTypeGeneric()) {
            return 0;
        } else if (isSelectedPaymentTypeUpi()) {
            return 0;
        }

        return 0;
    }

    protected boolean isSelectedPaymentTypeGeneric() {
        return paymentModel.isSelectedPaymentTypeGeneric();
    }

    protected boolean shouldHidePromoField() {
        return paymentModel.isShouldHidePromoField();
    }

    protected boolean canUseZomatoCredits() {
        return paymentModel.isCanUseZomatoCredits();
    }

    protected SavedCard getSelectedCard() {
        return paymentModel.getSelectedCard();
    }

    protected PaymentSubtype getSelectedCOD() {
        return paymentModel.getSubtype();
    }

    public Wallet getSelectedWallet() {
        return paymentModel.getSelectedWallet();
    }

    protected Bank getSelectedBank() {
        return paymentModel.getSelectedBank();
    }

    public PaymentModel getPaymentModel() {
        return paymentModel;
    }

    protected Wallet getZCredits() {
        return paymentModel.getzCredits();
    }

    /**
     * Utility methods to provide payment methods details
     */
    public PaymentMethodsDetails getPaymentMethodsDetails() {
        return paymentModel.getPaymentMethodsDetails();
    }

    protected void addSelectedPaymentType(HashMap<String, String> hashMap) {
        // An empty or null type leaves payment_method_type unset rather than writing an empty
        // value.
        if (!TextUtils.isEmpty(getSelectedPaymentType()))
            hashMap.put("payment_method_type", getSelectedPaymentType());
    }

    // endregion

    // region Setters

    /**
     * Call paymentMethodChanged() function after changing the selected payment type in the child class
     */
    protected void paymentMethodChanged() {
        // A generic method clears the typed promo code unless the model enables promos for it; the
        // voucher and applied flag are not touched here.
        if (isSelectedPaymentTypeGeneric() && !paymentModel.isEnablePromosForCOD()) {
            paymentModel.setPromoCodeEntered("");
        }

        // && binds tighter than ||, so credits are switched off in two separate cases: an applied
        // voucher exists, or credits were on and a generic method is picked.
        if (paymentModel.getVoucher() != null && paymentModel.isPromoApplied() ||
                paymentModel.isShouldUseZomatoCredits() && isSelectedPaymentTypeGeneric()) {
            paymentModel.setShouldUseZomatoCredits(false);
        }

        // The subclass decides whether a method change alone recalculates the cart.
        if (shouldFireCalculateCartOnPaymentMethodChange())
            fireCalculateCart();
    }

    /**
     * Used to toggle the use of zomato credits for payment
     */
    public void toggleZomatoCredits(boolean useZCredits) {
        // Every toggle recalculates the cart so the totals reflect the credits choice.
        paymentModel.setShouldUseZomatoCredits(useZCredits);
        fireCalculateCart();
    }

    /**
     * Used to set the promo code in the cart data
     */
    public void promoEntered(String promoCode) {
        paymentModel.setPromoCodeEntered(promoCode);
        // This overload always marks the code as typed; the two-argument form lets the caller
        // choose.
        paymentModel.setPromoTyped(true);
        fireCalculateCart();
    }

    /**
     * Used to set the promo code in the cart data
     */
    public void promoEntered(String promoCode, boolean isTyped) {
        paymentModel.setPromoCodeEntered(promoCode);
        paymentModel.setPromoTyped(isTyped);
        fireCalculateCart();
    }

    public void onPromoApply() {
        // Only sets the applied flag; unlike promoEntered, no recalculation follows.
        paymentModel.setPromoApplied(true);
    }

    /**
     * * Used to reset the promo code in the cart data
     */
    public void removePromoCodeClicked() {
        // Clears the applied flag, voucher and code, as init does, then recalculates.
        paymentModel.setPromoApplied(false);
        paymentModel.setVoucher(null);
        paymentModel.setPromoCodeEntered("");
        fireCalculateCart();
    }

    protected boolean isAnyPaymentMethodSelected() {
        // True when a type is set and the matching selection passes its validity check; generic
        // needs no check. Unlike makeOrder, the types are not exclusive here, so any one matching
        // pair is enough.
        return !TextUtils.isEmpty(getSelectedPaymentType()) &&
                (isSelectedPaymentTypeCard() && isSelectedCardValid() ||
                        isSelectedPaymentTypeBank() && isSelectedBankValid() ||
                        isSelectedPaymentTypeWallet() && isSelectedWalletValid() ||
                        isSelectedPaymentTypeGeneric() ||
                        isSelectedPaymentTypeUpi() && isSelectedUpiOptionValid() ||
                        isSelectedPaymentTypeBankTransfer() && isSelectedBankTransferOptionValid());
    }

    protected boolean isSelectedPaymentTypeWallet() {
        return paymentModel.isSelectedPaymentTypeWallet();
    }

    protected boolean isSelectedPaymentTypeBank() {
        return paymentModel.isSelectedPaymentTypeBank();
    }

    protected boolean isSelectedPaymentTypeBankTransfer() {
        // Bank transfer is decided here, not by the model: the type must equal bank_transfer
        // ignoring case, and an option must be stored.
        return (!TextUtils.isEmpty(getSelectedPaymentType()) && getSelectedPaymentType().equalsIgnoreCase("bank_transfer")
                && getSelectedBankTransferOption() != null);
    }

    protected boolean isSelectedPaymentTypeCard() {
        return paymentModel.isSelectedPaymentTypeCard();
    }

    protected boolean isSelectedPaymentTypeUpi() {
        return paymentModel.isSelectedPaymentTypeUpi();
    }

    // endregion

    protected boolean isSelectedWalletValid() {
        // An id of 0 or less counts as no selection; the same rule holds for banks and bank
        // transfer options below.
        return (getSelectedWallet() != null && getSelectedWallet().getId() > 0);
    }

    protected boolean isSelectedBankValid() {
        return (getSelectedBank() != null && getSelectedBank().getBankId() > 0);
    }

    protected boolean isSelectedBankTransferOptionValid() {
        return (getSelectedBankTransferOption() != null && getSelectedBankTransferOption().getBankId() > 0);
    }

    protected boolean isSelectedUpiOptionValid() {
        // A UPI option also needs a non-empty method type, since makeOrder sends that type as the
        // method.
        return (getSelectedUpiOption() != null && getSelectedUpiOption().getPaymentMethodId() > 0 && !TextUtils.isEmpty(getSelectedUpiOption().getPaymentMethodType()));
    }

    protected boolean isSelectedCardValid() {
        // Only a null card returns false; every non-null card reaches one of the two returns with
        // true.
        SavedCard card = getSelectedCard();
        if (card == null)
            return false;
        if (!getSelectedCard().isCvvNotRequired() && getSelectedCard().getCardId() >= 1) {
            return getSelectedCard().getCardId() > 0;
        }
        return true;
    }

    protected String getSelectedPaymentType() {
        return paymentModel.getSelectedPaymentType();
    }

    /**
     * Writes the id for the first matching type, in the same order as makeOrder; a generic or
     * unset type writes nothing. Only the bank transfer branch tests for null, and it throws
     * NullPointerException through requireNonNull, so for the other types the selection must
     * already be non-null.
     */
    protected void addSelectedPaymentId(HashMap<String, String> hashMap) {
        if (isSelectedPaymentTypeBank()) {
            hashMap.put("payment_method_id", String.valueOf(getSelectedBank().getBankId()));
        } else if (isSelectedPaymentTypeCard()) {
            hashMap.put("payment_method_id", String.valueOf(getSelectedCard().getCardId()));
        } else if (isSelectedPaymentTypeWallet()) {
            hashMap.put("payment_method_id", String.valueOf(getSelectedWallet().getId()));
        } else if (isSelectedPaymentTypeUpi()) {
            hashMap.put("payment_method_id", String.valueOf(getSelectedUpiOption().getPaymentMethodId()));
        } else if (isSelectedPaymentTypeBankTransfer()) {
            hashMap.put("payment_method_id", String.valueOf(Objects.requireNonNull(getSelectedBankTransferOption()).getBankId()));
        }
    }

    protected void addTokenAndVault(HashMap<String, String> hashMap) {
        // Requires a selected card; both values are read from the model's selection, not from a
        // card passed in.
        hashMap.put("card_token", getSelectedCard().getCardToken());
        hashMap.put("vault", getSelectedCard().getVault());
    }

    protected void addSelectedCardFirstSixDigit(HashMap<String, String> hashMap) {
        // Requires a selected card; empty or null first digits leave the key unset.
        if (!TextUtils.isEmpty(getSelectedCard().getFirstSixDigits()))
            hashMap.put("card_first_six_digits", getSelectedCard().getFirstSixDigits());
    }

    public int getSelectedPaymentMethodId() {
        return paymentModel.getPaymentMethodId();
    }

    protected String getStringFromDouble(double value) {
        // The US locale keeps the decimal separator a dot on every device; for example, 12.5
        // becomes "12.50" and 99.999 rounds to "100.00".
        return String.format(Locale.US, "%.2f", value);

    }


    /*
        Util Functions
     */

    protected String getNextButtonTitleText() {
        // A generic method always shows pay-on-delivery with the price. A positive total shows
        // proceed-to-pay, with the method name for a card, netbanking or a named wallet. A total
        // of zero or less falls back to the subclass purchase text, or to place-order when that is
        // empty.
        double amt = getCurrentGrandTotal();
        String price = getCurrentGrandDisplayString();
        if (isSelectedPaymentTypeGeneric()) {
            return String.format(ResourceUtils.getString(R.string.pay_on_delivery), price);
        } else if (amt > 0) {
            String paymentDescription = "";

            if (isSelectedPaymentTypeCard()) {
                paymentDescription = ResourceUtils.getString(R.string.card);
            } else if (isSelectedPaymentTypeBank()) {
                paymentDescription = ResourceUtils.getString(R.string.netbanking);
            } else if (isSelectedPaymentTypeWallet() && getSelectedWallet() != null && getSelectedWallet().getName() != null) {
                paymentDescription = getSelectedWallet().getName();
            }

            // UPI, bank transfer and unnamed wallets leave the description empty and get the plain
            // proceed-to-pay text.
            return (!TextUtils.isEmpty(paymentDescription)) ?
                    String.format(ResourceUtils.getString(R.string.proceed_to_pay_with), price, paymentDescription) :
                    String.format(ResourceUtils.getString(R.string.proceed_to_pay), price);
        }
        return (TextUtils.isEmpty(getPurchaseText())) ?
                ResourceUtils.getString(R.string.place_order) : getPurchaseText();
    }

    protected String getNextButtonSubtextText() {
        double amt = getCurrentGrandTotal();
        // Only a null subtext falls back to the default here; an empty one is returned as is,
        // whereas the title also treats empty as missing.
        if (isSelectedPaymentTypeGeneric() || (amt == 0)) {
            return (getPurchaseSubtext() == null) ? ResourceUtils.getString(R.string.tap_to_place_order) : getPurchaseSubtext();
        } else if (isSelectedPaymentTypeCard()) {
            SavedCard card = getSelectedCard();
            if (card != null) {
                // A card counts as not needing CVV when it says so or its id is below 1. Example:
                // a tokenized card with id 5 that needs CVV asks for CVV next; the same card with
                // isCvvNotRequired true shows tap-to-make-payment.
                boolean noCVV = card.isCvvNotRequired() || card.getCardId() < 1;
                if (card.isTokenized() && !noCVV) {
                    return ResourceUtils.getString(R.string.enter_cvv_next);
                } else if (noCVV) {
                    return ResourceUtils.getString(R.string.tap_to_make_payment);
                } else {
                    return ResourceUtils.getString(R.string.tap_to_complete_payment);
                }
            }
        } else if (isSelectedPaymentTypeBank()) {
            return ResourceUtils.getString(R.string.enter_nb_details_next_step);
        } else if (isSelectedPaymentTypeWallet()) {
            Wallet wallet = getSelectedWallet();
            if (wallet != null) {
                // A postpaid wallet never shows the add-money step, whatever its balance.
                if (amt > wallet.getBalance() && !wallet.getPaymentMethodType().equals("postpaid_wallet")) {
                    return ResourceUtils.getString(R.string.add_money_next_step);
                } else {
                    return ResourceUtils.getString(R.string.tap_to_complete_payment);
                }
            }
        } else if (isSelectedPaymentTypeBankTransfer()) {
            return ResourceUtils.getString(R.string.order_bank_transfer_button_text);
        } else if (isSelectedPaymentTypeUpi()) {
            return ResourceUtils.getString(R.string.payment_upi_complete_payment);
        }

        // A card or wallet type with nothing selected, or an unmatched type, gets an empty
        // subtext.
        return "";
    }

    // public region
    protected void processUpiResult(Intent result, String trackID) {
        // process the upi app result
        if (result != null && result.getExtras() != null && !TextUtils.isEmpty(trackID)) {
            // Copies every extra into a string map, serializes it with the shared Gson and sends
            // it with the track id. getString with an empty default turns missing or non-string
            // values into "".
            Map<String, String> resultMap = new HashMap<>();
            for (String key : result.getExtras().keySet()) {
                String value = result.getExtras().getString(key, "");
                resultMap.put(key, value);
            }
            Gson gson = ResponseParser.getGson();
            String extras = gson.toJson(resultMap);
            completePaymentForUpi(trackID, extras);
        } else if (!TextUtils.isEmpty(trackID)) {
            // Without extras the confirmation is still sent, with empty extras; without a track id
            // nothing is sent.
            completePaymentForUpi(trackID, "");
        }
    }

    private void completePaymentForUpi(@NonNull String trackID, @NonNull String extras) {
        // A new service is built for each call, and the result arrives asynchronously through the
        // callback.
        PaymentsService paymentsService = RetrofitProvider.createService(PaymentsService.class);

        retrofit2.Call<PaymentCompletionResponse.Container> apiCall = paymentsService.completePayment("upi", trackID, extras);
        apiCall.enqueue(new LoggingCallback<PaymentCompletionResponse.Container>() {

            @Override
            public void onResponseImpl(retrofit2.Call<PaymentCompletionResponse.Container> apiCall, Response<PaymentCompletionResponse.Container> apiResponse) {
                PaymentCompletionResponse completePaymentResponse = apiResponse.body() != null ? apiResponse.body().getResponse() : null;

                if (completePaymentResponse != null) {

                    // status 0 is success, 2 is pending, anything else has failed
                    switch (completePaymentResponse.getStatus()) {
                        case 0:
                            onCompletePaymentSuccess(trackID, "");
                            break;

                        case 2:
                            // A pending payment goes to a verification view instead of finishing
                            // or failing.
                            onCompletePaymentPending(trackID, completePaymentResponse);
                            break;

                        default:
                            // Any status other than 0 or 2 reports the server's message as the
                            // failure.
                            onCompletePaymentFailed(completePaymentResponse.getMessage());
                    }

                } else {
                    // A missing body or inner response is treated as a failure with a null
                    // throwable, which reports an empty message.
                    onFailureImpl(apiCall, null);
                }
            }

            @Override
            public void onFailureImpl(retrofit2.Call<PaymentCompletionResponse.Container> apiCall, Throwable t) {
                onCompletePaymentFailed(t != null ? t.getMessage() : "");
            }
        });
    }

    protected void processVerificationResult(Intent resultIntent) {
        // process the clicked cta in the payment verification process
        if (resultIntent != null && resultIntent.getExtras() != null && resultIntent.getExtras().containsKey("comm_model")) {
            // The cast expects a VerificationResult; an extra of another type would throw
            // ClassCastException.
            VerificationResult commModel = (VerificationResult) resultIntent.getExtras().get("comm_model");
            if (commModel != null && commModel.isSuccess()) {
                onCompletePaymentSuccess(commModel.getTrackId(), commModel.getMessage());
            } else {
                // A null model and an unsuccessful one both fail; only the latter carries a
                // message.
                onCompletePaymentFailed(commModel != null ? commModel.getMessage() : "");
            }
        }
    }
    // endregion

    // private region
    private void onCompletePaymentPending(String trackID, PaymentCompletionResponse paymentResponse) {
        // handle the pending upi payment

        if (paymentResponse == null || TextUtils.isEmpty(trackID)) {
            // Pending handling needs both a response and a track id; otherwise it returns without
            // any callback or view change.
            return;
        }

        // The server message is passed as the landing page URL; the subclass may return null to
        // skip the verification view.
        BaseVerificationModel providerModel = getVerificationModel(trackID, paymentResponse.getMessage());
        if (providerModel == null) {
            return;
        }

        if (isAttached())
            paymentViewInterface.showPaymentVerificationView(providerModel, getVerificationRequestCode());
    }
    // endregion

    // region abstract methods
    protected abstract double getCurrentGrandTotal();

    protected abstract String getCurrentGrandDisplayString();

    public abstract String getPurchaseText();

    public abstract String getPurchaseSubtext();

    public abstract void onKeyBoardShown(boolean isOpen);

    public abstract void onRefreshClicked();

    public abstract void onChangePaymentClicked();

    /**
     * Called at the start of makeOrder; payment keys written later replace any entries here with
     * the same name.
     */
    protected abstract void putMakeOrderParams(HashMap<String, String> hashMap);

    /**
     * Called after promo and credits changes, on qualifying method changes, and when a selected
     * card is missing.
     */
    protected abstract void fireCalculateCart();

    protected abstract void setUpNextButtonStates();

    public abstract void onNextButtonClicked(View v);

    /**
     * makeOrder's credit and recharge math compares this amount against balances, while
     * getCurrentGrandTotal drives the zero-total shortcut and the button texts.
     */
    protected abstract double getTotalAmount();

    /**
     * Consulted only when getCurrentGrandTotal() is exactly 0.
     */
    public abstract boolean shouldAllowZeroTotalPayment();

    protected abstract boolean shouldFireCalculateCartOnPaymentMethodChange();

    protected abstract void onCompletePaymentFailed(String error);

    /**
     * UPI success passes an empty message; verification success passes the result's own message.
     */
    protected abstract void onCompletePaymentSuccess(String trackID, @Nullable String message);

    public abstract void openPersonalDetailsActivity();

    protected abstract String getAmountDisplayString();

    protected abstract String getSource();

    /**
     * Returning null ends the pending flow without showing a view.
     */
    @Nullable
    protected abstract BaseVerificationModel getVerificationModel(@NonNull String trackID, @NonNull String landingPageURL);

    /**
     * Passed with the verification model when the pending view is shown.
     */
    protected abstract int getVerificationRequestCode();
    // endregion

    // region Optional methods

    protected String getSelectedPaymentMethodDescription() {
        // Mirrors getSelectedPaymentMethod but returns descriptions; bank transfer and unmatched
        // types give "", and each selection is read without a null check.
        if (TextUtils.isEmpty(getSelectedPaymentType())) {
            return "";
        }

        if (isSelectedPaymentTypeCard()) {
            return getSelectedCard().getDescription();
        } else if (isSelectedPaymentTypeBank()) {
            return getSelectedBank().getDescription();
        } else if (isSelectedPaymentTypeWallet()) {
            return getSelectedWallet().getDescription();
        } else if (isSelectedPaymentTypeGeneric()) {
            return getSelectedCOD().getDescription();
        } else if (isSelectedPaymentTypeUpi()) {
            return getSelectedUpiOption().getDescription();
        }
        return "";
    }

    protected String getSelectedPaymentMethodName() {
        return paymentModel.getSelectedPaymentMethodName();
    }

    @Nullable
    private UpiOption getSelectedUpiOption() {
        return paymentModel.getSelectedUpiOption();
    }

    protected boolean isLinkPaymentMethodPresent() {
        // A link method counts as present only when it exists and has non-empty display text.
        return paymentModel.getLinkPaymentMethod() != null && !TextUtils.isEmpty(paymentModel.getLinkPaymentMethod().getDisplayText());
    }

    protected LinkPaymentMethod getLinkPaymentMethod() {
        return paymentModel.getLinkPaymentMethod();
    }

    protected void handleBankTransferData(String txnId, String amount, BankTransferOption bankTransferOption, String iconUrl) {
        if (isAttached()) {
            // Only the selected option's image is used for the model; without a stored option it
            // is "".
            String upiImageUrl = getSelectedBankTransferOption() != null ? getSelectedBankTransferOption().getImageUrl() : "";
            paymentViewInterface.showBankTransferView(BankVerificationModel.create(txnId, amount, upiImageUrl, bankTransferOption, iconUrl), 8667);
        }
    }

    protected Boolean handleIntentData(@Nullable ExternalLink externalLink, @Nullable String trackId) {
        // Returns true only when the link has a package and a url, the view is attached and the
        // package is installed. A missing app instead shows a message and logs an event with the
        // package and track id, returning false.
        boolean willHandleResult = false;

        if (externalLink != null && !TextUtils.isEmpty(externalLink.getPackageName()) && !TextUtils.isEmpty(externalLink.getUrl()) && isAttached()) {

            if (AppUtils.isPackageInstalled(externalLink.getPackageName())) {
                paymentViewInterface.showUpiTransactionView(externalLink);
                willHandleResult = true;
            } else {
                // the upi app is not installed
                paymentViewInterface.showToast(ResourceUtils.getString(R.string.payment_upi_app_not_available_message));
                JumboManager.trackJumboEvent(JumboEvent.builder().setEventName(UPI_APP_NOT_INSTALLED).setVariable1(externalLink.getPackageName()).setVariable2(trackId).build());
            }
        }

        return willHandleResult;
    }
    @Nullable
    private Bank getSelectedBankTransferOption() {
        return paymentModel.getSelectedBankTransferOption();
    }

    public void retryPayment() {
        // Re-runs the full selection and validity checks on the current model, so no earlier
        // parameter map is reused.
        makeOrder();
    }


}
