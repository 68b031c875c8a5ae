/*
 * Mutable row data for the chosen payment method. Every field starts as null or false until a
 * setter fills it, and each getter returns exactly what was last set.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

/**
 * The selected payment method row of a cart (ITEM_PAYMENTS): its title, image, subtitle and
 * description with their colours. isAddPayment shows the add-payment prompt; isCodOnly tells that
 * the restaurant takes no online payment.
 */
public class PaymentItemRvData extends TypedItem {
    private String title;
    /**
     * The image address, returned by getUrl as stored.
     */
    private String url;
    private String subtitle;
    private String description;
    /**
     * This and descriptionColor are kept as raw colour strings and are not parsed or checked here.
     */
    private String subtitleColor;
    private String descriptionColor;
    /**
     * False unless setAddPayment(true) is called, so a row built without it is not treated as the
     * add-payment prompt.
     */
    private boolean addPayment;
    /**
     * Also false by default, so the row counts as taking online payment until setCodOnly(true) is
     * called.
     */
    private boolean codOnly;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public boolean isAddPayment() {
        return addPayment;
    }

    public void setAddPayment(boolean addPayment) {
        this.addPayment = addPayment;
    }

    public boolean isCodOnly() {
        return codOnly;
    }

    public void setCodOnly(boolean codOnly) {
        this.codOnly = codOnly;
    }
}
