package com.application.zomato.activities.sortby;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;

/**
 * Holds the sort-by label, read once from string resources when the interface initializes.
 */
public interface SortByConstants {
    String sortByText =  ResourceUtils.getString(R.string.sort_by_text);
}
