/*
 * Loads an editorial review for one restaurant id, exposes it to a list screen through the
 * listener from BaseListViewModel, and lets the caller post an accept or reject action. The
 * constructor reads the restaurant id, an optional ready-made review and a restaurant-page flag
 * from the Bundle. provideData first reports any review passed in as cached data, then always
 * starts a network request. A successful response replaces the review and restaurant and clears
 * needsFetch. The dialog getters read from whichever review is current.
 */
package com.application.zomato.newRestaurant.editorialReview.model.viewmodel

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.editorialReview.model.data.MerchantSection
import com.application.zomato.newRestaurant.editorialReview.model.network.EditorialReviewNetworkService
import com.application.zomato.newRestaurant.editorialReview.model.network.EditorialReviewResponse
import com.application.zomato.upload.UploadManager3
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurantModals.Restaurant2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditorialReviewViewModel(bundle: Bundle?) : BaseListViewModel<EditorialReviewViewModel.EditorialReviewListener>(bundle) {

    // Stays true until data has been fetched from the network
    var needsFetch: Boolean = true

    val resId: Int
    val isFromRestaurantPage: Boolean
    var editorialReview: EditorialReview? = null
    var restaurant: Restaurant2? = null

    /**
     * Scans the sections in order and returns the reject dialog of the first section whose
     * merchant section has one; it is null when the review, its sections or every such dialog is
     * missing.
     */
    val rejectButtonDialog: MerchantSection.DialogData?
        get() {
            editorialReview?.sections?.forEach {
                it.merchantSection?.rejectButtonDialog?.let {
                    return it
                }
            }
            return null
        }

    /**
     * Uses the same first-match scan as rejectButtonDialog, but for the accept dialog data.
     */
    val acceptButtonDialogData: MerchantSection.DialogData?
        get() {
            editorialReview?.sections?.forEach {
                it.merchantSection?.acceptButtonDialogData?.let {
                    return it
                }
            }
            return null
        }

    /**
     * Only a review passed in the Bundle makes this true, because a successful fetch sets
     * needsFetch to false.
     */
    val isReviewLoaded: Boolean
        get() = editorialReview != null && needsFetch

    interface EditorialReviewListener : BaseListViewModel.ListListener {
        fun onImageSelected(position: Int)

        fun onImageRemoved(position: Int)
    }

    init {

        // Each value falls back to a default when the Bundle is null or lacks the key: 0, null and
        // false.
        resId = if (bundle != null && bundle.containsKey("res_id")) {
            bundle.getInt("res_id")
        } else {
            0
        }

        editorialReview = if (bundle != null && bundle.containsKey("editorial_review")) {
            val serializable = bundle.getSerializable("editorial_review")
            // A stored value of any other type becomes null here instead of throwing.
            serializable as? EditorialReview
        } else {
            null
        }

        isFromRestaurantPage = if (bundle != null && bundle.containsKey("FROM_RESTAURANT_PAGE")) {
            bundle.getBoolean("FROM_RESTAURANT_PAGE")
        } else {
            false
        }

    }

    override fun provideData() {
        if (isReviewLoaded) {
            listener?.onDataFetchedFromCache()
        }
        // The network request runs even when cached data was just reported, so the screen
        // refreshes after it shows the bundled review.
        fetchFromNetwork(null, null)
    }

    override fun fetchFromCache(s: String?, params: Map<String, String>?) {
    }

    override fun fetchFromNetwork(s: String?, params: Map<String, String>?) {

        listener?.onDataFetchStarted()

        // With an example screen of 1080 px and a side padding of 32 px, width is 1080 - 64 =
        // 1016.
        val width = ViewUtils.getScreenWidth() - ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding) * 2
        val height = ResourceUtils.getDimensionSize(R.dimen.showcase_image_height)
        // This is half the width after one 8-dimension gap, rounded down by integer division; with
        // a 16 px gap, (1016 - 16) / 2 = 500.
        val shortImageWidth = (width - ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_8)) / 2
        // The same height is sent for both the full-width and the half-width image sizes.
        val callback = RetrofitProvider.createService(EditorialReviewNetworkService::class.java)
                .getEditorialReview(resId, width, height, shortImageWidth, height, ViewUtils.dpToPxSystem(ResourceUtils.getDimension(R.dimen.new_padding_size_18)), NetworkUtils.getVersionMap())

        callback.enqueue(object : Callback<EditorialReviewResponse> {


            override fun onResponse(call: Call<EditorialReviewResponse>, response: Response<EditorialReviewResponse>) {
                if (response != null && response.isSuccessful()) {
                    // A successful response with an empty body still sets both fields to null and
                    // counts as fetched.
                    editorialReview = response.body()?.editorialReview
                    restaurant = response.body()?.restaurant
                    needsFetch = false
                    listener?.onDataFetchedFromNetwork()
                } else {
                    listener?.onDataFetchFailed()
                }
            }

            override fun onFailure(call: Call<EditorialReviewResponse>, t: Throwable) {
                listener?.onDataFetchFailed()
            }
        })
    }



    /**
     * Sends the given action code for this restaurant id, and the upload call is handed this
     * model's listener.
     */
    fun postAcceptance(action: Int) {
        UploadManager3.postEditorialReviewAcceptance(resId, action, listener)
    }

    companion object

}
