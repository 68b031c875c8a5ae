/*
 * Search group header data plus a children list that is never null; SearchResultsAdapter appends
 * to it and reads it for child rows.
 */
package com.application.zomato.search2;

import android.support.annotation.NonNull;

import java.util.ArrayList;

public class SearchSection extends SearchVisualGroupInfo {

    @NonNull
    private ArrayList<Object> children = new ArrayList<>();

    public SearchSection(SearchVisualGroupInfo data) {
        super(data);
    }

    @NonNull
    public ArrayList<Object> getChildren() {
        return children;
    }

}
