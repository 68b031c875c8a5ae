/*
 * Holds a snapshot of one access point: signal level, BSSID and age in seconds. The Gson
 * annotations map these fields to "rssi", "mac" and "age". It can be passed between Android
 * components as a Parcelable and is built either from a platform ScanResult or from a Parcel.
 */
package com.application.zomato.exact.userLocationTracking.services.wifi.model;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiAccessPoint implements Parcelable {
  
  public static final Creator<WifiAccessPoint> CREATOR = new Creator<WifiAccessPoint>() {
    @Override
    public WifiAccessPoint createFromParcel(final Parcel in) {
      return new WifiAccessPoint(in);
    }
    
    @Override
    public WifiAccessPoint[] newArray(final int size) {
      return new WifiAccessPoint[size];
    }
  };
  
  @SerializedName("rssi")
  @Expose
  private int rssi;
  @SerializedName("mac")
  @Expose
  private String mac;
  @SerializedName("age")
  @Expose
  private long age;
  
  private WifiAccessPoint() {
  }
  
  /**
   * For example, with elapsedRealtime at 100000 ms and a timestamp of 95000000 µs, the age is
   * (100000 - 95000) / 1000 = 5 seconds. Integer division drops partial seconds.
   */
  public WifiAccessPoint(ScanResult result) {
    this.rssi = result.level;
    this.mac = result.BSSID;
    // Seconds since the access point was last seen (timestamp is in microseconds since boot)
    this.age = (SystemClock.elapsedRealtime() - result.timestamp / 1000) / 1000;
  }
  
  /**
   * Reads must follow the write order in writeToParcel (int, String, long), or the fields would be
   * filled with the wrong values.
   */
  protected WifiAccessPoint(Parcel in) {
    this.rssi = in.readInt();
    this.mac = in.readString();
    this.age = in.readLong();
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.rssi);
    dest.writeString(this.mac);
    dest.writeLong(this.age);
  }


  @Override
  public String toString() {
    return "rssi = " + rssi + " mac = " + mac + " age = " + age;
  }
}
