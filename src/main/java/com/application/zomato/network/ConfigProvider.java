package com.application.zomato.network;

import com.application.zomato.app.ZomatoApp;

/**
 * The network settings the commons kit is built with: the application's (base URL, keys,
 * client id, version).
 */
public class ConfigProvider {

    public static com.zomato.commons.network.ConfigProvider getConfig() {
        return ZomatoApp.getInstance();
    }
}
