package com.zomato.ui.android.overlay;

import android.databinding.h;

/**
 * Gives access to the NitroOverlayData held by an implementer.
 */
public interface HasOverlayData extends h {
    NitroOverlayData getOverlayData();
}
