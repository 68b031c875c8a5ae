package com.library.zomato.ordering.video.toro;

import android.support.annotation.NonNull;

import com.library.zomato.ordering.video.toro.widget.Container;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Picks, among the players of a Container that want to play (in player order), the ones to play.
 * DEFAULT plays the first; NONE plays none (videos start only when the user asks).
 */
public interface PlayerSelector {

    @NonNull
    Collection<ToroPlayer> select(@NonNull Container container, @NonNull List<ToroPlayer> items);

    /** The selector for the opposite scroll direction. */
    @NonNull
    PlayerSelector reverse();

    PlayerSelector DEFAULT = new PlayerSelector() {
        @NonNull
        @Override
        public Collection<ToroPlayer> select(@NonNull Container container, @NonNull List<ToroPlayer> items) {
            return items.isEmpty() ? Collections.<ToroPlayer>emptyList() : Collections.singletonList(items.get(0));
        }

        @NonNull
        @Override
        public PlayerSelector reverse() {
            return DEFAULT_REVERSE;
        }
    };

    PlayerSelector DEFAULT_REVERSE = new PlayerSelector() {
        @NonNull
        @Override
        public Collection<ToroPlayer> select(@NonNull Container container, @NonNull List<ToroPlayer> items) {
            return items.isEmpty() ? Collections.<ToroPlayer>emptyList() : Collections.singletonList(items.get(items.size() - 1));
        }

        @NonNull
        @Override
        public PlayerSelector reverse() {
            return DEFAULT;
        }
    };

    PlayerSelector NONE = new PlayerSelector() {
        @NonNull
        @Override
        public Collection<ToroPlayer> select(@NonNull Container container, @NonNull List<ToroPlayer> items) {
            return Collections.emptyList();
        }

        @NonNull
        @Override
        public PlayerSelector reverse() {
            return this;
        }
    };
}
