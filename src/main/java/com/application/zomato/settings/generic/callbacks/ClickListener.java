package com.application.zomato.settings.generic.callbacks;

import com.application.zomato.settings.generic.items.CheckableItem;

/**
 * Takes taps on a settings list's rows; the row's priority tells the screens apart.
 */
public interface ClickListener extends ItemListener {

    void onItemClick(CheckableItem item);
}
