/*
 * Static helpers shared by the payment screens: currency and card-number formatting, deciding
 * whether a bank, card, payment subtype or UPI option is usable, mapping status text to codes, and
 * converting between SavedCard and the card kit's models. No method keeps state beyond the fixed
 * offline-method list. getUpiApps also queries installed apps and logs an analytics event each
 * time it runs.
 */
package com.zomato.library.payments.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.library.zomato.zcardkit.model.Card2;
import com.library.zomato.zcardkit.model.CardEditModel;
import com.library.zomato.zcardkit.model.CardRecacheModel;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Contains utility actions for operations on Payments Data
 */

public class PaymentUtils {

    private static final List<String> OFFLINE_PAYMENT_METHODS = Arrays
            .asList("cash", "mbway", "qpay");

    /**
     * The match ignores case, so "CASH" counts as offline; a null method matches nothing and
     * returns false.
     */
    public static boolean isOfflineMethod(String method) {
        for (String offlineMethod : OFFLINE_PAYMENT_METHODS) {
            if (offlineMethod.equalsIgnoreCase(method)) {
                return true;
            }
        }
        return false;
    }

    public static String formatAmount(String currencySymbol, Double amount, boolean isPostFix) {
        String amountString = formatDecimal(amount);
        if (currencySymbol == null || currencySymbol.trim().length() < 1) {
            // A null or blank symbol is replaced by the fixed default; isPostFix puts the symbol
            // after the amount instead of before it.
            currencySymbol = "\u20B9";
        }
        return isPostFix ? amountString + currencySymbol : currencySymbol + amountString;
    }

    /**
     * Uses the default locale, so the decimal separator follows the device, e.g. 12.5 gives
     * "12.50" or "12,50"; the fallback rounds to two places without padding, e.g. 3.14159 gives
     * "3.14" and 12.5 gives "12.5".
     */
    public static String formatDecimal(Double amount) {
        String amountString;
        try {
            amountString = String.format(Locale.getDefault(), "%.2f", amount);
        } catch (Exception e) {
            amountString = "" + Math.round(amount * 100.0d) / 100.0d;
        }
        return amountString;
    }

    public static String formatSymbol(String currencySymbol, String amount, boolean isPostFix) {
        if (currencySymbol == null || currencySymbol.trim().length() < 1) {
            currencySymbol = "\u20B9";
        }
        return isPostFix ? "" + currencySymbol : "" + currencySymbol;
    }

    public static String formatWholeAmount(String currencySymbol, Double amount, boolean isPostFix) {
        // Truncates toward zero rather than rounding, e.g. 12.99 with a "$" prefix gives "$12".
        int amountValue = (int) (double) amount;
        return isPostFix ? amountValue + currencySymbol : currencySymbol + amountValue;

    }

    /**
     * Inserts a space after every fourth digit up to the sixteenth and never at the end, e.g.
     * "1234567812345678" becomes "1234 5678 1234 5678", and a 19-digit number keeps its last three
     * digits joined to the fourth group.
     */
    public static String formatCardNumber(String cardNumber) {
        int cardLength = cardNumber.length();
        StringBuilder creditCardStringBuilder = new StringBuilder();
        for (int i = 1; i <= cardLength; i++) {
            creditCardStringBuilder.append(cardNumber.charAt(i - 1));
            if (i % 4 == 0 && i < 16 && i != cardLength) {
                creditCardStringBuilder.append(" ");
            }
        }
        return creditCardStringBuilder.toString();
    }

    /**
     * Each supported type is reduced to a status that isActiveStatus accepts; a SavedCard's
     * boolean becomes 1 or 0, and null or any other type counts as inactive.
     */
    public static boolean isActiveInstrument(Object option) {
        if (option == null) {
            return false;
        }
        if (option instanceof Bank) {
            return isActiveStatus((((Bank) option).getStatus()));
        } else if (option instanceof SavedCard) {
            return isActiveStatus(((SavedCard) option).isValidForPayment() ? 1 : 0);
        } else if (option instanceof PaymentSubtype) {
            return isActiveStatus((((PaymentSubtype) option).getStatus()));
        } else if (option instanceof UpiOption) {
            return isActiveStatus((((UpiOption) option).getStatus()));
        }
        return false;
    }

    /**
     * Active means exactly the string "active" (case-sensitive) or the Integer 1; anything else,
     * such as "ACTIVE" or 2, is inactive.
     */
    private static boolean isActiveStatus(Object active) {
        return active instanceof String && ((String) active).equals("active") ||
                active instanceof Integer && (Integer) active == 1;
    }

    @NonNull
    public static String getUpiApps() {
        String joinedPackage = AppUtils.joinWithComma(AppUtils.getPackagesForUrl("upi://pay"));
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("X-PAYMENTS-UPI-APPS")
                .setVariable1(joinedPackage)
                .build());
        return joinedPackage;
    }

    /**
     * Trims and lower-cases first, so " Success " gives 0 and "pending" gives 2, while "failed",
     * empty, null and unknown text all give 1.
     */
    public static int parseStatus(@Nullable String status) {
        if (TextUtils.isEmpty(status)) {
            return 1;
        }

        switch (status.trim().toLowerCase()) {
            case "success":
                return 0;
            case "failed":
                return 1;
            case "pending":
                return 2;
            default:
                return 1;
        }
    }

    @NonNull
    public static CardEditModel toZCardModel(@NonNull SavedCard savedCard) {
        return new CardEditModel(savedCard.getCardId(), savedCard.getLastFourDigits(), savedCard.getCardName());
    }

    @Nullable
    public static SavedCard toPaymentsCard(@NonNull Card2 card2) {
        Gson gson = new Gson();
        try {
            String cardJson = gson.toJson(card2, Card2.class);
            return gson.fromJson(cardJson, SavedCard.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All six values are required and a card_id of 0 counts as missing; if any is absent the
     * method returns null and no request is built.
     */
    @Nullable
    public static CardRecacheModel buildCardRequest(@NonNull Bundle bundle) {
        String card_token = bundle.getString("card_token", null),
                card_name = bundle.getString("card_name", null),
                last_four_digits = bundle.getString("last_four_digits", null),
                amount = bundle.getString("amount", null),
                source = bundle.getString("source", null);
        int card_id = bundle.getInt("card_id", 0);
        if (card_token != null && card_id != 0 && card_name != null && last_four_digits != null && amount != null && source != null) {
            return new CardRecacheModel(card_token, card_id, card_name, last_four_digits, amount, source);
        }
        return null;
    }


}
