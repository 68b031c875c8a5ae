package com.library.zomato.ordering.video.toro.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.library.zomato.ordering.video.toro.CacheManager;
import com.library.zomato.ordering.video.toro.PlayerSelector;
import com.library.zomato.ordering.video.toro.ToroPlayer;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView that plays the videos of its items as they come on screen. Items whose
 * ViewHolder is a ToroPlayer are initialized when attached (with the position they were left at,
 * if the CacheManager keeps one) and released when detached. Whenever scrolling stops, the players
 * that want to play and are on screen enough go to the PlayerSelector, which picks the ones that
 * play; the others pause. The window going out of view pauses them all.
 */
public class Container extends RecyclerView {

    private final List<ToroPlayer> attachedPlayers = new ArrayList<>();
    private final Map<Object, PlaybackInfo> playbackInfoCache = new HashMap<>();
    @Nullable
    private PlayerSelector playerSelector = PlayerSelector.DEFAULT;
    @Nullable
    private CacheManager cacheManager;

    private final Runnable dispatchRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchManagerPlayback();
        }
    };

    public Container(Context context) {
        this(context, null);
    }

    public Container(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Container(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Nullable
    public PlayerSelector getPlayerSelector() {
        return playerSelector;
    }

    public void setPlayerSelector(@Nullable PlayerSelector playerSelector) {
        if (this.playerSelector == playerSelector) return;
        this.playerSelector = playerSelector;
        scheduleDispatch();
    }

    @Nullable
    public CacheManager getCacheManager() {
        return cacheManager;
    }

    public void setCacheManager(@Nullable CacheManager cacheManager) {
        if (this.cacheManager == cacheManager) return;
        playbackInfoCache.clear();
        this.cacheManager = cacheManager;
    }

    /** The players of the items now attached, in player order. */
    @NonNull
    public List<ToroPlayer> getActivePlayers() {
        List<ToroPlayer> players = new ArrayList<>(attachedPlayers);
        Collections.sort(players, ORDER);
        return players;
    }

    /** Keeps where the player of this order was left, so it resumes there when it comes back. */
    public void updatePlaybackInfo(int order, @NonNull PlaybackInfo playbackInfo) {
        Object key = cacheManager == null ? null : cacheManager.getKeyForOrder(order);
        if (key != null) {
            playbackInfoCache.put(key, playbackInfo);
        }
    }

    /** Where the player of this order was left, or a fresh PlaybackInfo. */
    @NonNull
    public PlaybackInfo getPlaybackInfo(int order) {
        Object key = cacheManager == null ? null : cacheManager.getKeyForOrder(order);
        PlaybackInfo info = key == null ? null : playbackInfoCache.get(key);
        return info == null ? new PlaybackInfo() : info;
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) {
            ToroPlayer player = (ToroPlayer) holder;
            if (!attachedPlayers.contains(player)) {
                attachedPlayers.add(player);
                player.initialize(this, getPlaybackInfo(player.getPlayerOrder()));
            }
            scheduleDispatch();
        }
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) {
            ToroPlayer player = (ToroPlayer) holder;
            if (attachedPlayers.remove(player)) {
                if (player.getPlayerOrder() >= 0) {
                    updatePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
                }
                if (player.isPlaying()) {
                    player.pause();
                }
                player.release();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            scheduleDispatch();
        }
    }

    /** Public so a hosting fragment can tell the container when it is shown or hidden. */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            scheduleDispatch();
        } else {
            pauseAll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(dispatchRunnable);
        for (ToroPlayer player : new ArrayList<>(attachedPlayers)) {
            if (player.getPlayerOrder() >= 0) {
                updatePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
            }
            player.release();
        }
        attachedPlayers.clear();
        super.onDetachedFromWindow();
    }

    private void pauseAll() {
        for (ToroPlayer player : attachedPlayers) {
            if (player.isPlaying()) {
                if (player.getPlayerOrder() >= 0) {
                    updatePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
                }
                player.pause();
            }
        }
    }

    private void scheduleDispatch() {
        removeCallbacks(dispatchRunnable);
        post(dispatchRunnable);
    }

    /**
     * Plays what the selector picks among the players that want to play and are on screen enough,
     * and pauses the rest.
     */
    void dispatchManagerPlayback() {
        if (getScrollState() != SCROLL_STATE_IDLE) return;
        List<ToroPlayer> candidates = new ArrayList<>();
        for (ToroPlayer player : getActivePlayers()) {
            if (player.wantsToPlay() && Common.allowsToPlay(player)) {
                candidates.add(player);
            }
        }
        Collection<ToroPlayer> toPlay = playerSelector == null
                ? Collections.<ToroPlayer>emptyList() : playerSelector.select(this, candidates);
        for (ToroPlayer player : attachedPlayers) {
            if (!toPlay.contains(player) && player.isPlaying()) {
                player.pause();
            }
        }
        for (ToroPlayer player : toPlay) {
            if (!player.isPlaying()) {
                player.play();
            }
        }
        for (ToroPlayer player : new ArrayList<>(attachedPlayers)) {
            player.onSettled(this);
        }
    }

    private static final Comparator<ToroPlayer> ORDER = new Comparator<ToroPlayer>() {
        @Override
        public int compare(ToroPlayer a, ToroPlayer b) {
            return a.getPlayerOrder() < b.getPlayerOrder() ? -1 : (a.getPlayerOrder() == b.getPlayerOrder() ? 0 : 1);
        }
    };
}
