/*
 * Holds the favourite block of a combos response: six string fields that Gson fills from the keys
 * in their annotations, each with a plain getter and setter. A key missing from the JSON leaves
 * its field null.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favourite {

    /**
     * Gson stores whatever text the JSON holds. Nothing here checks that the image keys contain
     * usable URLs or that titles are non-empty.
     */
    @SerializedName("page_top_background_image")
    @Expose
    private String pageTopBackgroundImage;

    @SerializedName("page_top_title")
    @Expose
    private String pageTopTitle;

    @SerializedName("page_top_sub_title")
    @Expose
    private String pageTopSubTitle;

    @SerializedName("page_top_right_image")
    @Expose
    private String pageTopRightImage;

    @SerializedName("img_url")
    @Expose
    private String imgUrl;

    @SerializedName("name")
    @Expose
    private String name;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageTopTitle() {
        return pageTopTitle;
    }

    public void setPageTopTitle(String pageTopTitle) {
        this.pageTopTitle = pageTopTitle;
    }

    public String getPageTopBackgroundImage() {
        return pageTopBackgroundImage;
    }

    public void setPageTopBackgroundImage(String pageTopBackgroundImage) {
        this.pageTopBackgroundImage = pageTopBackgroundImage;
    }

    public String getPageTopSubTitle() {
        return pageTopSubTitle;
    }

    public void setPageTopSubTitle(String pageTopSubTitle) {
        this.pageTopSubTitle = pageTopSubTitle;
    }

    public String getPageTopRightImage() {
        return pageTopRightImage;
    }

    public void setPageTopRightImage(String pageTopRightImage) {
        this.pageTopRightImage = pageTopRightImage;
    }
}
