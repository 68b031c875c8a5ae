/*
 * Describes one treats entry as Gson reads it: heading and description texts, an icon string, a
 * subscription id and a deeplink. AccountDetailResponse holds a list of these under the "treats"
 * key. Every field is a plain string with a getter and setter, and a missing key leaves its field
 * null.
 */
package com.library.zomato.ordering.order.accounts.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Treats {

    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;
    /**
     * Read from the "treat_icon" key, not "icon" as in the loyalty block.
     */
    @SerializedName("treat_icon")
    @Expose
    private String treatIcon;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getTreatIcon() {
        return treatIcon;
    }

    public void setTreatIcon(String treatIcon) {
        this.treatIcon = treatIcon;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
