package com.application.zomato.red.screens.search;

import com.application.zomato.nitro.home.element.impl.HomeCardData2;
import com.zomato.zdatakit.restaurantModals.RestaurantCollection;

/**
 * A Gold collection as a card of the Gold search page: the collection's name, description and
 * tile image; a tap opens the collection.
 */
public class SearchCollectionItem implements HomeCardData2 {

    private final RestaurantCollection collection;

    public SearchCollectionItem(RestaurantCollection collection) {
        this.collection = collection;
    }

    public RestaurantCollection getCollection() {
        return collection;
    }

    @Override
    public String getTitle() {
        return collection.getLocalizedName(true);
    }

    @Override
    public String getSubtitle() {
        return collection.getLocalizedDescription(true);
    }

    @Override
    public String getImageUrl() {
        return collection.getHorizontalTileUrl();
    }

    @Override
    public String getActionText() {
        return collection.getFooterText();
    }

    @Override
    public String getDeeplink() {
        return collection.getDeeplink();
    }
}
