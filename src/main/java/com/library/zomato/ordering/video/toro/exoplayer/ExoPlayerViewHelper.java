package com.library.zomato.ordering.video.toro.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.library.zomato.ordering.video.toro.ToroPlayer;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;
import com.library.zomato.ordering.video.toro.widget.Container;

/**
 * Drives one ToroPlayer's video: builds its Playable (from an ExoCreator of the app's ToroExo),
 * shows it in the player's PlayerView, and plays, pauses, mutes and releases it. The Container it
 * was initialized with lets it pause the other videos of the list.
 */
public class ExoPlayerViewHelper {

    @NonNull
    protected final ToroPlayer player;
    @NonNull
    private final Playable playable;
    @Nullable
    private Container container;

    public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri media) {
        this(player, media, null);
    }

    public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri media, @Nullable String fileExtension) {
        this(player, media, fileExtension, defaultToro(player).getDefaultCreator());
    }

    public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri media, @Nullable String fileExtension,
                               @NonNull Config config) {
        this(player, media, fileExtension, defaultToro(player).getCreator(config));
    }

    public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri media, @Nullable String fileExtension,
                               @NonNull ExoCreator creator) {
        this(player, (Playable) creator.createPlayable(media, fileExtension));
    }

    public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull ExoPlayable playable) {
        this(player, (Playable) playable);
    }

    public ExoPlayerViewHelper(@Nullable Container container, @NonNull ToroPlayer player, @NonNull Uri media) {
        this(player, media);
        this.container = container;
    }

    private ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Playable playable) {
        this.player = player;
        this.playable = playable;
    }

    private static ToroExo defaultToro(ToroPlayer player) {
        Context context = player.getPlayerView().getContext();
        return new ToroExo(context) {
        };
    }

    /** Prepares the video where it was left (or from the start) inside the given list. */
    public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
        this.container = container;
        initialize(playbackInfo);
    }

    /** Prepares the video where it was left (or from the start), outside any list. */
    public void initialize(@Nullable PlaybackInfo playbackInfo) {
        playable.setPlaybackInfo(playbackInfo == null ? new PlaybackInfo() : playbackInfo);
        playable.prepare(false);
        View view = player.getPlayerView();
        playable.setPlayerView(view instanceof PlayerView ? (PlayerView) view : null);
    }

    /** Prepares the video again after a player error, from where it was. */
    public void reinitializeOnError() {
        PlaybackInfo info = playable.getPlaybackInfo();
        playable.release();
        initialize(info);
    }

    public void play() {
        playable.play();
    }

    public void pause() {
        playable.pause();
    }

    public boolean isPlaying() {
        return playable.isPlaying();
    }

    /** Pauses the other videos of the list this one was initialized in. */
    public void pauseAllPlayers() {
        if (container == null) return;
        for (ToroPlayer other : container.getActivePlayers()) {
            if (other != player && other.isPlaying()) {
                container.updatePlaybackInfo(other.getPlayerOrder(), other.getCurrentPlaybackInfo());
                other.pause();
            }
        }
    }

    public void release() {
        playable.setPlayerView(null);
        playable.release();
    }

    @NonNull
    public PlaybackInfo getLatestPlaybackInfo() {
        return playable.getPlaybackInfo();
    }

    public void setVolume(float volume) {
        playable.setVolume(volume);
    }

    public float getVolume() {
        return playable.getVolume();
    }

    /** The video's length in milliseconds (PlaybackInfo.TIME_UNSET before it is known). */
    public long getDuration() {
        return playable.getDuration();
    }

    public void addEventListener(@NonNull Playable.EventListener listener) {
        playable.addEventListener(listener);
    }

    public void removeEventListener(@Nullable Playable.EventListener listener) {
        playable.removeEventListener(listener);
    }

    @NonNull
    public Playable getPlayable() {
        return playable;
    }
}
