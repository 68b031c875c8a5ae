/*
 * Contract for loading one page of a restaurant's albums into a callback.
 */
package com.zomato.library.mediakit.photos.album

import com.zomato.library.mediakit.ResultCallback2
import com.zomato.zdatakit.restaurantModals.AlbumList

interface PhotoAlbumFetcher {
    fun fetchAlbums(restId: Long, pageLimit: Int, pageOffset: Int, data: ResultCallback2<in AlbumList>)
}
