/*
 * Singleton store in the preferences file jumbo_prefs, built on PrefsBase, that gets its context
 * from JumboLogger.getContext on every access. It keeps the endpoint URL, the gzip switch and a
 * running event count, which reads 0 until it is first set.
 */
package com.zomato.commons.logging.jumbo2.prefs;

import android.content.Context;

import com.zomato.commons.logging.jumbo2.JumboLogger;

public class JumboPrefs extends PrefsBase {
    private static JumboPrefs instance;

    public static JumboPrefs getInstance() {
        if (instance == null) {
            instance = new JumboPrefs();
        }
        return instance;
    }

    @Override
    protected Context getContext() {
        return JumboLogger.getContext();
    }

    @Override
    protected String getPrefsName() {
        return "jumbo_prefs";
    }

    public static ConfigProvider getConfigProvider() {
        return new ConfigProvider() {
            @Override
            public JumboConfig getConfig() {
                // Each getter reads the stored value at call time, but JumboApiClient reads both
                // only in its constructor, so a changed value only reaches clients built
                // afterwards.
                return new JumboConfig() {
                    @Override
                    public String getUrl() {
                        return getInstance().getString("jumbo_url", "https://events.example/");
                    }

                    @Override
                    public boolean shouldUseGzip() {
                        return getInstance().getBoolean("should_use_gzip", false);
                    }
                };
            }
        };
    }

    public static long getEventCount() {
        return getInstance().getLong("event_count", 0);
    }

    public static void setEventCount(long count) {
        getInstance().putLong("event_count", count);
    }
}
