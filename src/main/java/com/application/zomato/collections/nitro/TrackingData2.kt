package com.application.zomato.collections.nitro

/**
 * What a collection's page reports when it is seen or shared: the collection's title, description,
 * number of Gold places (-1 for a collection that is not Gold), image and two free fields.
 */
data class TrackingData2(
        val title: String?,
        val description: String?,
        val goldCount: Int,
        val imageUrl: String?,
        val source: String?,
        val extra: String?
)
