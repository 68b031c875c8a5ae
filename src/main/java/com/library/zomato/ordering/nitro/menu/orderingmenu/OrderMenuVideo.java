/*
 * A full-screen video view model for the order menu that adds explicit play and pause, a mute
 * toggle stored in VideoPreferences, and visibility getters for its controls. Explicit play or
 * pause updates the video data's paused and playing flags, drives the player through the
 * Interaction, and records a tracking event. Player state callbacks keep playButtonVisible in step
 * with playWhenReady and notify listeners of the change.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.video.VideoPreferences;
import com.library.zomato.ordering.video.viewModel.FullScreenVideoViewModel;
import com.zomato.commons.resources.ResourceUtils;

public class OrderMenuVideo extends FullScreenVideoViewModel {

    /**
     * Mirrors the player's playWhenReady, so true means playing. getPlayVisibility then hides the
     * play icon and pauseButtonVisibility shows the pause icon.
     */
    private boolean playButtonVisible = true;

    public OrderMenuVideo(Interaction interaction, Bundle bundle, Bundle data) {
        super(interaction, bundle, data);
    }

    public void explicitPlay() {
        explicitPlayPause(true);
    }

    public void explicitPause() {
        explicitPlayPause(false);
    }

    public void onFullScreenButtonClicked() {
        // nothing to do
    }

    public void onMuteButtonClicked() {
        // Flips the app-wide list-video sound preference and applies the new value to the current
        // player, so the icon from getMuteButtonImage changes with it.
        boolean isSoundEnabled = VideoPreferences.Companion.isListVideoSoundEnabled();
        VideoPreferences.Companion.setListVideoSoundEnabled(!isSoundEnabled);
        getInteraction().setVolume(!isSoundEnabled);
    }

    public int getProgressVisibility() {
        return getLoaderVisibility();
    }

    public int getPlayVisibility() {
        return playButtonVisible ? View.GONE : View.VISIBLE;
    }

    public int pauseButtonVisibility() {
        return playButtonVisible ? View.VISIBLE : View.GONE;
    }

    public int getThumbImageDisplayOption() {
        return 5;
    }

    public String getMuteButtonImage() {
        return VideoPreferences.Companion.isListVideoSoundEnabled() ? ResourceUtils.getString(R.string.iconfont_video_sound_on)
                : ResourceUtils.getString(R.string.iconfont_video_sound_mute);

    }

    private void explicitPlayPause(boolean shouldPlay) {
        getVideoData().setPaused(!shouldPlay);
        if (shouldPlay) {
            play();
            trackPlay();
        } else {
            pause();
            trackPause();
        }

    }

    private void pause() {
        getVideoData().setPlaying(false);
        getInteraction().pauseVideo();
    }

    private void play() {
        getVideoData().setPlaying(true);
        getInteraction().playVideo();

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        super.onPlayerStateChanged(playWhenReady, playbackState);
        setPlayButtonVisibility(playWhenReady);
        // 3: ready, 2: buffering
        if (playbackState == 3 || playbackState == 2){
            setErrorVisibility(false);
        }
    }

    private void setPlayButtonVisibility(boolean visible) {
        playButtonVisible = visible;
        notifyPlayerChange();
    }
}
