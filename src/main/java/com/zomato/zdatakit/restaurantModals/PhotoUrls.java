/*
 * Carries an image url and its thumbnail url from the JSON keys "url" and "thumb_url".
 * PhotoWrapper nests one such pair under the key "page" and returns it through getPage.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoUrls implements Serializable {

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    @Expose
    @SerializedName("url")
    String url;
    @Expose
    @SerializedName("thumb_url")
    String thumbUrl;

    public static class PhotoWrapper implements Serializable{


        public PhotoUrls getPage() {
            return page;
        }

        @Expose
        @SerializedName("page")
        PhotoUrls page;

    }

}
