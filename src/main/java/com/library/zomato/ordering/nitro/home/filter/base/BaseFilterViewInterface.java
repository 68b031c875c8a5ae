/*
 * Calls a presenter makes on its filter dialog to set the title, the reset button and the list
 * items.
 */
package com.library.zomato.ordering.nitro.home.filter.base;

import com.zomato.ui.android.model.TypedItem;

import java.util.List;

public interface BaseFilterViewInterface {
    void setTitle(String title);
    void setResetButtonVisibility(boolean isVisible);
    void setUpRecyclerView(List<TypedItem> itemList);
}
