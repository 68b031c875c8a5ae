/*
 * Gson model holding a numeric id; the boxed Long stays null when the JSON has no id.
 */
package com.zomato.ui.android.snippets.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdResponse {
    @SerializedName("id")
    @Expose
    private Long id;

    public Long getId() {
        return id;
    }
}
