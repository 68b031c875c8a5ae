package com.library.zomato.ordering.video.toro;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * How a Container keys the playback positions it keeps for players that scroll away: by a key for
 * the player's order. DEFAULT keys by the order itself (adapter position); without a CacheManager
 * nothing is kept.
 */
public interface CacheManager {

    @Nullable
    Object getKeyForOrder(int order);

    @Nullable
    Integer getOrderForKey(@NonNull Object key);

    CacheManager DEFAULT = new CacheManager() {
        @Override
        public Object getKeyForOrder(int order) {
            return order;
        }

        @Override
        public Integer getOrderForKey(@NonNull Object key) {
            return key instanceof Integer ? (Integer) key : null;
        }
    };
}
