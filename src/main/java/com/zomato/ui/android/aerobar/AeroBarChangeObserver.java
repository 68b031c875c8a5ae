/*
 * Callback contract with a single no-argument notification method.
 */
package com.zomato.ui.android.aerobar;

public interface AeroBarChangeObserver {
    void notifyObservable();
}
