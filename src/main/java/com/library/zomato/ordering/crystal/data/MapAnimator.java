package com.library.zomato.ordering.crystal.data;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a route on the tracking map point by point: a grey line under the whole route and a dark
 * line that grows along it. One route is animated at a time; removeAll takes both lines off.
 */
public class MapAnimator {

    private static final long DURATION_MS = 2000;
    private static final float WIDTH = 8f;

    private static MapAnimator instance;

    private Polyline backgroundPolyline;
    private Polyline foregroundPolyline;
    private ValueAnimator animator;

    private MapAnimator() {
    }

    public static synchronized MapAnimator getInstance() {
        if (instance == null) {
            instance = new MapAnimator();
        }
        return instance;
    }

    /**
     * Calling removeAll first means an earlier route's lines and animation are gone even when this
     * call then returns early for a null map or a null or empty route. Example: a five-point route
     * makes the animated value climb from 1 to 5, slowing toward the end.
     */
    public void animateRoute(GoogleMap googleMap, final List<LatLng> route) {
        removeAll();
        if (googleMap == null || route == null || route.isEmpty()) {
            return;
        }
        backgroundPolyline = googleMap.addPolyline(new PolylineOptions().addAll(route)
                .color(Color.LTGRAY).width(WIDTH));
        foregroundPolyline = googleMap.addPolyline(new PolylineOptions().add(route.get(0))
                .color(Color.DKGRAY).width(WIDTH));
        animator = ValueAnimator.ofInt(1, route.size());
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // removeAll nulls this field, so an update arriving after the line is gone is
                // skipped; count never passes route.size(), the animator's end value.
                if (foregroundPolyline != null) {
                    int count = (Integer) animation.getAnimatedValue();
                    foregroundPolyline.setPoints(new ArrayList<>(route.subList(0, count)));
                }
            }
        });
        animator.start();
    }

    public void removeAll() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (backgroundPolyline != null) {
            backgroundPolyline.remove();
            backgroundPolyline = null;
        }
        if (foregroundPolyline != null) {
            foregroundPolyline.remove();
            foregroundPolyline = null;
        }
    }
}
