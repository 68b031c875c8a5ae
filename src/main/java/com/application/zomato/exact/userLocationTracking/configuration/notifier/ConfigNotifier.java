/*
 * Process-wide singleton that relays configuration sync results to every ConfigListener held in
 * its inherited list. Because it is itself a listener, the sync service reports once and each
 * entry hears it. Null entries are skipped rather than called.
 */
package com.application.zomato.exact.userLocationTracking.configuration.notifier;

import com.application.zomato.exact.userLocationTracking.configuration.listener.ConfigListener;
import com.application.zomato.exact.userLocationTracking.structure.ObserverList;

public class ConfigNotifier extends ObserverList<ConfigListener> implements ConfigListener
{
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ConfigNotifier instance = new ConfigNotifier();

    public static ConfigNotifier getInstance()
    {
        return instance;
    }

    private ConfigNotifier()
    {

    }

    @Override
    public void onConfigSynced(boolean isChanged)
    {
        for(ConfigListener listener : getItems())
        {
            if(listener == null)
                continue;

            listener.onConfigSynced(isChanged);
        }
    }

    @Override
    public void onConfigSyncFailed(Exception e)
    {
        for(ConfigListener listener : getItems())
        {
            if(listener == null)
                continue;

            listener.onConfigSyncFailed(e);
        }
    }
}
