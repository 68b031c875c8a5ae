/*
 * Base screen for a restaurant's album grid. Subclasses supply the fetcher and page size. The
 * screen builds a repository from its intent extras and a view model that reports album picks back
 * here, which opens that album's photos.
 */
package com.zomato.library.mediakit.photos.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zomato.library.mediakit.photos.photo.MerchantPhotosActivity
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.simpleRvActivity.RecyclerViewViewModelActivity
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.Restaurant2
import java.io.Serializable

abstract class PhotoAlbumsPage : RecyclerViewViewModelActivity(), PhotoAlbumsViewModel.AlbumSelectListener {

    abstract fun getDataFetcher(): PhotoAlbumFetcher
    abstract fun getPageLimit(): Int

    override fun createViewModel(savedInstanceState: Bundle?): BaseViewModel {
        return buildViewModel(savedInstanceState)
    }

    protected open fun buildViewModel(savedInstanceState: Bundle?): PhotoAlbumsViewModel {
        // The extras must carry the restaurant under "REST_COMPACT", as launch puts it, or the
        // repository falls back to restaurant id 0.
        val dataRepository = PhotoAlbumsRepository(getDataFetcher(), getPageLimit(),  intent?.extras)
        return PhotoAlbumsViewModel(dataRepository, this)
    }

    override fun onAlbumSelected(restaurant: Restaurant2, album: PhotoAlbum) {
        MerchantPhotosActivity.start(this, restaurant, album)
    }

    companion object {
        // Caches the albums for the restaurant so the opened page can show them without a network call
        fun launch(activity: Activity, restaurant: Restaurant2, albums: ArrayList<PhotoAlbum>, clazz : Class<*>) {
            // The cache key is the restaurant id, which the repository reads back from that same
            // extra.
            ChatConfig.getInstance().putAlbums(restaurant.id, albums)
            val intent = Intent(activity, clazz)
            intent.putExtra("REST_COMPACT", restaurant as Serializable)
            activity.startActivity(intent)
        }
    }
}
