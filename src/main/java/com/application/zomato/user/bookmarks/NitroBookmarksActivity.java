package com.application.zomato.user.bookmarks;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.databinding.BookmarksBinding;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener;
import com.library.zomato.ordering.nitro.tabbed.filter.FilterListDialogFragment;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

/**
 * The restaurants the user has saved (bookmarks, from the home tab and a deep link): the list,
 * search and filter that BookmarksBinding lays out over BookmarksViewModel. A row opens its
 * restaurant; the filter button opens the filter sheet, whose result filters the list.
 */
public class NitroBookmarksActivity extends ZToolBarActivity implements BookmarksViewModel.BookmarksCallback,
        FilterResultListener {

    private BookmarksViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookmarksBinding binding = DataBindingUtil.setContentView(this, R.layout.bookmarks);
        viewModel = new BookmarksViewModel(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onItemSelected(int resId) {
        Bundle init = new Bundle();
        init.putInt("res_id", resId);
        init.putString("Source", "bookmarks");
        startActivity(new Intent(this, TabbedRestaurantActivity.class).putExtra("Init", init));
    }

    @Override
    public void onFilterApplied(FilterData appliedFilter) {
        if (appliedFilter != null) {
            FilterListDialogFragment.newInstance(appliedFilter, "bookmarks")
                    .show(getSupportFragmentManager(), FilterListDialogFragment.class.getName());
        }
    }

    @Override
    public void onFiltersApplied(FilterData filtersData) {
        viewModel.applyFilter(filtersData);
    }
}
