package com.zomato.ui.android.identifier;

import android.databinding.Observable;
import android.view.View;

/**
 * A feed row's view model; the separator drawn under the row (NitroZSeparatorBinding) observes
 * it and reads its look from here. By default the separator is a visible thin line across the whole width.
 */
public interface ItemClickable extends Observable {

    default int getSeparatorType() {
        return 0;
    }

    default int getVisibility() {
        return View.VISIBLE;
    }

    default boolean isBothSideIndented() {
        return false;
    }
}
