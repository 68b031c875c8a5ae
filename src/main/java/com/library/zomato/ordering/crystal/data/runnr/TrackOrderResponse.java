/*
 * Wraps a single Response that Gson fills from the "response" key. The wrapper can cross Android
 * component boundaries as a Parcelable or be serialized as a Serializable. Instances come from
 * Gson through the no-arg constructor, from the parcel creator, or from the nested Builder.
 */
package com.library.zomato.ordering.crystal.data.runnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Track Order object.
 */
public class TrackOrderResponse implements Parcelable, Serializable {

    @Expose
    @SerializedName("response")
    private Response mResponse;

    public TrackOrderResponse() {
    }

    /**
     * Restores the one field using Response's class loader, so the nested Parcelable class can be
     * resolved while reading.
     */
    protected TrackOrderResponse(Parcel in) {
        mResponse = in.readParcelable(Response.class.getClassLoader());
    }

    public Response getResponse() {
        return mResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackOrderResponse> CREATOR = new Creator<TrackOrderResponse>() {
        @Override
        public TrackOrderResponse createFromParcel(Parcel in) {
            return new TrackOrderResponse(in);
        }

        @Override
        public TrackOrderResponse[] newArray(int size) {
            return new TrackOrderResponse[size];
        }
    };

    /**
     * Because it is nested, the builder can set the private field directly. build copies whatever
     * was last passed to withResponse, or null if withResponse was never called.
     */
    public static class Builder {
        private Response mResponse;

        public Builder withResponse(Response response) {
            this.mResponse = response;
            return this;
        }

        public TrackOrderResponse build() {
            TrackOrderResponse response = new TrackOrderResponse();
            response.mResponse = mResponse;
            return response;
        }
    }
}
