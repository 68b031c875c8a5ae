/*
 * Tags search result rows as ListItem; PredictedLocation implements it.
 */
package com.application.zomato.activities.searchplace.autocomplete;

import com.zomato.ui.android.mvvm.view.ListItem;

interface SearchItem extends ListItem {

}
