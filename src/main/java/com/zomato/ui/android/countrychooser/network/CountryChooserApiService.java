package com.zomato.ui.android.countrychooser.network;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The countries a phone number can belong to, for the country chooser.
 */
public interface CountryChooserApiService {

    @GET("countries.json")
    Call<CountryListResponse> getCountriesList();
}
