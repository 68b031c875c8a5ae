/*
 * Top-level payload of an order tracking response. Gson fills it from JSON with nested Customer,
 * Eta, Restaurant, Rider and RiderPath objects plus tip, current status and tab path data, and
 * callers read it back through the getters. For parceling, the nested objects are written with
 * writeParcelable or writeValue, and the Parcel constructor reads them back in the identical
 * sequence. Builder covers only the first eleven fields, so tip details, map error, current status
 * and tab path are null on any built Response; only the tip can be set afterwards.
 */
package com.library.zomato.ordering.crystal.data.runnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.crystal.data.TabGooglePath;
import com.library.zomato.ordering.data.CurrentStatus;

import java.io.Serializable;

/**
 * Response
 */

public class Response implements Parcelable, Serializable {

    @Expose
    @SerializedName("customer")
    private Customer mCustomer;
    @Expose
    @SerializedName("error_message")
    private String mErrorMessage;
    @Expose
    @SerializedName("eta")
    private Eta mEta;
    /**
     * Kept as a plain int exactly as received; the getter returns it unchanged, and nothing here
     * converts it to a boolean.
     */
    @Expose
    @SerializedName("has_more")
    private int mHasMore;
    @Expose
    @SerializedName("has_total")
    private int mHasTotal;
    @Expose
    @SerializedName("is_order_trackable")
    private int mIsOrderTrackable;
    @Expose
    @SerializedName("polling_frequency")
    private long mPollingFrequency;
    @Expose
    @SerializedName("restaurant")
    private Restaurant mRestaurant;
    @Expose
    @SerializedName("rider")
    private Rider mRider;
    @Expose
    @SerializedName("rider_path")
    private RiderPath riderPath;
    @Expose
    @SerializedName("status")
    private String mStatus;

    @Expose
    @SerializedName("map_error_message")
    private String mapErrorMessage;

    @Expose
    @SerializedName("tip_details")
    private TipObject tipObject;

    @Expose
    @SerializedName("crystal_current_status")
    private CurrentStatus currentStatus;

    /**
     * Package-private, unlike the other fields, so classes in this package can assign it directly;
     * within this class only Gson and the Parcel constructor set it.
     */
    @Expose
    @SerializedName("tab_google_path")
    TabGooglePath tabGooglePath;

    public Response() {
    }

    /**
     * Reads in writeToParcel's order, which differs from the JSON field order: mStatus comes right
     * after the polling frequency, and mapErrorMessage comes last. A new field must be added at
     * the same position on both sides.
     */
    protected Response(Parcel in) {
        // readParcelable uses the class name that writeParcelable stored, resolving it with this
        // loader; a customer written as null reads back as null.
        mCustomer = in.readParcelable(Customer.class.getClassLoader());
        mErrorMessage = in.readString();
        mEta = in.readParcelable(Eta.class.getClassLoader());
        mHasMore = in.readInt();
        mHasTotal = in.readInt();
        mIsOrderTrackable = in.readInt();
        mPollingFrequency = in.readLong();
        mStatus = in.readString();
        // These objects were written with writeValue, which puts a type tag first, so each read
        // returns the original type or null and the cast holds.
        mRestaurant = (Restaurant) in.readValue(Restaurant.class.getClassLoader());
        mRider = (Rider) in.readValue(Rider.class.getClassLoader());
        riderPath = (RiderPath) in.readValue(RiderPath.class.getClassLoader());
        tipObject = (TipObject) in.readValue(TipObject.class.getClassLoader());
        currentStatus = (CurrentStatus) in.readValue(CurrentStatus.class.getClassLoader());
        tabGooglePath = (TabGooglePath) in.readValue(TabGooglePath.class.getClassLoader());

        // Read last because writeToParcel writes it last, after tabGooglePath.
        mapErrorMessage=in.readString();
    }

