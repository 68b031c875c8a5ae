/*
 * Holds the geographic context of a delivery point as Gson maps it: delivery subzone, city,
 * subzone and place, plus minimum-order terms kept in a nested MinOrderObject. The min-order
 * getters and setters forward to that object; the getters read a null object as false or 0, and
 * the setters create it on demand. Four delivery-charge fields sit beside it with no JSON mapping
 * and are filled through setters. toZLocation copies most of these values into a new Location3.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.location.PlaceInfo;
import com.zomato.zdatakit.restaurantModals.Discount;
import com.zomato.zdatakit.restaurantModals.Location3;

import java.io.Serializable;

public class ZGeo implements Serializable {


    @Expose
    @SerializedName("delivery_subzone_id")
    int deliverySubzoneId;
    @Expose
    @SerializedName("delivery_subzone_name")
    String deliverySubzoneName = "";
    @Expose
    @SerializedName("city_id")
    int cityId;
    @Expose
    @SerializedName("city_name")
    String cityName = "";
    @Expose
    @SerializedName("real_city_name")
    String realCityName = "";
    @Expose
    @SerializedName("subzone_id")
    int subzoneId;
    /**
     * Backs isRestaurantDelivers, getMinOrder, isAcceptBelowMinOrder, getExtraChargeMinOrder and
     * their setters. It starts non-null but becomes null if the JSON carries an explicit null for
     * this key.
     */
    @Expose
    @SerializedName("min_order_obj")
    MinOrderObject minOrderObject = new MinOrderObject();

    @Expose
    @SerializedName("place")
    PlaceInfo place;

    private double minDeliveryAmount = 0;

    private double extraDeliveryChargeAmount = 0;

    private boolean alwaysApplyDeliveryCharges = false;

    private Discount extraDeliveryChargeBelowMin = new Discount();

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    public void setDeliverySubzoneName(String deliverySubzoneName) {
        this.deliverySubzoneName = deliverySubzoneName;
    }

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public void setDeliverySubzoneId(int deliverySubzoneId) {
        this.deliverySubzoneId = deliverySubzoneId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRealCityName() {
        return realCityName;
    }

    public void setRealCityName(String realCityName) {
        this.realCityName = realCityName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getSubzoneId() {
        return subzoneId;
    }

    public void setSubzoneId(int subzoneId) {
        this.subzoneId = subzoneId;
    }

    /**
     * Converts the stored int to a boolean: only 1 is true, and a null minOrderObject gives false.
     */
    public boolean isRestaurantDelivers() {
        return this.minOrderObject != null ? this.minOrderObject.getRestaurantDelivers() == 1 : false;
    }

    /**
     * Maps true to 1 and false to 0, first creating a MinOrderObject if the field is null so the
     * value is not lost. The other min-order setters follow the same pattern.
     */
    public void setRestaurantDelivers(boolean restaurantDelivers) {
        int d = restaurantDelivers ? 1 : 0;

        if (this.minOrderObject != null) {
            this.minOrderObject.setRestaurantDelivers(d);

        } else {
            this.minOrderObject = new MinOrderObject();
            this.minOrderObject.setRestaurantDelivers(d);

        }


    }

    /**
     * Returns 0 instead of throwing when minOrderObject is null.
     */
    public double getMinOrder() {
        return this.minOrderObject != null ? this.minOrderObject.getMinOrder() : 0;
    }

    public void setMinOrder(double minOrder) {

        if (this.minOrderObject != null) this.minOrderObject.setMinOrder(minOrder);
        else {
            this.minOrderObject = new MinOrderObject();
            this.minOrderObject.setMinOrder(minOrder);
        }
    }

    /**
     * Only a stored 1 counts as accepting orders below the minimum; a null minOrderObject gives
     * false.
     */
    public boolean isAcceptBelowMinOrder() {
        return this.minOrderObject != null ? this.minOrderObject.getAcceptBelowMinOrder() == 1 : false;
    }

    public void setAcceptBelowMinOrder(boolean acceptBelowMinOrder) {
        int a = acceptBelowMinOrder ? 1 : 0;
        if (this.minOrderObject != null) this.minOrderObject.setAcceptBelowMinOrder(a);
        else {
            this.minOrderObject = new MinOrderObject();
            this.minOrderObject.setAcceptBelowMinOrder(a);
        }

    }

    public double getExtraChargeMinOrder() {
        return this.minOrderObject != null ? this.minOrderObject.getExtraChargeMinOrder() : 0;
    }

    public void setExtraChargeMinOrder(double extraChargeMinOrder) {

        if (this.minOrderObject != null) this.minOrderObject.setExtraChargeMinOrder(extraChargeMinOrder);
        else {
            this.minOrderObject = new MinOrderObject();
            this.minOrderObject.setExtraChargeMinOrder(extraChargeMinOrder);
        }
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
        return alwaysApplyDeliveryCharges;
    }

    public void setAlwaysApplyDeliveryCharges(boolean alwaysApplyDeliveryCharges) {
        this.alwaysApplyDeliveryCharges = alwaysApplyDeliveryCharges;
    }

    public Discount getExtraDeliveryChargeBelowMin() {
        return extraDeliveryChargeBelowMin;
    }

    public void setExtraDeliveryChargeBelowMin(Discount extraDeliveryChargeBelowMin) {
        this.extraDeliveryChargeBelowMin = extraDeliveryChargeBelowMin;
    }

    /**
     * Static copy into a new Location3: the delivery subzone name and id become the location's
     * name and id. The min-order and delivery-charge values go through the getters, so a null
     * minOrderObject yields false or 0. place is passed by reference, not copied. subzoneId,
     * cityName, realCityName and extraDeliveryChargeBelowMin are not carried over, and zGeo must
     * be non-null.
     */
    public static Location3 toZLocation(ZGeo zGeo) {
        Location3 location = new Location3();
        location.setAcceptBelowMinOrder(zGeo.isAcceptBelowMinOrder());
        location.setExtraChargeMinOrder(zGeo.getExtraChargeMinOrder());
        location.setMinOrder(zGeo.getMinOrder());
        location.setDeliveryLocationForRestaurant(zGeo.isRestaurantDelivers());
        location.setCityId(zGeo.getCityId());
        location.setName(zGeo.getDeliverySubzoneName());
        location.setId(zGeo.getDeliverySubzoneId());
        location.setPlace(zGeo.place);
        location.setAlwaysApplyDeliveryCharges(zGeo.isAlwaysApplyDeliveryCharges());
        location.setMinDeliveryAmount(zGeo.getMinDeliveryAmount());
        location.setExtraDeliveryChargeAmount(zGeo.getExtraDeliveryChargeAmount());


        return location;

    }

    public PlaceInfo getPlace() {
        return place;
    }


}
