/*
 * Gson model extending GsonGenericResponseObject with a ZTab, an integer code and a can-proceed
 * flag. These default to an empty tab, 0 and false when the JSON omits them. The nested container
 * reads this object from under the "response" key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GsonGenericReorderResponse extends GsonGenericResponseObject implements  Serializable {

    @Expose
    @SerializedName("tab")
    ZTab tab = new ZTab();

    @Expose
    @SerializedName("code")
    int code = 0;

    /**
     * Bound to the JSON key "can_proceed" and read through getCanProceedOnCode2. It stays false
     * when the key is absent.
     */
    @Expose
    @SerializedName("can_proceed")
    private boolean canProceedOnCode2 = false;


    public GsonGenericReorderResponse() {
    }

    public ZTab getTab() {
        return tab;
    }

    public void setTab(ZTab tab) {
        this.tab = tab;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean getCanProceedOnCode2() {
        return canProceedOnCode2;
    }

    public void setCanProceedOnCode2(boolean canProceedOnCode2) {
        this.canProceedOnCode2 = canProceedOnCode2;
    }

    public static class GsonGenericReorderResponseContainer implements Serializable{

        /**
         * Defaults to an empty response, so getReorderResponseObj is not null when "response" is
         * missing from the JSON.
         */
        @Expose
        @SerializedName("response")
        GsonGenericReorderResponse reorderResponseObj = new GsonGenericReorderResponse();

        public GsonGenericReorderResponseContainer() {
        }


        public GsonGenericReorderResponse getReorderResponseObj() {
            return reorderResponseObj;
        }

        public void setReorderResponseObj(GsonGenericReorderResponse reorderResponseObj) {
            this.reorderResponseObj = reorderResponseObj;
        }
    }
}
