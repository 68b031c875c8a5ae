/*
 * Holds the album list for one restaurant and reports load progress to a single list listener. The
 * restaurant comes from the "REST_COMPACT" extra. provideData first checks the album cache keyed
 * by its id and calls the fetcher only when nothing is cached. On either path, success is reported
 * through onDataFetchedFromNetwork, after which getAlbums and getRestaurant hold the data to
 * render.
 */
package com.zomato.library.mediakit.photos.album

import android.os.Bundle
import com.zomato.library.mediakit.ResultCallback2
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import com.zomato.zdatakit.restaurantModals.AlbumList
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.Restaurant2

class PhotoAlbumsRepository(private val dataFetcher: PhotoAlbumFetcher, private val pageLimit : Int, bundle: Bundle?) : BaseListViewModel<BaseListViewModel.ListListener>(bundle) {
    /**
     * Without the extra the id is 0 and the restaurant stays null.
     */
    private var restaurantId: Int = if (bundle?.getSerializable("REST_COMPACT") != null) (bundle.getSerializable("REST_COMPACT") as Restaurant2).id else 0
    private var restaurant: Restaurant2? = if (bundle?.getSerializable("REST_COMPACT") != null) (bundle.getSerializable("REST_COMPACT")) as Restaurant2 else null
    private var albums: ArrayList<PhotoAlbum?>? = null

    // Uses the cached albums when present, otherwise loads them from the network
    override fun provideData() {
        albums = ChatConfig.getInstance().getAlbums(restaurantId)
        if (albums == null) {
            fetchFromNetwork(null, null)
        } else {
            // A cache hit skips onDataFetchStarted, so no loading state is shown.
            listener?.onDataFetchedFromNetwork()
        }
    }

    override fun fetchFromNetwork(query: String?, params: MutableMap<String, String>?) {
        loadAlbums()
    }

    private fun loadAlbums() {
        listener?.onDataFetchStarted()
        // Always asks for the first page only, with offset 0 and the configured limit.
        dataFetcher.fetchAlbums(restaurantId.toLong(), pageLimit, 0, object : ResultCallback2<AlbumList> {
            override fun onSuccess(data: AlbumList?) {
                // A null response, or a response with no list, counts as a failure.
                albums = data?.albums
                if (albums == null) {
                    listener?.onDataFetchFailed()
                } else {
                    listener?.onDataFetchedFromNetwork()
                }
            }

            override fun onError(error: Throwable?) {
                listener?.onDataFetchFailed()
            }
        })
    }

    fun getAlbums(): ArrayList<PhotoAlbum?>? {
        return albums
    }

    fun getRestaurant(): Restaurant2? {
        return restaurant
    }

    override fun fetchFromCache(query: String?, params: MutableMap<String, String>?) {
    }

    companion object
}
