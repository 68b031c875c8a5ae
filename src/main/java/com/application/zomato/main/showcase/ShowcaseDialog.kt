/*
 * Turns ShowcaseData into a dialog that shows the campaign image and button, and logs each stage
 * of its life. The button opens the campaign deeplink through DeepLinkRouter. Showing the dialog
 * logs event 1 and marks the campaign viewed on the server, and dismissing it logs event 3 plus a
 * tracker event.
 */
package com.application.zomato.main.showcase

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import com.application.zomato.activities.DeepLinkRouter
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.app.AppUtils
import com.application.zomato.app.ZomatoApp
import com.zomato.ui.android.dialog.DialogHelper
import java.lang.ref.WeakReference

/**
 * Builds a showcase dialog.
 */
internal class ShowcaseDialog(context: Context) {
    /**
     * Held weakly, so once the context is collected every get() returns null; openDeepLink then
     * starts no activity, though the click is still logged.
     */
    private val contextRef = WeakReference(context)
    private val appRuns = ZomatoApp.getInstance().appRuns
    private val screenName = "HomePage"

    fun buildDialog(showcase: ShowcaseData): Dialog {
        showcase.showcaseViewObject.setButtonClickListener {
            openDeepLink(showcase.deeplink, showcase.campaignId)
        }

        val dialog = DialogHelper.createDialog(
                contextRef.get(),
                BitmapDrawable(contextRef.get()?.resources, showcase.bitmap),
                showcase.showcaseViewObject
        )

        // Runs on every show of this dialog, so showing it again logs and reports the view again.
        dialog.setOnShowListener {
            // 1: showcase shown
            AppUtils.logShowcaseEvent(appRuns, showcase.campaignId, 1, screenName)
            ShowcaseManager.markViewed(showcase.campaignId)
        }

        dialog.setOnDismissListener {
            // 3: showcase dismissed
            AppUtils.logShowcaseEvent(appRuns, showcase.campaignId, 3, screenName)
            JumboEventTracker.trackLoggedEvent(contextRef.get(), "Home", "SHOWCASE DISMISSED", "")
        }

        return dialog
    }

    private fun openDeepLink(uri: String, campaignId: Int) {
        val context = contextRef.get()
        // These extras mark the link as coming from inside the app, with a showcase trigger, for
        // DeepLinkRouter to read.
        val intent = Intent(context, DeepLinkRouter::class.java)
        intent.putExtra("isSourceInApp", true)
        intent.putExtra("uri", uri)
        intent.putExtra("trigger_identifier", "showcase")
        context?.startActivity(intent)

        JumboEventTracker.trackLoggedEvent(contextRef.get(), "Home", "ACTION CLICKED", "")
        // 2: action clicked
        AppUtils.logShowcaseEvent(appRuns, campaignId, 2, screenName)
    }
}
