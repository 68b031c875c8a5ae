/*
 * Marker interface for suggestion rows. It adds nothing to ListItem, so getType, which every row
 * class overrides, comes from ListItem.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.items;

import com.zomato.ui.android.mvvm.view.ListItem;

public interface SuggestionViewType extends ListItem {
}
