/*
 * Describes one filter category: a name, type, icon, texts, an expanded flag and its options, all
 * bound from JSON, plus display fields that are set in code. Options are stored wrapped in
 * FilterParams.Container objects to match the JSON nesting. getParamsList and setParamsList unwrap
 * or wrap them on each call, so callers only handle plain FilterParams. clone passes the option
 * list through ZUtil.deepCopy so the copy holds its own containers. Container mirrors the JSON
 * object that nests a category under "category".
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.home.filter.data.FilterParamsType;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterCategory implements Serializable, Cloneable {

    @SerializedName("name")
    @Expose
    private String categoryName;

    @SerializedName("type")
    @Expose
    private String categoryType;

    @SerializedName("icon")
    @Expose
    private String categoryIcon;

    @SerializedName("long_text")
    @Expose
    private String longText;

    @SerializedName("short_text")
    @Expose
    private String shortText;

    /**
     * Stored as an int. isExpanded treats only 1 as true, so 0, 2 or -1 all read as false, and
     * setIsExpanded writes 1 or 0.
     */
    @SerializedName("is_expanded")
    @Expose
    private int isExpanded;

    /**
     * Starts as an empty list, so getParamsList returns an empty list when "filter_params" is
     * absent from the JSON.
     */
    @SerializedName("filter_params")
    @Expose
    private ArrayList<FilterParams.Container> paramsList = new ArrayList<>();

    private boolean makeHeaderSticky;

    private FilterParamsType paramsType;

    private String displayTitleForListParamType;

    /**
     * Gets or sets the category name
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.categoryName = CategoryName;
    }

    /**
     * Gets or sets the category type
     */
    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * Gets or sets the category icon
     */
    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public boolean isMakeHeaderSticky() {
        return makeHeaderSticky;
    }

    public void setMakeHeaderSticky(boolean makeHeaderSticky) {
        this.makeHeaderSticky = makeHeaderSticky;
    }

    public FilterParamsType getParamsType() {
        return paramsType;
    }

    public void setParamsType(FilterParamsType paramsType) {
        this.paramsType = paramsType;
    }

    public String getDisplayTitleForListParamType() {
        return displayTitleForListParamType;
    }

    public void setDisplayTitleForListParamType(String displayTitleForListParamType) {
        this.displayTitleForListParamType = displayTitleForListParamType;
    }

    /**
     * Gets or sets if the filter is expanded
     */
    public boolean isExpanded() {
        return isExpanded == 1;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = (isExpanded ? 1 : 0);
    }

    /**
     * Method used for deep copying
     *
     * @return clone object of this instance
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Object o = null;
        try {
            // super.clone copies field references, so at this point the copy still shares
            // paramsList with this object. The next step gives the copy its own list.
            FilterCategory filterCategory = (FilterCategory) super.clone();
            // getParamsList unwraps the shared containers and ZUtil.deepCopy copies that list.
            // setParamsList then wraps the result in new containers and assigns them only to the
            // copy.
            filterCategory.setParamsList(ZUtil.deepCopy(filterCategory.getParamsList()));
            o = filterCategory;
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
        }
        // If cloning fails, the exception is logged and a plain new Object is returned instead of
        // null or a rethrown exception.
        return o != null ? o : new Object();
    }

    /**
     * Builds a fresh list on each call. The items are the same FilterParams instances the
     * containers hold, so editing an item changes this category, but adding or removing items does
     * not.
     */
    public ArrayList<FilterParams> getParamsList() {
        ArrayList<FilterParams> filterParamList = new ArrayList<>();

        for (FilterParams.Container container : paramsList) {
            filterParamList.add(container.getFilterParams());
        }

        return filterParamList;
    }

    /**
     * Replaces the stored containers with new ones, one per given FilterParams, in the same order.
     * Only the items are kept, not the list passed in.
     */
    public void setParamsList(ArrayList<FilterParams> paramsList) {
        ArrayList<FilterParams.Container> filterParamsContainerList = new ArrayList<>();

        for (FilterParams filterParams : paramsList) {
            FilterParams.Container container = new FilterParams.Container();
            container.setFilterParams(filterParams);
            filterParamsContainerList.add(container);
        }

        this.paramsList = filterParamsContainerList;
    }

    /**
     * Matches the JSON object that nests a category under "category". The initialised default
     * means getFilterCategory returns an empty FilterCategory rather than null when that key is
     * absent.
     */
    public static class Container implements Serializable, Cloneable {

        @SerializedName("category")
        @Expose
        private FilterCategory filterCategory = new FilterCategory();

        public FilterCategory getFilterCategory() {
            return filterCategory;
        }

    }
}
