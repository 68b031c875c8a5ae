/*
 * Callback contract through which search suggestion logic drives a screen among its results, error
 * and loading states.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.viewmodel;

import android.support.annotation.NonNull;

import com.application.zomato.model.RestaurantData;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SectionContainer;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem;

import java.util.List;

public interface SearchSuggestionView {

    /**
     * Both lists are annotated non-null, so callers pass empty lists rather than null when nothing
     * matches.
     */
    void showSuggestions(SectionContainer trending, @NonNull List<RestaurantData> result,
            @NonNull List<SuggestionItem> autoSuggestions);

    void showError();

    void showLoading();
}
