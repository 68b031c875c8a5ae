// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2; only 2.14 and later are served, with
// another API). The media engine is not rebuilt: the view holds a video surface (a TextureView,
// drawn blank) under the views the app's layout puts in it, and hands its player on to the
// PlayerControlView among them, which a touch shows or hides.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;

/**
 * Builds its own child views: a blank TextureView under a black shutter. In ExoPlayer, by
 * contrast, the view inflates its library layout with a subtitle view and a controller, and
 * connects the player's video output to its surface.
 */
public class PlayerView extends FrameLayout {
    private final View shutterView;
    private final TextureView surfaceView;
    private Player player;
    private boolean useController = true;
    private int controllerShowTimeoutMs = PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new TextureView(context);
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shutterView = new View(context);
        // This shutter is never hidden, so the surface stays covered. ExoPlayer hides the shutter
        // once the first video frame is rendered.
        shutterView.setBackgroundColor(0xff000000);
        addView(shutterView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The first PlayerControlView among the views inside, or null. */
    private PlayerControlView findController(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PlayerControlView) {
                return (PlayerControlView) child;
            }
            if (child instanceof ViewGroup) {
                PlayerControlView found = findController((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        // The player is not given this view's surface, unlike in ExoPlayer, where setting a player
        // also attaches its video output.
        this.player = player;
        PlayerControlView controller = findController(this);
        if (controller != null) {
            controller.setPlayer(player);
        }
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setShutterBackgroundColor(int color) {
        shutterView.setBackgroundColor(color);
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        PlayerControlView controller = findController(this);
        if (!useController && controller != null) {
            controller.hide();
        }
    }

    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
        PlayerControlView controller = findController(this);
        if (controller != null) {
            controller.setShowTimeoutMs(controllerShowTimeoutMs);
        }
    }

    public void setControlDispatcher(ControlDispatcher controlDispatcher) {
        PlayerControlView controller = findController(this);
        if (controller != null) {
            controller.setControlDispatcher(controlDispatcher);
        }
    }

    public void showController() {
        PlayerControlView controller = findController(this);
        if (useController && controller != null) {
            controller.show();
        }
    }

    /** A touch shows the hidden controls, or hides the shown ones (as the library does). */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PlayerControlView controller = findController(this);
        if (!useController || player == null || controller == null || ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (controller.isVisible()) {
            controller.hide();
        } else {
            controller.show();
        }
        return true;
    }

    public void hideController() {
        PlayerControlView controller = findController(this);
        if (controller != null) {
            controller.hide();
        }
    }
}
