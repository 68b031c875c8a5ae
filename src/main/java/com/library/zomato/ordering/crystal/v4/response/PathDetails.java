/*
 * Holds one tab's route line. Gson fills it from the answer, and Room stores it as a row of
 * path_details keyed by tabId. Equality and hash use all three fields.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The encoded route polyline; type 0 is animated along the route, other types are drawn as they are.
 */
@Entity(tableName = "path_details")
public class PathDetails {
    @Expose
    @SerializedName("polyline")
    private String polyline;
    @Expose
    @SerializedName("type")
    private Integer type;
    /**
     * This is the Room key of the row. It has no JSON mapping, so code must set it with setTabId
     * after parsing.
     */
    @PrimaryKey
    private Integer tabId;

    public String getPolyline() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a
        // PathDetails. For example, the same polyline and type with tabId 1 against tabId 2 gives
        // false.
        if (o == null || getClass() != o.getClass()) return false;
        PathDetails that = (PathDetails) o;
        return ObjectsCompat.equals(polyline, that.polyline)
                && ObjectsCompat.equals(type, that.type)
                && ObjectsCompat.equals(tabId, that.tabId);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(polyline, type, tabId);
    }
}
