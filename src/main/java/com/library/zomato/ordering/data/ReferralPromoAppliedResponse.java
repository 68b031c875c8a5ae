/*
 * Models a referral promo reply parsed by Gson as a message and a status string, where the status
 * is read back as a boolean. Container wraps the reply under the "response" key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * POJO of response of the referral promo api
 * 
 */
public class ReferralPromoAppliedResponse implements Serializable {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    
    /**
     * Only the exact string "success" yields true; null, "failed" or a case variant such as
     * "Success" all yield false.
     */
    public boolean isStatus() {
        boolean returnVal = false;
        if("success".equals(status))
            returnVal = true;
        
        return returnVal;
    }
    
    /**
     * Stores "success" or "failed" in place of the boolean, so isStatus returns the same value
     * that was set.
     */
    public void setStatus(boolean status) {
        if(status)
            this.status = "success";
        else
            this.status = "failed";
    }
    
    public String getMessage() {
        return message;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    public static class Container implements Serializable{
        @Expose
        @SerializedName("response")
        private ReferralPromoAppliedResponse referralPromoAppliedResponse;
        
        /**
         * Pre-fills the response so the getter returns an object rather than null unless parsing
         * overwrites the field.
         */
        public Container() {
            referralPromoAppliedResponse = new ReferralPromoAppliedResponse();
        }
        
        public ReferralPromoAppliedResponse getReferralPromoAppliedResponse() {
            return referralPromoAppliedResponse;
        }
        
    }
}
