/*
 * Marks an observable data-binding object that can supply the data a NitroOverlay displays.
 */
package com.zomato.ui.android.overlay;

import android.databinding.Observable;

public interface HasOverlayData extends Observable {
    NitroOverlayData getOverlayData();
}
