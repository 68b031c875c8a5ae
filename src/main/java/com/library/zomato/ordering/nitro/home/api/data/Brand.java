/*
 * Models one brand tile, filled either from the brands API response through the Gson-annotated
 * fields or from a locally stored TrendingBrandData through the constructor. Getters and setters
 * expose the fields, and the class is Serializable so a whole tile can travel by Java
 * serialization.
 */
package com.library.zomato.ordering.nitro.home.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.home.searchV2.db.TrendingBrandData;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;

public class Brand implements Serializable {

    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("text_color")
    @Expose
    private String textColor;
    @SerializedName("brand_color")
    @Expose
    private String brandColor;
    @SerializedName("deeplink_url")
    @Expose
    private String deeplinkUrl;
    @SerializedName("outlet_text")
    @Expose
    private String outletText;
    @SerializedName("obp_url")
    @Expose
    private String obpUrl;
    /**
     * An Integer rather than an int, so it stays null when the key is absent instead of reading as
     * zero.
     */
    @SerializedName("num_found")
    @Expose
    private Integer numFound;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("ads_meta_data")
    @Expose
    private ArrayList<KeyValue> adsMetaDeta;
    public int chainId;
    public String resIds;
    /**
     * This is separate from deeplinkUrl. The constructor writes deeplink only, so deeplinkUrl
     * stays null for brands built that way.
     */
    public String deeplink;
    private String subText;

    /**
     * Copies the image, color, title (into outletText), chain id, restaurant ids, deeplink and sub
     * text from the stored data. textColor, deeplinkUrl, obpUrl, numFound, brandName and
     * adsMetaDeta stay null. A null trendingBrandData throws NullPointerException on the first
     * read.
     */
    public Brand(TrendingBrandData trendingBrandData) {
        imageUrl = trendingBrandData.getImage();
        brandColor = trendingBrandData.getColor();
        outletText = trendingBrandData.getTitle();
        chainId = trendingBrandData.getChainId();
        resIds = trendingBrandData.getResIds();
        deeplink = trendingBrandData.getDeeplink();
        subText = trendingBrandData.getSubText();
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public void setBrandColor(String brandColor) {
        this.brandColor = brandColor;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getOutletText() {
        return outletText;
    }

    public void setOutletText(String outletText) {
        this.outletText = outletText;
    }

    public String getObpUrl() {
        return obpUrl;
    }

    public void setObpUrl(String obpUrl) {
        this.obpUrl = obpUrl;
    }

    public Integer getNumFound() {
        return numFound;
    }

    public void setNumFound(Integer numFound) {
        this.numFound = numFound;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public ArrayList<KeyValue> getAdsMetaDeta() {
        return adsMetaDeta;
    }

    public void setAdsMetaDeta(ArrayList<KeyValue> adsMetaDeta) {
        this.adsMetaDeta = adsMetaDeta;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }
}
