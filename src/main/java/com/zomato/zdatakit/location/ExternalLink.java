package com.zomato.zdatakit.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A link opened in another app (a payment app, for one): the URL, the app's package (empty: any
 * app that opens the URL) and the request code its result comes back with.
 */
public class ExternalLink implements Serializable {
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("package_name")
    private String packageName;

    @Expose
    @SerializedName("request_code")
    private int requestCode;

    public String getUrl() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
