/*
 * Carries out the restaurant page's UI actions on an AppCompatActivity that attachActivity
 * supplies and release drops, so attachActivity must come first. Every action except copyAddress's
 * tracking does nothing while no activity is attached or it is finishing or destroyed. Calls flow
 * from onItemAction, which stores the chosen number and index, into showCallPopup, which dials
 * only after call permission is granted. Only the booking-unavailable dialog is kept in the dialog
 * field, so release dismisses that one and no other.
 */
package com.application.zomato.newRestaurant.interaction

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.model.RestaurantData
import com.application.zomato.model.RestaurantExtras
import com.application.zomato.newRestaurant.EmptyVideoTrackingModel
import com.application.zomato.newRestaurant.contract.RestaurantActionView
import com.application.zomato.newRestaurant.i.RestaurantEvents
import com.application.zomato.newRestaurant.i.ShopfrontEvents
import com.application.zomato.restaurant.RestaurantCallFragment
import com.library.zomato.ordering.databinding.ItemResTimingPopupBinding
import com.library.zomato.ordering.popup.PopupDialog
import com.library.zomato.ordering.popup.TimingObjectViewModel
import com.library.zomato.ordering.popup.TimingPopupViewModel
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.view.FullScreenVideoActivity
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo
import com.zomato.ui.android.dialog.CustomDialog as ZCustomDialog
import com.zomato.ui.android.util.FragmentUtils
import com.zomato.ui.android.util.ViewUtils
import com.zomato.ui.android.util.call.CallDialer
import com.zomato.zdatakit.permissions.PermissionHelper

class RestaurantActionPresenter : RestaurantActionView {

    /**
     * Written by onItemAction and read by showCallPopup, so a later showCallPopup call reuses the
     * last number and index chosen.
     */
    private var callNumber: String? = null
    private var selectedIndex: Int = 0
    private var activity: AppCompatActivity? = null
    private var popupHelper: CallDialer? = null
    /**
     * Holds only the dialog from showBookingUnavailable. Each new call replaces the reference, so
     * release can dismiss just the latest one.
     */
    private var dialog: ZCustomDialog? = null

    fun attachActivity(activity: AppCompatActivity) {
        this.activity = activity
    }

    /**
     * Clearing activity makes later actions no-ops. A dismiss failure is caught inside
     * dismissDialogSafely, so activity is still cleared.
     */
    fun release() {
        dialog?.let { dismissDialogSafely(it) }
        activity = null
    }

    /**
     * Reports false while detached instead of checking the network.
     */
    override val isOnline: Boolean
        get() = activity?.let { NetworkUtils.isNetworkConnected(it) } ?: false

    override fun onItemAction(position: Int, phoneNum: String) {
        activity?.run {
            // run is inline, so this return leaves onItemAction itself, and nothing is stored or
            // dialed.
            if (isFinishing || isDestroyed) return
            callNumber = phoneNum
            selectedIndex = position
            showCallPopup()
        }
    }

    override fun openFullScreenVideo(pos: Int, data: VideoDataInterface?, playbackInfo: PlaybackInfo?) {
        activity?.run {
            if (isFinishing || isDestroyed) return
            // Starts the player only when both data and playbackInfo are present. Otherwise the
            // call silently does nothing.
            if (data != null && playbackInfo != null) {
                val trackingData = EmptyVideoTrackingModel()
                FullScreenVideoActivity.start(this, pos, data, playbackInfo, trackingData, 10)
            }
        }
    }

    override fun showPhoneChoices(bitmask: Int, numbers: String) {
        activity?.run {
            if (isFinishing || isDestroyed) return
            // The callback is null, so nothing about the dial result comes back to this presenter.
            val callDialer = CallDialer(this, numbers, bitmask, ",")
            callDialer.callWithCallback(null)
        }
    }

