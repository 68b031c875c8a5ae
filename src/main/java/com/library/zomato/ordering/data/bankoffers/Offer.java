/*
 * Describes one bank offer card parsed by Gson. It holds strings for the image, title, subtitle
 * and know-more label, color strings for the card and its button, a list of terms, two TitleText
 * labels for the button, a numeric id and tracking data. Every field is read through a getter, and
 * every field except offerId can be replaced through a setter. An absent key leaves an object
 * field null and leaves offer_id at 0.
 */
package com.library.zomato.ordering.data.bankoffers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;
import com.zomato.zdatakit.restaurantModals.TitleText;

import java.io.Serializable;
import java.util.List;

public class Offer implements Serializable {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("know_more_text")
    @Expose
    private String knowMoreText;

    @SerializedName("card_bg_color")
    @Expose
    private String cardBgColor;
    /**
     * Starts null rather than empty, so getTerms returns null, not an empty list, when the JSON
     * has no "terms" key.
     */
    @SerializedName("terms")
    @Expose
    private List<String> terms = null;
    @SerializedName("button_bg_color")
    @Expose
    private String buttonBgColor;
    @SerializedName("button_border_color")
    @Expose
    private String buttonBorderColor;
    /**
     * The button labels are TitleText values rather than the plain Strings used for the card's
     * title and subtitle.
     */
    @SerializedName("button_title")
    @Expose
    private TitleText buttonTitle;
    @SerializedName("button_sub_title")
    @Expose
    private TitleText buttonSubTitle;

    /**
     * A primitive int, so a missing key yields 0; with no setter, getOfferId reports whatever
     * deserialization stored.
     */
    @Expose
    @SerializedName("offer_id")
    private int offerId;

    @Expose
    @SerializedName("tracking")
    private SearchTrackingData searchTrackingData;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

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

    public String getKnowMoreText() {
        return knowMoreText;
    }

    public void setKnowMoreText(String knowMoreText) {
        this.knowMoreText = knowMoreText;
    }

    public String getCardBgColor() {
        return cardBgColor;
    }

    public void setCardBgColor(String cardBgColor) {
        this.cardBgColor = cardBgColor;
    }

    public List<String> getTerms() {
        return terms;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }

    public String getButtonBgColor() {
        return buttonBgColor;
    }

    public void setButtonBgColor(String buttonBgColor) {
        this.buttonBgColor = buttonBgColor;
    }

    public String getButtonBorderColor() {
        return buttonBorderColor;
    }

    public void setButtonBorderColor(String buttonBorderColor) {
        this.buttonBorderColor = buttonBorderColor;
    }

    public TitleText getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(TitleText buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public TitleText getButtonSubTitle() {
        return buttonSubTitle;
    }

    public void setButtonSubTitle(TitleText buttonSubTitle) {
        this.buttonSubTitle = buttonSubTitle;
    }

    public int getOfferId() {
        return offerId;
    }

    public SearchTrackingData getSearchTrackingData() {
        return searchTrackingData;
    }

    public void setSearchTrackingData(SearchTrackingData searchTrackingData) {
        this.searchTrackingData = searchTrackingData;
    }
}
