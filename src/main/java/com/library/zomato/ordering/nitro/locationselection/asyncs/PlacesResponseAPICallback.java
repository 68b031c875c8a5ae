package com.library.zomato.ordering.nitro.locationselection.asyncs;

import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.zdatakit.location.SearchResults2;
import com.zomato.zdatakit.restaurantModals.Location3;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;
import java.util.Objects;

/**
 * Drops replies for a search string the user has since changed, so a late reply to an older query
 * can't replace newer results.
 */
public abstract class PlacesResponseAPICallback extends LoggingCallback<SearchResults2> {
    private final String stringForCall;

    public PlacesResponseAPICallback(String stringForCall) {
        this.stringForCall = stringForCall;
    }

    @Override
    public void onResponseImpl(Call<SearchResults2> call, Response<SearchResults2> response) {
        // Objects.equals lets a null on either side compare without throwing; two nulls count as a
        // match.
        if (Objects.equals(stringForCall, getStringForMatching())) {
            // Places are shown only when there is no message and the list is non-empty; a message
            // wins even if places came with it.
            if (TextUtils.isEmpty(response.body().getNoResultMessage()) && !ListUtils.isNullOrEmpty(response.body().getPlaces())) {
                onSuccessfulResponse(response.body().getPlaces());
            } else {
                // An empty message falls back to the default no_results text.
                onNoSearchResultsFound(TextUtils.isEmpty(response.body().getNoResultMessage()) ? ResourceUtils.getString(R.string.no_results) : response.body().getNoResultMessage());
            }
        } else {
            //stringForCall no longer matches the current search string, so this response is stale
            onStaleResponse(call, response);
        }
    }

    //current search string, compared with the string this call was made for
    public abstract String getStringForMatching();

    //when results are available for the searched string
    public abstract void onSuccessfulResponse(List<Location3> list);

    //when no results were found; message comes from the server or is a default text
    public abstract void onNoSearchResultsFound(String message);

    //when the response no longer matches the current search string
    public abstract void onStaleResponse(Call<SearchResults2> call, Response<SearchResults2> response);
}
