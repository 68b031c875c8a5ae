/*
 * Read-only model of one place parsed from JSON, each field filled from the key given in its
 * @SerializedName. Only getters are offered, so the values are set only by deserialization. The
 * strings have no defaults and stay null when their key is absent, while the boolean and int fall
 * back to false and 0.
 */
package com.zomato.zdatakit.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaceInfo implements Serializable {

    @Expose
    @SerializedName("place_id")
    private String placeId;

    @Expose
    @SerializedName("place_type")
    private String placeType;

    @Expose
    @SerializedName("place_name")
    private String placeName;

    @Expose
    @SerializedName("place_name_secondary")
    private String placeNameSecondary;

    @Expose
    @SerializedName("o2_serviceablity")
    private boolean o2Serviceable;

    @Expose
    @SerializedName("delivery_subzone_id")
    private int deliverySubzoneId;

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getPlaceNameSecondary() {
        return placeNameSecondary;
    }

    public boolean isO2Serviceable() {
        return o2Serviceable;
    }

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public String getPlaceName() {
        return placeName;
    }
}
