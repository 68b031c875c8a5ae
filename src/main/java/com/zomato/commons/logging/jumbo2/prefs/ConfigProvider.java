package com.zomato.commons.logging.jumbo2.prefs;

/**
 * Gives the current analytics settings.
 */
public interface ConfigProvider {
    JumboConfig getConfig();
}
