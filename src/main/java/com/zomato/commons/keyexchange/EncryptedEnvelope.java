/*
 * Gson model of the key-exchange reply used by DhKeyExchange.exchangeKey: the server's encoded
 * public value, and the Base64 IV-plus-ciphertext envelope.
 */
package com.zomato.commons.keyexchange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EncryptedEnvelope implements Serializable {

    @Expose
    @SerializedName("server_checksum")
    String serverChecksum;
    @Expose
    @SerializedName("envelope")
    String envelope;

    public String getServerChecksum() {
        return serverChecksum;
    }

    public String getEnvelope() {
        return envelope;
    }

}
