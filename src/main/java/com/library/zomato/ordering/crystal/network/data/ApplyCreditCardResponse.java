/*
 * Holds the parsed reply of the credit-card application request: body and message text, a status,
 * terms text, a title and an id. Gson fills the annotated fields by their JSON names, and any name
 * missing from the reply leaves its field null.
 */
package com.library.zomato.ordering.crystal.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyCreditCardResponse {

    @SerializedName("body")
    @Expose
    private String mBody;
    @SerializedName("message")
    @Expose
    private String mMessage;
    /**
     * Kept as a raw string, and no status values are interpreted in this class.
     */
    @SerializedName("status")
    @Expose
    private String mStatus;
    @SerializedName("term_text")
    @Expose
    private String mTermText;
    @SerializedName("title")
    @Expose
    private String mTitle;
    @SerializedName("id")
    @Expose
    private String id;

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTermText() {
        return mTermText;
    }

    public void setTermText(String termText) {
        mTermText = termText;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * The getter is named getID while the setter is named setId; both work on the same id field.
     */
    public String getID() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
