/*
 * Gson-mapped payload that carries a title, deeplink, cuisines, restaurants, bank offers, brands,
 * tags, an image and tracking data, each read from the JSON key in its @SerializedName annotation.
 * Most accessors read or write one field directly. getBrands is the exception: it converts the
 * stored TrendingBrandData list into new HomeBrandData objects on each call, so brands go in
 * through setBrands as one type and come out as another.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.bankoffers.Offer;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData;
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData;
import com.library.zomato.ordering.nitro.home.searchV2.db.TagsData;
import com.library.zomato.ordering.nitro.home.searchV2.db.TrendingBrandData;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;

import java.io.Serializable;
import java.util.ArrayList;

public class Data implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    @SerializedName("cuisines")
    @Expose
    private ArrayList<PopularCuisineData> cuisines;

    /**
     * Bound to the JSON "restaurants" array and exposed through getPrevOrderedRestaurants and
     * setPrevOrderedRestaurants. It is kept apart from the single restaurant bound to
     * "restaurant".
     */
    @SerializedName("restaurants")
    @Expose
    private ArrayList<Restaurant> prevOrderedRestaurants;


    @SerializedName("bank_offers")
    @Expose
    private ArrayList<Offer> bankOffers;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    /**
     * Returns the single restaurant bound from the "restaurant" key, which is declared further
     * down with the search fields; it is separate from the restaurants list.
     */
    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public ArrayList<PopularCuisineData> getCuisines() {
        return cuisines;
    }

    public void setCuisines(ArrayList<PopularCuisineData> cuisines) {
        this.cuisines = cuisines;
    }

    public ArrayList<Restaurant> getPrevOrderedRestaurants() {
        return prevOrderedRestaurants;
    }

    public void setPrevOrderedRestaurants(ArrayList<Restaurant> prevOrderedRestaurants) {
        this.prevOrderedRestaurants = prevOrderedRestaurants;
    }

    public ArrayList<Offer> getBankOffers() {
        return bankOffers;
    }

    public void setBankOffers(ArrayList<Offer> bankOffers) {
        this.bankOffers = bankOffers;
    }


    ////////
    ///
    /// SearchV2
    ///
    ////////

    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;
    /**
     * Holds the raw TrendingBrandData from "brands". Callers read HomeBrandData back through
     * getBrands, while setBrands writes this raw type.
     */
    @SerializedName("brands")
    @Expose
    private ArrayList<TrendingBrandData> brands;
    @SerializedName("tags")
    @Expose
    private ArrayList<TagsData> tagsData;

    @SerializedName("image")
    @Expose
    private String imageUrl;

    @SerializedName("tracking")
    @Expose
    private SearchTrackingData searchTrackingData;

    /**
     * Builds a new list on every call, so adding to or removing from the returned list leaves the
     * stored brands unchanged. Each brand is wrapped by the HomeBrandData constructor in the same
     * order, so three stored brands give three HomeBrandData items in that order.
     */
    public ArrayList<HomeBrandData> getBrands()
    {
        ArrayList<HomeBrandData> homeBrandDataList = new ArrayList<>(1);
        for(TrendingBrandData trendingBrandData : brands)
        {
            HomeBrandData homeBrandData = new HomeBrandData(trendingBrandData);
            // Gives each wrapper the tracking data of the brand it was built from.
            homeBrandData.setSearchTrackingData(trendingBrandData.getSearchTrackingData());
            homeBrandDataList.add(homeBrandData);
        }

        return homeBrandDataList;
    }

    public ArrayList<TagsData> getTagsData() {
        return tagsData;
    }

    public void setTagsData(ArrayList<TagsData> tagsData) {
        this.tagsData = tagsData;
    }

    public void setBrands(ArrayList<TrendingBrandData> brands) {
        this.brands = brands;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
