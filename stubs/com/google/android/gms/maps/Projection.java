// Stand-in for Google Maps (com.google.android.gms.maps; play-services-maps is served only for
// androidx). The map engine is not rebuilt: screen points and map points convert through the Web
// Mercator projection of the camera at the time the projection was taken, with the camera target at
// the centre of the map view.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** x and y of a point on the world map at zoom 0, 256 units wide. */
    static double[] toWorld(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        double x = 256 * (latLng.longitude + 180) / 360;
        double y = 256 * (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI));
        return new double[] {x, y};
    }

    static LatLng fromWorld(double x, double y) {
        double longitude = x / 256 * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / 256;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    public Point toScreenLocation(LatLng location) {
        double scale = Math.pow(2, camera.zoom);
        double[] point = toWorld(location);
        double[] centre = toWorld(camera.target);
        return new Point((int) Math.round((point[0] - centre[0]) * scale + width / 2.0),
                (int) Math.round((point[1] - centre[1]) * scale + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = Math.pow(2, camera.zoom);
        double[] centre = toWorld(camera.target);
        return fromWorld(centre[0] + (point.x - width / 2.0) / scale, centre[1] + (point.y - height / 2.0) / scale);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = new LatLngBounds.Builder().include(nearLeft).include(nearRight).include(farLeft)
                .include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
