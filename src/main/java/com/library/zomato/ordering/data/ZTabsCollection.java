/*
 * Carries a page of tab data from an API response, and Response wraps the whole collection under a
 * "response" key. Gson fills the two container lists from the "tabs" and "unrated_orders" keys,
 * together with a has-more flag, a status string and a list of channel names. The orderingTabs and
 * unratedTabs lists and the wallet balance text carry no annotations. They are read and replaced
 * through their own getters and setters, apart from the deserialized container lists.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ZTabsCollection implements Serializable
{
    /**
     * Has no initializer or setter, so getChannels returns null when the key is missing.
     */
    @Expose
    @SerializedName("subscriber_channel_name")
    private ArrayList<String> pubnubChannels;

    ArrayList<ZTab> orderingTabs  = new ArrayList<>();
    ArrayList<ZTab> unratedTabs  = new ArrayList<>();

    @Expose
    @SerializedName("tabs")
    ArrayList<ZTab.Container> orderingTabContainers  = new ArrayList<>();

    @Expose
    @SerializedName("unrated_orders")
    ArrayList<ZTab.Container> unratedTabContainers  = new ArrayList<>();

    /**
     * Kept as the raw integer from the JSON; isHasMore treats exactly 1 as true, so a value such
     * as 2 reads as false.
     */
    @Expose
    @SerializedName("has_more")
    private int hasMore = 0;

    @Expose
    @SerializedName("status")
    String status = "";

    private String zwallet_display_balance = "";

    public ArrayList<ZTab.Container> getOrderingTabContainers() {
        return orderingTabContainers;
    }

    public void setOrderingTabContainers(ArrayList<ZTab.Container> orderingTabContainers) {
        this.orderingTabContainers = orderingTabContainers;
    }

    public ArrayList<ZTab.Container> getUnratedTabContainers() {
        return unratedTabContainers;
    }

    public void setUnratedTabContainers(ArrayList<ZTab.Container> unratedTabContainers) {
        this.unratedTabContainers = unratedTabContainers;
    }

    public ArrayList<ZTab> getOrderingTabs() {
        return orderingTabs;
    }

    public void setOrderingTabs(ArrayList<ZTab> orderingTabs) {
        this.orderingTabs = orderingTabs;
    }

    public ArrayList<ZTab> getUnratedTabs() {
        return unratedTabs;
    }

    public void setUnratedTabs(ArrayList<ZTab> unratedTabs) {
        this.unratedTabs = unratedTabs;
    }

    public boolean isHasMore() {
        return hasMore==1;
    }

    /**
     * Writes back 1 or 0 so the stored integer stays in the form isHasMore checks.
     */
    public void setHasMore(boolean hasMore) {
        if (hasMore) {
            this.hasMore = 1;
        } else {
            this.hasMore = 0;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getZWalletDisplayBalance() {
        return zwallet_display_balance;
    }

    public void setZWalletDisplayBalance(String zwallet_display_balance) {
        this.zwallet_display_balance = zwallet_display_balance;
    }

    public ArrayList<String> getChannels() {
        return pubnubChannels;
    }

    /**
     * API Response class
     */
    public static class Response  implements Serializable
    {
        /**
         * Null when the "response" key is absent, and getTabsCollection then returns null.
         */
        @Expose
        @SerializedName("response")
        private ZTabsCollection tabsCollection;

        public ZTabsCollection getTabsCollection() {
            return tabsCollection;
        }

        public void setTabsCollection(ZTabsCollection tabsCollection) {
            this.tabsCollection = tabsCollection;
        }
    }
}
