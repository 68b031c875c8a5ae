// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2; only 2.14 and later are served, with
// another API). The media engine is not rebuilt: the controls are the views of its
// controller_layout_id (inflated in it, as the library does) or the views the app's layout puts in
// it; exo_play and exo_pause ask the control dispatcher to play or pause, the one that applies
// showing; the view shows and hides, and hands its player and control dispatcher on.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

public class PlayerControlView extends FrameLayout {
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    private Player player;
    private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
    private int showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, attrs);
    }

    public PlayerControlView(Context context, AttributeSet attrs, int defStyleAttr, AttributeSet playbackAttrs) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(playbackAttrs, R.styleable.PlayerControlView);
        int layout = a.getResourceId(R.styleable.PlayerControlView_controller_layout_id, 0);
        a.recycle();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
        listenTo(R.id.exo_play, true);
        listenTo(R.id.exo_pause, false);
    }

    private void listenTo(int id, final boolean play) {
        View button = findViewById(id);
        if (button != null) {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlDispatcher.dispatchSetPlayWhenReady(player, play);
                    updatePlayPause();
                }
            });
        }
    }

    /** Play shows while paused, pause while playing. */
    private void updatePlayPause() {
        boolean playing = player != null && player.getPlayWhenReady();
        View play = findViewById(R.id.exo_play);
        View pause = findViewById(R.id.exo_pause);
        if (play != null) {
            play.setVisibility(playing ? GONE : VISIBLE);
        }
        if (pause != null) {
            pause.setVisibility(playing ? VISIBLE : GONE);
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
        updatePlayPause();
    }

    public ControlDispatcher getControlDispatcher() {
        return controlDispatcher;
    }

    public void setControlDispatcher(ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }

    public void show() {
        setVisibility(VISIBLE);
        updatePlayPause();
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            postDelayed(hideAction, showTimeoutMs);
        }
    }

    public void hide() {
        setVisibility(GONE);
        removeCallbacks(hideAction);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
