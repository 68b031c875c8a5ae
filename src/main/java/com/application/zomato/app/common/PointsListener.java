/*
 * Callback contract for reporting a chosen list of points or a selected index.
 */
package com.application.zomato.app.common;

import android.graphics.Point;

import java.util.ArrayList;

public interface PointsListener {
    void onPointsSelected(final ArrayList<Point> item, boolean fromTextWatcher, Point selectedPoint);
    void onIndexSelected(int index);
}
