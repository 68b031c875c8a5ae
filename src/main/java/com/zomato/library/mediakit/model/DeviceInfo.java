/*
 * Holds a device's id, name, model, an optional token set after construction, and a type label
 * that falls back to "TYPE_DEVICE" when it would be null or empty.
 */
package com.zomato.library.mediakit.model;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
  private String deviceId;
  private String deviceName;
  private String deviceModel;
  private String token;
  private String type = "TYPE_DEVICE";

  /**
   * A null or empty type argument keeps the "TYPE_DEVICE" default.
   */
  public DeviceInfo(String deviceId, String type, String deviceName, String deviceModel) {
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.deviceModel = deviceModel;
    if (type != null && !type.isEmpty()) {
      this.type = type;
    } else {
      this.type = "TYPE_DEVICE";
    }
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public String getType() {
    // Applies the same fallback again and writes it back into the field before returning it.
    type = type != null && !type.isEmpty() ? type : "TYPE_DEVICE";
    return type;
  }
}
