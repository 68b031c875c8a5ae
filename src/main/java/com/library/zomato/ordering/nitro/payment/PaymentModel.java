/*
 * Holds a checkout's payment selection: the chosen payment type string, the stored card, bank,
 * wallet, UPI option, bank-transfer option or offline subtype, plus promo flags, credits flags, a
 * status and a request parameter map. setPaymentMethodsDetails is the main entry: it maps the
 * server's selected option to a type string, then either builds an offline subtype or stores the
 * saved instrument that matches that type and derives the status from it. The type string drives
 * every later read, since the isSelectedPaymentType checks, getPaymentMethodId,
 * getSelectedPaymentMethodName and getSelectedPaymentMethod all branch on it, so the type must be
 * set before the instrument is stored.
 */
package com.library.zomato.ordering.nitro.payment;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.paymentdetails.PaymentInstrument;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;
import com.zomato.library.payments.paymentdetails.UserPaymentOption;
import com.zomato.library.payments.paymentmethods.data.model.PaymentOption;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.cart.PromoCoupon;

import java.util.HashMap;

public abstract class PaymentModel {
    /**
     * Credits wallet copied from the payment details; its balance is compared with the menu grand
     * total when an offline method is selected.
     */
    private Wallet zCredits;
    //add user selected payment method string
    private String selectedPaymentType;
    //selected bank
    private Bank selectedBank;
    //selected wallet
    private Wallet selectedWallet;
    //selected card
    private SavedCard selectedCard;
    protected PromoCoupon voucher;
    protected boolean isPromoCancelled;
    boolean isPromoTyped;
    //selected bankTransfer
    private Bank selectedBankTransferOption;


    private PaymentMethodsDetails paymentMethodsDetails;
    private PaymentSubtype subtype;

    private boolean shouldUseZomatoCredits = false;
    private boolean applyAutoCreditsTried = false;
    /**
     * Starts true; setPaymentMethodsDetails rewrites it in both of its selection branches.
     */
    boolean canUseZomatoCredits = true;

    /**
     * Kept apart from isPromoTyped: this one is read through isPromoCodeTyped and written through
     * setPromoCodeTyped.
     */
    private boolean promoCodeTyped = false;

    // check if we can enable promos for cod orders
    protected boolean enablePromosForCOD = false;
    // should hide the promo field from UI
    protected boolean shouldHidePromoField = false;

    protected String mPromoCodeEntered = "";
    // check if promo is applied
    protected boolean isPromoApplied = false;

    /**
     * newParamHashMap swaps in a fresh empty map, so a reference a caller took earlier keeps the
     * old contents.
     */
    private HashMap<String, String> paramHashMap = new HashMap<>();
    /**
     * Starts at 1 and is overwritten from the selected option's status or from the matching stored
     * instrument.
     */
    private int paymentStatus = 1;
    private String paymentInfoData;
    private UpiOption selectedUpiOption;

    private LinkPaymentMethod linkPaymentMethod;