    override fun copyAddress(restaurant: RestaurantData?) {
        activity?.run {
            // return@run leaves only the lambda, so trackLocationCopied still fires when detached,
            // finishing or given a null restaurant.
            if (isFinishing || isDestroyed) return@run
            if (restaurant != null) {
                ZUtil.copyTextToClipboard(this, restaurant.address, ResourceUtils.getString(R.string.copied_to_clipboard))
            }
        }
        RestaurantEvents.tracker.trackLocationCopied()
    }

    override fun showInfoDialog(infoData: DiscountInfo?) {
        activity?.run {
            if (isFinishing || isDestroyed) return
            if (infoData != null) {
                val dialogBuilder = ZCustomDialog.Builder(this)
                dialogBuilder.apply {
                    setMessage(infoData.moreInfo)
                            .setTitle(infoData.moreInfoTitle)
                            .setPositiveButtonText(ResourceUtils.getString(R.string.small_ok))
                            .setDialogClickListener(PositiveDismissListener())
                }
                // This dialog is not stored in the dialog field, so release does not dismiss it.
                // PositiveDismissListener closes it on the positive button, and setCancelable lets
                // back or an outside touch close it as well.
                dialogBuilder.show().apply {
                    setCancelable(true)
                }
            }
        }
    }

    override fun showCallFragment(restaurant: RestaurantData?, triggerIdentifier: String) {
        activity?.run {
            if (isFinishing || isDestroyed) return
            // Without the container view in the current layout, or with a null restaurant, neither
            // the fragment nor the tracking events happen.
            if (findViewById<View>(R.id.container_restaurant_call_fragment) != null && restaurant != null) {
                ShopfrontEvents.tracker.trackCallRestaurant(restaurant.id, triggerIdentifier)
                RestaurantEvents.tracker.trackRestaurantCalled(restaurant.id)
                // Reuse the call fragment when it is already attached
                var fragmentPlacedAlready = FragmentUtils.findFragmentByTag(this, "CALL_FRAGMENT_POPUP")
                // A tagged fragment that is still added only slides again, and the return leaves
                // showCallFragment. A tagged fragment that is no longer added is set to null and
                // falls through, so a new one is added under the same tag.
                if (fragmentPlacedAlready is RestaurantCallFragment) {
                    fragmentPlacedAlready =
                            if (fragmentPlacedAlready.isAdded) fragmentPlacedAlready else null
                    fragmentPlacedAlready?.let {
                        it.animateSlide()
                        return
                    }
                }
                val fragment = RestaurantCallFragment()
                val with = Bundle()
                with.putSerializable("restaurant", restaurant)
                val extras = intent.extras
                if (extras != null) {
                    // putAll overwrites matching keys, so an intent extra named "restaurant"
                    // replaces the restaurant put above.
                    with.putAll(extras)
                }
                fragment.arguments = with
                FragmentUtils.addFragment(fragment, R.id.container_restaurant_call_fragment,
                        supportFragmentManager, "CALL_FRAGMENT_POPUP")
            }
        }
    }

    override fun showBookingUnavailable() {
        activity?.run {
            if (isFinishing || isDestroyed) return@run
            // DismissAllListener closes it on either button. The negative label is given as an
            // empty string.
            dialog = ZCustomDialog.Builder(this)
                    .setTitle(ResourceUtils.getString(R.string.booking_unavailable))
                    .setMessage(ResourceUtils.getString(R.string.booking_unavailable_dialog_substring))
                    .setPositiveButtonText(ResourceUtils.getString(R.string.ok))
                    .setNegativeButtonText("")
                    .setDialogClickListener(DismissAllListener())
                    .show()
        }
    }

    override fun shareText(text: String) {
        // An empty text returns before the activity is even checked.
        if (TextUtils.isEmpty(text)) return
        activity?.run {
            if (isFinishing || isDestroyed) return
            ZUtil.showShareIntent(this, text)
        }
    }

