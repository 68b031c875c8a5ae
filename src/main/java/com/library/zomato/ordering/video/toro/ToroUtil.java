package com.library.zomato.ordering.video.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

/** Helpers of the Container: how much of a player is on screen. */
public final class ToroUtil {

    private ToroUtil() {
    }

    /**
     * The share (0 to 1) of the player's view that is visible inside its parent: 0 when it is not
     * laid out, detached or out of the parent's bounds.
     */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent parent) {
        return visibleAreaOffset(player.getPlayerView(), parent);
    }

    /** The same for any view (a nested Container inside its parent list). */
    public static float visibleAreaOffset(View view, ViewParent parent) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0 || !view.isShown()) {
            return 0f;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return 0f;
        }
        if (parent instanceof View) {
            Rect parentRect = new Rect();
            if (!((View) parent).getGlobalVisibleRect(parentRect) || !visible.intersect(parentRect)) {
                return 0f;
            }
        }
        float area = (float) view.getWidth() * view.getHeight();
        return Math.min(1f, (float) visible.width() * visible.height() / area);
    }
}
