/*
 * Screen that lets the user pick a country from a server-fetched list, filter it by typing, and
 * return the choice to the caller. The presenter drives it through the view callbacks. A loading
 * call shows the spinner in the state container, success builds the list and the search filtering,
 * and failure shows a retry view that fetches again. Picking a country sets RESULT_OK with the id
 * and ISD code and finishes.
 */
package com.zomato.ui.android.countrychooser;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.Helpers.LinearLayoutManager;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.countrychooser.adapter.Country2;
import com.zomato.ui.android.countrychooser.adapter.CountryChooserAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.ViewUtils;

import java.util.List;

public class CountryChooserActivity extends ZToolBarActivity implements
        CountryChooserContract.CountryChooserView {

    CountryChooserPresenter presenter;
    CountryChooserAdapter adapter;
    CountryChooserViews views;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_chooser);
                
        setUpNewActionBar("", true, 0);
        // The views holder must exist before the presenter starts, since the presenter's first
        // call shows the loader through it.
        views = new CountryChooserViews(findViewById(R.id.root));
        
        ViewUtils.setSimpleBackground(views.searchBar, 
                ResourceUtils.getColor(R.color.color_background_new),
                ResourceUtils.getDimensionSize(R.dimen.corner_radius));
        // Retry reruns the whole fetch, which calls back into onLoadingStarted and then one of the
        // result methods.
        views.noContentView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.fetchCountries();
            }
        });
        
        presenter = new CountryChooserPresenter(this);
        presenter.start(getIntent().getExtras());
    }

    // CountryChooserContract.CountryChooserView methods
    @Override
    public void onCountriesLoaded() {
        // Despite its name, showLoading reveals the content container and hides the state
        // container.
        showLoading();
        adapter = new CountryChooserAdapter(this);
        views.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The initial list is every country under one header row.
        adapter.setData(presenter.getAllItems());
        views.recyclerView.setAdapter(adapter);
        views.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardHelper.hideKeyboard(CountryChooserActivity.this);
                }
            }
        });

        views.searchBar.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final List<TypedItem> filteredItems = presenter.getFilteredItems(editable.toString());
                // The filtered list always starts with the header, so a match is judged by whether
                // any country item is present. For example, a query matching nothing gives just
                // the header and shows the no-matches text.
                if (presenter.hasCountryItems(filteredItems)) {
                    views.recyclerView.setVisibility(View.VISIBLE);
                    views.noResultsText.setVisibility(View.GONE);
                } else {
                    showNoMatches(editable.toString());
                }
                
                // The adapter still receives the header-only list when nothing matches, though the
                // list view is hidden.
                adapter.setData(presenter.getFilteredItems(editable.toString()));
                adapter.notifyDataSetChanged();
            }
        }, true);
    }

    @Override
    public void onCountrySelected(Country2 country) {
        Intent intent = new Intent();

        // Callers read the result under these two extra keys.
        intent.putExtra("country_id", country.getId());
        intent.putExtra("country_isd_code", country.getPhoneCode());

        setResult(RESULT_OK, intent);

        KeyboardHelper.hideKeyboard(this);
        finish();
    }

    @Override
    public void onCountriesFailed() {
        showEmptyState();
    }
    
    @Override
    public void onLoadingStarted() {
        // showResults shows the loader inside the state container and hides both the content and
        // the retry view.
        showResults();
    }
    
    private void showResults() {
        views.contentContainer.setVisibility(View.GONE);
        views.stateContainer.setVisibility(View.VISIBLE);
        NoContentView.setContentVisible(views.noContentView, false);
        views.loader.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        views.contentContainer.setVisibility(View.GONE);
        views.stateContainer.setVisibility(View.VISIBLE);
        // Shows the no-content view, whose refresh listener from onCreate fetches again.
        NoContentView.setContentVisible(views.noContentView, true);
        views.loader.setVisibility(View.GONE);
    }
    
    private void showLoading() {
        views.contentContainer.setVisibility(View.VISIBLE);
        views.stateContainer.setVisibility(View.GONE);
    }

    public void showNoMatches(String query) {
        views.noResultsText.setVisibility(View.VISIBLE);
        // Fills the no-matching-results message with the raw query text.
        views.noResultsText.setText(String.format(
                ResourceUtils.getString(R.string.order_no_matching_results),
                query));
        views.recyclerView.setVisibility(View.GONE);
    }
}
