package com.application.zomato.red.screens.search.contract

/**
 * A section's heading row on the Gold pages: its image (body), heading and subheading. Type 1022
 * builds the centre-aligned section header holder.
 */
class SearchSuggestion(val body: String?, val heading: String?, val subheading: String?) : SearchContract {

    override fun getType(): Int = 1022
}
