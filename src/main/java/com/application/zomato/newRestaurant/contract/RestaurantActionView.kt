/*
 * Declares the actions a restaurant page asks its implementer to carry out: dialing, timing and
 * info popups, copying the address, the call fragment, sharing, toasts and full-screen video. Item
 * actions arrive through the inherited OnItemActionListener, and isOnline reports connectivity.
 */
package com.application.zomato.newRestaurant.contract

import android.view.View
import com.application.zomato.model.RestaurantData
import com.application.zomato.model.RestaurantExtras
import com.application.zomato.newRestaurant.presenter.OnItemActionListener
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo

interface RestaurantActionView : OnItemActionListener {
    val isOnline: Boolean
    /**
     * RestaurantActionPresenter passes numbers to CallDialer together with bitmask and a ","
     * separator.
     */
    fun showPhoneChoices(bitmask: Int, numbers: String)
    fun showTimingPopup(it: RestaurantExtras, anchorView: View)
    fun copyAddress(restaurant: RestaurantData?)
    fun showInfoDialog(infoData: DiscountInfo?)
    fun showCallFragment(restaurant: RestaurantData?, triggerIdentifier: String)
    fun showBookingUnavailable()
    fun shareText(text: String)
    fun showToast(text: String)
    fun openFullScreenVideo(pos: Int, data: VideoDataInterface?, playbackInfo: PlaybackInfo?)
}
