/*
 * Carries the status data for the order-tracking screen as parsed by Gson: the refund strings, the
 * ordered list of status steps, an image, a popup trigger value, the current status and its image.
 * It implements Serializable, so the nested objects it holds must be serializable as well;
 * CrystalRefundModel and CrystalObject are.
 */
package com.library.zomato.ordering.crystal.repository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.CurrentStatus;

import java.io.Serializable;
import java.util.List;

public class CrystalData implements Serializable {

    @Expose
    @SerializedName("crystal_refund_strings")
    private CrystalRefundModel crystalRefundModel;

    @Expose
    @SerializedName("status_data")
    private List<CrystalObject> crystalObjectList;

    @Expose
    @SerializedName("crystal_image")
    private String crystalImage;

    /**
     * Stays 0 when the reply has no show_popup_at key, because an int field keeps its default
     * value.
     */
    @Expose
    @SerializedName("show_popup_at")
    private int showPopupAt;

    @Expose
    @SerializedName("current_status")
    private CurrentStatus currentStatus;

    @Expose
    @SerializedName("current_status_image")
    private String currentStatusImage;

    public List<CrystalObject> getCrystalObjectList() {
        return crystalObjectList;
    }

    public void setCrystalObjectList(List<CrystalObject> crystalObjectList) {
        this.crystalObjectList = crystalObjectList;
    }

    public String getCrystalImage() {
        return crystalImage;
    }

    public void setCrystalImage(String crystalImage) {
        this.crystalImage = crystalImage;
    }

    public int getShowPopupAt() {
        return showPopupAt;
    }

    public void setShowPopupAt(int showPopupAt) {
        this.showPopupAt = showPopupAt;
    }

    public CrystalRefundModel getCrystalRefundModel() {
        return crystalRefundModel;
    }

    public void setCrystalRefundModel(CrystalRefundModel crystalRefundModel) {
        this.crystalRefundModel = crystalRefundModel;
    }

    /**
     * currentStatus and currentStatusImage have getters but no setters, so only deserialization
     * fills them.
     */
    public CurrentStatus getCurrentStatus() {
        return currentStatus;
    }

    public String getCurrentStatusImage() {
        return currentStatusImage;
    }
}
