/*
 * Holds one delivery address as Gson maps it from JSON keys such as "address", "subzone_id" and
 * "min_order", along with the per-restaurant delivery terms that come with it: minimum order,
 * below-minimum charges and delivery-charge amounts. Several of these terms arrive as 0/1 ints,
 * and boolean getters and setters convert them both ways. The nested Container wraps one address
 * under an "address" key, as VendorStoreResponse uses it. clone gives a copy whose Discount is
 * cloned while other references stay shared. getDeliverySubzoneIdFromPlace falls back to the
 * attached PlaceInfo when no delivery subzone id is set.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.zdatakit.location.PlaceInfo;
import com.zomato.zdatakit.restaurantModals.Discount;

import java.io.Serializable;

public class UserAddress implements Serializable, Cloneable {

    /**
     * Place type marking a PlaceInfo whose place id is itself a delivery subzone id;
     * getDeliverySubzoneIdFromPlace compares the place type against it.
     */
    public static final String PLACE_TYPE_DSZ = "DSZ";
    @Expose
    @SerializedName("address")
    String addressText;
    @Expose
    @SerializedName("alias")
    String alias;
    @Expose
    @SerializedName("subzone_id")
    int subzoneId;
    @Expose
    @SerializedName("subzone_name")
    String subzoneName;
    @Expose
    @SerializedName("pincode")
    String pincode;

    @Expose
    @SerializedName("id")
    int id;
    @Expose
    @SerializedName("instructions")
    String specialInstructions = "";
    @Expose
    @SerializedName("city_id")
    private int cityId;

    boolean isSelected = false;

    @Expose
    @SerializedName("delivery_subzone_id")
    int deliverySubzoneId;
    @Expose
    @SerializedName("delivery_subzone_name")
    String deliverySubzoneName = "";
    /**
     * Stored as the int the JSON carries. isRestaurantDelivers reads only 1 as true, so 0, 2 or
     * any other value reads as false. acceptBelowMinOrder, alwaysApplyDeliveryCharges and
     * isPinRequired follow the same 0/1 rule.
     */
    @Expose
    @SerializedName("is_delivery_location_for_restaurant")
    int restaurantDelivers = 0;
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
    /**
     * Starts as an empty Discount so the getter is non-null for a new object; clone gives the copy
     * its own Discount instead of sharing this one.
     */
    @Expose
    @SerializedName("extra_delivery_charge")
    private Discount extraDeliveryChargeBelowMin = new Discount();
    @Expose
    @SerializedName("entity_id")
    private int entityId;
    @Expose
    @SerializedName("entity_type")
    private String entityType;
    @Expose
    @SerializedName("latitude")
    private double latitude = 0;
    @Expose
    @SerializedName("longitude")
    private double longitude = 0;
    @Expose
    @SerializedName("user_id")
    int userId;
    @Expose
    @SerializedName("is_pin_required")
    private int isPinRequired = 0;
    @Expose
    @SerializedName("place")
    private PlaceInfo place;
    @Expose
    @SerializedName("error_message")
    private String errorMessage;
    @Expose
    @SerializedName("is_order_location")
    private int isOrderLocation;


    /**
     * super.clone copies every field by reference, so the copy would share this object's Discount;
     * it is replaced with its own clone, while place stays shared and the Strings are immutable.
     * On CloneNotSupportedException the exception is logged and a plain Object is returned instead
     * of a UserAddress.
     */
    @Override
    public Object clone() {
        try {
            UserAddress x = (UserAddress) super.clone();
            // A Discount set to null through the setter stays null in the copy and is not cloned.
            if (x.getExtraDeliveryChargeBelowMin() != null) {
                x.setExtraDeliveryChargeBelowMin((Discount) x.getExtraDeliveryChargeBelowMin().clone());

            }
            return x;
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
            return new Object();
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Sets the text fields to "" and the amounts and flags to 0, repeating the field initializers;
     * entityType, errorMessage and place are not set here and stay null. Gson uses a no-argument
     * constructor when one exists, so keys absent from the JSON keep these defaults.
     */
    public UserAddress() {
        addressText = "";
        alias = "";
        pincode = "";
        subzoneName = "";
        specialInstructions = "";
        deliverySubzoneName = "";
        restaurantDelivers = 0;
        minOrder = 0;
        acceptBelowMinOrder = 0;
        extraChargeMinOrder = 0;
        minDeliveryAmount = 0;
        extraDeliveryChargeAmount = 0;
        alwaysApplyDeliveryCharges = 0;
        extraDeliveryChargeBelowMin = new Discount();
        latitude = 0;
        longitude = 0;
        isPinRequired = 0;
    }

    public double getExtraChargeMinOrder() {
        return extraChargeMinOrder;
    }

    public void setExtraChargeMinOrder(double extraChargeMinOrder) {
        this.extraChargeMinOrder = extraChargeMinOrder;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }


    /**
     * True only when the stored flag is exactly 1.
     */
    public boolean acceptsBelowMinOrder() {
        return acceptBelowMinOrder == 1;
    }

    /**
     * Writes 1 for true and 0 for false, so acceptsBelowMinOrder reads back exactly what was set.
     */
    public void setAcceptBelowMinOrder(boolean acceptBelowMinOrder) {

        if (acceptBelowMinOrder) {
            this.acceptBelowMinOrder = 1;
        } else {
            this.acceptBelowMinOrder = 0;
        }

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getSubzoneId() {
        return subzoneId;
    }

    public void setSubzoneId(int subzoneId) {
        this.subzoneId = subzoneId;
    }

    public String getSubzoneName() {
        return subzoneName;
    }

    public void setSubzoneName(String subzoneName) {
        this.subzoneName = subzoneName;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isRestaurantDelivers() {
        return restaurantDelivers == 1;
    }

    public void setRestaurantDelivers(boolean restaurantDelivers) {

        if (restaurantDelivers) {
            this.restaurantDelivers = 1;
        } else {
            this.restaurantDelivers = 0;
        }

    }

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public void setDeliverySubzoneId(int deliverySubzoneId) {
        this.deliverySubzoneId = deliverySubzoneId;
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    public void setDeliverySubzoneName(String deliverySubzoneName) {
        this.deliverySubzoneName = deliverySubzoneName;
    }

    public double getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    public void setMinDeliveryAmount(double minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public double getExtraDeliveryChargeAmount() {
        return extraDeliveryChargeAmount;
    }

    public void setExtraDeliveryChargeAmount(double extraDeliveryChargeAmount) {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }

    public boolean isAlwaysApplyDeliveryCharges() {
        return alwaysApplyDeliveryCharges == 1;
    }

    public void setAlwaysApplyDeliveryCharges(boolean alwaysApplyDeliveryCharges) {

        if (alwaysApplyDeliveryCharges) {
            this.alwaysApplyDeliveryCharges = 1;
        } else {
            this.alwaysApplyDeliveryCharges = 0;
        }

    }

    public Discount getExtraDeliveryChargeBelowMin() {
        return extraDeliveryChargeBelowMin;
    }

    public void setExtraDeliveryChargeBelowMin(Discount extraDeliveryChargeBelowMin) {
        this.extraDeliveryChargeBelowMin = extraDeliveryChargeBelowMin;
    }


    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Follows the same 0/1 rule as the other flags: only a stored 1 reads as true, and the setter
     * writes 1 or 0.
     */
    public boolean getIsPinRequired() {
        return isPinRequired == 1;
    }

    public void setIsPinRequired(boolean isPinRequired) {
        this.isPinRequired = isPinRequired ? 1 : 0;
    }

    public PlaceInfo getPlace() {
        return place;
    }

    /**
     * Prefers the delivery subzone id from the JSON, so a nonzero value such as 57 is returned
     * without touching place. Only when the id is 0 is PlaceInfo consulted, and then place and its
     * place type must be non-null. For a DSZ place the place id string is parsed: "1234" gives
     * 1234, while "12a" or null gives 0 through the NumberFormatException. For any other type, the
     * place's own delivery subzone id is returned.
     */
    public int getDeliverySubzoneIdFromPlace() {
        if (deliverySubzoneId == 0) {
            if (place.getPlaceType().equals(PLACE_TYPE_DSZ)) {
                try {
                    return Integer.parseInt(place.getPlaceId());
                } catch (NumberFormatException e) {
                    return 0;
                }
            } else {
                return place.getDeliverySubzoneId();
            }
        } else {
            return deliverySubzoneId;
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getIsOrderLocation() {
        return isOrderLocation;
    }

    /**
     * Wraps one address under the JSON key "address". The field starts as an empty UserAddress, so
     * getUserAddress is non-null unless setUserAddress or the JSON supplies null.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("address")
        private UserAddress userAddress = new UserAddress();

        public UserAddress getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(UserAddress userAddress) {
            this.userAddress = userAddress;
        }
    }

}
