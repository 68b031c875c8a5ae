/*
 * Callback that receives a View when a status change is reported.
 */
package com.library.zomato.ordering.crystal.v4.view;

import android.view.View;

public interface OnShrinkListener {
    void onStatusChanged(View notExpandedFrame);
}
