package com.library.zomato.ordering.hygiene.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The audit details section: its title and one rated category per audited area.
 */
public class Details implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("categories")
    private List<Category> categories;

    public String getTitle() {
        return title;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
