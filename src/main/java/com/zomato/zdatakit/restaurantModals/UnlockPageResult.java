/*
 * Gson model that holds an UnlockPage under "unlock_page_data"; its inner wrapper unwraps a
 * "response" envelope around the result.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnlockPageResult implements Serializable {
    @Expose
    @SerializedName("unlock_page_data")
    private UnlockPage unlockPageData;

    public UnlockPage getUnlockPageData() {
        return this.unlockPageData;
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing UnlockPageResult.
     */
    public class UnlockPageResultWrapper implements Serializable {

        @Expose
        @SerializedName("response")
        private UnlockPageResult response;

        public UnlockPageResult getResponse() {
            return response;
        }
    }
}
