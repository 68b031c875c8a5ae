/*
 * Fetches a restaurant's merchant photo albums over Retrofit and hands the outcome to a media-kit
 * ResultCallback. fetchAlbums builds the service call from the page limit, offset and locale
 * parameters, then enqueues it, so it returns at once and the result arrives later through
 * AlbumCallback, which maps Retrofit's response or failure onto onSuccess or onError.
 */
package com.application.zomato.newRestaurant.network

import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.library.mediakit.ResultCallback
import com.zomato.library.mediakit.photos.album.PhotoAlbumFetcher
import com.zomato.zdatakit.restaurantModals.AlbumList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MerchantAlbumDataSource : PhotoAlbumFetcher {
    override fun fetchAlbums(resId: Long, pageLimit: Int, pageOffset: Int, responseCallback: ResultCallback<in AlbumList>) {
        RetrofitProvider.createService(RestaurantService::class.java)
            .getMerchantAlbums(resId.toInt(), null, pageLimit, pageOffset, NetworkUtils.getLocaleParamsMap())
            .enqueue(AlbumCallback(responseCallback))
    }

    private class AlbumCallback constructor(
        private val callback: ResultCallback<in AlbumList>
    ) : Callback<AlbumList> {

        override fun onResponse(
            call: Call<AlbumList>?,
            response: Response<AlbumList>?
        ) {
            // Every response goes to onSuccess, including an unsuccessful one, for which
            // Retrofit's body() is null, so the caller can receive null here.
            callback.onSuccess(response?.body())
        }

        override fun onFailure(call: Call<AlbumList>?, t: Throwable?) {
            // Failures reach onError with their cause, or a fixed message when none is given.
            callback.onError(t ?: Throwable("Invalid API response"))
        }

    }
}
