/*
 * Gson-mapped link with name, deeplink and id, with value equality over all three fields.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LinkItem implements Serializable {
    // The value computed before hashCode was added, so stored items still read.
    private static final long serialVersionUID = 5864069131375310564L;
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    @Expose
    @SerializedName("id")
    private String itemId;

    public String getDeeplink() {
        return deeplink;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object object)
    {
        // True only when all three fields are non-null on this item and equal to the other's. An
        // item with any null field is not equal to anything, not even itself.
        if (object instanceof LinkItem)
        {
            LinkItem obj = (LinkItem) object;
            if(this.itemId != null && this.itemId.equals(obj.itemId)
                    && this.deeplink != null && this.deeplink.equals(obj.deeplink)
                    && this.name != null && this.name.equals(obj.name)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Combines the three fields with multiplier 31, counting null as 0. Equal items therefore
        // hash alike.
        int result = itemId != null ? itemId.hashCode() : 0;
        result = 31 * result + (deeplink != null ? deeplink.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