    /**
     * Stores the details and rebuilds the selection from them. With null details only the field is
     * cleared; the type, instruments and flags keep their previous values.
     */
    public void setPaymentMethodsDetails(PaymentMethodsDetails paymentMethodsDetails) {
        this.paymentMethodsDetails = paymentMethodsDetails;
        if (paymentMethodsDetails != null) {
            setzCredits(paymentMethodsDetails.getZomatoCredits());
        }
        if (paymentMethodsDetails != null && paymentMethodsDetails.getSelectedPaymentOption() != null) {
            // Wallet categories collapse to one type, for example "postpaid_wallets" becomes
            // "wallet", so later checks need only compare against "wallet".
            if (paymentMethodsDetails.getSelectedPaymentOption().getPaymentCategory() != null && (paymentMethodsDetails.getSelectedPaymentOption()
                    .getPaymentCategory()
                    .equals("third_party_wallets") || paymentMethodsDetails.getSelectedPaymentOption()
                    .getPaymentCategory()
                    .equals("postpaid_wallets"))) {
                setSelectedPaymentType("wallet");
            } else {
                setSelectedPaymentType(paymentMethodsDetails.getSelectedPaymentOption().getPaymentMethodType());
            }
            // Status is taken from the option first; the saved-instrument branch may replace it
            // with the instrument's own status.
            paymentStatus = paymentMethodsDetails.getSelectedPaymentOption().getStatus();

            // Offline methods have no instrument, so a subtype is built from the option's display
            // fields and stored in its place.
            if (!TextUtils.isEmpty(getSelectedPaymentType()) && PaymentUtils.isOfflineMethod(
                    getSelectedPaymentType())) {
                PaymentSubtype paymentSubtype = new PaymentSubtype();
                paymentSubtype.setDisplayText(paymentMethodsDetails.getSelectedPaymentOption().getDisplayText());
                paymentSubtype.setImageUrl(paymentMethodsDetails.getSelectedPaymentOption().getImageUrl());
                paymentSubtype.setSubtitle(paymentMethodsDetails.getSelectedPaymentOption().getSubtitle());
                paymentSubtype.setDescription(paymentMethodsDetails.getSelectedPaymentOption().getDescription());
                paymentSubtype.setSubtitleColor(paymentMethodsDetails.getSelectedPaymentOption().getSubtitleColor());
                paymentSubtype.setDescriptionColor(paymentMethodsDetails.getSelectedPaymentOption().getDescriptionColor());
                setSelectedSubType(paymentSubtype);

                // Promo field is shown for offline methods only when promos are enabled for them.
                if (isEnablePromosForCOD()) {
                    setShouldHidePromoField(false);
                } else {
                    setShouldHidePromoField(true);
                }

                // True when the credits balance covers the grand total, for example balance 150
                // against total 120 gives true, while balance 100 against total 120 gives false.
                boolean notEnoughCredit = zCredits.getBalance()
                        >= MenuSingleton.getInstance().getCurrentGrandTotal();

                setCanUseZomatoCredits(notEnoughCredit);
            } else if (!TextUtils.isEmpty(getSelectedPaymentType())
                    && paymentMethodsDetails.getSelectedPaymentOption().getPaymentInstrument() != null) {
                //existing saved payment instrument

                PaymentInstrument instrument = paymentMethodsDetails.getSelectedPaymentOption().getPaymentInstrument();

                Bank bank = instrument.getBank();

                SavedCard savedCard = instrument.getCard();
                Wallet wallet = instrument.getWallet();
                UpiOption upiOption = instrument.getUpiOption();
                Bank bankTransferOption = instrument.getBankTransferOption();
                // The UPI option receives the method type from the selected option before it is
                // stored.
                if (upiOption != null && !TextUtils.isEmpty(
                        paymentMethodsDetails.getSelectedPaymentOption().getPaymentMethodType())) {
                    upiOption.setPaymentMethodType(paymentMethodsDetails.getSelectedPaymentOption()
                            .getPaymentMethodType());
                }
                // Order matters: the instrument must be stored before its details are copied and
                // before the status is read from it.
                setSelectedPaymentType(bank, savedCard, wallet, upiOption, bankTransferOption);
                setSelectedPaymentTypeDetails(paymentMethodsDetails.getSelectedPaymentOption());
                setSelectedPaymentStatus();
                setShouldHidePromoField(false);

                // For a saved instrument, credits are always allowed and the promo field is shown.
                setCanUseZomatoCredits(true);
            }

        }
    }

    /**
     * Status comes from the selection that matches the selected type. With no matching selection,
     * the status keeps its previous value.
     */
    private void setSelectedPaymentStatus() {
        if (isSelectedPaymentTypeCard() && getSelectedCard() != null) {
            paymentStatus = getSelectedCard().getStatus();
        } else if (isSelectedPaymentTypeBank() && getSelectedBank() != null) {
            paymentStatus = getSelectedBank().getStatus();
        } else if (isSelectedPaymentTypeWallet() && getSelectedWallet() != null) {
            paymentStatus = getSelectedWallet().getStatus();
        } else if (isSelectedPaymentTypeUpi() && getSelectedUpiOption() != null) {
            paymentStatus = getSelectedUpiOption().getStatus();
        } else if (isSelectedPaymentTypeBankTransfer() && getSelectedBankTransferOption() != null) {
            paymentStatus = getSelectedBankTransferOption().getStatus();
        }
    }

