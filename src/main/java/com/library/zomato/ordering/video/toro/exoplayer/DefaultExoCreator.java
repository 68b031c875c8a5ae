/*
 * Builds the players and Playables for one Config of a ToroExo. createPlayable hands this creator
 * to each new ExoPlayable, which calls createPlayer whenever it needs a fresh player. createPlayer
 * wraps the renderers factory from createRenderersFactory in a ToroSimpleExoPlayer.
 */
package com.library.zomato.ordering.video.toro.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The ExoCreator of a Config: players with the default renderers (subclasses change the renderers
 * factory, e.g. to prefer software decoders).
 */
public class DefaultExoCreator implements ExoCreator {

    private final ToroExo toro;
    private final Config config;

    public DefaultExoCreator(@NonNull ToroExo toro, @NonNull Config config) {
        this.toro = toro;
        this.config = config;
    }

    @NonNull
    @Override
    public Context getContext() {
        return toro.context;
    }

    @NonNull
    public Config getConfig() {
        return config;
    }

    @NonNull
    public RenderersFactory createRenderersFactory(Config config) {
        // Builds the renderers from the application context held by the ToroExo. The config
        // argument is not read here, so every config gets the same default renderers unless a
        // subclass overrides this.
        return new DefaultRenderersFactory(getContext());
    }

    @NonNull
    @Override
    public SimpleExoPlayer createPlayer() {
        return new ToroSimpleExoPlayer(createRenderersFactory(config));
    }

    @NonNull
    @Override
    public Playable createPlayable(@NonNull Uri uri, @Nullable String fileExt) {
        return new ExoPlayable(this, uri, fileExt);
    }

    /** The player built from the renderers factory (SimpleExoPlayer's constructor is protected). */
    static final class ToroSimpleExoPlayer extends SimpleExoPlayer {
        ToroSimpleExoPlayer(RenderersFactory renderersFactory) {
            super(renderersFactory);
        }
    }

    @Override
    public boolean equals(Object o) {
        // The toro is compared by identity, and the class check keeps a subclass creator from
        // equaling a base creator with the same toro and config.
        return this == o || (o instanceof DefaultExoCreator && ((DefaultExoCreator) o).config.equals(config)
                && ((DefaultExoCreator) o).toro == toro && o.getClass() == getClass());
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because equal creators share the same toro and an equal config.
        return 31 * toro.hashCode() + config.hashCode();
    }
}
