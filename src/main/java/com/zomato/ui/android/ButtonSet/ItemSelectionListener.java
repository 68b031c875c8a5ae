/*
 * Callback pair that radio groups use to report an item becoming selected or unselected.
 */
package com.zomato.ui.android.ButtonSet;

import com.zomato.ui.android.identifier.SelectableItem;

public interface ItemSelectionListener<T extends SelectableItem> {
    void onItemSelected(T item);
    void onItemUnSelected(T item);
}
