/*
 * Address row of view type 107 holding address text, distance, coordinates, map and edit flags and
 * two location chains, all read through getters. Equality and hashing come from ValueItem, which
 * compares toString output, so only the fields printed there decide whether two AddressData match.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.restaurantkit.newRestaurant.model.ChainText;
import com.zomato.restaurantkit.newRestaurant.model.ImageText;

public class AddressData extends ValueItem implements NitroItem {
    private String address;
    private String addressDistance;
    private String landmark;
    private String pincode;
    private boolean selected = false;
    private boolean verified;
    private ImageText geoInfo;
    double latitude;
    double longitude;
    private ChainText primaryLocation;
    private ChainText secondaryLocation;
    boolean showMap;
    private boolean editable;

    @Override
    public int getType() {
        return 107;
    }

    public boolean isVerified() {
        return verified;
    }

    public ChainText getPrimaryLocation() {
        return primaryLocation;
    }

    public ChainText getSecondaryLocation() {
        return secondaryLocation;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDistance() {
        return addressDistance;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowMap() {
        return showMap;
    }

    public String getLandmark() {
        return landmark;
    }

    /**
     * ValueItem equality reads this, so address, coordinates, distance and showMap decide it; two
     * items differing only in landmark, pincode, verification or selection compare equal and hash
     * alike.
     */
    @Override
    public String toString() {
        return "AddressData{" +
                "address='" + address + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", addressDistance='" + addressDistance + '\'' +
                ", showMap = " + showMap +
                '}';
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Both geo getters return an empty string instead of failing when geoInfo is null.
     */
    public String getLocality() {
        return geoInfo != null ? geoInfo.getText() : "";
    }

    public String getCity() {
        return geoInfo != null ? geoInfo.getImageUrl() : "";
    }

    public String getPincode() {
        return pincode;
    }
}
