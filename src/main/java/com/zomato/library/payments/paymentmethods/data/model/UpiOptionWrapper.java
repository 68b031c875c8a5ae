/*
 * Gson wrapper around one UpiOption under the "upi_option" key; getUpiOption returns null when an
 * entry lacks that key.
 */
package com.zomato.library.payments.paymentmethods.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One entry of "upi_options".
 */
public class UpiOptionWrapper implements Serializable {

    @Expose
    @SerializedName("upi_option")
    private UpiOption upiOption;

    public UpiOption getUpiOption() {
        return upiOption;
    }
}
