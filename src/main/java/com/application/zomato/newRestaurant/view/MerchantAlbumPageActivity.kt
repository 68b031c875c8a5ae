/*
 * Shows merchant photo albums by plugging MerchantAlbumDataSource into the generic album page as
 * its fetcher, and fixes the page limit at 24.
 */
package com.application.zomato.newRestaurant.view

import com.application.zomato.newRestaurant.network.MerchantAlbumDataSource
import com.zomato.library.mediakit.photos.album.PhotoAlbumFetcher
import com.zomato.library.mediakit.photos.album.PhotoAlbumsPage

class MerchantAlbumPageActivity : PhotoAlbumsPage() {
    override fun getDataFetcher(): PhotoAlbumFetcher {
        return MerchantAlbumDataSource()
    }

    /**
     * The number of items each merchant album request asks for.
     */
    override fun getPageLimit(): Int {
        return 24
    }
}
