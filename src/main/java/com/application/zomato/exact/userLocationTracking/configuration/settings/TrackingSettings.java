/*
 * Complete tracking configuration: Gson fills it from the "response" object of the configuration
 * call, and it can be flattened into a Parcel. The no-argument constructor seeds defaults, so when
 * Gson builds an instance through it, any field absent from the JSON keeps its default and fields
 * that are present overwrite it. Two nested LocationRequestConfig objects hold the aggressive and
 * dormant location request settings. equals compares every field. The sync service uses it to
 * decide whether a fetched configuration replaces the stored one and what isChanged value
 * listeners receive.
 */
package com.application.zomato.exact.userLocationTracking.configuration.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs.GeolocationPrefs;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *
 * Config class
 */
public class TrackingSettings implements Parcelable
{
    /**
     * Defaults to false, so the server must send true to turn it on.
     */
    @SerializedName("tracking_enabled")
    @Expose
    boolean trackingEnabled;

    @SerializedName("collection_enabled")
    @Expose
    boolean collectionEnabled;

    /**
     * Time-to-live in milliseconds; the constructor default works out to 30 days.
     */
    @SerializedName("fence_ttl")
    @Expose
    long fenceTtl;

    @SerializedName("should_use_dormant_location_mode")
    @Expose
    boolean dormantLocationMode;

    @SerializedName("qualifying_count_for_user_settle")
    @Expose
    int settleQualifyingCount;

    @SerializedName("qualifying_count_for_user_unsettle")
    @Expose
    int unsettleQualifyingCount;

    @SerializedName("minimum_confidence_of_recognised_activity")
    @Expose
    int minRecognitionConfidence;

    @SerializedName("activity_recognition_interval")
    @Expose
    long activityRecognitionInterval;

    /**
     * These nested objects come from the JSON; if the JSON gives null, the field becomes null and
     * equals then returns false against any other settings object.
     */
    @SerializedName("aggressive_location_request_config")
    @Expose
    LocationRequestConfig aggressiveLocationRequest;

    @SerializedName("dormant_location_request_config")
    @Expose
    LocationRequestConfig dormantLocationRequest;

    @SerializedName("collection_wifi_scan_interval")
    @Expose
    long wifiScanInterval;

    @SerializedName("collection_wifi_batch_scan_count")
    @Expose
    int wifiBatchScanCount;

    /**
     * With the constructor defaults, 20 scans per batch times 5 batches gives 100 WiFi scans per
     * collection run.
     */
    @SerializedName("collection_num_of_batches")
    @Expose
    int collectionBatchCount;

    @SerializedName("wifi_scan_timeout")
    @Expose
    long wifiScanTimeout;

    @SerializedName("matching_batch_size")
    @Expose
    int matchingBatchSize;

    @SerializedName("sync_batch_size")
    @Expose
    int syncBatchSize;

    /**
     * These defaults apply to a plain new TrackingSettings() and to any field Gson does not find
     * in the JSON.
     */
    public TrackingSettings()
    {
        // Initialising with default
        trackingEnabled = false;
        collectionEnabled = false;

        // 30 * 24 * 3600 * 1000 = 2,592,000,000, which is above the int maximum of 2,147,483,647;
        // the 30L makes the whole product long so it does not overflow.
        fenceTtl = 30L * 24 * 3600 * 1000;  // Default 30 days expiration
        dormantLocationMode = false;
        settleQualifyingCount = 2;          // 2 Events will settle user
        unsettleQualifyingCount = 1;        // 1 Events will unsettle user
        minRecognitionConfidence = 60;      // 60% Min confidence for activity recognition
        activityRecognitionInterval = 60000; // 1minute interval for activity update

        // These are references to the objects held in GeolocationPrefs, so every settings instance
        // built with defaults shares the same two LocationRequestConfig objects.
        aggressiveLocationRequest = GeolocationPrefs.aggressiveDefaults;
        dormantLocationRequest = GeolocationPrefs.dormantDefaults;

        wifiScanInterval = 3000;            // 3 second interval for WIFI Scans
        wifiBatchScanCount = 20;            // 20 Scan per batch
        collectionBatchCount = 5;           // 5 Batch collected
        // Same millisecond scale as the scan interval above, so 15000 is 15 seconds.
        wifiScanTimeout = 15000;

        matchingBatchSize = 5;              // 5 Records per matching batch
        syncBatchSize = 5;                  // 5 Records per sync batch
    }

