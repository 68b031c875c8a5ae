/*
 * Settings for a series of location requests, filled by Gson from the configuration JSON and able
 * to be written to a Parcel. The parcel constructor reads fields in the same order that
 * writeToParcel writes them. equals compares all four values, which lets TrackingSettings.equals
 * tell whether a fetched configuration differs from the stored one.
 */
package com.application.zomato.exact.userLocationTracking.configuration.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationRequestConfig implements Parcelable
{
    /**
     * Interval between location requests
     */
    @SerializedName("location_request_interval")
    @Expose
    long requestInterval;

    /**
     * Number of location requests to make
     */
    @SerializedName("num_of_location_request")
    @Expose
    int numOfRequests;

    /**
     * Maximum accepted accuracy radius
     */
    @SerializedName("max_accepted_accuracy_radius")
    @Expose
    int maxAccuracyRadius;

    /**
     * Maximum wait time for a location request
     */
    @SerializedName("location_request_max_wait_time")
    @Expose
    long maxWaitTime;

    /**
     * Order must mirror writeToParcel exactly (long, int, int, long); reordering would misassign
     * or misread values instead of failing.
     */
    protected LocationRequestConfig(Parcel in)
    {
        requestInterval = in.readLong();
        numOfRequests = in.readInt();
        maxAccuracyRadius = in.readInt();
        maxWaitTime = in.readLong();
    }

    /**
     * No-argument constructor for Gson; every field starts at 0 until JSON or a setter fills it.
     */
    public LocationRequestConfig()   {}

    public long getRequestInterval()
    {
        return requestInterval;
    }

    public void setRequestInterval(long requestInterval)
    {
        this.requestInterval = requestInterval;
    }

    public int getNumOfRequests()
    {
        return numOfRequests;
    }

    public void setNumOfRequests(int numOfRequests)
    {
        this.numOfRequests = numOfRequests;
    }

    public int getMaxAccuracyRadius()
    {
        return maxAccuracyRadius;
    }

    public void setMaxAccuracyRadius(int maxAccuracyRadius)
    {
        this.maxAccuracyRadius = maxAccuracyRadius;
    }

    public void setMaxWaitTime(long maxWaitTime)
    {
        this.maxWaitTime = maxWaitTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(requestInterval);
        dest.writeInt(numOfRequests);
        dest.writeInt(maxAccuracyRadius);
        dest.writeLong(maxWaitTime);
    }

    /**
     * Parcelable factory: createFromParcel delegates to the parcel constructor, and newArray
     * supplies typed arrays.
     */
    public static final Creator<LocationRequestConfig> CREATOR = new Creator<LocationRequestConfig>()
    {
        @Override
        public LocationRequestConfig createFromParcel(Parcel in)
        {
            return new LocationRequestConfig(in);
        }

        @Override
        public LocationRequestConfig[] newArray(int size)
        {
            return new LocationRequestConfig[size];
        }
    };

    /**
     * Returns false for null or any other type. Otherwise it returns true only when all four
     * numeric fields match; for example, request intervals of 5000 and 6000 make two configs
     * unequal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;

        if (obj instanceof LocationRequestConfig)
        {
            LocationRequestConfig target = (LocationRequestConfig) obj;

            return requestInterval == target.requestInterval &&
                   numOfRequests == target.numOfRequests &&
                   maxAccuracyRadius == target.maxAccuracyRadius &&
                   maxWaitTime == target.maxWaitTime;
        }

        return false;
    }
}
