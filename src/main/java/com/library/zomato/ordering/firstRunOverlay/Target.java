package com.library.zomato.ordering.firstRunOverlay;

import android.graphics.Point;

/**
 * Something on screen that a first-run overlay points at: the point to point to, in window
 * coordinates.
 */
public interface Target {

    Point getPoint();
}
