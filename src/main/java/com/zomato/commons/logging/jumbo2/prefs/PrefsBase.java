/*
 * Base for SharedPreferences-backed stores. A subclass supplies the context and the file name,
 * every access looks the file up again by that name in mode 0 (private), and a missing key returns
 * the caller's default.
 */
package com.zomato.commons.logging.jumbo2.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

abstract class PrefsBase {
    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences(getPrefsName(), 0);
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    protected void putLong(String key, long value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getLong already sees the value.
        getEditor().putLong(key, value).apply();
    }

    protected String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    protected long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    @NonNull
    protected abstract Context getContext();

    @NonNull
    protected abstract String getPrefsName();

    protected boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }
}