    public Wallet getzCredits() {
        return zCredits;
    }

    public void setzCredits(Wallet zCredits) {
        this.zCredits = zCredits;
    }

    public String getSelectedPaymentType() {
        return selectedPaymentType;
    }

    public void setSelectedPaymentType(String selectedPaymentType) {
        this.selectedPaymentType = selectedPaymentType;
    }

    public boolean isPromoCancelled() {
        return isPromoCancelled;
    }

    public boolean isPromoCodeTyped() {
        return promoCodeTyped;
    }

    public String getmPromoCodeEntered() {
        return mPromoCodeEntered;
    }

    public boolean isPromoApplied() {
        return isPromoApplied;
    }

    public boolean isEnablePromosForCOD() {
        return enablePromosForCOD;
    }

    public boolean isShouldHidePromoField() {
        return shouldHidePromoField;
    }

    public PromoCoupon getVoucher() {
        return voucher;
    }

    public void setPromoCancelled(boolean promoCancelled) {
        isPromoCancelled = promoCancelled;
    }

    public void setPromoCodeTyped(boolean promoCodeTyped) {
        this.promoCodeTyped = promoCodeTyped;
    }

    public void setPromoCodeEntered(String promoCodeEntered) {
        mPromoCodeEntered = promoCodeEntered;
    }

    public void setPromoApplied(boolean promoApplied) {
        isPromoApplied = promoApplied;
    }

    public boolean isPromoTyped() {
        return isPromoTyped;
    }

    public void setPromoTyped(boolean promoTyped) {
        isPromoTyped = promoTyped;
    }

    public void setEnablePromosForCOD(boolean enablePromosForCOD) {
        this.enablePromosForCOD = enablePromosForCOD;
    }

    public void setShouldHidePromoField(boolean shouldHidePromoField) {
        this.shouldHidePromoField = shouldHidePromoField;
    }

    public void setVoucher(PromoCoupon voucher) {
        this.voucher = voucher;
    }

    public boolean isShouldUseZomatoCredits() {
        return shouldUseZomatoCredits;
    }

    public void setShouldUseZomatoCredits(boolean shouldUseZomatoCredits) {
        this.shouldUseZomatoCredits = shouldUseZomatoCredits;
    }

    public void setApplyAutoCreditsTried(boolean applyAutoCreditsTried) {
        this.applyAutoCreditsTried = applyAutoCreditsTried;
    }

    public boolean isApplyAutoCreditsTried() {
        return applyAutoCreditsTried;
    }

    public boolean isCanUseZomatoCredits() {
        return canUseZomatoCredits;
    }

    public void setCanUseZomatoCredits(boolean canUseZomatoCredits) {
        this.canUseZomatoCredits = canUseZomatoCredits;
    }

    public Bank getSelectedBank() {
        return selectedBank;
    }

    /**
     * The bank, card, UPI and bank-transfer setters are private, so these selections change only
     * through setSelectedPaymentType with instruments; the wallet setter is public.
     */
    private void setSelectedBank(Bank selectedBank) {
        this.selectedBank = selectedBank;
    }

    public SavedCard getSelectedCard() {
        return selectedCard;
    }

    private void setSelectedCard(SavedCard selectedCard) {
        this.selectedCard = selectedCard;
    }

    public Wallet getSelectedWallet() {
        return selectedWallet;
    }

    public void setSelectedWallet(Wallet selectedWallet) {
        this.selectedWallet = selectedWallet;
    }

    /**
     * Writes the same field as setSubtype.
     */
    public void setSelectedSubType(PaymentSubtype subtype) {
        this.subtype = subtype;
    }

    public PaymentSubtype getSubtype() {
        return subtype;
    }

    public void setSubtype(PaymentSubtype subtype) {
        this.subtype = subtype;
    }

