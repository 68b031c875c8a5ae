/*
 * Decides when to fetch a showcase campaign and emits it, with its image loaded, as ShowcaseData
 * to observers. Each time an observer becomes active, onActive checks a cool-down stored in
 * AppPreferences. If the cool-down has passed and no fetch is running, it asks
 * NetworkShowcaseFetcher for a campaign. A success saves the current time and the server's block
 * time; if a campaign is present, it preloads the image sized for DialogHelper and builds the
 * dialog content before setValue. reset clears the stored cool-down, so the next activation
 * fetches again.
 */
package com.application.zomato.main.showcase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.application.zomato.R
import com.application.zomato.settings2.AppPreferences
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.network.Callback
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.dialog.DialogBuilder
import com.zomato.ui.android.dialog.DialogHelper
import com.zomato.zdatakit.restaurantModals.NotificationCampaign
import java.lang.ref.WeakReference

/**
 * Emits [ShowcaseData] for [ShowcaseDialog], using SingleLiveEvent.
 */
internal class ShowcaseManager(activityContext: Context) : SingleLiveEvent<ShowcaseData>() {
    private val fetcher = NetworkShowcaseFetcher() as ShowcaseFetcher

    /**
     * Set before a fetch and cleared in either callback, so a second onActive during a fetch does
     * not start an overlapping request.
     */
    private var isLoading = false
    private val contextRef = WeakReference(activityContext)

    override fun onActive() {
        super.onActive()
        val lastShownTimestamp = AppPreferences.getLong("showcase_timestamp", 0)
        if (isBlockExpired(lastShownTimestamp) && !isLoading) {
            fetchShowcase()
        }
    }

    /**
     * Callback and the fetch call.
     */
    private fun fetchShowcase() {
        isLoading = true
        fetcher.fetch(object : Callback<NotificationCampaign> {
            override fun onFailure(throwable: Throwable?) {
                isLoading = false
            }

            override fun onSuccess(response: NotificationCampaign) {
                isLoading = false
                // The time is saved in seconds, and the block time is saved even when no campaign
                // is present, so an empty response also starts a new cool-down.
                val currentTimestamp = System.currentTimeMillis() / 1000
                AppPreferences.putLong("showcase_timestamp", currentTimestamp)
                AppPreferences.putInt("block_time", response.blockTime)
                showShowcase(response)
            }
        })
    }

    private fun showShowcase(showcase: NotificationCampaign) {
        if (showcase.campaignPresent == 1) {
            loadBitmap(
                    showcase,
                    DialogHelper.getWidth(),
                    DialogHelper.getHeight()
            )
        }
    }

    private fun buildViewData(showcase: NotificationCampaign, bitmap: Bitmap) {
        var buttonTextColor: Int
        try {
            // The code adds the # itself, so a value such as FF0000 becomes #FF0000; any value
            // that parseColor rejects uses the green resource instead.
            buttonTextColor = Color.parseColor("#" + showcase.actionButtonColor)
        } catch (e: IllegalArgumentException) {
            // Fall back to a default colour
            buttonTextColor = ResourceUtils.getColor(R.color.color_green)
        }

        val builder = DialogBuilder()
        builder.setTitle(showcase.titleText)
        builder.setMessage(showcase.bodyText)
        builder.setButtonText(showcase.actionButtonText)
        builder.setButtonColor(buttonTextColor)

        val deeplink = showcase.destination
        val campaignId = showcase.campaignId
        val data = ShowcaseData(builder, bitmap, deeplink, campaignId)

        setValue(data)
    }

    /**
     * After the bitmap is loaded we can create the viewObject.
     */
    private fun loadBitmap(showcase: NotificationCampaign, width: Int, height: Int) {
        // If the activity context is gone, no image is loaded, and a failed load is ignored, so no
        // ShowcaseData is emitted in either case.
        contextRef.get()?.let {
            try {
                ImageLoader.preload(it, showcase.imageUrl, width, height,
                        object : ImageLoader.ImageLoadingListener {
                            override fun onLoadingComplete(view: View?, bitmap: Bitmap) {
                                buildViewData(showcase, bitmap)
                            }

                            override fun onLoadingFailed(view: View?) {}
                            override fun onLoadingStarted(view: View?) {}
                        })
            } catch (e: Exception) {
                CrashlyticsLogger.logException(e)
            }
        }
    }

    private fun isBlockExpired(lastTime: Long): Boolean {
        val currentTimestamp = System.currentTimeMillis() / 1000
        // Example: last shown at 1,000,000 s and now 1,003,600 s gives 60 minutes, which passes a
        // block_time of 45. With nothing stored, both defaults are 0, so the first check passes.
        val timeElapsed = (currentTimestamp - lastTime) / 60 // in minutes
        return timeElapsed >= AppPreferences.getInt("block_time", 0)
    }

    companion object {

        @JvmStatic fun reset() {
            AppPreferences.remove("showcase_timestamp")
            AppPreferences.remove("block_time")
        }

        /**
         * Each call builds a fresh ShowcaseViewTracker, which sends the viewed report for this
         * campaign.
         */
        fun markViewed(campaignId: Int) {
            val viewTracker = ShowcaseViewTracker()
            viewTracker.markViewed(campaignId)
        }
    }

}
