/*
 * Gson-mapped, serializable description of one home card: text, image and link fields plus
 * optional lists of restaurants, ad tiles, bank offers and brands. The card type is kept as the
 * raw JSON string and turned into a CardType only when read, so an unrecognised or missing value
 * comes out as INVALID. Getters return the stored references directly, including the lists.
 */
package com.application.zomato.nitro.home.card;

import com.application.zomato.model.AdTile;
import com.application.zomato.model.CollectionItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.home.api.data.Brand;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeCard implements Serializable {
    @Expose
    @SerializedName("recommendation_card_id")
    private String cardId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("main_image")
    private String imageUrl;

    @Expose
    @SerializedName("card_type")
    private String cardType;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    /**
     * Boxed Integer, so it stays null when count_items is absent; callers that unbox it must
     * handle that case.
     */
    @Expose
    @SerializedName("count_items")
    private Integer itemCount;

    @Expose
    @SerializedName("share_url")
    private String shareUrl;

    @Expose
    @SerializedName("product_image_url")
    private String productImageUrl;

    /**
     * Like the other lists, it stays null when its key is missing from the JSON, since no default
     * list is assigned.
     */
    @Expose
    @SerializedName("restaurants")
    private ArrayList<CollectionItem> restaurants;

    @Expose
    @SerializedName("res_tiles")
    private ArrayList<AdTile> resTiles;

    @Expose
    @SerializedName("bank_offers")
    private ArrayList<BankOfferModel> bankOffers;

    @Expose
    @SerializedName("brands")
    private ArrayList<Brand> brands;

    public String getCardId() {
        return cardId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Converts on every call via CardType.fromValue; a null or unknown card_type gives INVALID,
     * never null.
     */
    public CardType getCardType() {
        return CardType.fromValue(cardType);
    }

    public String getDeeplink() {
        return deeplink;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    public ArrayList<CollectionItem> getRestaurants() {
        return restaurants;
    }

    public ArrayList<BankOfferModel> getBankOffers() {
        return bankOffers;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public ArrayList<AdTile> getResTiles() {
        return resTiles;
    }
}
