/*
 * Resets the shared commons state and rebuilds it for the given Context: preferences, resource
 * lookup, the UI context provider and the network stack. The reset runs first, and the context is
 * attached to the ZomatoCommons instance last, after preferences and networking are set up.
 */
package com.application.zomato.settings2;

import android.content.Context;

import com.application.zomato.app.AppUtils;
import com.application.zomato.network.ConfigProvider;
import com.zomato.commons.common.ZomatoCommons;
import com.zomato.commons.network.NetworkBootstrap;
import com.zomato.commons.network.NetworkConfig;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.app.AppContextProvider;

public class CoreKitInitializer {

    public static void initialize(Context context) {
        ZomatoCommons.reset();
        AppUtils.logInfo("CoreKit", " initializeCoreKit");
        AppPreferences.Initialize(context);
        ResourceUtils.setContext(context);
        AppContextProvider.init(context);
        initializeNetwork(context);
        ZomatoCommons.getInstance().attachContext (context);
    }

    private static void initializeNetwork(Context context) {
        // The network settings come from ConfigProvider and are wrapped in a NetworkConfig before
        // NetworkBootstrap receives them.
        NetworkConfig config = new NetworkConfig(ConfigProvider.getConfig());
        NetworkBootstrap.initialize(config, context);
    }
}
