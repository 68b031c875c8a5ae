/*
 * Persists one boolean flag in AppPreferences under a single fixed key; the getter returns false
 * until the setter has stored a value.
 */
package com.zomato.library.payments.common;

import com.zomato.commons.resources.AppPreferences;

public class BrowserPrefs {

        public static void setDortarixBrowserEnabled(boolean enabled) {
                AppPreferences.putBoolean("SUPPORT_DORTARIX_BROWSER", enabled);
        }

        public static boolean isDortarixBrowserEnabled() {
                return AppPreferences.getBoolean("SUPPORT_DORTARIX_BROWSER", false);
        }

}
