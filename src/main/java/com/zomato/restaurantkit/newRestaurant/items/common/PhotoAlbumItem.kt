/*
 * Pairs a required album with an optional, replaceable second one in a single list item.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

class PhotoAlbumItem(val firstPhotoAlbumData: PhotoAlbumData, var secondPhotoAlbumData: PhotoAlbumData?) : NitroItem {
    override fun getType(): Int = 134
}