    /**
     * Reads in exactly the order that writeToParcel writes. Booleans come back from bytes, where
     * any nonzero value is true. The two nested configs are read with LocationRequestConfig's
     * class loader so that their CREATOR can be found.
     */
    protected TrackingSettings(Parcel in)
    {
        trackingEnabled = in.readByte() != 0;
        collectionEnabled = in.readByte() != 0;
        fenceTtl = in.readLong();
        dormantLocationMode = in.readByte() != 0;
        settleQualifyingCount = in.readInt();
        unsettleQualifyingCount = in.readInt();
        minRecognitionConfidence = in.readInt();
        activityRecognitionInterval = in.readLong();
        aggressiveLocationRequest = in.readParcelable(LocationRequestConfig.class.getClassLoader());
        dormantLocationRequest = in.readParcelable(LocationRequestConfig.class.getClassLoader());
        wifiScanInterval = in.readLong();
        wifiBatchScanCount = in.readInt();
        collectionBatchCount = in.readInt();
        wifiScanTimeout = in.readLong();
        matchingBatchSize = in.readInt();
        syncBatchSize = in.readInt();
    }

    public boolean isTrackingEnabled()
    {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled)
    {
        this.trackingEnabled = trackingEnabled;
    }

    public boolean isCollectionEnabled()
    {
        return collectionEnabled;
    }

    public void setCollectionEnabled(boolean collectionEnabled)
    {
        this.collectionEnabled = collectionEnabled;
    }

    public long getFenceTtl()
    {
        return fenceTtl;
    }

    public void setFenceTtl(long fenceTtl)
    {
        this.fenceTtl = fenceTtl;
    }

    public boolean isDormantLocationMode()
    {
        return dormantLocationMode;
    }

    public void setDormantLocationMode(boolean dormantLocationMode)
    {
        this.dormantLocationMode = dormantLocationMode;
    }

    public int getSettleQualifyingCount()
    {
        return settleQualifyingCount;
    }

    public void setSettleQualifyingCount(int settleQualifyingCount)
    {
        this.settleQualifyingCount = settleQualifyingCount;
    }

    public int getUnsettleQualifyingCount()
    {
        return unsettleQualifyingCount;
    }

    public void setUnsettleQualifyingCount(int unsettleQualifyingCount)
    {
        this.unsettleQualifyingCount = unsettleQualifyingCount;
    }

    public int getMinRecognitionConfidence()
    {
        return minRecognitionConfidence;
    }

    public void setMinRecognitionConfidence(int minRecognitionConfidence)
    {
        this.minRecognitionConfidence = minRecognitionConfidence;
    }

    public long getActivityRecognitionInterval()
    {
        return activityRecognitionInterval;
    }

    public void setActivityRecognitionInterval(long activityRecognitionInterval)
    {
        this.activityRecognitionInterval = activityRecognitionInterval;
    }

    public LocationRequestConfig getAggressiveLocationRequest()
    {
        return aggressiveLocationRequest;
    }

    public void setAggressiveLocationRequest(LocationRequestConfig aggressiveLocationRequest)
    {
        this.aggressiveLocationRequest = aggressiveLocationRequest;
    }

    public LocationRequestConfig getDormantLocationRequest()
    {
        return dormantLocationRequest;
    }

    public void setDormantLocationRequest(LocationRequestConfig dormantLocationRequest)
    {
        this.dormantLocationRequest = dormantLocationRequest;
    }

    public long getWifiScanInterval()
    {
        return wifiScanInterval;
    }

    public void setWifiScanInterval(long wifiScanInterval)
    {
        this.wifiScanInterval = wifiScanInterval;
    }

    public int getWifiBatchScanCount()
    {
        return wifiBatchScanCount;
    }

