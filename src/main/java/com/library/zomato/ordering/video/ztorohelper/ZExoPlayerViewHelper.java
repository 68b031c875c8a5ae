/*
 * Extends ExoPlayerViewHelper with audio focus handling and a record of which decoder path was
 * chosen. Instances are made only through Builder, which uses either ZToroExo's default creator or
 * its fallback creator. The fallback creator builds software-preferring renderers, and helpers
 * built with it are marked as not using a hardware decoder. play creates an AudioFocusHelper
 * lazily and requests focus when list-video sound is enabled. pause releases and drops that
 * helper, so the next play builds a new one. mute and unMute change the volume and give up or
 * request focus through the same helper, and any loss of focus pauses playback.
 */
package com.library.zomato.ordering.video.ztorohelper;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.library.zomato.ordering.video.VideoPreferences;
import com.library.zomato.ordering.video.audiohelper.AudioFocusHelper;
import com.library.zomato.ordering.video.audiohelper.AudioFocusable;
import com.library.zomato.ordering.video.toro.ToroPlayer;
import com.library.zomato.ordering.video.toro.exoplayer.Config;
import com.library.zomato.ordering.video.toro.exoplayer.ExoCreator;
import com.library.zomato.ordering.video.toro.exoplayer.ExoPlayable;
import com.library.zomato.ordering.video.toro.exoplayer.ExoPlayerViewHelper;
import com.library.zomato.ordering.video.toro.widget.Container;

public class ZExoPlayerViewHelper extends ExoPlayerViewHelper implements AudioFocusable, ZToroInteractor {

    /**
     * Created by play and cleared by pause. While it is null, every focus request and abandon call
     * below is silently skipped.
     */
    private AudioFocusHelper audioFocusHelper;
    /**
     * Stays true unless the builder's software path clears it.
     */
    private boolean isHardwareDecoder = true;

    private ZExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri media) {
        super(player, media);
    }

    private ZExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri media, String fileExtension) {
        super(player, media, fileExtension);
    }

    private ZExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri media, String fileExtension, @NonNull Config config) {
        super(player, media, fileExtension, config);
    }

    private ZExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri media, String fileExtension, @NonNull ExoCreator creator) {
        super(player, media, fileExtension, creator);
    }

    private ZExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull ExoPlayable playable) {
        super(player, playable);
    }

    private ZExoPlayerViewHelper(Container container, @NonNull ToroPlayer player, @NonNull Uri media) {
        super(container, player, media);
    }

    private void initAudioFocusHelper(){
        if (audioFocusHelper == null) {
            // Needs the player view's context. If that context is null, the helper stays null and
            // focus calls are skipped until a later play succeeds.
            Context context = player.getPlayerView().getContext();
            if (context == null){
                return;
            }
            audioFocusHelper = new AudioFocusHelper(context, this);
        }
    }
    @Override
    public void mute() {
        setVolume(0);
        // Both this call and requestAudioFocus in unMute do nothing before play or after pause,
        // because the helper is null then.
        abondonAudioFocus();
    }

    @Override
    public void unMute() {
        setVolume(1);
        requestAudioFocus();
    }

    @Override
    public void setVolume(float volume) {
        // Skips the superclass call when the volume is already at the requested value, so repeated
        // mute or unMute calls do not reach the player again.
        if (getVolume() != volume) {
            super.setVolume(volume);
        }
    }

    @Override
    public void play() {
        super.play();
        // Focus is set up only after the superclass has started playback. When list-video sound is
        // disabled, no focus is requested at all.
        initAudioFocusHelper();
        if (VideoPreferences.Companion.isListVideoSoundEnabled()){
            requestAudioFocus();
        }
    }

    @Override
    public void pause() {
        // The superclass pause runs only while playing, but the focus helper is released either
        // way.
        if (isPlaying()) {
            super.pause();
        }
        if (audioFocusHelper != null) {
            audioFocusHelper.release();
            audioFocusHelper = null;
        }
    }

    private void abondonAudioFocus() {
        if (audioFocusHelper != null) {
            audioFocusHelper.abondonAudioFocus();
        }
    }

    private void requestAudioFocus() {
        if (audioFocusHelper != null) {
            audioFocusHelper.requestAudioFocus();
        }
    }

    @Override
    public void onAudioFocusLost(boolean hasTransientLost) {
        // Any loss of focus, transient or not, pauses playback, which also releases the helper.
        // onAudioFocusGained does not resume playback.
        pause();
    }

    @Override
    public void onAudioFocusGained() {
    }

    public boolean isHardwareDecoder() {
        return this.isHardwareDecoder;
    }

    private void doNotUseHardwareDecoder() {
        isHardwareDecoder = false;
    }

    /**
     * Both build methods return null when no player was set. The media URI is not checked and goes
     * to the superclass unchanged, with a null file extension.
     */
    public static class Builder{

        private ToroPlayer toroPlayer;

        private Uri mediaUri;

        public Builder setPlayer(ToroPlayer toroPlayer) {
            this.toroPlayer = toroPlayer;
            return this;
        }

        public Builder setMediaUri(Uri mediaUri) {
            this.mediaUri = mediaUri;
            return this;
        }

        public ZExoPlayerViewHelper useSoftwareDecoder(){
            if (toroPlayer == null) {
                return null;
            }
            Context context = toroPlayer.getPlayerView().getContext();
            // ZToroExo.with returns a single shared instance, so repeated builds reuse its
            // creators.
            ZToroExo ztoroExo = ZToroExo.with(context);
            ExoCreator exoCreator = ztoroExo.getFallbackCreator();
            ZExoPlayerViewHelper zExoPlayerViewHelper = new ZExoPlayerViewHelper(toroPlayer, mediaUri, null, exoCreator);
            // Marks the helper so isHardwareDecoder reports false for the fallback path.
            zExoPlayerViewHelper.doNotUseHardwareDecoder();
            return zExoPlayerViewHelper;
        }

        public ZExoPlayerViewHelper useHardwareDecoder(){
            if (toroPlayer == null) {
                return null;
            }
            Context context = toroPlayer.getPlayerView().getContext();
            ZToroExo ztoroExo = ZToroExo.with(context);
            // The default creator comes from the ToroExo base, so isHardwareDecoder keeps its
            // initial true.
            ExoCreator exoCreator = ztoroExo.getDefaultCreator();
            return new ZExoPlayerViewHelper(toroPlayer, mediaUri, null, exoCreator);
        }

    }
}
