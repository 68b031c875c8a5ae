package com.application.zomato.nitro.home.element.impl;

/**
 * The data of one card (a collection, an offer): what CardController shows. A card opens its
 * deeplink.
 */
public interface HomeCardData2 {

    String getTitle();

    String getSubtitle();

    String getImageUrl();

    String getActionText();

    String getDeeplink();
}
