package com.library.zomato.ordering.video.toro.exoplayer;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the application context and one ExoCreator per Config, so players of equal configs are
 * built the same way. ZToroExo is the app's single instance.
 */
public class ToroExo {

    @NonNull
    public final Context context;
    private final Config defaultConfig = new Config();
    private final Map<Config, ExoCreator> creators = new HashMap<>();

    protected ToroExo(@NonNull Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    @NonNull
    public final Config getDefaultConfig() {
        return defaultConfig;
    }

    @NonNull
    public final ExoCreator getDefaultCreator() {
        return getCreator(defaultConfig);
    }

    @NonNull
    public final ExoCreator getCreator(@NonNull Config config) {
        ExoCreator creator = creators.get(config);
        if (creator == null) {
            creator = new DefaultExoCreator(this, config);
            creators.put(config, creator);
        }
        return creator;
    }
}
