/*
 * Declares fetching one restaurant collection for an event asynchronously, with the result
 * delivered through a callback.
 */
package com.application.zomato.zomaland.network

import com.application.zomato.zomaland.collections.CollectionPage
import com.zomato.commons.network.Callback

interface ResCollectionApi {
    fun getResCollection(eventId: Int, collectionId: Int, responseCallback: Callback<in CollectionPage>)
}