    public void setWifiBatchScanCount(int wifiBatchScanCount)
    {
        this.wifiBatchScanCount = wifiBatchScanCount;
    }

    public int getCollectionBatchCount()
    {
        return collectionBatchCount;
    }

    public void setCollectionBatchCount(int collectionBatchCount)
    {
        this.collectionBatchCount = collectionBatchCount;
    }

    public long getWifiScanTimeout()
    {
        return wifiScanTimeout;
    }

    public void setWifiScanTimeout(long wifiScanTimeout)
    {
        this.wifiScanTimeout = wifiScanTimeout;
    }

    public int getMatchingBatchSize()
    {
        return matchingBatchSize;
    }

    public void setMatchingBatchSize(int matchingBatchSize)
    {
        this.matchingBatchSize = matchingBatchSize;
    }

    public int getSyncBatchSize()
    {
        return syncBatchSize;
    }

    public void setSyncBatchSize(int syncBatchSize)
    {
        this.syncBatchSize = syncBatchSize;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Booleans go out as single bytes, 1 or 0. This field order is the contract the parcel
     * constructor depends on, so a new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeByte((byte) (trackingEnabled ? 1 : 0));
        dest.writeByte((byte) (collectionEnabled ? 1 : 0));
        dest.writeLong(fenceTtl);
        dest.writeByte((byte) (dormantLocationMode ? 1 : 0));
        dest.writeInt(settleQualifyingCount);
        dest.writeInt(unsettleQualifyingCount);
        dest.writeInt(minRecognitionConfidence);
        dest.writeLong(activityRecognitionInterval);
        // writeParcelable records the class name before the data, which lets readParcelable
        // recreate the LocationRequestConfig, or null, on the reading side.
        dest.writeParcelable(aggressiveLocationRequest, flags);
        dest.writeParcelable(dormantLocationRequest, flags);
        dest.writeLong(wifiScanInterval);
        dest.writeInt(wifiBatchScanCount);
        dest.writeInt(collectionBatchCount);
        dest.writeLong(wifiScanTimeout);
        dest.writeInt(matchingBatchSize);
        dest.writeInt(syncBatchSize);
    }

    /**
     * Parcelable factory; createFromParcel delegates to the protected parcel constructor.
     */
    public static final Creator<TrackingSettings> CREATOR = new Creator<TrackingSettings>()
    {
        @Override
        public TrackingSettings createFromParcel(Parcel in)
        {
            return new TrackingSettings(in);
        }

        @Override
        public TrackingSettings[] newArray(int size)
        {
            return new TrackingSettings[size];
        }
    };

    /**
     * The instanceof test also rejects a null argument before any field is read.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof TrackingSettings))
            return false;

        TrackingSettings target = (TrackingSettings) obj;

        // The nested configs must be non-null on this side: if aggressiveLocationRequest is null,
        // the result is false even against an object with identical fields, so the sync service
        // counts the configuration as changed and stores it again. A null on the target side makes
        // LocationRequestConfig.equals return false. For example, fenceTtl values that differ by 1
        // ms are enough to make two settings unequal.
        return trackingEnabled == target.trackingEnabled &&
               collectionEnabled == target.collectionEnabled &&
               fenceTtl == target.fenceTtl &&
               dormantLocationMode == target.dormantLocationMode &&
               settleQualifyingCount == target.settleQualifyingCount &&
               unsettleQualifyingCount == target.unsettleQualifyingCount &&
               minRecognitionConfidence == target.minRecognitionConfidence &&
               activityRecognitionInterval == target.activityRecognitionInterval &&
               aggressiveLocationRequest != null && aggressiveLocationRequest.equals(target.aggressiveLocationRequest) &&
               dormantLocationRequest != null && dormantLocationRequest.equals(target.dormantLocationRequest) &&
               wifiScanInterval == target.wifiScanInterval &&
               wifiBatchScanCount == target.wifiBatchScanCount &&
               collectionBatchCount == target.collectionBatchCount &&
               wifiScanTimeout == target.wifiScanTimeout &&
               matchingBatchSize == target.matchingBatchSize &&
               syncBatchSize == target.syncBatchSize;
    }
}