    override fun showToast(text: String) {
        if (TextUtils.isEmpty(text)) return
        activity?.run {
            if (isFinishing || isDestroyed) return
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showTimingPopup(it: RestaurantExtras, anchorView: View) {
        activity?.run {
            if (isFinishing || isDestroyed) return@run
            // it must be a RestaurantData or the cast throws. When no view model can be built, the
            // plain return leaves showTimingPopup without inflating anything.
            val viewModel = buildTimingViewModel(it as RestaurantData) ?: return
            val binding = DataBindingUtil.inflate<ItemResTimingPopupBinding>(LayoutInflater.from(this),
                    R.layout.item_res_timing_popup, null, false)
            val popupView = binding.root
            val width = ViewUtils.getScreenWidth()
            val padding = 10
            // The popup loses a tenth of the screen width. For example, a 1080 px screen gives a
            // margin of 108 and a popup 972 px wide.
            val marginRequired = width / padding

            val layout = LinearLayout.LayoutParams(width - marginRequired,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            popupView.layoutParams = layout

            val popUp = PopupDialog(this)
            popUp.setContentView(popupView)
            binding.viewmodel = viewModel

            val anchorLoc = IntArray(2)
            anchorView.getLocationOnScreen(anchorLoc)
            // Only the anchor's on-screen y coordinate goes to the popup. Its x is ignored.
            popUp.showAtContainerCenter(anchorLoc[1])
        }
    }

    /**
     * Returns null when allTimingsCustomized is null, or when both timing lists and customText are
     * all empty. With no timings but a non-empty customText, it still returns a model holding two
     * empty lists.
     */
    private fun buildTimingViewModel(data: RestaurantData): TimingPopupViewModel? {
        data.allTimingsCustomized?.let {
            val customText = data.customTimingsText
            val openingHours = it.openingHours
            val happyHours = it.happyHours

            val openList = ArrayList<TimingObjectViewModel>(1)
            val happyList = ArrayList<TimingObjectViewModel>(1)
            if (!ListUtils.isNullOrEmpty(openingHours)) {
                openingHours?.forEach { t -> openList.add(TimingObjectViewModel(t)) }
            }
            if (!ListUtils.isNullOrEmpty(happyHours)) {
                happyHours?.forEach { h -> happyList.add(TimingObjectViewModel(h)) }
            }

            // Any one of the three is enough to show the popup.
            if (!ListUtils.isNullOrEmpty(openList)
                    || !ListUtils.isNullOrEmpty(happyList)
                    || !TextUtils.isEmpty(customText)) {
                return TimingPopupViewModel(openList, happyList, customText)
            }
        }
        return null
    }

    /**
     * An exception thrown by isShowing or dismiss is printed and swallowed, so the caller carries
     * on.
     */
    private fun dismissDialogSafely(dialog: Dialog) {
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Nothing is dialed unless PermissionHelper.requestCallPermission returns true and a non-empty
     * callNumber was stored. The call goes through CallDialer with selectedIndex.
     */
    fun showCallPopup() {
        activity?.run {
            if (this.isFinishing || this.isDestroyed) return@run
            if (!PermissionHelper.requestCallPermission(this)) return@run
            if (!TextUtils.isEmpty(callNumber)) {
                (popupHelper ?: CallDialer(this, callNumber, selectedIndex)).callWithCallback(null)
            }
        }
    }

    /**
     * Only the positive button closes the dialog. The negative button is ignored.
     */
    class PositiveDismissListener : ZCustomDialog.ButtonClickListener {
        override fun onPositiveButtonClicked(zCustomDialog: ZCustomDialog) {
            zCustomDialog.dismiss()
        }

        override fun onNegativeButtonClicked(zCustomDialog: ZCustomDialog) {
        }
    }

    /**
     * Either button closes the dialog.
     */
    class DismissAllListener : ZCustomDialog.ButtonClickListener {
        override fun onPositiveButtonClicked(zCustomDialog: ZCustomDialog) {
            zCustomDialog.dismiss()
        }

        override fun onNegativeButtonClicked(zCustomDialog: ZCustomDialog) {
            zCustomDialog.dismiss()
        }
    }
}
