/*
 * Maps a numeric holder version to a variant, and falls back to V1_1 for null or unmatched values.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

enum class OrderHomeRestaurantVHType(val version: Double) {
    V1_1(1.1),
    V1_2(1.2);

    companion object {
        @JvmStatic
        fun get(version: Double?): OrderHomeRestaurantVHType {
            return values().find { it.version == version } ?: V1_1
        }
    }
}
