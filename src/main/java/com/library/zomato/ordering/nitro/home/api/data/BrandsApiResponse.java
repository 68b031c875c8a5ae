/*
 * Gson-mapped brand details from the brands endpoint. The text fields come back exactly as parsed,
 * with no defaults. getBrandRestaurants turns the parsed outlet containers into home restaurant
 * tiles.
 */
package com.library.zomato.ordering.nitro.home.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderHomeRestaurantVHType;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.utils.ZUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A brand (chain) and its outlets delivering here (order/brands): the brand's name, image,
 * cuisines, outlet count text and colour, and the outlets as restaurants.
 */
public class BrandsApiResponse implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("cuisines")
    @Expose
    private String cuisines;

    /**
     * Kept as text, not a number, and returned unparsed by getOutlets.
     */
    @SerializedName("outlets")
    @Expose
    private String outlets;

    /**
     * A colour string as sent. It is not parsed here.
     */
    @SerializedName("brand_color")
    @Expose
    private String brandColor;

    /**
     * May be null when the response leaves it out, and may hold null containers.
     */
    @SerializedName("restaurants")
    @Expose
    private List<Restaurant.Container> restaurants;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCuisines() {
        return cuisines;
    }

    public String getOutlets() {
        return outlets;
    }

    public String getBrandColor() {
        return brandColor;
    }

    /**
     * The outlets as restaurant tiles; none when the response has none.
     */
    public ArrayList<RestaurantHomeVHData> getBrandRestaurants() {
        // A new list is built on each call and is never null, even when restaurants is missing.
        ArrayList<RestaurantHomeVHData> list = new ArrayList<>();
        if (restaurants != null) {
            for (Restaurant.Container container : restaurants) {
                // Null containers and containers with no restaurant are skipped. So three
                // containers, one of them null, give two tiles.
                if (container != null && container.getRes() != null) {
                    // Every outlet is converted with the same two fixed arguments, so all tiles
                    // share one view type.
                    list.add(ZUtil.getRestaurantHomeVHData(container.getRes(), false, OrderHomeRestaurantVHType.get(0.0)));
                }
            }
        }
        return list;
    }
}
