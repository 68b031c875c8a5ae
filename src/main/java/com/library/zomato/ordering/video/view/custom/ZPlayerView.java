/*
 * A PlayerView that passes an interaction callback to its controller, copies the attached
 * SimpleExoPlayer's volume onto the controller's volume button, and captures the current video
 * frame as a Bitmap. The controller is looked up by the exo_controller id and cast to
 * ZPlayerControlView on each use, so the layout must supply that view type. Frame capture works
 * only when the video surface is a TextureView.
 */
package com.library.zomato.ordering.video.view.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.library.zomato.ordering.R;
import com.zomato.commons.logging.DebugLogger;

@TargetApi(16)
public class ZPlayerView extends PlayerView implements CurrentVideoFrameProvider {

    public ZPlayerView(Context context) {
        super(context);
    }

    public ZPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The controller is looked up on every call and not cached. A missing view yields null, and a
     * view of another type with this id makes the cast throw ClassCastException.
     */
    private ZPlayerControlView getPlayerControlView() {
        return (ZPlayerControlView) findViewById(R.id.exo_controller);
    }

    public void setControlViewInteraction(ZPlayerControlView.Interaction interaction) {
        ZPlayerControlView zPlayerControlView = getPlayerControlView();
        if (zPlayerControlView != null) {
            zPlayerControlView.setInteraction(interaction);
        }
        // Runs even when no ZPlayerControlView was found, so the controls are enabled and shown
        // either way.
        setUseController(true);
        showController();
    }


    public void updateVolumeButtonState() {
        ZPlayerControlView zPlayerControlView = getPlayerControlView();
        // Does nothing unless the controller exists and the attached player is a SimpleExoPlayer,
        // so call it after setPlayer and after any volume change.
        if (zPlayerControlView != null && getPlayer() instanceof SimpleExoPlayer) {
            SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) getPlayer();
            zPlayerControlView.setVolumeButtonState(simpleExoPlayer.getVolume());
        }
    }


    @Override
    public Bitmap getCurrentVideoFrame() {
        Bitmap result = null;
        View surfaceView = getVideoSurfaceView();
        // A non-TextureView surface returns null in normal runs but throws when
        // DebugLogger.enabled is set, so callers must handle a null Bitmap.
        if (surfaceView instanceof TextureView) {
            result = ((TextureView) surfaceView).getBitmap();
        } else {
            if (DebugLogger.enabled) {
                throw new IllegalStateException("Not allowed when surface view type is not TextureView");
            }
        }
        return result;
    }
}
