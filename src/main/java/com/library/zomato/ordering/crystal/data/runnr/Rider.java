/*
 * Describes the rider assigned to an order as Gson reads it: identity, phone, image, position,
 * status, description, rating and a deliveries label. writeToParcel and the Parcel constructor
 * share a twelve-field order that includes the three fields declared lower in the class. Moving
 * those declarations is harmless, but reordering the reads or the writes is not. Builder and
 * toString cover only the first nine fields, so description, rating and deliveries text come only
 * from JSON, a Parcel or setRating.
 */
package com.library.zomato.ordering.crystal.data.runnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Rider
 */

public class Rider implements Parcelable, Serializable{

    @Expose
    @SerializedName("coordinates_valid")
    private long mCoordinatesValid;
    @Expose
    @SerializedName("image")
    private String mImage;
    /**
     * Gson keeps this 0.0 when the key is missing, because the no-argument constructor runs before
     * fields are filled.
     */
    @Expose
    @SerializedName("latitude")
    private double mLatitude = 0.0d;
    @Expose
    @SerializedName("longitude")
    private double mLongitude = 0.0d;
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("name_display_text")
    private String mNameDisplayText;
    @Expose
    @SerializedName("phone")
    private String mPhone;
    @Expose
    @SerializedName("phone_display_text")
    private String mPhoneDisplayText;
    @Expose
    @SerializedName("status")
    private String mStatus;

    public Rider() {
    }

    /**
     * Reads in the order writeToParcel writes: a long, a string, two doubles, six strings, an int,
     * then a string.
     */
    protected Rider(Parcel in) {
        mCoordinatesValid = in.readLong();
        mImage = in.readString();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mName = in.readString();
        mNameDisplayText = in.readString();
        mPhone = in.readString();
        mPhoneDisplayText = in.readString();
        mStatus = in.readString();
        // These last three reads are for fields declared after the getters; their place in the
        // order is right after mStatus.
        mDescription = in.readString();
        rating = in.readInt();
        deliveriesDisplayText = in.readString();
    }

    public long getCoordinatesValid() {
        return mCoordinatesValid;
    }

    public String getImage() {
        return mImage;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public String getNameDisplayText() {
        return mNameDisplayText;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPhoneDisplayText() {
        return mPhoneDisplayText;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * Declared apart from the other fields but still mapped by Gson and parceled; Builder has no
     * method for it.
     */
    @Expose
    @SerializedName("description")
    private String mDescription;

    public String getDescription() {
        return mDescription;
    }

    /**
     * A primitive int, so a missing JSON rating reads as 0; it is parceled with writeInt.
     */
    @Expose
    @SerializedName("rating")
    private int rating;

    public int getRating() {
        return rating;
    }

    /**
     * The only setter on Rider; it changes the rating on an already parsed or unparceled object.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values in a fixed order that the constructor reads back one by one, so a new
     * field must be added at the same spot on both sides.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mCoordinatesValid);
        dest.writeString(mImage);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeString(mName);
        dest.writeString(mNameDisplayText);
        dest.writeString(mPhone);
        dest.writeString(mPhoneDisplayText);
        dest.writeString(mStatus);
        dest.writeString(mDescription);
        dest.writeInt(rating);
        // Written last, and read last by the constructor.
        dest.writeString(deliveriesDisplayText);
    }

    @Expose
    @SerializedName("deliveries_display_text")
    private String deliveriesDisplayText;

    public String getDeliveriesDisplayText() {
        return deliveriesDisplayText;
    }

    /**
     * Omits description, rating and deliveries text, so the output does not show all parceled
     * state.
     */
    public String toString() {
        return "Rider{" +
                "mCoordinatesValid=" + mCoordinatesValid +
                ", mImage='" + mImage + '\'' +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mName='" + mName + '\'' +
                ", mNameDisplayText='" + mNameDisplayText + '\'' +
                ", mPhone='" + mPhone + '\'' +
                ", mPhoneDisplayText='" + mPhoneDisplayText + '\'' +
                ", mStatus='" + mStatus + '\'' +
                '}';
    }

    public static class Builder {
        private long mCoordinatesValid;
        private String mImage;
        private double mLatitude;
        private double mLongitude;
        private String mName;
        private String mNameDisplayText;
        private String mPhone;
        private String mPhoneDisplayText;
        private String mStatus;

        public Rider.Builder withCoordinatesValid(long coordinatesValid) {
            mCoordinatesValid = coordinatesValid;
            return this;
        }

        public Rider.Builder withImage(String image) {
            mImage = image;
            return this;
        }

        public Rider.Builder withLatitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public Rider.Builder withLongitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public Rider.Builder withName(String name) {
            mName = name;
            return this;
        }

        public Rider.Builder withNameDisplayText(String nameDisplayText) {
            mNameDisplayText = nameDisplayText;
            return this;
        }

        public Rider.Builder withPhone(String phone) {
            mPhone = phone;
            return this;
        }

        public Rider.Builder withPhoneDisplayText(String phoneDisplayText) {
            mPhoneDisplayText = phoneDisplayText;
            return this;
        }

        public Rider.Builder withStatus(String status) {
            mStatus = status;
            return this;
        }

        /**
         * Leaves description, rating and deliveriesDisplayText at null, 0 and null.
         */
        public Rider build() {
            Rider rider = new Rider();
            rider.mCoordinatesValid = mCoordinatesValid;
            rider.mImage = mImage;
            rider.mLatitude = mLatitude;
            rider.mLongitude = mLongitude;
            rider.mName = mName;
            rider.mNameDisplayText = mNameDisplayText;
            rider.mPhone = mPhone;
            rider.mPhoneDisplayText = mPhoneDisplayText;
            rider.mStatus = mStatus;
            return rider;
        }

    }


    /**
     * Android resolves this by name when rebuilding a Rider from a Parcel.
     */
    public static final Parcelable.Creator<Rider> CREATOR = new Parcelable.Creator<Rider>() {
        @Override
        public Rider createFromParcel(Parcel source) {
            return new Rider(source);
        }

        @Override
        public Rider[] newArray(int size) {
            return new Rider[size];
        }
    };
}
