package com.zomato.ui.android.mvvm.view;

/**
 * An item that reports being shown once its view attaches, while shouldTrack says so.
 */
public interface ImpressionTrackable {
    boolean shouldTrack();

    void trackImpression(int position);
}
