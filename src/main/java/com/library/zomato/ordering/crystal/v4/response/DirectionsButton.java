/*
 * Holds the title and image of one tab's directions button, which Gson reads from the title and
 * image keys and Room stores in directions_button_details with tabId as the primary key. Unlike
 * the rating and map sections, it does not extend CrystalOperations.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The button on the map that opens directions to the restaurant.
 */
@Entity(tableName = "directions_button_details")
public class DirectionsButton {
    @PrimaryKey
    private Integer tabId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("image")
    private String image;

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means subclasses never match. The null-safe ObjectsCompat.equals
        // lets an unset title or image compare equal to another unset one.
        if (o == null || getClass() != o.getClass()) return false;
        DirectionsButton that = (DirectionsButton) o;
        return ObjectsCompat.equals(tabId, that.tabId)
                && ObjectsCompat.equals(title, that.title)
                && ObjectsCompat.equals(image, that.image);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(tabId, title, image);
    }
}
