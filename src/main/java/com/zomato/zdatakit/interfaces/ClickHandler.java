package com.zomato.zdatakit.interfaces;

import android.support.annotation.Nullable;
import android.view.View;

/**
 * @ Mainly used to provide the interface for handling click events
 */

public interface ClickHandler {
    /**
     * The view may be null, so implementations must handle a missing view.
     */
    void onClick(@Nullable View v);
}
