/*
 * Records for one tab whether the tracking map is shown, as a Room row in map_visibility with
 * tabID as the primary key. It carries no Gson annotations and does not extend CrystalOperations.
 * equals and hashCode cover both fields.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the tracking map is shown for a tab (not sent by the server; the repository writes it).
 */
@Entity(tableName = "map_visibility")
public class MapVisibility {
    /**
     * Boxed, so it has three states: true, false, or null when never set. Null equals only null.
     */
    private Boolean shouldShowMap;
    /**
     * Spelled tabID here, unlike the tabId of the other entities, so its column name differs too.
     */
    @PrimaryKey
    private Integer tabID;

    public Boolean getShouldShowMap() {
        return shouldShowMap;
    }

    public void setShouldShowMap(Boolean shouldShowMap) {
        this.shouldShowMap = shouldShowMap;
    }

    public Integer getTabID() {
        return tabID;
    }

    public void setTabID(Integer tabID) {
        this.tabID = tabID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapVisibility that = (MapVisibility) o;
        return ObjectsCompat.equals(shouldShowMap, that.shouldShowMap)
                && ObjectsCompat.equals(tabID, that.tabID);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(shouldShowMap, tabID);
    }
}
