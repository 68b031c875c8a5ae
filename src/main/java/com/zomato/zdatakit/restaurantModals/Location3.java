/*
 * Models a location or delivery area read from JSON through Gson: its ids, names, place,
 * coordinates as strings, and delivery rules such as minimum order and extra charges. The yes/no
 * values are kept as 0/1 ints, with boolean setters writing 1 or 0 and boolean getters testing for
 * exactly 1. Two locations are equal when they share parameter text and entityId, and hashCode is
 * built from the same two values. clone gives a copy whose extraDeliveryCharge is cloned
 * separately, and the nested classes wrap lists of locations, single locations and suggestion
 * lists.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.location.PlaceInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class Location3 implements Serializable, Cloneable {

    // The value computed before hashCode was added, so stored locations still read.
    private static final long serialVersionUID = -2940554939131574185L;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("entity_id")
    int entityId;

    @Expose
    @SerializedName("city_id")
    int cityId;

    @Expose
    @SerializedName("place")
    private PlaceInfo place;

    /**
     * displayName and selected have no JSON key or setter in this class, so they keep "" and false
     * here.
     */
    private String displayName = "";

    private boolean selected = false;

    @Expose
    @SerializedName("description")
    private String description = "";

    @Expose
    @SerializedName("source")
    private String source = "";

    @Expose
    @SerializedName("type")
    private String type = "";

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("is_delivery_location_for_restaurant")
    private int isDeliveryLocationForRestaurant = 0;

    @Expose
    @SerializedName("is_recent_place_suggestion")
    private int isRecentPlaceSuggestion = 0;

    /**
     * Half of the equality key used by equals and hashCode, together with entityId.
     */
    @Expose
    @SerializedName("parameter")
    String parameter = "";

    /**
     * Coordinates are held as strings, with "0.0" when absent.
     */
    @Expose
    @SerializedName("latitude")
    String latitude = "0.0";

    @Expose
    @SerializedName("longitude")
    String longitude = "0.0";

    @Expose
    @SerializedName("min_order")
    double minOrder = 0;

    @Expose
    @SerializedName("accept_below_min_order")
    int acceptBelowMinOrder = 0;

    @Expose
    @SerializedName("extra_charge_min_order")
    double extraChargeMinOrder = 0;

    @Expose
    @SerializedName("min_delivery_amount")
    private double minDeliveryAmount = 0;

    @Expose
    @SerializedName("extra_delivery_charge_amount")
    private double extraDeliveryChargeAmount = 0;

    @Expose
    @SerializedName("always_apply_delivery_charges")
    private int alwaysApplyDeliveryCharges = 0;

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }

    /**
     * Writes 1 or 0 instead of a boolean, so the stored field keeps its numeric form.
     */
    public void setAcceptBelowMinOrder(boolean boolVal) {
        if (boolVal) {
            this.acceptBelowMinOrder = 1;
        } else {
            this.acceptBelowMinOrder = 0;
        }
    }

    public void setExtraChargeMinOrder(double extraChargeMinOrder) {
        this.extraChargeMinOrder = extraChargeMinOrder;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getParameter() {
        return parameter;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Location3) {
            // Only parameter and entityId are compared, so id, name and coordinates are ignored.
            // Two locations with parameter "" and entityId 7 are equal.
            return this.parameter.equals(((Location3) obj).getParameter()) && (this.entityId == ((Location3) obj).getEntityId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null parameter adds 0. For example, parameter "a" (hash 97) with entityId 7 gives 31 *
        // 97 + 7 = 3014.
        return 31 * (parameter == null ? 0 : parameter.hashCode()) + entityId;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only the value 1 counts as true, so a stored 2 reads as false; isRecentPlaceSuggestion and
     * isAlwaysApplyDeliveryCharges test the same way.
     */
    public boolean isDeliveryLocationForRestaurant() {
        return isDeliveryLocationForRestaurant == 1;
    }

    public void setDeliveryLocationForRestaurant(boolean boolVal) {
        if (boolVal) {
            this.isDeliveryLocationForRestaurant = 1;
        } else {
            this.isDeliveryLocationForRestaurant = 0;
        }
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isRecentPlaceSuggestion() {
        return isRecentPlaceSuggestion == 1;
    }

    /**
     * Starts as an empty charge, so getExtraDeliveryCharge is non-null unless set to null.
     */
    @Expose
    @SerializedName("extra_delivery_charge")
    private ExtraDeliveryCharge extraDeliveryCharge = new ExtraDeliveryCharge();

    public void setMinDeliveryAmount(double minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public void setExtraDeliveryChargeAmount(double extraDeliveryChargeAmount) {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }

    public void setAlwaysApplyDeliveryCharges(boolean boolVal) {
        if (boolVal) {
            this.alwaysApplyDeliveryCharges = 1;
        } else {
            this.alwaysApplyDeliveryCharges = 0;
        }
    }

    public boolean isAlwaysApplyDeliveryCharges() {
        return alwaysApplyDeliveryCharges == 1;
    }

    public ExtraDeliveryCharge getExtraDeliveryCharge() {
        return extraDeliveryCharge;
    }

    public void setExtraDeliveryCharge(ExtraDeliveryCharge extraDeliveryCharge) {
        this.extraDeliveryCharge = extraDeliveryCharge;
    }

    public PlaceInfo getPlace() {
        return place;
    }

    public void setPlace(PlaceInfo place) {
        this.place = place;
    }

    /**
     * super.clone copies fields shallowly, so the charge is replaced with its own clone and edits
     * to the copy's charge don't reach the original. place and the strings stay shared between the
     * two objects.
     */
    @Override
    public Object clone() {
        try {
            Location3 locObj = (Location3) super.clone();
            if (locObj.getExtraDeliveryCharge() != null) {
                locObj.setExtraDeliveryCharge((ExtraDeliveryCharge) locObj.getExtraDeliveryCharge().clone());
            }
            return locObj;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new Object();
    }


    /**
     * locations comes from JSON, while locationObjects has no JSON key and stays null until
     * setLocationObjects is called.
     */
    public static class LocationList implements Serializable {
        @Expose
        @SerializedName("locations")
        ArrayList<LocationWrapper> locations = new ArrayList<>();
        ArrayList<Location3> locationObjects;

        public ArrayList<LocationWrapper> getLocations() {
            return locations;
        }

        public ArrayList<Location3> getLocationObjects() {
            return locationObjects;
        }

        public void setLocationObjects(ArrayList<Location3> locationObjects) {
            this.locationObjects = locationObjects;
        }
    }

    public static class LocationWrapper implements Serializable, Cloneable {
        @Expose
        @SerializedName("location")
        Location3 location;

        /**
         * Creates an empty location, so getLocation is non-null on a new wrapper.
         */
        public LocationWrapper() {
            location = new Location3();
        }

        public Location3 getLocation() {
            return location;
        }

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return new Object();
        }
    }

    public static class LocationSuggestions implements Serializable {
        @Expose
        @SerializedName("location_suggestions")
        ArrayList<Location3> locationSuggestions = new ArrayList<>();

        public ArrayList<Location3> getLocationSuggestions() {
            return locationSuggestions;
        }
    }

}
