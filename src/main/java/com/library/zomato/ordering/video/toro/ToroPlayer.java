package com.library.zomato.ordering.video.toro;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.library.zomato.ordering.video.toro.media.PlaybackInfo;
import com.library.zomato.ordering.video.toro.widget.Container;

/**
 * A video in a list (usually a ViewHolder of a Container) that the Container can start and stop as
 * it scrolls: it initializes the player with where the video was left, plays or pauses it, and
 * says whether it wants to play (enough of it is on screen) and its order (adapter position).
 */
public interface ToroPlayer {

    @NonNull
    View getPlayerView();

    @NonNull
    PlaybackInfo getCurrentPlaybackInfo();

    void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    boolean wantsToPlay();

    int getPlayerOrder();

    /** Called after the Container has settled which players play. */
    void onSettled(Container container);
}
