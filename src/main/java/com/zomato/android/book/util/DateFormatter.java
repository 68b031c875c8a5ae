/*
 * Wraps SimpleDateFormat parsing and formatting in the default locale and logs any exception
 * instead of throwing. On failure parseDate returns null and formatDate returns an empty string,
 * so callers must handle those fallbacks.
 */
package com.zomato.android.book.util;

import com.zomato.commons.logging.CrashlyticsLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public static Date parseDate(String format, String text) {
        Date date = null;
        try{
            date = new SimpleDateFormat(format, Locale.getDefault()).parse(text);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return date;
    }

    public static String formatDate(String format, Date date) {
        String text = "";
        try {
            text = new SimpleDateFormat(format, Locale.getDefault()).format(date);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return text;
    }
}
