/*
 * Gson-mapped discount offer with value equality over its five string fields, so equal offers
 * match in sets and maps.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class DiscountInfo implements Serializable {
    // The value computed before hashCode was added, so stored entries still read.
    private static final long serialVersionUID = 7143145280538401447L;

    @SerializedName("type")
    @Expose
    String type = "";

    @SerializedName("discount_detail")
    @Expose
    String discountDetail = "";

    @SerializedName("more_info_title")
    @Expose
    String moreInfoTitle = "";

    @SerializedName("more_info")
    @Expose
    String moreInfo = "";

    @SerializedName("logo_image")
    @Expose
    String logoImage = "";

    public String getLogoImage() {
        return logoImage;
    }

    public String getType() {
        return type;
    }

    public String getDiscountDetail() {
        return discountDetail;
    }

    public String getMoreInfoTitle() {
        return moreInfoTitle;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    @Override
    public boolean equals(Object object) {
        // Equal only when all five fields match by String.equals; any other type, including null,
        // gives false.
        if (object instanceof DiscountInfo) {
            DiscountInfo obj = (DiscountInfo) object;
            return type.equals(obj.type)
                    && logoImage.equals(obj.logoImage)
                    && discountDetail.equals(obj.discountDetail)
                    && moreInfoTitle.equals(obj.moreInfoTitle)
                    && moreInfo.equals(obj.moreInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal offers hash alike.
        // Arrays.hashCode treats a null element as 0.
        return Arrays.hashCode(new Object[]{type, logoImage, discountDetail, moreInfoTitle, moreInfo});
    }
}
