/*
 * Holds one customer's delivery point (address, coordinates and name) as Gson reads it from the
 * JSON keys in the annotations, and lets it move between Android components as a Parcel or through
 * Java serialization. Builder assembles an instance by hand. writeToParcel and the Parcel
 * constructor must handle fields in the same sequence, since a Parcel carries no field names. The
 * ETA for the short map label is set only after construction, and it is the one field that neither
 * the Gson annotations nor the Builder cover.
 */
package com.library.zomato.ordering.crystal.data.runnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Customer
 */

public class Customer implements Parcelable, Serializable{

    @Expose
    @SerializedName("address")
    private String mAddress;
    @Expose
    @SerializedName("coordinates_valid")
    private long mCoordinatesValid;
    @Expose
    @SerializedName("is_exact_location")
    private boolean mIsExactLocation;
    @Expose
    @SerializedName("latitude")
    private double mLatitude;
    @Expose
    @SerializedName("longitude")
    private double mLongitude;
    @Expose
    @SerializedName("name")
    private String mName;
    private Eta shortMapEtaText;

    public Customer() {
    }

    /**
     * Called from CREATOR; reads fields in exactly the order writeToParcel wrote them, so
     * reordering one side without the other shifts every later value onto the wrong field.
     */
    protected Customer(Parcel in) {
        mAddress = in.readString();
        mCoordinatesValid = in.readLong();
        boolean z = true;
        // Decodes true only when the byte equals 1; writeToParcel writes 1 for true and 2 for
        // false, so 2, or any byte other than 1, becomes false.
        if (in.readByte() != 1) {
            z = false;
        }
        mIsExactLocation = z;
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mName = in.readString();
        // readValue first reads the type tag that writeValue stored, so an ETA written as null
        // comes back null and a set one is rebuilt through Eta.CREATOR.
        shortMapEtaText = (Eta) in.readValue(Eta.class.getClassLoader());
    }

    public String getAddress() {
        return mAddress;
    }

    public long getCoordinatesValid() {
        return mCoordinatesValid;
    }

    public boolean getIsExactLocation() {
        return mIsExactLocation;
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

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAddress);
        dest.writeLong(mCoordinatesValid);
        // Writes 1 for true and 2 for false; the constructor tests only for 1, so these two values
        // must change together.
        dest.writeByte((byte) (mIsExactLocation ? 1 : 2));
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeString(mName);
        dest.writeValue(shortMapEtaText);
    }

    public void setShortMapEtaText(Eta shortMapEta) {
        shortMapEtaText = shortMapEta;
    }

    public Eta getShortMapEtaText() {
        return shortMapEtaText;
    }

    /**
     * Leaves out shortMapEtaText, so two customers that differ only in their ETA print
     * identically.
     */
    public String toString() {
        return "Customer{" +
                "mAddress='" + mAddress + '\'' +
                ", mCoordinatesValid=" + mCoordinatesValid +
                ", mIsExactLocation=" + mIsExactLocation +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mName='" + mName + '\'' +
                '}';
    }

    /**
     * Covers only the six JSON-mapped fields; shortMapEtaText stays null until setShortMapEtaText
     * is called on the built object.
     */
    public static class Builder {
        private String mAddress;
        private long mCoordinatesValid;
        private boolean mIsExactLocation;
        private double mLatitude;
        private double mLongitude;
        private String mName;

        public Customer.Builder withAddress(String address) {
            mAddress = address;
            return this;
        }

        public Customer.Builder withCoordinatesValid(long coordinatesValid) {
            mCoordinatesValid = coordinatesValid;
            return this;
        }

        public Customer.Builder withIsExactLocation(boolean isExactLocation) {
            mIsExactLocation = isExactLocation;
            return this;
        }

        public Customer.Builder withLatitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public Customer.Builder withLongitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public Customer.Builder withName(String name) {
            mName = name;
            return this;
        }

        /**
         * Each call makes a new Customer from the builder's current values, so one builder can
         * produce several separate instances.
         */
        public Customer build() {
            Customer customer = new Customer();
            customer.mAddress = mAddress;
            customer.mCoordinatesValid = mCoordinatesValid;
            customer.mIsExactLocation = mIsExactLocation;
            customer.mLatitude = mLatitude;
            customer.mLongitude = mLongitude;
            customer.mName = mName;
            return customer;
        }

    }


    /**
     * Android looks up this static field by name when unparceling; newArray only allocates the
     * array and leaves every slot null.
     */
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
}
