/*
 * Holds one sample sent for matching: transaction identifiers, coordinates with accuracy, Wi-Fi
 * scan data, device time and battery level. Gson maps the fields to the server's snake_case keys,
 * and MatchCallWorker serialises lists of these samples into the upload body. The class is also
 * Parcelable, so it can pass between Android components. The parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.application.zomato.exact.userLocationTracking.tracking.matching.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.application.zomato.exact.userLocationTracking.services.wifi.model.WifiAccessPoint;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchingData implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;

    @SerializedName("aggressive_tracking_id")
    @Expose
    private String aggressiveTrackingId;

    @SerializedName("transaction_group")
    @Expose
    private String transactionGroup;

    /**
     * This field is written to the parcel as a single byte, 1 for true and 0 for false.
     */
    @SerializedName("transaction_terminated")
    @Expose
    private boolean transactionTerminated;

    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lon")
    @Expose
    private double lon;

    @SerializedName("accuracy_distance")
    @Expose
    private int accuracyDistance;

    @SerializedName("wifi_data_type")
    @Expose
    private String wifiDataType;

    /**
     * The list may be null. The parcel round trip keeps a null list as null.
     */
    @SerializedName("wifi_info")
    @Expose
    private List<WifiAccessPoint> wifiInfo;

    @SerializedName("device_time")
    @Expose
    private long deviceTime;

    @SerializedName("battery_percentage")
    @Expose
    private float batteryPercentage;


    /**
     * Gson and the code that fills a sample through setters both need this empty constructor.
     */
    public MatchingData() {
    }


    /**
     * The reads mirror writeToParcel field for field. Any added field must go into both methods at
     * the same position, or every later value is read into the wrong field.
     */
    protected MatchingData(Parcel in) {
        id = in.readString();
        transactionId = in.readString();
        aggressiveTrackingId = in.readString();
        transactionGroup = in.readString();
        // Any non-zero byte decodes as true.
        transactionTerminated = in.readByte() != 0;
        lat = in.readDouble();
        lon = in.readDouble();
        accuracyDistance = in.readInt();
        wifiDataType = in.readString();
        // Returns null when writeToParcel wrote a null list.
        wifiInfo = in.createTypedArrayList(WifiAccessPoint.CREATOR);
        deviceTime = in.readLong();
        batteryPercentage = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(transactionId);
        dest.writeString(aggressiveTrackingId);
        dest.writeString(transactionGroup);
        dest.writeByte((byte) (transactionTerminated ? 1 : 0));
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(accuracyDistance);
        dest.writeString(this.wifiDataType);
        dest.writeTypedList(wifiInfo);
        dest.writeLong(deviceTime);
        dest.writeFloat(batteryPercentage);
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a parcel.
     */
    public static final Creator<MatchingData> CREATOR = new Creator<MatchingData>() {
        @Override
        public MatchingData createFromParcel(Parcel in) {
            return new MatchingData(in);
        }

        @Override
        public MatchingData[] newArray(int size) {
            return new MatchingData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getAggressiveTrackingId() {
        return aggressiveTrackingId;
    }

    public void setAggressiveTrackingId(String aggressiveTrackingId) {
        this.aggressiveTrackingId = aggressiveTrackingId;
    }

    /**
     * Several fields, this one included, have setters but no getters. Their values leave the
     * object only through serialization or the parcel.
     */
    public void setTransactionTerminated(boolean transactionTerminated) {
        this.transactionTerminated = transactionTerminated;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setAccuracyDistance(int accuracyDistance) {
        this.accuracyDistance = accuracyDistance;
    }

    public void setWifiInfo(List<WifiAccessPoint> wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceTime(long deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setBatteryPercentage(float batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    public void setWifiDataType(String wifiDataType) {
        this.wifiDataType = wifiDataType;
    }

    public String getTransactionGroup() {
        return transactionGroup;
    }

    public void setTransactionGroup(String transactionGroup) {
        this.transactionGroup = transactionGroup;
    }
}
