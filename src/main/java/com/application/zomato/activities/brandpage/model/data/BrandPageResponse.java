/*
 * Gson model of the brand page response. It carries the brand logo, color and ccp image, the
 * brand's own restaurant used for the header, and the list of outlet restaurants. buildItems turns
 * that list into RestaurantItem rows. Each row gets the same outletSortedText and
 * shouldShowDistance from the response.
 */
package com.application.zomato.activities.brandpage.model.data;

import com.application.zomato.activities.brandpage.model.restaurant.RestaurantItem;
import com.application.zomato.model.RestaurantData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

public class BrandPageResponse {
    @Expose
    @SerializedName("should_show_distance")
    boolean shouldShowDistance;
    @Expose
    @SerializedName("outlet_sorted_text")
    String outletSortedText;
    @Expose
    @SerializedName("ccp_image")
    String ccpImage;
    @Expose
    @SerializedName("brand_page_restaurant")
    private RestaurantData brandPageRestaurant;
    @Expose
    @SerializedName("brand_logo")
    private String brandLogo;
    @Expose
    @SerializedName("brand_color")
    private String brandColor;
    @Expose
    @SerializedName("num_found")
    private int numFound;
    @Expose
    @SerializedName("restaurants")
    private List<RestaurantData> restaurants;

    public String getCcpImage() {
        return ccpImage;
    }

    public List<RestaurantData> getRestaurants(){
        return restaurants;
    }

    public int getNumFound() {
        return numFound;
    }

    /**
     * Makes one RestaurantItem per restaurant, in response order. This needs the "restaurants" key
     * to have been present, because a null list cannot be iterated; an empty list gives an empty
     * result.
     */
    public List<TypedItem> buildItems() {
        List<TypedItem> items = new ArrayList<>();
        for (RestaurantData restaurantData : restaurants) {
            RestaurantItem restaurantItem = new RestaurantItem(restaurantData, outletSortedText, shouldShowDistance);
            items.add(restaurantItem);
        }

        return items;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public RestaurantData getBrandPageRestaurant() {
        return brandPageRestaurant;
    }
}
