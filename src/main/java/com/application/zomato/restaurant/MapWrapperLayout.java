package com.application.zomato.restaurant;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Wraps a map so touches on a marker's info window reach infoWindowView, which the map itself
 * draws only as a static image.
 */
public class MapWrapperLayout extends RelativeLayout {

    /**
     * Y-axis offset, in pixels, that we use to offset our infowindow up from the
     * bottom of the map and map marker.
     */
    private int infoWindowYOffset;

    private Marker marker;

    /**
     * Reference to the {@link GoogleMap} that this custom
     * view is wrapping.
     */
    private GoogleMap googleMap;

    /**
     * Convenience reference to the map info window view
     * set in {@link #setMarkerInfoView(Marker, View)}.
     */
    private View infoWindowView;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Without this call, touches are not forwarded to the info window.
     *
     * @param map               The {@link GoogleMap} that this custom
     *                          view is wrapping.
     * @param infoWindowYOffset Y-axis offset, in pixels, that we use to offset our
     *                          infowindow up from the bottom of the map and map marker.
     */
    public void setMap(GoogleMap map, int infoWindowYOffset) {

        googleMap = map;
        this.infoWindowYOffset = infoWindowYOffset;
    }

    /**
     * Touches are forwarded only once this and setMap have both supplied non-null values and the
     * marker's info window is shown.
     */
    public void setMarkerInfoView(Marker marker, View infoWindowView) {
        this.marker = marker;
        this.infoWindowView = infoWindowView;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;

        // Make sure that the infoWindow is shown and we have all the needed references. If
        // not, short-circuit out of here.
        if (marker != null && marker.isInfoWindowShown() && googleMap != null && infoWindowView != null) {

            // Get the marker's on-screen position, along with the width and
            // height of the infoWindowView
            Point markerPoint = googleMap.getProjection().toScreenLocation(marker.getPosition());
            // The info window is taken to sit centred above the marker, raised by
            // infoWindowYOffset.
            int infoWinWidth = infoWindowView.getWidth();
            int infoWinHeight = infoWindowView.getHeight();

            // Create a duplicate MotionEvent object, which we will translate
            // later.
            MotionEvent translated = MotionEvent.obtain(ev);
            // Moves the origin to the window's top-left corner. Example: marker at (300, 500),
            // window 200x100, offset 40, touch at (250, 450) gives (250-300+100, 450-500+100+40) =
            // (50, 90).
            translated.offsetLocation(-markerPoint.x + (infoWinWidth / 2),
                    -markerPoint.y + infoWinHeight + infoWindowYOffset);
            // Dispatch the translated event and store the result for later.
            ret = infoWindowView.dispatchTouchEvent(translated);
        }

        // If the info window shown and the touch event was either dispatched
        // to the infoWindowView or was consumed by one of our children,
        // we will consume the touch event
        ret = ret || super.dispatchTouchEvent(ev);

        return ret;
    }
}
