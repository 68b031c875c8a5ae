/*
 * Notified with the item's position, as text, once calling has started.
 */
package com.zomato.ui.android.util.call;

public interface CallCallback {
    void onCallPlaced(String position);
}
