/*
 * Search filter screen for orders. newInstance packs the filter options and current selections
 * into the fragment, and the two overrides create the async tasks that load filter categories and
 * update the cached filters. When loading finishes, the categories are shown through setUpFilters,
 * or a no-content view is shown if there are none.
 */
package com.library.zomato.ordering.order.filter;

import com.library.zomato.ordering.data.FilterCategory;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.HashMap;

public class OrderSearchFilterFragment extends SearchFilterFragment {

    public static SearchFilterFragment newInstance(String filterOptions,
                                                   HashMap<String, String> selectedFilters) {
        OrderSearchFilterFragment searchFilterFragment = new OrderSearchFilterFragment();
        prepareAndSetBundleToFragment(filterOptions, selectedFilters, searchFilterFragment);
        return searchFilterFragment;
    }

    @Override
    public void fireFilterAsync() {
        new OrderSearchFilterAsync() {
            @Override
            protected void onStart() {
                showLoader();
            }

            @Override
            protected void onFinish(HashMap<String, FilterCategory> categories, boolean
                    updateFiltersInCache) {
                // The callback can arrive after the fragment is detached or its activity is dead,
                // so it returns before touching any views.
                if (!isAdded() || AppUtils.isActivityDead(mActivity)) {
                    return;
                }
                showFilterProgressContainer(false);
                // Passes on the task's flag about updating filters in the cache.
                setValueToUpdateFilterFlag(updateFiltersInCache);
                // A null or empty map counts as no content, and categoryHashMap keeps its previous
                // value in that case.
                if (categories != null && categories.size() > 0) {
                    categoryHashMap = categories;
                    setUpFilters();
                } else {
                    showNoContentView();
                }
            }
        };
    }

    @Override
    public void fireUpdateFilterAsync() {
        new UpdateOrderSearchFiltersInCacheAsync();
    }

}
