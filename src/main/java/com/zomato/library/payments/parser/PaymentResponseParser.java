/*
 * Turns JSON payment API responses, read from an InputStream, into model objects using one shared
 * Gson instance. Each method deserializes a wrapper class and returns the object inside it.
 * parseWalletDetails and parseBanks also convert raw Item entries into their model types through
 * each item's conversion method. The stream is wrapped in an InputStreamReader with no charset, so
 * the platform default charset decodes the bytes.
 */
package com.zomato.library.payments.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.banks.BankList;
import com.zomato.library.payments.referral.ReferralInfo;
import com.zomato.library.payments.referral.ReferralResponse;
import com.zomato.library.payments.method.PromoResponse;
import com.zomato.library.payments.paymentdetails.PaymentDetails;
import com.zomato.library.payments.paymentdetails.PaymentDetailsResponse;
import com.zomato.library.payments.wallets.CreditTransaction;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.wallets.WalletBalance;
import com.zomato.library.payments.wallets.WalletCredits;
import com.zomato.library.payments.wallets.WalletDetails;
import com.zomato.library.payments.wallets.WalletResponse;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PaymentResponseParser {
    private static Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * Parses the wallet details envelope. When details are present, it replaces the raw wallet and
     * credit item lists with converted Wallet and CreditTransaction objects. A null details object
     * is returned as is.
     */
    public static WalletDetails parseWalletDetails(InputStream response) {
        WalletDetails.Response walletDetailsResponse = gson.fromJson(new InputStreamReader(response), WalletDetails.Response.class);
        WalletDetails walletDetails = walletDetailsResponse.getWalletDetails();
        if(walletDetails != null) {
            if (walletDetails.getWalletItems() != null) {
                // A new list in the same order as the items, one Wallet per item, is stored back
                // over the item list.
                ArrayList<Wallet> wallets = new ArrayList<>();
                for (Wallet.Item item : walletDetails.getWalletItems())
                    wallets.add(item.toWallet());
                walletDetails.setWalletItems(wallets);
            }
            if (walletDetails.getCreditItems() != null) {
                ArrayList<CreditTransaction> creditTransactions = new ArrayList<>();
                for (CreditTransaction.Item item : walletDetails.getCreditItems()) {
                    creditTransactions.add(item.toCreditTransaction());
                }
                walletDetails.setCreditItems(creditTransactions);
            }
            // Re-apply the selected wallet only when the first wallet has a positive amount
            if (walletDetails.getWallets() != null && walletDetails.getWallets().size() > 0 && walletDetails.getWallets().get(0) != null && walletDetails.getWallets().get(0).getAmount() > 0) {
                walletDetails.setSelectedWallet(walletDetails.getSelectedWallet());
            }
        }
        return walletDetails;
    }

    public static WalletBalance parseWalletBalance(InputStream response) {
        // Returns only the balance object inside the wrapper; the wrapper itself is dropped.
        WalletBalance.Response walletBalanceResponse = gson.fromJson(new InputStreamReader(response), WalletBalance.Response.class);
        return walletBalanceResponse.getWalletBalance();
    }
    public static WalletCredits parseCredits(InputStream response){
        WalletCredits.Response walletCreditsResponse = gson.fromJson(new InputStreamReader(response), WalletCredits.Response.class);
        return walletCreditsResponse.getWalletCredits();
    }

    /**
     * Converts each Bank.Item in the parsed list to a Bank, stores the new list on the BankList
     * and also returns it.
     */
    public static ArrayList<Bank> parseBanks(InputStream response) {
        BankList.Response bankListResponse = gson.fromJson(new InputStreamReader(response), BankList.Response.class);
        BankList bankList = bankListResponse.getBankList();
        ArrayList<Bank> banks = new ArrayList<>();
        for (Bank.Item item : bankList.getBanks())
            banks.add(item.toBank());
        bankList.setBanks(banks);
        return banks;
    }

    /**
     * Unwraps two levels: the envelope, then the payment details response inside it.
     */
    public static PaymentDetails parsePaymentDetails(InputStream response){
        PaymentDetailsResponse.Envelope paymentDetailsResponse = gson.fromJson(new InputStreamReader(response), PaymentDetailsResponse.Envelope.class);
        return paymentDetailsResponse.getPaymentDetailsResponse().getPaymentDetails();
    }

    public static ReferralInfo parseReferral(InputStream response){
        ReferralResponse referralResponse = gson.fromJson(new InputStreamReader(response), ReferralResponse.class);
        return referralResponse.getReferralInfo();
    }

    public static PromoResponse parsePromoResponse(InputStream response){
        PromoResponse.Response promoResponseWrapper = gson.fromJson(new InputStreamReader(response), PromoResponse.Response.class);
        return promoResponseWrapper.getPromoResponse();
    }

    public static WalletResponse parseWalletOffer(InputStream response){
        WalletResponse.Envelope walletResponse = gson.fromJson(new InputStreamReader(response), WalletResponse.Envelope.class);
        return walletResponse.getWalletResponse();
    }
}
