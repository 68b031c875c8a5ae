/*
 * Gson model for a titled section of pre-search items, whose raw type string is mapped to a
 * SectionType value by the nested lookup.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchSection {
    @SerializedName("title") @Expose
    val title: String? = null
    @SerializedName("type") @Expose
    val type: String? = null
    @SerializedName("results") @Expose
    val results: List<PreSearchItem>? = null

    companion object {

        /**
         * Builds a new array on each access, listing all three section types in declaration order.
         */
        @JvmStatic
        val sectionTypes: Array<SearchSection.SectionType>
            get() = arrayOf<SearchSection.SectionType>(SectionType.QUICK_LINKS, SectionType.SEARCH_DROPDOWN, SectionType.GENERIC_TILE)
    }

    enum class SectionType {
        QUICK_LINKS,
        SEARCH_DROPDOWN,
        GENERIC_TILE;

        companion object {

            // Maps the server's section type string; unknown values give null
            @JvmStatic
            fun fromValue(value: String?): SearchSection.SectionType? {
                // Matching is exact and case-sensitive, so for example "Quick_Links" or a null
                // value falls through to null.
                when (value) {
                    "quick_links" -> return QUICK_LINKS
                    "search_dropdown" -> return SEARCH_DROPDOWN
                    "generic_tile" -> return GENERIC_TILE
                }
                return null
            }
        }
    }
}
