package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A one-time access uuid for opening an ordering page in a web view:
 * {"response": {"status", "message", "uuid"}} (guest_login.json; "access_uuid" is read too).
 */
public class GsonGenericAccessUuidResponse extends GsonGenericResponseObject implements Serializable {

    /** The server's {"response": ...} wrapper. */
    public static class GsonGenericAccessUuidResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        private GsonGenericAccessUuidResponse accessUuidResponse;

        public GsonGenericAccessUuidResponse getAccessUuidResponse() {
            return accessUuidResponse;
        }
    }

    @Expose
    @SerializedName(value = "uuid", alternate = {"access_uuid"})
    private String accessUuid;

    public String getAccessUuid() {
        return accessUuid;
    }
}
