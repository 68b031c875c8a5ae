/*
 * Restaurant menu photo gallery that fills in the app-specific behaviour of ZMenuGallery.
 * loadPhotos runs a MenuLoadTask in the background, flattens the labelled photo groups into
 * parallel url and title arrays, and then shows either the gallery or the empty state.
 * openOrderFlow logs the tap and starts online ordering with a bundle built from the page's state.
 * navigateBack returns to HomeActivity. The get...Key overrides return fixed extra-key strings.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.support.v4.app.NavUtils
import android.support.v4.app.TaskStackBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.app.AppUtils
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity
import com.application.zomato.restaurant.MenuLoadTask
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.common.PreferencesManager
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.restaurantkit.newRestaurant.model.MenuClassified
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.zdatakit.restaurantModals.RedDetails

class MenuGallery : ZMenuGallery() {

    override fun openOrderFlow() {
        // A zero restaurantId skips both the tracking and the ordering launch.
        if (restaurantId != 0) {
            try {
                // The label joins both ids, so restaurantId 42 and user id 7 give
                // "resid_42&userId_7". An exception thrown while logging is sent to Crashlytics,
                // so ordering still starts.
                JumboEventTracker.trackLoggedEvent(
                    applicationContext,
                    "Online Ordering",
                    "ButtonTappedFromRestaurantPage",
                    "resid_" +
                        restaurantId +
                        "&userId_" +
                        PreferencesManager.getUserID()
                )
            } catch (e: Exception) {
                CrashlyticsLogger.logException(e)
            }

            JumboManager.trackJumboEvent(
                JumboEvent.builder().setEventName("O2Menu").setVariable1(restaurantId.toString()).build()
            )

            val bundle = Bundle()
            bundle.putString("Source", "RestaurantPage")
            bundle.putInt("res_id", restaurantId)
            // These key strings match the values returned by getModeKey and getIndexKey below.
            bundle.putInt("subzone_id", pageOrdinal)
            bundle.putInt("vendor_id", sectionIndex)
            bundle.putString("Flow", "RestaurantMenu")
            OrderSDK.startOnlineOrdering(restaurantId, openMode, this, bundle, null, "Consumer_Res_Menu_Page")
        }
    }

    override fun openRedData(redDetails: RedDetails?) {
        if (redDetails == null) {
            return
        }
        GoldUnlockActivity.launchIfEligible(this, redDetails)
    }

    override fun loadPhotos() {
        // Search-position params are added only when hasFlag is set. The task runs on
        // THREAD_POOL_EXECUTOR, so it does not queue behind other AsyncTasks on the default serial
        // executor.
        object : MenuLoadTask(this, restaurantId,
            (if (hasFlag) AppUtils.buildSearchPositionParams(extraValue) else ""))
        {
            override fun onResult(result: MenuClassified?) {
                if (result == null || result!!.menuClassified == null || result!!.menuClassified.isEmpty()) {
                    // No menu pages: show the empty state instead of the pager
                    findViewById<LinearLayout>(R.id.progress_container)!!.setVisibility(View.GONE)
                    findViewById<FrameLayout>(R.id.view_pager_container)!!.setVisibility(View.GONE)
                    findViewById<LinearLayout>(R.id.no_data_container)!!.setVisibility(View.VISIBLE)
                } else {
                    // Each photo gets its own entry, with its group's label repeated, so both
                    // lists stay index-aligned: group A with two photos and group B with one give
                    // titles [A, A, B].
                    val mUrls = ArrayList<String>()
                    val mLabels = ArrayList<String>()

                    for (labelElement in result!!.menuClassified) {
                        for (photoElement in labelElement.photoEntries) {
                            mUrls.add(photoElement.url)
                            mLabels.add(labelElement.label)
                        }
                    }

                    // Both arrays are set before showGallery so that it sees the new data.
                    photoUrls = mUrls.toTypedArray()
                    titles = mLabels.toTypedArray()
                    showGallery()
                }
            }

            override fun onProgress(progress: Int) {

            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun trackMenuEvent(category: String, action: String, label: String) {
        JumboEventTracker.trackLoggedEvent(this, category, action, label)
    }

    override fun navigateBack() {
        val intent = Intent(applicationContext, HomeActivity::class.java)
        // When up-navigation should recreate the task, a fresh back stack ending at HomeActivity
        // is started. Otherwise CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity, clears
        // the activities above it, and this screen finishes.
        if (NavUtils.shouldUpRecreateTask(this, intent)) {
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(intent)
                .startActivities()
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
        }
    }

    override fun getCountKey(): String {
        return "SEARCH_POSITION_KEY"
    }

    override fun getFlagKey(): String {
        return "FROM_SEARCH_KEY"
    }

    override fun getIndexKey(): String {
        return "vendor_id"
    }

    override fun getModeKey(): String {
        return "subzone_id"
    }

    override fun getCodeKey(): String {
        return "is_pre_address"
    }
}
