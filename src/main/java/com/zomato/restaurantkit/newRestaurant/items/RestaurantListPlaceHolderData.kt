/*
 * List item marking a placeholder slot of one PlaceHolderType; equality depends only on that type,
 * so any two placeholders of the same kind are equal.
 */
package com.zomato.restaurantkit.newRestaurant.items

class RestaurantListPlaceHolderData(val placeHolderType: PlaceHolderType) : NitroItem {
    override fun getType(): Int {
        return 159
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is RestaurantListPlaceHolderData) {
            if (placeHolderType == other.placeHolderType) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the enum's hash so that equal items hash alike.
     */
    override fun hashCode(): Int {
        return placeHolderType.hashCode()
    }

    override fun toString(): String {
        return "RestaurantListPlaceHolderData(placeHolderType=$placeHolderType)"
    }
}
