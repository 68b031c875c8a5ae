/*
 * Fetches a URL and turns the response body into a payments model chosen by a type string.
 * fetchStream opens the body only for an HTTP 200 reply, parseResponse passes the stream to
 * parseStream and then closes it, and parseStream picks the PaymentResponseParser method for the
 * type. Failures at any step are printed rather than thrown, so callers get null or an empty
 * fallback object instead of an exception.
 */
package com.zomato.library.payments.network;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.parser.PaymentResponseParser;
import com.zomato.library.payments.referral.ReferralInfo;
import com.zomato.library.payments.paymentdetails.PaymentDetails;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.wallets.WalletDetails;

import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class ResponseParser {

    /**
     * The type is matched case-insensitively and must be non-null when a stream is given. A null
     * stream returns null. The stream is closed once it is parsed.
     */
    public static Object parseResponse(InputStream inputStream, String type) {
        try {
            return parseStream(inputStream, type);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Object parseStream(InputStream inputStream, String type) {

        if (inputStream != null) {
            // Each branch returns its own fallback when parsing throws: null for zwallets,
            // GET_PAYMENT_METHODS and REFERRAL, an empty WalletDetails for ZWALLET_INFO and an
            // empty list for BANKS_LIST.
            if (type.equalsIgnoreCase("zwallets")) {
                ArrayList<Wallet> availableWallets = null;
                try {
                    // Reuses the wallet-details parser and keeps only its wallet list.
                    availableWallets = PaymentResponseParser.parseWalletDetails(inputStream).getWallets();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return availableWallets;
            } else if (type.equalsIgnoreCase("GET_PAYMENT_METHODS")) {
                PaymentDetails availableWalletAndCards = null;
                try {
                    availableWalletAndCards = PaymentResponseParser.parsePaymentDetails(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return availableWalletAndCards;
            } else if (type.equalsIgnoreCase("ZWALLET_INFO")) {
                WalletDetails walletDetails = new WalletDetails();
                try {
                    walletDetails = PaymentResponseParser.parseWalletDetails(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return walletDetails;
            } else if (type.equalsIgnoreCase("REFERRAL")) {
                ReferralInfo data = null;
                try {
                    data = PaymentResponseParser.parseReferral(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return data;
            } else if (type.equalsIgnoreCase("BANKS_LIST")) {
                ArrayList<Bank> banks = new ArrayList<>();
                try {
                    banks = PaymentResponseParser.parseBanks(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return banks;
            } else {
                // An unknown type parses nothing and returns null, and the finally block in
                // parseResponse then closes the stream again.
                try {
                    inputStream.close();
                    return null;
                } catch (Exception e) {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    public static InputStream fetchStream(String url){
        InputStream inputStream = null;
        try {
            Request.Builder request = new Request.Builder();
            // Unlike PaymentRequestHelper.postRequest, no locale parameters are appended here; the
            // URL is used as given.
            request.url(url);
            request = ApiHttpClient.addDefaultHeaders(request);

            System.currentTimeMillis();
            Response response = ApiHttpClient.execute(OkHttp3Instrumentation.build(request));
            // Only a 200 reply yields a stream; any other status closes the response and returns
            // null, and any exception also ends in null.
            if (response.code() == 200) {
                inputStream = NetworkUtils.openBody(response);
            } else {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * The third argument is not read; a failed fetch passes null on, and parseResponse turns that
     * into null.
     */
    public static Object fetchAndParse(String url, String type, int unusedResponseType){
        return  parseResponse(fetchStream(url),type);
    }

}
