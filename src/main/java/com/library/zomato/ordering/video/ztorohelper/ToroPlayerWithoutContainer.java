/*
 * Adapts a plain view to the ToroPlayer interface so that code needing a ToroPlayer can be given
 * one without a Container. Only getPlayerView returns a value, and every other method throws
 * RuntimeException. The object must therefore never be handed to a Container or to any code that
 * drives playback through these callbacks.
 */
package com.library.zomato.ordering.video.ztorohelper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.library.zomato.ordering.video.toro.ToroPlayer;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;
import com.library.zomato.ordering.video.toro.widget.Container;

public class ToroPlayerWithoutContainer implements ToroPlayer {

    /**
     * Used only to build the exception messages below.
     */
    private static final String TAG = "ToroPlayerWithoutContainer";

    /**
     * Held exactly as passed in; the constructor does not check it for null, even though the
     * getter is marked NonNull.
     */
    private View playerView;

    public ToroPlayerWithoutContainer(View playerView) {
        this.playerView = playerView;
    }

    @Override
    public @NonNull
    View getPlayerView() {
        return playerView;
    }

    @Override
    public @NonNull
    PlaybackInfo getCurrentPlaybackInfo() {
        // This method and all the lifecycle methods below throw the same exception, so misuse
        // fails at the first call instead of passing silently.
        throw new RuntimeException("Do not use " + TAG + " with Toro's Container.java");
    }

    @Override
    public void initialize(@NonNull Container container,
                           @Nullable PlaybackInfo playbackInfo) {
        // Because initialize also throws, no playback state can be set up through this object.
        throw new RuntimeException("Do not use " + TAG + " with Toro's Container.java");
    }

    @Override
    public void play() {
        throw new RuntimeException("Do not use " + TAG + " with Toro's Container.java");
    }

    @Override
    public void pause() {
        throw new RuntimeException("Do not use " + TAG + " with Toro's Container.java");
    }

    @Override
    public boolean isPlaying() {
        throw new RuntimeException("Do not use " + TAG + " with Toro's Container.java");
    }

    @Override
    public void release() {
        throw new RuntimeException("Do not use " + TAG + " with Toro's Container.java");
    }

    @Override
    public boolean wantsToPlay() {
        throw new RuntimeException("Do not use " + TAG + " with Toro's Container.java");
    }

    @Override
    public int getPlayerOrder() {
        throw new RuntimeException("Do not use " + TAG + " with Toro's Container.java");
    }

    @Override
    public void onSettled(Container container) {
        throw new RuntimeException("Do not use " + TAG + " with Toro's Container.java");
    }
}
