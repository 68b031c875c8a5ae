package com.zomato.commons.resources;

/**
 * Server texts as a card shows them.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * A missing text shows as empty; surrounding white space is dropped.
     */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
