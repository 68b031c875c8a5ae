/*
 * Display and tracking fields for one default-search entry. showPlaceholder defaults to 1, while
 * rows built from suggestions pass 0.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

class PopularData(
    val entityType: String,
    val entityId: String,
    val titleText: String = "",
    val titleColor: String = "",
    val tagText: String = "",
    val tagColor: String = "",
    val image: String? = null,
    val deeplink: String = "",
    val showPlaceholder : Int = 1
)
