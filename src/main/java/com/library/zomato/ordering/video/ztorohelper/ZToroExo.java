/*
 * A single shared ToroExo that also caches a fallback ExoCreator per Config, each one building
 * players through ZRendererFactory. with creates the instance on its first call from the
 * application context. getFallbackCreator reuses the cached creator for an equal config.
 */
package com.library.zomato.ordering.video.ztorohelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

import com.library.zomato.ordering.video.toro.exoplayer.Config;
import com.library.zomato.ordering.video.toro.exoplayer.ExoCreator;
import com.library.zomato.ordering.video.toro.exoplayer.ToroExo;

import java.util.HashMap;
import java.util.Map;

public final class ZToroExo extends ToroExo {

    @SuppressLint("StaticFieldLeak")
    private static volatile ZToroExo ztoro;
    /**
     * Keyed by Config, so lookups depend on Config's equals and hashCode.
     */
    private final Map<Config, ExoCreator> fallBackCreators = new HashMap<>();

    private ZToroExo(@NonNull Context context) {
        super(context);
    }

    public static ZToroExo with(Context context) {
        if (ztoro == null) {
            synchronized (ZToroExo.class) {
                if (ztoro == null) {
                    ztoro = new ZToroExo(context.getApplicationContext());
                }
            }
        }
        return ztoro;
    }

    public final ExoCreator getFallbackCreator() {
        // Always keys on the default config, so in the code shown here each call returns the
        // creator for that config.
        Config config = getDefaultConfig();
        ExoCreator creator = fallBackCreators.get(config);
        if (creator == null) {
            creator = new ZDefaultExoCreator(this, config);
            fallBackCreators.put(config, creator);
        }
        return creator;
    }
}
