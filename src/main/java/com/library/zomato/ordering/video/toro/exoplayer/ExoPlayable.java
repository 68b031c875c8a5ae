/*
 * Wraps one media URI and builds a SimpleExoPlayer only on prepare or play, then drops it on
 * release. Listeners, volume, view and the last known position stay in fields, so the next prepare
 * restores them on the new player. Pause and release save the player's position into playbackInfo
 * first. The view and the player can be attached in either order, since both setPlayerView and
 * prepare connect them.
 */
package com.library.zomato.ordering.video.toro.exoplayer;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The Playable of an ExoCreator: the player is built on prepare and dropped on release; listeners
 * and the playback info outlive it and are handed to the next player.
 */
public class ExoPlayable implements Playable {

    private final ExoCreator creator;
    private final Uri mediaUri;
    @Nullable
    private final String fileExt;
    /**
     * A set ignores duplicate adds, and the copy-on-write iteration tolerates changes made during
     * the loops below.
     */
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private PlaybackInfo playbackInfo = new PlaybackInfo();
    private float volume = 1f;
    @Nullable
    private SimpleExoPlayer player;
    @Nullable
    private PlayerView playerView;

    public ExoPlayable(@NonNull ExoCreator creator, @NonNull Uri mediaUri, @Nullable String fileExt) {
        this.creator = creator;
        this.mediaUri = mediaUri;
        this.fileExt = fileExt;
    }

    @NonNull
    @Override
    public Uri getMediaUri() {
        return mediaUri;
    }

    @Nullable
    public String getFileExt() {
        return fileExt;
    }

    @Override
    public void prepare(boolean playWhenReady) {
        // Only the first prepare after construction or release builds a player. Later calls only
        // change playWhenReady.
        if (player == null) {
            player = creator.createPlayer();
            for (EventListener listener : listeners) {
                player.addListener(listener);
            }
            player.setVolume(volume);
            if (playbackInfo.getResumeWindow() != PlaybackInfo.INDEX_UNSET) {
                // An unset time starts the window from 0; for example, window 2 with TIME_UNSET
                // seeks to the start of window 2.
                long position = playbackInfo.getResumePosition() == PlaybackInfo.TIME_UNSET ? 0 : playbackInfo.getResumePosition();
                player.seekTo(playbackInfo.getResumeWindow(), position);
            }
            // A view set before prepare gets its player here.
            if (playerView != null) {
                playerView.setPlayer(player);
            }
        }
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void setPlayerView(@Nullable PlayerView view) {
        if (playerView == view) return;
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        playerView = view;
        if (view != null) {
            // The player may still be null; prepare attaches it later.
            view.setPlayer(player);
        }
    }

    @Nullable
    @Override
    public PlayerView getPlayerView() {
        return playerView;
    }

    @Nullable
    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public void play() {
        if (player == null) {
            // Without a player, play builds one that starts as soon as it is ready.
            prepare(true);
        } else {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            // Saves the position so a later release or getPlaybackInfo has it.
            updatePlaybackInfo();
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports the intent to play, so it is true even while buffering.
        return player != null && player.getPlayWhenReady();
    }

    @Override
    public void reset() {
        playbackInfo.reset();
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            // Saves the position before the player goes, so the next prepare resumes there.
            updatePlaybackInfo();
            for (EventListener listener : listeners) {
                player.removeListener(listener);
            }
            player.release();
            // Cleared so the next prepare builds a new player.
            player = null;
        }
        if (playerView != null) {
            playerView.setPlayer(null);
        }
    }

    private void updatePlaybackInfo() {
        // Because && binds tighter than ||, the saved info changes only if a player exists and is
        // either not idle or past position 0. A fresh idle player at 0 therefore cannot overwrite
        // a resume point given by setPlaybackInfo.
        if (player != null && player.getPlaybackState() != Player.STATE_IDLE || player != null && player.getCurrentPosition() > 0) {
            // Negative positions are clamped to 0.
            playbackInfo = new PlaybackInfo(player.getCurrentWindowIndex(), Math.max(0, player.getCurrentPosition()));
        }
    }

    @NonNull
    @Override
    public PlaybackInfo getPlaybackInfo() {
        updatePlaybackInfo();
        return new PlaybackInfo(playbackInfo);
    }

    @Override
    public void setPlaybackInfo(@NonNull PlaybackInfo info) {
        // Seeks at once if a player exists; otherwise the next prepare applies the seek.
        this.playbackInfo = new PlaybackInfo(info);
        if (player != null && info.getResumeWindow() != PlaybackInfo.INDEX_UNSET) {
            long position = info.getResumePosition() == PlaybackInfo.TIME_UNSET ? 0 : info.getResumePosition();
            player.seekTo(info.getResumeWindow(), position);
        }
    }

    @Override
    public void addEventListener(@NonNull EventListener listener) {
        // add returns false for a duplicate, so the player never gets the same listener twice.
        if (listeners.add(listener) && player != null) {
            player.addListener(listener);
        }
    }

    @Override
    public void removeEventListener(@Nullable EventListener listener) {
        if (listener != null && listeners.remove(listener) && player != null) {
            player.removeListener(listener);
        }
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    @Override
    public float getVolume() {
        // Falls back to the remembered volume when no player exists.
        return player != null ? player.getVolume() : volume;
    }

    @Override
    public long getDuration() {
        return player == null ? PlaybackInfo.TIME_UNSET : player.getDuration();
    }
}
