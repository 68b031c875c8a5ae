// Stand-in for Google Maps (com.google.android.gms.maps; play-services-maps is served only for
// androidx). The map engine is not rebuilt:
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
