/*
 * Gson model of the referral reply; getReferralInfo returns the "referral" object, or null when
 * the reply lacks that key.
 */
package com.zomato.library.payments.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The referral reply.
 */
public class ReferralResponse implements Serializable {

    @Expose
    @SerializedName("referral")
    private ReferralInfo referralInfo;

    public ReferralInfo getReferralInfo() {
        return referralInfo;
    }
}
