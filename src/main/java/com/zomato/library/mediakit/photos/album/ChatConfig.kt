package com.zomato.library.mediakit.photos.album

import com.zomato.zdatakit.restaurantModals.PhotoAlbum

/**
 * Keeps the albums a restaurant page already loaded, by restaurant id, so the album page opened
 * from it shows them without fetching again.
 */
class ChatConfig private constructor() {

    private val albumsByRestaurant = HashMap<Int, ArrayList<PhotoAlbum?>>()

    fun putAlbums(restaurantId: Int, albums: ArrayList<PhotoAlbum>) {
        albumsByRestaurant[restaurantId] = ArrayList<PhotoAlbum?>(albums)
    }

    fun getAlbums(restaurantId: Int): ArrayList<PhotoAlbum?>? = albumsByRestaurant[restaurantId]

    companion object {
        private val instance = ChatConfig()

        @JvmStatic
        fun getInstance(): ChatConfig = instance
    }
}
