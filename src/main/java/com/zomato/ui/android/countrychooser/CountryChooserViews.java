/*
 * Looks up each of the chooser's views once from an inflated root and holds them in final fields,
 * for the screen's code to switch between content and state.
 */
package com.zomato.ui.android.countrychooser;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

/**
 * The views of the country chooser: the search field and the list (content), or a loader or an
 * empty state (state).
 */
class CountryChooserViews {
    final View contentContainer;
    final View stateContainer;
    final ZEditTextFinal searchBar;
    final RecyclerView recyclerView;
    final TextView noResultsText;
    final View loader;
    final NoContentView noContentView;

    /**
     * findViewById returns null for an id the root doesn't contain, so the root must be the
     * chooser's layout or the matching field stays null.
     */
    CountryChooserViews(View root) {
        contentContainer = root.findViewById(R.id.content_container);
        stateContainer = root.findViewById(R.id.state_container);
        searchBar = root.findViewById(R.id.search_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
        noResultsText = root.findViewById(R.id.no_results_text);
        loader = root.findViewById(R.id.loader);
        noContentView = root.findViewById(R.id.no_content_view);
    }
}
