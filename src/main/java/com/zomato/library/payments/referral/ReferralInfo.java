/*
 * Holds a user's referral data parsed from JSON: the referral code, the texts shown and shared, a
 * status, a limit flag and a nested promo-eligibility object. Every field starts with a non-null
 * default. Gson builds the object through the implicit no-argument constructor, so keys absent
 * from the JSON leave empty strings, zero or an empty CanApplyPromo rather than null.
 */
package com.zomato.library.payments.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralInfo implements Serializable {
    @Expose
    @SerializedName("can_apply_promo")
    private CanApplyPromo canApplyPromo = new CanApplyPromo();

    @Expose
    @SerializedName("status")
    private String status = "";

    @Expose
    @SerializedName("referral_code")
    private String referralCode = "";

    @Expose
    @SerializedName("referral_message")
    private String referralMessage = "";

    @Expose
    @SerializedName("referral_message_subtext")
    private String referralMessageSubtext = "";

    @Expose
    @SerializedName("referral_detail_message")
    private String referralDetailMessage = "";

    @Expose
    @SerializedName("referral_share_message")
    private String referralShareMessage = "";

    /**
     * Integer flag from the server; it stays 0 unless the response sets it.
     */
    @Expose
    @SerializedName("max_limit_exhausted")
    private int maxLimitExhausted = 0;

    @Expose
    @SerializedName("referral_title")
    private String referralTitle = "";

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralMessage() {
        return referralMessage;
    }

    public String getReferralDetailMessage() {
        return referralDetailMessage;
    }

    public String getReferralShareMessage() {
        return referralShareMessage;
    }

    public String getReferralTitle() {
        return referralTitle;
    }

    public String getReferralMessageSubtext() {
        return referralMessageSubtext;
    }


    /**
     * Nested flag and message pair, defaulting to 0 and an empty string.
     */
    public static class CanApplyPromo implements Serializable {
        @Expose
        @SerializedName("flag")
        private int promoFlag = 0;
        @Expose
        @SerializedName("message")
        private String promoMessage = "";
    }
}
