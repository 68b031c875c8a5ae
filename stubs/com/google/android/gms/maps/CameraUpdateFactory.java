// Stand-in for Google Maps (com.google.android.gms.maps; play-services-maps is served only for
// androidx). The map engine is not rebuilt:
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                return cameraPosition;
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                return new CameraPosition.Builder(map.getCameraPosition()).target(latLng).build();
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                return new CameraPosition.Builder(map.getCameraPosition()).target(latLng).zoom(zoom).build();
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                return new CameraPosition.Builder(map.getCameraPosition()).zoom(zoom).build();
            }
        };
    }

    /** Fits the bounds in the map view less the padding; the map must have been laid out. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                int width = map.getWidth() - 2 * padding;
                int height = map.getHeight() - 2 * padding;
                if (map.getWidth() <= 0 || map.getHeight() <= 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                            + " Most likely, layout has not yet occured for the map view.");
                }
                double[] sw = Projection.toWorld(bounds.southwest);
                double[] ne = Projection.toWorld(bounds.northeast);
                double dx = Math.max(Math.abs(ne[0] - sw[0]), 1e-9);
                double dy = Math.max(Math.abs(sw[1] - ne[1]), 1e-9);
                // The fit counts the view's pixels against a 256-unit world at zoom 0. The real
                // library counts 256 dp at zoom 0, so on a dense screen this zoom comes out
                // higher.
                double zoom = Math.log(Math.min(Math.max(width, 1) / dx, Math.max(height, 1) / dy)) / Math.log(2);
                LatLng centre = Projection.fromWorld((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2);
                return new CameraPosition.Builder(map.getCameraPosition()).target(centre).zoom((float) zoom).build();
            }
        };
    }
}
