/*
 * Bottom-sheet sort picker. newInstance packs the category and the current and default values into
 * the arguments, and during the base class's setup a SortDialogPresenter reads them and fills the
 * list. Choosing a row or pressing reset sends one key-value result and closes the sheet. The
 * result goes to a set FilterResultListener if there is one, otherwise to the target fragment's
 * onActivityResult.
 */
package com.library.zomato.ordering.nitro.home.filter.sort;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.nitro.home.filter.FilterRvAdapter;
import com.library.zomato.ordering.nitro.home.filter.base.BaseFilterDialogFragment;
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener;
import com.library.zomato.ordering.nitro.home.filter.data.CheckModel;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;

import java.util.ArrayList;
import java.util.HashMap;

public class SortDialogFragment extends BaseFilterDialogFragment implements SortViewInterface {

    public static final String TAG = "sort_dialog_fragment";
    SortDialogPresenter presenter;

    /**
     * A public no-argument constructor lets the framework re-create the fragment, which then gets
     * its state back from the arguments Bundle.
     */
    public SortDialogFragment() {}

    @Override
    public void onReset() {
        // Reset sends the default value under the fixed key "sort" through the same path as a
        // picked row, which also closes the sheet.
        setResult("sort", presenter.getDefaultValue());
    }

    @Override
    public void initializePresenter(Bundle arguments) {
        presenter = new SortDialogPresenter(this , arguments);
    }

    @Override
    public FilterRvAdapter.OnFilterItemInteraction getFilterItemInteractionListener() {
        // Only onFilterApplied acts: it forwards the picked key and value and ignores
        // isApplyRequired, while the list-selection callbacks do nothing here.
        return new FilterRvAdapter.OnFilterItemInteraction() {
            @Override
            public void onFilterApplied(String key, String value, boolean isApplyRequired) {
                setResult(key, value);
            }

            @Override
            public void onSingleSelectionListFilterItemSelected(CheckModel checkModel) {
            }

            @Override
            public void onMultiSelectionListFilterItemSelected(boolean isApply, CheckModel checkModel) {
            }

            @Override
            public void onListFilterSelected(String filterKey) {
            }
        };
    }

    public static SortDialogFragment newInstance(FilterCategory category, String selectedValue, String defaultValue) {
        Bundle bundle = new Bundle();
        // These keys must match the ones SortDialogPresenter reads; a null selectedValue or
        // defaultValue makes the presenter fall back to "popular".
        bundle.putString("selected_value", selectedValue);
        bundle.putSerializable("filter_category", category);
        bundle.putString("default", defaultValue);

        SortDialogFragment sortDialogFragment = new SortDialogFragment();
        sortDialogFragment.setArguments(bundle);

        return sortDialogFragment;
    }

    public static SortDialogFragment newInstance(FilterCategory category, String selectedValue,
                                                 FilterResultListener resultListener, String defaultValue) {
        SortDialogFragment sortDialogFragment = newInstance(category, selectedValue, defaultValue);
        // The listener is set on this instance only and is not stored in the arguments.
        sortDialogFragment.setResultListener(resultListener);
        return sortDialogFragment;
    }

    void setResult(String key, String value) {
        if(getResultListener() != null) {
            // The choice is sent as a FilterData with no categories and a single hardcoded param
            // mapping the key to the value.
            HashMap<String, String> hashMap = new HashMap<>(1);
            hashMap.put(key, value);
            FilterData filterData = new FilterData(new ArrayList<FilterCategory>());
            filterData.setHardcodedParams(hashMap);
            getResultListener().onFiltersApplied(filterData);
        } else if(getTargetFragment()!=null) {
            Intent data = new Intent();
            data.putExtra("selected_key", key);
            data.putExtra("selected_value", value);
            getTargetFragment().onActivityResult(101, Activity.RESULT_OK, data);
        }
        dismiss();
    }


}
