/*
 * One selectable filter option: display text, key, value, icon, image, selected and default flags,
 * an hour and minute, and a map of extra parameters. It is bound from JSON or built through its
 * constructors. Flags are stored as ints and read as true only when equal to 1, and the boolean
 * setters write 1 or 0. clone gives the copy its own HashMap of parameters. Container mirrors the
 * JSON object that nests an option under "filter_param".
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.io.Serializable;
import java.util.HashMap;

public class FilterParams implements Serializable, Cloneable {

    @SerializedName("text")
    @Expose
    private String filterText;

    @SerializedName("key")
    @Expose
    private String filterKey;

    @SerializedName("value")
    @Expose
    private String filterValue;

    @SerializedName("icon")
    @Expose
    private String filterIcon;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Bound to the JSON key "is_applied". isSelected, setIsSelected and setSelected all work on
     * this int, with 1 meaning selected.
     */
    @SerializedName("is_applied")
    @Expose
    private int isSelected;

    @SerializedName("is_default")
    @Expose
    private int isDefault;

    @SerializedName("hour")
    @Expose
    private int hour;

    @SerializedName("min")
    @Expose
    private int min;

    /**
     * Not bound to JSON and starts as "". It is separate from image, which holds the JSON "image"
     * value.
     */
    private String imageUrl = "";

    /**
     * Bound to "params". It stays null when the JSON has no "params" and no constructor supplied a
     * map.
     */
    @SerializedName("params")
    @Expose
    HashMap<String, String> filterParams;

    public FilterParams() {

    }

    /**
     * Copies field values from another option, including the reference to its parameter map, so
     * both options share one HashMap. isDefault, hour and min are not copied and keep their
     * default of 0.
     */
    public FilterParams(FilterParams filterParams) {
        this.filterText = filterParams.filterText;
        this.filterKey = filterParams.filterKey;
        this.filterValue = filterParams.filterValue;
        this.filterIcon = filterParams.filterIcon;
        this.image = filterParams.image;
        this.isSelected = filterParams.isSelected;
        this.imageUrl = filterParams.imageUrl;
        this.filterParams = filterParams.filterParams;
    }

    /**
     * Sets the text, key, value and selection. The parameter map stays null and imageUrl stays "".
     */
    public FilterParams(String filterText, String filterKey, String filterValue, boolean isSelected) {
        this.filterText = filterText;
        this.filterKey = filterKey;
        this.filterValue = filterValue;
        this.isSelected = isSelected ? 1 : 0;
    }

    /**
     * Builds an option from a parameter map, with no key or value. The given map is stored as it
     * is, not copied.
     */
    public FilterParams(String filterText, boolean isSelected, HashMap<String, String> filterParams) {
        this.filterText = filterText;
        this.isSelected = isSelected ? 1 : 0;
        this.filterParams = filterParams;
    }

    /**
     * Gets or sets filter key
     */
    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    /**
     * Gets or sets filter value
     */
    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    /**
     * Gets or sets filter icon
     */
    public String getFilterIcon() {
        return filterIcon;
    }

    public void setFilterIcon(String filterIcon) {
        this.filterIcon = filterIcon;
    }

    /**
     * Gets or sets filter text
     */
    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    /**
     * Gets or sets if value is selected
     */
    public boolean isSelected() {
        // For example, 1 gives true, while 0 or 2 give false.
        return isSelected == 1;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = (isSelected ? 1 : 0);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public HashMap<String, String> getFilterParams() {
        return filterParams;
    }

    public void setFilterParams(HashMap<String, String> filterParams) {
        this.filterParams = filterParams;
    }

    /**
     * Has the same effect as setIsSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected ? 1 : 0;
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
            FilterParams filterParams = (FilterParams) super.clone();
            // super.clone leaves the copy sharing this option's map, so it is replaced here with
            // HashMap.clone. That clone is shallow, but its String keys and values are immutable.
            filterParams.setFilterParams((HashMap<String, String>) this.getFilterParams().clone());
            o = filterParams;
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
        }
        // If cloning fails, the exception is logged and a plain new Object is returned instead.
        return o != null ? o : new Object();
    }

    public boolean getIsDefault() {
        // True only when the JSON "is_default" value is 1. There is no setter, so the value comes
        // only from parsing.
        return isDefault == 1;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * Wraps an option under the JSON key "filter_param". It defaults to an empty FilterParams, so
     * getFilterParams is not null unless setFilterParams is given null.
     */
    public static class Container implements Serializable, Cloneable {

        @SerializedName("filter_param")
        @Expose
        private FilterParams filterObj = new FilterParams();


        public FilterParams getFilterParams() {
            return filterObj;
        }

        public void setFilterParams(FilterParams filterObj) {
            this.filterObj = filterObj;
        }
    }

}