    /**
     * Stores only the instrument that matches the current type string and ignores the others, so
     * the type must already be set and non-null; for example, type "netbanking" stores only the
     * bank.
     */
    public void setSelectedPaymentType(Bank bank, SavedCard savedCard, Wallet wallet,
            @Nullable UpiOption upiOption, @Nullable Bank bankTransferOption) {
        if (getSelectedPaymentType().equalsIgnoreCase("card")) {
            // A new card without a tokenization timestamp inherits it from the previously stored
            // card, for example a new card with 0 and an old card with 1000 ends with 1000.
            if (savedCard != null && savedCard.getTimestampTokenization() == 0
                    && getSelectedCard() != null
                    && getSelectedCard().getTimestampTokenization() != 0) {
                savedCard.setTimestampTokenization(getSelectedCard().getTimestampTokenization());
            }
            setSelectedCard(savedCard);
        } else if (getSelectedPaymentType().equalsIgnoreCase("netbanking")) {
            setSelectedBank(bank);
        } else if (getSelectedPaymentType().equalsIgnoreCase("wallet")) {
            setSelectedWallet(wallet);
        } else if ("upi".equalsIgnoreCase(getSelectedPaymentType())) {
            setSelectedUpiOption(upiOption);
        } else if ("bank_transfer".equalsIgnoreCase(getSelectedPaymentType())) {
            setSelectedBankTransferOption(bankTransferOption);
        }
        // Earlier selections are not cleared when the type changes, but status comes only from the
        // selection that matches the current type.
        setSelectedPaymentStatus();
    }

    /**
     * Copies the option's description, subtitle and their colours onto whatever wallet is stored,
     * changing that wallet object in place; this runs even when the current type is not wallet.
     */
    private void setSelectedPaymentTypeDetails(UserPaymentOption paymentOption) {
        if (getSelectedWallet() != null) {
            Wallet wallet = getSelectedWallet();
            wallet.setDescription(paymentOption.getDescription());
            wallet.setDescriptionColor(paymentOption.getDescriptionColor());
            wallet.setSubtitle(paymentOption.getSubtitle());
            wallet.setSubtitleColor(paymentOption.getSubtitleColor());
        }
    }

    public PaymentMethodsDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    /**
     * Gives the ID of the stored instrument for netbanking, card, wallet or UPI; bank transfer,
     * offline types, an unmatched type or a missing instrument all give 0.
     */
    public int getPaymentMethodId() {
        if (getSelectedPaymentType() == null) {
            return 0;
        }
        if (getSelectedPaymentType()
                .equalsIgnoreCase("netbanking")) {
            if (getSelectedBank() != null) {
                return getSelectedBank().getBankId();
            }
        } else if (getSelectedPaymentType()
                .equalsIgnoreCase("card")) {
            if (getSelectedCard() != null) {
                return getSelectedCard().getCardId();
            }
        } else if (getSelectedPaymentType()
                .equalsIgnoreCase("wallet")) {
            if (getSelectedWallet() != null) {
                return getSelectedWallet().getId();
            }
        } else if (getSelectedPaymentType().equalsIgnoreCase(
                "upi")) {
            if (getSelectedUpiOption() != null) {
                return getSelectedUpiOption().getPaymentMethodId();
            }
        }
        return 0;
    }

    /**
     * Replaces the map rather than clearing it, so callers fill the returned map for a new
     * request.
     */
    public HashMap<String, String> newParamHashMap() {
        paramHashMap = new HashMap<>();
        return paramHashMap;
    }

