/*
 * Builds a query-string suffix from fixed source and OS version parameters, the stored app id, a
 * mapped language code, and the raw device language and country.
 */
package com.zomato.android.book.util;

import android.os.Build;

import com.zomato.commons.resources.AppPreferences;

import java.util.Locale;

public class BookingUrls {

   /**
    * Starts with "&", so it is appended after an existing query. The OS release is read once, when
    * the class loads.
    */
   public static final String baseParams = "&source=android_market&version=" + Build.VERSION.RELEASE;

   public static void logEvent(String eventName, String eventAction) {
   }

   public static String buildQueryString() {
      String allParams = "";

      String lang = Locale.getDefault().getLanguage();
      String deviceLang = Locale.getDefault().getLanguage();
      String deviceCountry = Locale.getDefault().getCountry();
      String uuid = "&uuid=" + AppPreferences.getString("app_id", "");

      // Maps the device language to the code sent as lang: Portuguese in Brazil becomes "por",
      // "in" becomes "id", Spanish in Chile becomes "es_cl", and every other language passes
      // through unchanged. Example: language pt with country BR gives
      // "&lang=por&android_language=pt&android_country=BR".
      if (lang.equalsIgnoreCase("pt") && deviceCountry.equalsIgnoreCase("PT")) {
         lang = "pt";
      } else if (lang.equalsIgnoreCase("pt") && deviceCountry.equalsIgnoreCase("BR")) {
         lang = "por";
      } else if (lang.equalsIgnoreCase("in")) {
         lang = "id";
      } else if (lang.equalsIgnoreCase("es") && deviceCountry.equalsIgnoreCase("CL")) {
         lang = "es_cl";
      } else if (lang.equalsIgnoreCase("cs")) {
         lang = "cs";
      } else if (lang.equalsIgnoreCase("sk")) {
         lang = "sk";
      } else if (lang.equalsIgnoreCase("pl")) {
         lang = "pl";
      } else if (lang.equalsIgnoreCase("it")) {
         lang = "it";
      }

      uuid = uuid + "&lang=" + lang + "&android_language=" + deviceLang + "&android_country=" + deviceCountry;
      allParams = baseParams + uuid;
      return allParams;
   }
}
