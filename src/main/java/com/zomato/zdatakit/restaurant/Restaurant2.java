/*
 * Holds a restaurant record that Gson fills from JSON through its exposed, serialized-name fields,
 * and that can also be built from the restaurantModals Restaurant2 or rebuilt from an Android
 * Parcel. The parcel form carries only id, name, phone, cuisines, url, thumb and the wishlist
 * flag, so the Parcel constructor must read them in the same order writeToParcel writes them.
 * Wishlist state lives in the nested UserState as a string and is read and written through
 * isWishlisted and setWishlisted. Equality and hashing both rest on id alone.
 */
package com.zomato.zdatakit.restaurant;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.restaurantModals.LocationInfo;

import java.io.Serializable;

public class Restaurant2 implements Parcelable, Serializable {
    // The computed value before hashCode was added, so stored instances still read.
    private static final long serialVersionUID = 2172348802027014867L;

    @Expose
    @SerializedName("location")
    LocationInfo location;
    @Expose
    @SerializedName("user_rating")
    Rating userRating;
    @Expose
    @SerializedName("user")
    UserState user;
    @Expose
    @SerializedName("name")
    String name;
    @Expose
    @SerializedName("cuisines")
    String cuisines;
    @Expose
    @SerializedName("url")
    String url;
    @Expose
    @SerializedName("id")
    int id;
    @Expose
    @SerializedName("mobile_phone")
    String mobilePhone;
    /**
     * Not exposed to Gson; the Parcel constructor copies the parcelled flag into it and into user,
     * while isWishlisted and writeToParcel read only user.
     */
    boolean userWishlist;

    @Expose
    @SerializedName("thumb")
    String thumb;

    /**
     * Gives non-null nested objects and empty strings, so getLocality and getAddress can call into
     * location on a fresh instance; thumb is left null.
     */
    public Restaurant2() {
        location = new LocationInfo();
        userRating = new Rating();
        user = new UserState();
        name = "";
        cuisines = "";
        url = "";
        id = 0;
        mobilePhone = "";
        userWishlist = false;
    }

    /**
     * Copies the fields the other model offers; url is not set here and stays null, and the rating
     * is spread over the fresh Rating's color, text and aggregate fields.
     */
    public Restaurant2(com.zomato.zdatakit.restaurantModals.Restaurant2 r){
        location = new LocationInfo();
        userRating = new Rating();
        user = new UserState();
        name = r.getName();
        cuisines = r.getCuisines();
        location = r.getLocation();
        userRating.ratingColor = r.getRatingColor();
        userRating.ratingText = r.getRatingText();
        thumb = r.getThumbimage();
        id = r.getId();
        // The editor's overall rating is stored as text in aggregateRating.
        userRating.aggregateRating = String.valueOf(r.getRatingEditorOverall());
        mobilePhone = r.getPhone();
        user.setWishlist(r.isUserWishlist());
    }
    /**
     * Fields must be read in exactly the order writeToParcel writes them. location and userRating
     * are not parcelled and start out empty here; user only carries the wishlist flag.
     */
    protected Restaurant2(Parcel in) {
        location = new LocationInfo();
        userRating = new Rating();
        user = new UserState();
        id = in.readInt();
        name = in.readString();
        mobilePhone = in.readString();
        cuisines = in.readString();
        url = in.readString();
        thumb = in.readString();
        userWishlist = in.readByte() != 0;
        user.setWishlist(userWishlist);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mobilePhone);
        dest.writeString(cuisines);
        dest.writeString(url);
        dest.writeString(thumb);
        // The flag comes from user, not from the userWishlist field, as one byte of 1 or 0; the
        // reader treats any nonzero byte as true.
        dest.writeByte((byte) (isWishlisted() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances; both callbacks only delegate to
     * the helper methods below.
     */
    public static final Creator<Restaurant2> CREATOR = new Creator<Restaurant2>() {
        @Override
        public Restaurant2 createFromParcel(Parcel in) {
            return readRestaurant(in);
        }

        @Override
        public Restaurant2[] newArray(int size) {
            return newRestaurantArray(size);
        }

        public Restaurant2 readRestaurant(Parcel in) {
            return new Restaurant2(in);

        }

        public Restaurant2[] newRestaurantArray(int size) {
            return new Restaurant2[size];
        }

    };

    /**
     * Matches a JSON object whose "restaurant" key holds the record; getRestaurant rewrites the
     * held name from HTML to plain text in place on every call before returning it.
     */
    public static class RestaurantWrapper implements Serializable {

        @Expose
        @SerializedName("restaurant")
        Restaurant2 restaurant;

        public Restaurant2 getRestaurant() {
            String name = StringUtils.htmlToText(restaurant.getName());
            restaurant.name = name;
            return restaurant;
        }

    }

    /**
     * Parses userRating.votes as an int: null or empty gives 0, "120" gives 120, and non-numeric
     * text throws NumberFormatException.
     */
    public int getRating() {

        if (this.userRating.votes == null || this.userRating.votes.isEmpty()) {
            return 0;
        } else {
            return Integer.parseInt(this.userRating.votes);
        }
    }
    public String getMobilePhone() {
        return mobilePhone;
    }

    public int getId() {
        return id;
    }
    public String getName() {
        return this.name;
    }

    public String getCuisines() {
        return cuisines;
    }


    public String getLocality() {
        return this.location.getLocality();
    }

    public String getAddress() {
        return this.location.getLocalityVerbose();
    }

    public String getThumb() {
        return thumb;
    }

    /**
     * Any Restaurant2, or subclass, with the same id counts as equal, whatever its other fields
     * hold.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Restaurant2) {
            return (((Restaurant2) o).getId() == this.id);
        } else {
            return false;
        }
    }

    /**
     * Returning id keeps equal objects on equal hashes, so hash-based sets and maps agree with
     * equals.
     */
    @Override
    public int hashCode() {
        return id;
    }





    public boolean isWishlisted() {
        return user.isWishlist();
    }

    public void setWishlisted(boolean wishlisted) {
        user.setWishlist(wishlisted);
    }


    public LocationInfo getLocation() {
        return this.location;
    }

    public Rating getUserRating() {
        return userRating;
    }

    public UserState getUser() {
        return user;
    }
}
