package com.library.zomato.ordering.location.search.recyclerview.data;

import com.zomato.ui.android.mvvm.view.ListItem;

/**
 * A row of the location search list; the constants are its view types.
 */
public abstract class LocationSearchRvData implements ListItem {

    public static final int SEARCH_FIELD = 1;
    public static final int CURRENT_LOCATION = 2;
    public static final int ADD_ADDRESS = 3;
    public static final int SECTION_HEADER = 4;
    public static final int LOCATION_ITEM = 5;
    public static final int NO_RESULT_MSG = 6;
}
