/*
 * Maps card-type strings to enum constants through a static lookup table, falling back to INVALID
 * for any string without a match.
 */
package com.application.zomato.nitro.home.card;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public enum CardType {
    COLLECTION("CARD_TYPE_COLLECTIONS_SCROLLER"),
    CUISINE("CARD_TYPE_CUISINE_SCROLLER"),
    SINGLE("CARD_TYPE_SINGLE_CARD"),
    BRAND("CARD_TYPE_BRANDTILE_SCROLLER"),
    RESTAURANT("CARD_TYPE_RESTAURANT_SCROLLER"),
    AD("CARD_TYPE_AD_ITEM_SCROLLER"),
    EXPANDED_COLLECTION("EXPANDED_COLLECTION_TYPE_RECOMMENDATION_CARD"),
    VIDEOS("CARD_TYPE_LOCATION_VIDEOS_SCROLLER"),
    INVALID("");

    /**
     * Filled once in the static block below, keyed by each constant's value, so INVALID owns the
     * empty-string key.
     */
    private static Map<String, CardType> typesByValue = new HashMap<>();

    static {
        for (CardType type : CardType.values()) {
            typesByValue.put(type.getValue(), type);
        }
    }

    private String value;

    CardType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @NonNull
    public static CardType fromValue(String value) {
        try {
            // For example, "CARD_TYPE_SINGLE_CARD" yields SINGLE, while null or an unknown string
            // gets no hit and returns INVALID.
            CardType type = typesByValue.get(value);
            return type != null ? type : INVALID;
        } catch (Exception e) {
            return INVALID;
        }
    }
}
