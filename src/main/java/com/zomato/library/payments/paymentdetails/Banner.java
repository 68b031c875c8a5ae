/*
 * Plain Gson-mapped holder for three strings under the keys "title", "sub_title" and
 * "banner_image". The setters let code build or change a banner without a reply. Nothing is
 * checked, so any field may be null when its key is absent, and bannerImage is kept as an unparsed
 * string.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A banner shown on the payments page: a title, a line under it and an image.
 */
public class Banner implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    @Expose
    @SerializedName("banner_image")
    private String bannerImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }
}
