/*
 * Holds four display strings about a refund, parsed by Gson from the crystal_refund_strings object
 * of CrystalData. One pair is a string and sub-string for the crystal refund, and the other pair
 * is for refunding to zcredits. It implements Serializable so it can travel inside the
 * Serializable CrystalData.
 */
package com.library.zomato.ordering.crystal.repository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrystalRefundModel implements Serializable{

    /**
     * Each of the four fields stays null when its key is absent from the reply.
     */
    @Expose
    @SerializedName("crystal_refund_sub_string")
    private String crystalRefundSubString;

    @Expose
    @SerializedName("crystal_refund_string")
    private String crystalRefundString;

    @Expose
    @SerializedName("refund_to_zcredits_string")
    private String refundToZcreditsString;

    @Expose
    @SerializedName("refund_to_zcredits_sub_string")
    private String refundToZcreditsSubString;

    public String getCrystalRefundSubString() {
        return crystalRefundSubString;
    }

    public void setCrystalRefundSubString(String crystalRefundSubString) {
        this.crystalRefundSubString = crystalRefundSubString;
    }

    public String getCrystalRefundString() {
        return crystalRefundString;
    }

    public void setCrystalRefundString(String crystalRefundString) {
        this.crystalRefundString = crystalRefundString;
    }

    public String getRefundToZcreditsString() {
        return refundToZcreditsString;
    }

    public void setRefundToZcreditsString(String refundToZcreditsString) {
        this.refundToZcreditsString = refundToZcreditsString;
    }

    public String getRefundToZcreditsSubString() {
        return refundToZcreditsSubString;
    }

    public void setRefundToZcreditsSubString(String refundToZcreditsSubString) {
        this.refundToZcreditsSubString = refundToZcreditsSubString;
    }
}
