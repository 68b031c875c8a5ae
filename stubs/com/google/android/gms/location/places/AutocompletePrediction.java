// Stand-in for Google Play services (com.google.android.gms), which does not run here; the stub
// module answers its APIs in this process. Places: a predicted place.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public interface AutocompletePrediction {
    String getPlaceId();

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);

    CharSequence getFullText(CharacterStyle matchStyle);

    // The stand-in's predictions are plain objects, not buffer-backed: each is its own frozen copy.
    default AutocompletePrediction freeze() {
        return this;
    }
}
