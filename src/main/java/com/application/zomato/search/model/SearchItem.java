/*
 * List row model for search, holding the query text, a result limit that defaults to 4 and a
 * maximum query length of 31. The searchEnabled flag decides whether setQuery stores the raw text
 * or the formatted message.
 */
package com.application.zomato.search.model;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.view.ListItem;

public class SearchItem implements ListItem {
    protected String query;
    private boolean searchEnabled = false;
    protected int limit = 4;
    private int maxQueryLength = 31;

    public String getQuery() {
        return query;
    }

    // Unless search is enabled, the query is shown inside the "no results" message.
    public void setQuery(String query) {
        if (isSearchEnabled()) {
            this.query = query;
        } else {
            this.query = ResourceUtils.getFormattedString(R.string.app_sorry_no_search_results, new Object[]{query});
        }
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * No range check is applied, so any int is stored as given.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getMaxQueryLength() {
        return maxQueryLength;
    }

    /**
     * This is a fixed view type that the list uses to pick this row's layout.
     */
    @Override
    public int getType() {
        return 4;
    }
}