    public HashMap<String, String> getParamHashMap() {
        return paramHashMap;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentInfoData() {
        return paymentInfoData;
    }

    public void setPaymentInfoData(String paymentInfoData) {
        this.paymentInfoData = paymentInfoData;
    }

    public UpiOption getSelectedUpiOption() {
        return selectedUpiOption;
    }

    private void setSelectedUpiOption(@Nullable UpiOption selectedUpiOption) {
        this.selectedUpiOption = selectedUpiOption;
    }

    /**
     * Check if the selected payment method is wallet
     */
    public boolean isSelectedPaymentTypeWallet() {
        if (!TextUtils.isEmpty(getSelectedPaymentType())) {
            return getSelectedPaymentType().equalsIgnoreCase(
                    "wallet");
        }
        return false;
    }

    /**
     * Check if the selected payment method is bank
     */
    protected boolean isSelectedPaymentTypeBank() {
        if (!TextUtils.isEmpty(getSelectedPaymentType())) {
            return getSelectedPaymentType().equalsIgnoreCase(
                    "netbanking");
        }
        return false;
    }

    /**
     * Check if the selected payment method is card
     */
    protected boolean isSelectedPaymentTypeCard() {
        if (!TextUtils.isEmpty(getSelectedPaymentType())) {
            return getSelectedPaymentType().equalsIgnoreCase(
                    "card");
        }
        return false;
    }

    /**
     * Check if the selected payment method is upi
     */
    protected boolean isSelectedPaymentTypeUpi() {
        // Unlike the other type checks, this also needs a stored UPI option, so type "upi" with no
        // option gives false.
        return ("upi".equalsIgnoreCase(
                getSelectedPaymentType()) && getSelectedUpiOption() != null);
    }

    /**
     * Check if the selected payment method is generic
     */
    protected boolean isSelectedPaymentTypeGeneric() {
        // Delegates to PaymentUtils.isOfflineMethod, the same test setPaymentMethodsDetails uses
        // to build the subtype.
        String paymentType = getSelectedPaymentType();
        if (!TextUtils.isEmpty(paymentType)) {
            return PaymentUtils.isOfflineMethod(paymentType);
        }
        return false;
    }

    /**
     * Check if the selected payment method is Bank Transfer
     */
    private boolean isSelectedPaymentTypeBankTransfer() {
        if (!TextUtils.isEmpty(getSelectedPaymentType())) {
            return getSelectedPaymentType().equalsIgnoreCase(
                    "bank_transfer");
        }
        return false;
    }

    /**
     * Get the selected payment method name
     */
    public String getSelectedPaymentMethodName() {
        // The offline subtype is checked before UPI and bank transfer here. Each branch reads its
        // stored selection directly, so it expects that selection to be present; an empty type or
        // one that matches no branch gives an empty string.
        if (!TextUtils.isEmpty(getSelectedPaymentType())) {
            if (isSelectedPaymentTypeCard()) {
                return getSelectedCard().getCardName();
            } else if (isSelectedPaymentTypeBank()) {
                return getSelectedBank().getName();
            } else if (isSelectedPaymentTypeWallet()) {
                return getSelectedWallet().getName();
            } else if (isSelectedPaymentTypeGeneric()) {
                return getSubtype().getDisplayText();
            } else if (isSelectedPaymentTypeUpi()) {
                return getSelectedUpiOption().getName();
            } else if (isSelectedPaymentTypeBankTransfer()) {
                return getSelectedBankTransferOption().getName();
            }
        }
        return "";
    }

    public Bank getSelectedBankTransferOption() {
        return selectedBankTransferOption;
    }

    private void setSelectedBankTransferOption(Bank selectedBankTransferOption) {
        this.selectedBankTransferOption = selectedBankTransferOption;
    }

    /**
     * Has an empty body in this class.
     */
    public void refreshWallet() {
    }

    public LinkPaymentMethod getLinkPaymentMethod() {
        return linkPaymentMethod;
    }

    public void setLinkPaymentMethod(LinkPaymentMethod linkPaymentMethod) {
        this.linkPaymentMethod = linkPaymentMethod;
    }

    @Nullable
    public PaymentOption getSelectedPaymentMethod() {
        // Checks card, bank, wallet, UPI and bank transfer in that order, then the offline
        // subtype, and gives null when the type matches none of them.
        if (isSelectedPaymentTypeCard()) {
            return selectedCard;
        } else if (isSelectedPaymentTypeBank()) {
            return selectedBank;
        } else if (isSelectedPaymentTypeWallet()) {
            return selectedWallet;
        } else if (isSelectedPaymentTypeUpi()) {
            return selectedUpiOption;
        } else if (isSelectedPaymentTypeBankTransfer()) {
            return selectedBankTransferOption;
        } else if (isSelectedPaymentTypeGeneric()) {
            return subtype;
        }
        return null;
    }

    /**
     * Gives false in this class.
     */
    public boolean getIvrVerificationFlag() {
        return false;
    }
}
