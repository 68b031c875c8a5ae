/*
 * Lists the sections of a restaurant screen. Each constant returns its own name as its code, and
 * each can carry an optional display label.
 */
package com.zomato.restaurantkit.newRestaurant

enum class RestaurantSection {
    MENU {
        override fun getCode(): String {
            return "MENU"
        }
    },
    REVIEWS {
        override fun getCode(): String {
            return "REVIEWS"
        }
    },
    MORE_INFO {
        override fun getCode(): String {
            return "MORE_INFO"
        }
    },
    HYGIENE_RATING {
        override fun getCode(): String {
            return "HYGIENE_RATING"
        }
    },
    HYPERPURE {
        override fun getCode(): String {
            return "HYPERPURE"
        }
    },
    MAP {
        override fun getCode(): String {
            return "MAP"
        }
    },
    VOTES {
        override fun getCode(): String {
            return "VOTES"
        }
    },
    ERROR {
        override fun getCode(): String {
            return "ERROR"
        }
    };


    /**
     * Enum constants are single instances, so a label set here is visible everywhere that constant
     * is used, until it is set again.
     */
    var label: String? = null
    abstract fun getCode(): String

    /**
     * The empty companion lets extension functions be declared on RestaurantSection.Companion.
     */
    companion object
}
