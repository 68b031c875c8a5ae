/*
 * Holds the payments page data parsed from a reply. The raw lists paymentOptions, cardItems,
 * walletItems and bankItems come straight from the reply. populatePaymentMethodsCollection has to
 * run after parsing to fill the derived lists paymentMethods, walletPaymentMethods, savedCards,
 * wallets and banks, which the getters return. The other fields are plain values passed through as
 * parsed.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.wallets.Wallet;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The payment methods of the payments page: the methods offered, the user's saved cards,
 * banks and wallets, defaults, the currency, a banner and the lines under each method.
 * populatePaymentMethodsCollection unwraps the options of a reply into these lists.
 */
public class PaymentDetails implements Serializable {

    @Expose
    @SerializedName("payment_options")
    private ArrayList<PaymentMethod> paymentOptions;

    @Expose
    @SerializedName("saved_cards")
    private ArrayList<SavedCard.CardWrapper> cardItems;

    @Expose
    @SerializedName("wallets")
    private ArrayList<Wallet.Item> walletItems;

    @Expose
    @SerializedName("banks")
    private ArrayList<Bank.Item> bankItems;

    /**
     * These underscore keys name the derived lists. populatePaymentMethodsCollection replaces each
     * of them with a fresh list, so anything parsed under these keys is discarded once it runs.
     */
    @Expose
    @SerializedName("_payment_methods")
    private ArrayList<PaymentMethod> paymentMethods;

    @Expose
    @SerializedName("_wallet_payment_methods")
    private ArrayList<PaymentMethod> walletPaymentMethods;

    @Expose
    @SerializedName("_saved_cards")
    private ArrayList<SavedCard> savedCards;

    @Expose
    @SerializedName("_wallets")
    private ArrayList<Wallet> wallets;

    @Expose
    @SerializedName("_banks")
    private ArrayList<Bank> banks;

    /**
     * The default ids are primitive ints, so an absent key reads as 0.
     */
    @Expose
    @SerializedName("default_bank_id")
    private int defaultBankId;

    @Expose
    @SerializedName("default_wallet_id")
    private int defaultWalletId;

    @Expose
    @SerializedName("last_payment_method_type")
    private String lastPaymentMethodType;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("currency_suffix")
    private int currencySuffix;

    @Expose
    @SerializedName("card_education_text")
    private String cardEducationText;

    @Expose
    @SerializedName("banner")
    private Banner banner;

    @Expose
    @SerializedName("subtext_data")
    private ArrayList<SubtextData> subtextDataList;

    public ArrayList<PaymentMethod> getPaymentOptions() {
        return paymentOptions;
    }

    public ArrayList<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public ArrayList<PaymentMethod> getWalletPaymentMethods() {
        return walletPaymentMethods;
    }

    public ArrayList<SavedCard> getSavedCards() {
        return savedCards;
    }

    public ArrayList<Wallet> getWallets() {
        return wallets;
    }

    public ArrayList<Bank> getBanks() {
        return banks;
    }

    public int getDefaultBankId() {
        return defaultBankId;
    }

    public int getDefaultWalletId() {
        return defaultWalletId;
    }

    public String getLastPaymentMethodType() {
        return lastPaymentMethodType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCardEducationText() {
        return cardEducationText;
    }

    public Banner getBanner() {
        return banner;
    }

    public ArrayList<SubtextData> getSubtextDataList() {
        return subtextDataList;
    }

    /**
     * Only 1 counts as true; 0, 2 or a missing key (left at 0) all give false.
     */
    public boolean isCurrencySuffix() {
        return currencySuffix == 1;
    }

    /**
     * Unwraps the reply's cards, wallets and banks, and splits the wallet methods from the others.
     */
    public static void populatePaymentMethodsCollection(PaymentDetails details) {
        // Each derived list is replaced with a new empty one before it is filled. A second call
        // therefore rebuilds rather than appends, and a null raw list yields an empty list instead
        // of null. For example, a null cardItems gives a savedCards of size 0.
        details.savedCards = new ArrayList<>();
        if (details.cardItems != null) {
            // The reply's order is kept, and whatever getCard returns is added without a null
            // check.
            for (SavedCard.CardWrapper item : details.cardItems) details.savedCards.add(item.getCard());
        }
        details.wallets = new ArrayList<>();
        if (details.walletItems != null) {
            for (Wallet.Item item : details.walletItems) details.wallets.add(item.toWallet());
        }
        details.banks = new ArrayList<>();
        if (details.bankItems != null) {
            for (Bank.Item item : details.bankItems) details.banks.add(item.toBank());
        }
        details.paymentMethods = new ArrayList<>();
        details.walletPaymentMethods = new ArrayList<>();
        if (details.paymentOptions != null) {
            // Every option goes into paymentMethods, and those with is_wallet 1 also go into
            // walletPaymentMethods. For example, options cash, card and a wallet flagged 1 give
            // three paymentMethods entries and one walletPaymentMethods entry. Each element must
            // be non-null, because isWallet is called on it.
            for (PaymentMethod method : details.paymentOptions) {
                details.paymentMethods.add(method);
                if (method.isWallet()) details.walletPaymentMethods.add(method);
            }
        }
    }

    /**
     * A card type a plan accepts (treats renewal), as the reply lists it.
     */
    public static class ValidCardType implements Serializable {
        /**
         * A static nested class, so it is parsed on its own wherever a reply lists card types; it
         * keeps only the type string.
         */
        @Expose
        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }
    }
}
