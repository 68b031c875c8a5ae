/*
 * Fetches the country list over Retrofit, keeps it in memory, and tells the view when loading
 * starts, succeeds or fails. The view then asks it for display rows: a header followed by one item
 * per country, optionally filtered by name. Rows should be requested only after onCountriesLoaded,
 * since building them reads the stored countries.
 */
package com.zomato.ui.android.countrychooser;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.Helpers.CountryInfo;
import com.zomato.ui.android.countrychooser.adapter.Country2;
import com.zomato.ui.android.countrychooser.network.CountryChooserApiService;
import com.zomato.ui.android.countrychooser.network.CountryListResponse;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class CountryChooserPresenter implements
        CountryChooserContract.CountryChooserPresenterContract {

    CountryChooserContract.CountryChooserView view;
    List<CountryInfo> countries;

    public CountryChooserPresenter(CountryChooserContract.CountryChooserView view) {
        this.view = view;
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    // region Presenter contract
    @Override
    public void start(Bundle params) {
        fetchCountries();
    }
    // endregion

    public void fetchCountries() {
        // The view may be null, so each callback to it is guarded.
        if (view != null) {
            view.onLoadingStarted();
        }
        
        LoggingCallback<CountryListResponse> callback = new LoggingCallback<CountryListResponse>() {
            @Override
            public void onResponseImpl(@NonNull Call<CountryListResponse> call,
                                       @NonNull Response<CountryListResponse> response) {
                // A response counts as loaded only with an HTTP success, a body, status "success"
                // and a non-empty country list. Each other case goes to onFailure with the same
                // message.
                if (response.isSuccessful() && response.body() != null) {
                    if (!"success".equals(response.body().getStatus())) {
                        onFailure(call, new Throwable("Invalid API response"));
                        return;
                    }

                    // The list is stored before the empty check, so a rejected empty or null list
                    // still replaces any earlier one.
                    countries = response.body().getCountries();

                    if (ListUtils.isNullOrEmpty(countries)) {
                        onFailure(call, new Throwable("Invalid API response"));
                        return;
                    }

                    if (view != null) {
                        view.onCountriesLoaded();
                    }
                } else {
                    onFailure(call, new Throwable("Invalid API response"));
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<CountryListResponse> call, @NonNull Throwable t) {
                if (view != null) {
                    view.onCountriesFailed();
                }
            }
        };

        CountryChooserApiService apiService = RetrofitProvider.createService(CountryChooserApiService.class);
        Call<CountryListResponse> countryListCall = apiService.getCountriesList();

        // Asynchronous: results arrive later through the callback, not before this method returns.
        countryListCall.enqueue(callback);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public List<TypedItem> getAllItems() {
        return getFilteredItems(null);
    }

    /**
     * A null query keeps every country. Otherwise matching is a case-insensitive substring test on
     * the name, so "IN" keeps "India" and "Argentina", and an empty string keeps all.
     */
    public List<TypedItem> getFilteredItems(String query) {

        List<TypedItem> result = new ArrayList<>();
        SectionHeaderData header = new SectionHeaderData(
                ResourceUtils.getString(
                        R.string.select_your_country), null);
        // Type 0 marks the header row and type 1 each country row.
        header.setType(0);
        header.setSeparatorVisible(true);
        result.add(header);

        if (query != null) {
            for (CountryInfo country : countries) {
                if (country.getCountryName().toLowerCase().contains(query.toLowerCase())) {
                    Country2 item = new Country2(country.getCountryId(), country.getCountryName(),
                            country.getFlagUrl(),
                            country.getIsdCode());
                    item.setType(1);
                    result.add(item);
                }
            }
        } else {
            for (CountryInfo country : countries) {
                Country2 item = new Country2(country.getCountryId(), country.getCountryName(),
                        country.getFlagUrl(),
                        country.getIsdCode());
                item.setType(1);
                result.add(item);
            }
        }


        return result;
    }
    
    /**
     * Checks for any Country2 rather than list size because getFilteredItems always adds a header
     * row.
     */
    public boolean hasCountryItems(List<TypedItem> items) {
        for (TypedItem item : items) {
            if (item instanceof Country2) {
                return true;
            }
        }
        
        return false;
    }

}
