/*
 * Holds both the raw strings the server sends and their converted values. The exposed fields come
 * from JSON, while enabled, hasMore and expressMenuInfos are set through setters after parsing.
 * Until then the getters of the converted values return false, false and an empty list.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Express meals near the user: {"response": {"enabled", "has_more", "restaurants":
 * [{"restaurant": ZMenuInfo}]}}. The flags arrive as strings; OrderGsonParser turns them into
 * booleans and the containers into prepared menus.
 */
public class ExpressMealsResponse implements Serializable {

    /** The server's {"response": ...} wrapper. */
    public static class ExpressMealsResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        private ExpressMealsResponse expressMealsResponse;

        public ExpressMealsResponse getExpressMealsResponse() {
            return expressMealsResponse;
        }
    }

    @Expose
    @SerializedName("enabled")
    private String enabledString;

    @Expose
    @SerializedName("has_more")
    private String hasMoreString;

    /**
     * This is null, not empty, when the answer lacks "restaurants". Unlike expressMenuInfos it has
     * no default.
     */
    @Expose
    @SerializedName("restaurants")
    private ArrayList<ZMenuInfo.ExpressMenuInfoContainer> expressMenuInfoContainers;

    /**
     * These are the converted flags. As primitives they read false until they are set, whatever
     * the raw strings say.
     */
    private boolean enabled;
    private boolean hasMore;
    /**
     * Starts as an empty list, so getExpressMenuInfos never returns null unless null is passed to
     * setExpressMenuInfos.
     */
    private ArrayList<ZMenuInfo> expressMenuInfos = new ArrayList<>();

    public String getEnabledString() {
        return enabledString;
    }

    public String getHasMoreString() {
        return hasMoreString;
    }

    public ArrayList<ZMenuInfo.ExpressMenuInfoContainer> getExpressMenuInfoContainers() {
        return expressMenuInfoContainers;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public ArrayList<ZMenuInfo> getExpressMenuInfos() {
        return expressMenuInfos;
    }

    public void setExpressMenuInfos(ArrayList<ZMenuInfo> expressMenuInfos) {
        this.expressMenuInfos = expressMenuInfos;
    }
}