    public Customer getCustomer() {
        return mCustomer;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public Eta getEta() {
        return mEta;
    }

    public int getHasMore() {
        return mHasMore;
    }

    public int getHasTotal() {
        return mHasTotal;
    }

    public int getIsOrderTrackable() {
        return mIsOrderTrackable;
    }

    public long getPollingFrequency() {
        return mPollingFrequency;
    }

    public Restaurant getRestaurant() {
        return mRestaurant;
    }

    public Rider getRider() {
        return mRider;
    }

    public String getStatus() {
        return mStatus;
    }

    public RiderPath getRiderPath() {
        return riderPath;
    }

    public String getMapErrorMessage(){
        return mapErrorMessage;
    }

    public TipObject getTipObject() {
        return tipObject;
    }


    /**
     * The only setter on Response; it attaches or replaces tip details after parsing or building.
     */
    public void setTipObject(TipObject tipObject) {
        this.tipObject = tipObject;
    }
    public CurrentStatus getCurrentStatus() {
        return currentStatus;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags through gives nested objects the same write flags as this one.
        dest.writeParcelable(mCustomer, flags);
        dest.writeString(mErrorMessage);
        dest.writeParcelable(mEta, flags);
        dest.writeInt(mHasMore);
        dest.writeInt(mHasTotal);
        dest.writeInt(mIsOrderTrackable);
        dest.writeLong(mPollingFrequency);
        dest.writeString(mStatus);
        // writeValue accepts only types Parcel supports, such as Parcelable or Serializable; a
        // non-null value of any other type makes it throw.
        dest.writeValue(mRestaurant);
        dest.writeValue(mRider);
        dest.writeValue(riderPath);
        dest.writeValue(tipObject);
        dest.writeValue(currentStatus);
        dest.writeValue(tabGooglePath);
        // Any field added after this line needs a matching read after mapErrorMessage in the
        // constructor.
        dest.writeString(mapErrorMessage);

    }
    public TabGooglePath getTabGooglePath() {
        return tabGooglePath;
    }
    public static class Builder {
        private Customer mCustomer;
        private String mErrorMessage;
        private Eta mEta;
        private int mHasMore;
        private int mHasTotal;
        private int mIsOrderTrackable;
        private long mPollingFrequency;
        private Restaurant mRestaurant;
        private Rider mRider;
        private RiderPath riderPath;
        private String mStatus;

        public Response.Builder withCustomer(Customer customer) {
            mCustomer = customer;
            return this;
        }

        public Response.Builder withErrorMessage(String errorMessage) {
            mErrorMessage = errorMessage;
            return this;
        }

        public Response.Builder withEta(Eta eta) {
            mEta = eta;
            return this;
        }

        public Response.Builder withHasMore(int hasMore) {
            mHasMore = hasMore;
            return this;
        }

        public Response.Builder withHasTotal(int hasTotal) {
            mHasTotal = hasTotal;
            return this;
        }

        public Response.Builder withIsOrderTrackable(int isOrderTrackable) {
            mIsOrderTrackable = isOrderTrackable;
            return this;
        }

        public Response.Builder withPollingFrequency(long pollingFrequency) {
            mPollingFrequency = pollingFrequency;
            return this;
        }

        public Response.Builder withRestaurant(Restaurant restaurant) {
            mRestaurant = restaurant;
            return this;
        }

        public Response.Builder withRider(Rider rider) {
            mRider = rider;
            return this;
        }

        public Response.Builder withRiderPath(RiderPath riderPath) {
            this.riderPath = riderPath;
            return this;
        }

        public Builder withStatus(String status) {
            mStatus = status;
            return this;
        }

        /**
         * Creates a fresh Response on each call; tip details, map error, current status and tab
         * path have no builder method and remain null.
         */
        public Response build() {
            Response response = new Response();
            response.mCustomer = mCustomer;
            response.mErrorMessage = mErrorMessage;
            response.mEta = mEta;
            response.mHasMore = mHasMore;
            response.mHasTotal = mHasTotal;
            response.mIsOrderTrackable = mIsOrderTrackable;
            response.mPollingFrequency = mPollingFrequency;
            response.mRestaurant = mRestaurant;
            response.mRider = mRider;
            response.riderPath = riderPath;
            response.mStatus = mStatus;
            return response;
        }

    }


    /**
     * Android finds this static field by name to rebuild a Response from a Parcel.
     */
    public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel source) {
            return new Response(source);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };
}
