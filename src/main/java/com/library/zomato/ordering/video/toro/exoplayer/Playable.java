package com.library.zomato.ordering.video.toro.exoplayer;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoListener;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;

import java.util.List;

/**
 * One video bound to a player: prepared once, shown in a PlayerView, played, paused, and released;
 * it remembers where it was left (PlaybackInfo) across release and prepare.
 */
public interface Playable {

    /** Everything the player reports: state, errors, video size and first frame, captions, metadata. */
    interface EventListener extends Player.EventListener, VideoListener, TextOutput, MetadataOutput {
        @Override
        default void onCues(List<Cue> cues) {
        }

        @Override
        default void onMetadata(Metadata metadata) {
        }
    }

    @NonNull
    Uri getMediaUri();

    /** Builds the player (if needed) and seeks it to the playback info; playWhenReady starts it. */
    void prepare(boolean playWhenReady);

    void setPlayerView(@Nullable PlayerView playerView);

    @Nullable
    PlayerView getPlayerView();

    @Nullable
    Player getPlayer();

    void play();

    void pause();

    boolean isPlaying();

    /** Back to the beginning, keeping the player. */
    void reset();

    /** Drops the player; the playback info is kept for the next prepare. */
    void release();

    @NonNull
    PlaybackInfo getPlaybackInfo();

    void setPlaybackInfo(@NonNull PlaybackInfo playbackInfo);

    void addEventListener(@NonNull EventListener listener);

    void removeEventListener(@Nullable EventListener listener);

    void setVolume(float volume);

    float getVolume();

    /** The video's length in milliseconds, or PlaybackInfo.TIME_UNSET before it is known. */
    long getDuration();
}
