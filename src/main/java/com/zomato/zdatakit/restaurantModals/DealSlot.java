/*
 * Models a bookable time slot as parsed by Gson: its times, texts, numeric status, request
 * parameters, a string slot status and a list of deal keys held as DealKey objects. Callers see
 * the deal keys as plain strings, because setDealKeys wraps each string in a DealKey and
 * getDealKeyStrings unwraps them again. The is-methods compare slotStatus against fixed status
 * strings without regard to case. DealSlotWrapper is the envelope that holds one slot under the
 * "dealslot" key.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DealSlot implements Serializable {

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("deal_keys")
    private ArrayList<DealKey> dealKeys;

    @Expose
    @SerializedName("display_time")
    private String displayTime;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("req_params")
    private RequestParams reqParams;

    @Expose
    @SerializedName("display_sub_text")
    private String displaySubText;

    @Expose
    @SerializedName("slot_status")
    private String slotStatus;

    /**
     * Has no Gson annotations and is rebuilt on each getDealKeyStrings call, so it reflects
     * dealKeys only as of the last call.
     */
    private ArrayList<String> dealKeyStrings;

    /**
     * Each is-method tests slotStatus against one of these values with equalsIgnoreCase. So "FULL"
     * matches fullStatus, and a null slotStatus makes every test false.
     */
    private final String availableStatus = "available";
    private final String notAvailableStatus = "not_available";
    private final String openingTimeStatus = "opening_time";
    private final String closingTimeStatus = "closing_time";
    private final String fullStatus = "full";

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns null rather than an empty list when dealKeys is null or empty. Otherwise it builds a
     * new list of the keys in order, skipping null entries and entries whose key is null. For keys
     * ["a", null, "b"] the result is ["a", "b"].
     */
    public ArrayList<String> getDealKeyStrings() {
        if (dealKeys == null || dealKeys.size() == 0)
            return null;
        dealKeyStrings = new ArrayList<>(dealKeys.size());
        for (int i = 0; i < dealKeys.size(); i++) {
            if (dealKeys.get(i) == null || dealKeys.get(i).getKey() == null)
                continue;
            dealKeyStrings.add(dealKeys.get(i).getKey());
        }
        return dealKeyStrings;
    }

    /**
     * A null argument clears dealKeys. Otherwise each string, including a null one, becomes a new
     * DealKey, and getDealKeyStrings later skips any key that is null. An empty list leaves
     * dealKeys empty, which getDealKeyStrings reports as null.
     */
    public void setDealKeys(ArrayList<String> dealKeyStrings) {
        if (dealKeyStrings == null) {
            this.dealKeys = null;
            return;
        }
        ArrayList<DealKey> dealKeys = new ArrayList<>(dealKeyStrings.size());
        for (String s : dealKeyStrings) {
            // DealKey is a non-static inner class, so each new instance is bound to this DealSlot.
            DealKey dealKey = new DealKey();
            dealKey.setKey(s);
            dealKeys.add(dealKey);
        }
        this.dealKeys = dealKeys;

    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public RequestParams getReqParams() {
        return reqParams;
    }

    public String getDisplaySubText() {
        return displaySubText;
    }

    public boolean isAvailable() {
        return availableStatus.equalsIgnoreCase(slotStatus);
    }

    public boolean isNotAvailable() {
        return notAvailableStatus.equalsIgnoreCase(slotStatus);
    }

    public boolean isOpeningTime() {
        return openingTimeStatus.equalsIgnoreCase(slotStatus);
    }

    public boolean isClosingTime() {
        return closingTimeStatus.equalsIgnoreCase(slotStatus);
    }

    public boolean isFull() {
        return fullStatus.equalsIgnoreCase(slotStatus);
    }

    /**
     * Declares no fields, so no values from the req_params JSON are kept.
     */
    public class RequestParams implements Serializable {
    }

    public class DealKey implements Serializable {

        @Expose
        @SerializedName("key")
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    public static class DealSlotWrapper implements Serializable {

        @Expose
        @SerializedName("dealslot")
        private DealSlot dealSlot;

        public DealSlot getDealSlot() {
            return dealSlot;
        }

        public void setDealSlot(DealSlot dealSlot) {
            this.dealSlot = dealSlot;
        }
    }
}
