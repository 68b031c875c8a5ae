package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The search filter categories of a listing, keyed by category key:
 * {"response": {"filters": {"<key>": FilterCategory}}}. OrderGsonParser reads the inner Response
 * directly; the app's ResponseParser reads the wrapped form through getFiltersData(response).
 */
public class FilterCategoryResponse implements Serializable {

    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    /** The categories of a wrapped answer; an empty map when it has none. */
    public static HashMap<String, FilterCategory> getFiltersData(FilterCategoryResponse filterCategoryResponse) {
        if (filterCategoryResponse == null || filterCategoryResponse.response == null) {
            return new HashMap<>();
        }
        return filterCategoryResponse.response.getFiltersData();
    }

    /** The inner object: the categories by key. */
    public static class Response implements Serializable {
        @Expose
        @SerializedName("filters")
        private HashMap<String, FilterCategory> filtersData;

        /** Never null: an empty map when the answer has no "filters". */
        public HashMap<String, FilterCategory> getFiltersData() {
            return filtersData == null ? new HashMap<String, FilterCategory>() : filtersData;
        }
    }
}
