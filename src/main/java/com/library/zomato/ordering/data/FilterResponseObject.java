/*
 * Holds the JSON "categories" array of category containers. It offers the categories either as an
 * ordered list of FilterCategory or as a map keyed by category type.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FilterResponseObject implements Serializable {

    @SerializedName("categories")
    @Expose
    private ArrayList<FilterCategory.Container> categoryContainers;

    /**
     * Returns null, not an empty map, when the JSON had no "categories". The LinkedHashMap keeps
     * JSON order. If two categories share a type, only the later one stays under that key, in the
     * first one's position.
     */
    public LinkedHashMap<String, FilterCategory> getFilterData() {
        LinkedHashMap<String, FilterCategory> filters = null;
        if (categoryContainers != null) {
            filters = new LinkedHashMap<>(categoryContainers.size());

            for (FilterCategory.Container container : categoryContainers) {
                FilterCategory filterCategory = container.getFilterCategory();
                String categoryType = filterCategory.getCategoryType();
                filters.put(categoryType, filterCategory);
            }
        }
        return filters;
    }


    /**
     * Unwraps each container in order into a new list on every call.
     */
    public ArrayList<FilterCategory> getCategories() {
        ArrayList<FilterCategory> categoryList = new ArrayList<>();
        for (FilterCategory.Container container : categoryContainers) {
            categoryList.add(container.getFilterCategory());
        }
        return categoryList;
    }


    private boolean isCategoryNeeded(String type) {

        switch (type) {
            case "sort":
            case "cft":
            case "cuisines":
            case "other":
                return true;
            default:
                return false;
        }
    }

}
