/*
 * Clears saved dates from preferences. The "dates" entry holds comma-separated keys; each key's
 * value is blanked, then the list itself is emptied.
 */
package com.zomato.android.book.util;

import com.zomato.commons.resources.AppPreferences;

public class BookingPrefs extends AppPreferences {
    public static void clearSavedDates(){
        String dates = getString("dates", "");
        if(!dates.isEmpty()){
            String[] splitDates = dates.split(",");
            for (String date : splitDates) {
                putString(date, "");
            }
            putString("dates", "");
        }
    }
}
