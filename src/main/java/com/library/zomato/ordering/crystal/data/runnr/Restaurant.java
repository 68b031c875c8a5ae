/*
 * Restaurant side of a tracked order as Gson reads it: name, subzone, coordinates and a coordinate
 * validity value. Unlike Customer and Rider, latitude and longitude are held as strings, so any
 * numeric use must parse them first. It crosses component boundaries as a Parcel, with
 * writeToParcel and the Parcel constructor sharing one field order, and Builder offers manual
 * construction.
 */
package com.library.zomato.ordering.crystal.data.runnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Restaurant implements Parcelable, Serializable {

    /**
     * Boxed Long, so an absent JSON value stays null; the Parcel format adds a presence byte to
     * carry that null.
     */
    @Expose
    @SerializedName("coordinates_valid")
    private Long mCoordinatesValid;
    /**
     * A String rather than a double; Gson stores a JSON number for this key as its text.
     */
    @Expose
    @SerializedName("latitude")
    private String mLatitude;
    @Expose
    @SerializedName("longitude")
    private String mLongitude;
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("subzone")
    private String mSubzone;

    public Restaurant() {
    }

    protected Restaurant(Parcel in) {
        // The first byte records whether mCoordinatesValid was present: 0 means null and no long
        // follows, and any other byte means the next value is the long. Example: the value 1 is
        // written as byte 1 followed by long 1 and reads back as 1.
        if (in.readByte() == 0) {
            mCoordinatesValid = null;
        } else {
            mCoordinatesValid = in.readLong();
        }
        mLatitude = in.readString();
        mLongitude = in.readString();
        mName = in.readString();
        mSubzone = in.readString();
    }

    public Long getCoordinatesValid() {
        return mCoordinatesValid;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public String getSubzone() {
        return mSubzone;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the constructor's check; writing the long without the byte, or the byte
        // without the long, would misalign all four strings after it.
        if (mCoordinatesValid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mCoordinatesValid);
        }
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
        dest.writeString(mName);
        dest.writeString(mSubzone);
    }

    /**
     * Prints every field, and a null coordinate value appears as "null".
     */
    public String toString() {
        return "Restaurant{" +
                "mCoordinatesValid=" + mCoordinatesValid +
                ", mLatitude='" + mLatitude + '\'' +
                ", mLongitude='" + mLongitude + '\'' +
                ", mName='" + mName + '\'' +
                ", mSubzone='" + mSubzone + '\'' +
                '}';
    }

    public static class Builder {
        private Long mCoordinatesValid;
        private String mLatitude;
        private String mLongitude;
        private String mName;
        private String mSubzone;

        public Restaurant.Builder withCoordinatesValid(Long coordinatesValid) {
            mCoordinatesValid = coordinatesValid;
            return this;
        }

        public Restaurant.Builder withLatitude(String latitude) {
            mLatitude = latitude;
            return this;
        }

        public Restaurant.Builder withLongitude(String longitude) {
            mLongitude = longitude;
            return this;
        }

        public Restaurant.Builder withName(String name) {
            mName = name;
            return this;
        }

        public Restaurant.Builder withSubzone(String subZone) {
            mSubzone = subZone;
            return this;
        }

        /**
         * Copies all five fields into a new instance; any field never set stays null.
         */
        public Restaurant build() {
            Restaurant restaurant = new Restaurant();
            restaurant.mCoordinatesValid = mCoordinatesValid;
            restaurant.mLatitude = mLatitude;
            restaurant.mLongitude = mLongitude;
            restaurant.mName = mName;
            restaurant.mSubzone = mSubzone;
            return restaurant;
        }

    }


    /**
     * Required by Parcelable; Android resolves it by name when unparceling a Restaurant.
     */
    public static final Parcelable.Creator<Restaurant> CREATOR = new Parcelable.Creator<Restaurant>() {
        @Override
        public Restaurant createFromParcel(Parcel source) {
            return new Restaurant(source);
        }

        @Override
        public Restaurant[] newArray(int size) {
            return new Restaurant[size];
        }
    };
}
