/*
 * Overrides the two async filter hooks of the base filter fragment. The fetch hook builds an
 * anonymous FilterFetchCallback that shows a loader, then either sets up filters or shows an empty
 * view. The update hook creates a plain FilterUpdateCallback.
 */
package com.application.zomato.red.screens.search.filter;

import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.order.filter.SearchFilterFragment;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.HashMap;

public class RedSearchFilterFragment extends SearchFilterFragment {

    @Override
    public void fireFilterAsync() {
        // Building the callback is the method's only step; the overrides below react to the fetch
        // starting, succeeding and failing.
        new FilterFetchCallback() {

            @Override
            protected void onFetchStarted() {
                showLoader();
            }

            @Override
            protected void onFetchSuccess(HashMap<String, FilterCategory> filterCategoryHashMap) {
                // Skips all UI work once the fragment is detached or its activity is gone, because
                // the result can arrive after either.
                if (isAdded() && !AppUtils.isActivityDead(mActivity)) {
                    showFilterProgressContainer(false);
                    setValueToUpdateFilterFlag(true);
                    // Null and empty maps both count as no content, and categoryHashMap keeps its
                    // previous value.
                    if (filterCategoryHashMap == null || filterCategoryHashMap.isEmpty()) {
                        showNoContentView();
                    } else {
                        categoryHashMap = filterCategoryHashMap;
                        RedSearchFilterFragment.this.setUpFilters();
                    }
                }
            }

            @Override
            protected void onFetchFailed() {
                if (isAdded() && !AppUtils.isActivityDead(mActivity)) {
                    showNoContentView();
                }
            }
        };
    }


    @Override
    public void fireUpdateFilterAsync() {
        // No hooks are overridden, so the update runs on FilterUpdateCallback's own behaviour.
        new FilterUpdateCallback();
    }
}
