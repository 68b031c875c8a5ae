package com.library.zomato.ordering.video.toro.widget;

import com.library.zomato.ordering.video.toro.ToroPlayer;
import com.library.zomato.ordering.video.toro.ToroUtil;

/** Rules shared by the Container and the players. */
public final class Common {

    /** The share of a player that must be on screen for it to play. */
    public static final float MIN_VISIBLE_AREA_TO_PLAY = 0.65f;

    private Common() {
    }

    /** Whether enough of the player is on screen to play it. */
    public static boolean allowsToPlay(ToroPlayer player) {
        return ToroUtil.visibleAreaOffset(player, player.getPlayerView().getParent()) >= MIN_VISIBLE_AREA_TO_PLAY;
    }
}
