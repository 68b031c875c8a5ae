package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One row of the ordering home's mosaic ("mosaic_filters"): its tiles, each a FilterSet. */
public class MosaicFilter implements Serializable {

    @Expose
    @SerializedName("filter_set")
    private List<FilterSet> filterSet = new ArrayList<>();

    public List<FilterSet> getFilterSet() {
        return filterSet;
    }

    public void setFilterSet(List<FilterSet> filterSet) {
        this.filterSet = filterSet;
    }
}
