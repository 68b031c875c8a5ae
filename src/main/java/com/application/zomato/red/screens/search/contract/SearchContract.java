/*
 * Marker interface that extends ListItem and declares no members of its own.
 */
package com.application.zomato.red.screens.search.contract;

import com.zomato.ui.android.mvvm.view.ListItem;

public interface SearchContract extends ListItem {


}
