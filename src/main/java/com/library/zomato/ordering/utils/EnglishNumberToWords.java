/*
 * Converts a long to English words by splitting it into billion, million and thousand groups.
 * belowThousand writes each group, and append joins the pieces with single spaces. No "and" or
 * hyphens are used, so 21 becomes "twenty one". Zero is handled on its own, and a negative number
 * gets a "minus" prefix before its absolute value.
 */
package com.library.zomato.ordering.utils;

/**
 * Writes a whole number in English words ("two", "twenty one", "one hundred five"), as the cart's
 * buy-one-get-one text says the number of pairs.
 */
public final class EnglishNumberToWords {

    private static final String[] ONES = {"zero", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
            "sixteen", "seventeen", "eighteen", "nineteen"};

    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty",
            "seventy", "eighty", "ninety"};

    private static final long[] SCALES = {1_000_000_000L, 1_000_000L, 1_000L};
    private static final String[] SCALE_NAMES = {"billion", "million", "thousand"};

    private EnglishNumberToWords() {
    }

    public static String convert(long number) {
        if (number == 0) {
            return ONES[0];
        }
        if (number < 0) {
            return "minus " + convert(-number);
        }
        StringBuilder out = new StringBuilder();
        // The scales run from largest to smallest; each one that fits writes its multiplier and
        // keeps only the remainder. For example, 2,005,030 gives "two million", then 5,030 gives
        // "five thousand", then 30 is left for "thirty".
        for (int i = 0; i < SCALES.length; i++) {
            if (number >= SCALES[i]) {
                append(out, belowThousand((int) (number / SCALES[i])) + " " + SCALE_NAMES[i]);
                number %= SCALES[i];
            }
        }
        if (number > 0) {
            append(out, belowThousand((int) number));
        }
        return out.toString();
    }

    private static String belowThousand(int n) {
        StringBuilder out = new StringBuilder();
        if (n >= 100) {
            append(out, ONES[n / 100] + " hundred");
            n %= 100;
        }
        // Teens stay in ONES: for 15 this step is skipped and ONES[15] gives "fifteen". For 47,
        // TENS[4] gives "forty" and 7 is left over for "seven".
        if (n >= 20) {
            append(out, TENS[n / 10]);
            n %= 10;
        }
        if (n > 0) {
            append(out, ONES[n]);
        }
        return out.toString();
    }

    private static void append(StringBuilder out, String words) {
        if (out.length() > 0) {
            out.append(' ');
        }
        out.append(words);
    }
}
