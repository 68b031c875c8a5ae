package com.zomato.commons.resources;

import java.math.BigDecimal;

/**
 * Amount texts as the rails' footers show them.
 */
public final class ChatSdkCallback {

    private ChatSdkCallback() {
    }

    /**
     * A plain number loses its trailing zeros ("40.0" gives "40", "40.50" gives "40.5"); any other
     * text (a currency sign, a unit, words) is returned as it is.
     */
    public static String formatAmount(String amount) {
        if (amount == null) {
            return "";
        }
        try {
            return new BigDecimal(amount.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
