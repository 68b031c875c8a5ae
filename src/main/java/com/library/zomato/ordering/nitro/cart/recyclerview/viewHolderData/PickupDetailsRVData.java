/*
 * Holds the text for the pickup details row of the cart: title, body, distance, pickup time,
 * direction and error strings, all fixed at construction. Title, background and separator colours
 * are separate, optional and null until set through their setters. Unlike the other row classes
 * here it neither sets the type field nor overrides getType, so its type is whatever TypedItem
 * holds by default or a caller sets.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

public class PickupDetailsRVData extends TypedItem {

    /**
     * Package-private, so classes in this package can read or change these directly as well as
     * through the getters.
     */
    String title;
    String bodyText;
    String distanceText;
    String pickupTime;
    String pickupDirectionText;
    String errorText;

    /**
     * Null until set; whoever reads them has to handle the unset case.
     */
    private String titleColor;
    private String backgroundColor;
    private String separatorColor;

    public PickupDetailsRVData(String title, String bodyText, String distanceText, String pickupTime, String pickupDirectionText, String errorText) {

        this.title = title;
        this.bodyText = bodyText;
        this.distanceText = distanceText;
        this.pickupTime = pickupTime;
        this.pickupDirectionText = pickupDirectionText;
        this.errorText = errorText;

    }

    public String getTitle() {
        return title;
    }

    public String getBodyText() {
        return bodyText;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getPickupDirectionText() {
        return pickupDirectionText;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getSeparatorColor() {
        return separatorColor;
    }

    public void setSeparatorColor(String separatorColor) {
        this.separatorColor = separatorColor;
    }
}
