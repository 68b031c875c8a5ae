/*
 * Shows membership pages in a web view and turns the page's deeplink requests into native screens.
 * reloadWebView installs a RedWebViewClient that hands each navigation URL to DeeplinkUrlParser,
 * which calls back into this fragment to start payment, event-ticket, chat, phone, partner-search
 * or nested web-page flows. Plan and event ids read from the page's JSON are kept in fields, so
 * onPlanResult, the MembershipListener callback, can resume a purchase after login. The
 * MembershipPresenter is created only when a login is reported and is released in onDestroy,
 * together with the login listener registered in onViewInflated. Launch arguments decide whether
 * handleBackPressed and activity results close, redirect or unwind the screen.
 */
package com.application.zomato.red.deeplink

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.application.zomato.R
import com.application.zomato.analytics.BranchEventTracker
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.app.AppUtils
import com.application.zomato.red.MembershipPresenter
import com.application.zomato.red.RedWebView
import com.application.zomato.red.TrackMarketingInterface
import com.application.zomato.red.banner.BannerLoadListener
import com.application.zomato.red.banner.RedBannerLoader
import com.application.zomato.red.gold.RedStatus
import com.application.zomato.red.nitro.cart.BuyGoldMembershipActivity
import com.application.zomato.red.nitro.eventcart.BuyEventTicketsActivity
import com.application.zomato.red.screens.search.RedSearchActivity
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.upload.UploadManager3
import com.library.zomato.ordering.webview.WebViewFragment
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.payments.common.PaymentsSession
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity
import com.zomato.ui.android.Helpers.UrlLauncher
import com.zomato.ui.android.aerobar.AeroBarController
import com.zomato.ui.android.analytics.AnalyticsHelper
import com.zomato.ui.android.chat.ChatHelper
import com.zomato.ui.android.chat.ChatType
import com.zomato.ui.android.dialog.CustomDialog
import com.zomato.ui.android.dialog.DialogBuilder
import com.zomato.ui.android.dialog.DialogHelper
import com.zomato.ui.android.dialog.PermissionHelper as PermissionDialogHelper
import com.zomato.ui.android.util.ViewUtils
import com.zomato.ui.android.webviewhelpers.WebViewHelper
import com.zomato.zdatakit.interfaces.ClickHandler
import com.zomato.zdatakit.interfaces.LoginListener
import com.zomato.zdatakit.interfaces.LoginListeners
import com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo
import com.zomato.zdatakit.restaurantModals.NotificationCampaign
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves four callback roles at once: presenter listener, URL-parser interaction, web-view page
 * helper and login listener. Every action that needs a host activity goes through the optional
 * host.
 */
class RedWebViewFragment : WebViewFragment(), MembershipPresenter.MembershipListener, DeeplinkUrlParser.Interaction, WebViewHelper, LoginListener {
    /**
     * The OK button and the dialog's dismissal, through buildMembershipDialog, both send a
     * "success" status to a fresh home screen, each with its own tracked event name. For any other
     * status the click handler does nothing.
     */
    override fun showPaymentCancelled(title: String, description: String, status: String) {
        val onClickListener = ClickHandler { v ->
            if ("success".equals(status, ignoreCase = true)) {
                onAction("red_cancel_membership_dialog_closed")
                // NEW_TASK with CLEAR_TASK empties the back stack, so back cannot return to the
                // cancelled membership pages.
                startActivity(Intent(activity, HomeActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                host?.finishActivity()
            }
        }
        val dialogBuilder = DialogBuilder()
        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(description)
        dialogBuilder.setButtonText(ResourceUtils.getString(R.string.ok))
        dialogBuilder.setButtonColor(ResourceUtils.getColor(R.color.color_red))
        dialogBuilder.setButtonClickListener(onClickListener)
        showBannerDialog(status, dialogBuilder)
    }

    /**
     * ACTION_CALL dials without confirmation and needs the call-phone permission. A request with
     * code 6 is answered in onRequestPermissionsResult, which retries with the parser's stored
     * number.
     */
    override fun callPhone(uri: Uri) {
        val phoneCall = Intent(Intent.ACTION_CALL)
        phoneCall.data = uri
        startActivity(phoneCall)
    }

    /**
     * The ids are kept in fields so onPlanResult can open the ticket flow later whenever
     * eventId > 0. If parsing fails, the previous values stay.
     */
    override fun showZEventsPayment(paymentObject: JSONObject) {
        try {
            this.eventId = paymentObject.getInt("event_id")
            this.ticketQuantity = paymentObject.getInt("ticket_quantity")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When logged out, the login screen opens and eventId stays stored, so onPlanResult can
        // open the tickets afterwards.
        if (AppUtils.isLoggedIn()) {
            openEventTickets()
        } else {
            AppUtils.openZomatoActivity(true, activity)
        }
    }

    override fun goBack() {
        host?.finishActivity()
    }

    override fun openCustomTab(url: String) {
        UrlLauncher.openUrl(url, activity, null)
    }

    /**
     * Sets the shared payment session id before launching the saved-methods screen; returns
     * without effect once the fragment is detached.
     */
    override fun updatePaymentMethod() {
        if (context == null) return
        PaymentsSession.getInstance().setSessionId("DELIVERY")
        val paymentIntent = Intent(context, SelectSavedPaymentMethodsActivity::class.java)
        startActivity(paymentIntent)
    }

    /**
     * The OK button and the dialog's dismissal both reload the page. The dialog appears only after
     * the banner bitmap arrives.
     */
    override fun showRenewalSuccess(title: String, description: String) {
        val dialogBuilder = DialogBuilder()
        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(description)
        dialogBuilder.setButtonText(ResourceUtils.getString(R.string.ok))
        dialogBuilder.setButtonColor(ResourceUtils.getColor(R.color.color_red))
        dialogBuilder.setButtonClickListener { reloadWebView() }

        RedBannerLoader.loadBanner(context, object : BannerLoadListener {
            override fun onBitmapReady(bitmap: Bitmap?) {
                // The banner loads asynchronously and may arrive after the screen has gone, so no
                // dialog is built then.
                if (com.zomato.zdatakit.utils.AppUtils.isActivityDead(activity)) return
                context?.let {
                    val dialog = DialogHelper.createDialog(it, if (bitmap != null) BitmapDrawable(ResourceUtils.getResources(), bitmap) else null, dialogBuilder)
                    dialog.show()
                    dialog.setOnDismissListener { reloadWebView() }
                }
            }
        })
    }

    override fun reloadWebView() {
        val query = if (Uri.parse(url).query == null) "?" else "&"
        url = "$url${query}app_version=318"
        webView?.webViewClient = RedWebViewClient()
        webView?.loadUrl(url)
    }

    /**
     * Set in onAttach only when the activity implements WebViewHost; otherwise it stays null and
     * every host call is skipped.
     */
    private var host: RedWebViewFragment.WebViewHost? = null
    /**
     * Zero means no pending plan; onPlanResult starts a purchase only when this is greater than
     * zero.
     */
    private var planId: Int = 0
    private var planAmount: Double = 0.toDouble()
    /**
     * Only ever set to true, by handleCloseParam; after that, handleBackPressed consumes back
     * presses.
     */
    private var closeHidden: Boolean = false
    private var purchaseSuccess: Boolean = false
    private var membershipPresenter: MembershipPresenter? = null
    /**
     * Sent with every screen event in onAction.
     */
    private var triggerIdentifier: String? = null
    /**
     * Set to this fragment in onViewInflated. RedWebViewClient forwards page events through it, so
     * events are dropped while it is null.
     */
    private var webViewHelper: WebViewHelper? = null

    /**
     * A positive value takes priority over membership status in onPlanResult.
     */
    private var eventId: Int = 0
    private var ticketQuantity: Int = 0

    private var action: String? = ""
    private var screenAction: String = ""

    /**
     * Holds this fragment as its Interaction and also keeps the phone number that is reused after
     * the permission is granted.
     */
    private val urlParser = DeeplinkUrlParser(this)

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is RedWebViewFragment.WebViewHost) {
            host = context
        }
    }

    /**
     * The login listener added here is removed in onDestroy. Arguments are read before the page
     * acts on them. Page scripts reach TrackMarketingInterface under the name "Android".
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        webView?.setOnScrollChangedCallback(this)
        LoginListeners.addLoginListener(this)
        webViewHelper = this
        readArguments()
        webView?.addJavascriptInterface(TrackMarketingInterface(), "Android")
        BranchEventTracker.sendEvent(io.branch.referral.util.BRANCH_STANDARD_EVENT.VIEW_ITEM, "view_redwebview")
    }

    /**
     * Missing keys fall back to "" or false. Without arguments, the fields keep their initial
     * values.
     */
    private fun readArguments() {
        arguments?.let {
            action = it.getString("action", "")
            screenAction = it.getString("screen_action", "")
            purchaseSuccess = it.getBoolean("purchase_success", false)
            triggerIdentifier = it.getString("trigger_identifier", "")
        }
    }

    /**
     * planId and planAmount are kept so onPlanResult can start the purchase after login when
     * planId > 0.
     */
    override fun showPayment(paymentObject: JSONObject) {
        // A missing or non-numeric key throws JSONException, which is logged, and no purchase
        // starts.
        try {
            planId = paymentObject.getInt("plan_id")
            planAmount = paymentObject.getDouble("plan_amount")
            if (AppUtils.isLoggedIn()) {
                startGoldMembership(planId, planAmount)
            } else {
                AppUtils.openZomatoActivity(true, activity)
            }
        } catch (e: JSONException) {
            CrashlyticsLogger.logException(e)
        }

    }

    /**
     * Forwards scroll offsets to the host.
     */
    override fun onScroll(l: Int, t: Int) {
        host?.onWebViewScroll(l, t)
    }

    /**
     * Passes the plan as "plan_id" and "plan_amount" extras. Does nothing without a context.
     */
    private fun startGoldMembership(planId: Int, planAmount: Double) {

        context?.let {
            val intent = Intent(it, BuyGoldMembershipActivity::class.java)
            val b = Bundle()
            b.putInt("plan_id", planId)
            b.putDouble("plan_amount", planAmount)
            intent.putExtras(b)
            startActivity(intent)
        }
    }

    /**
     * getQueryParameter throws on opaque URIs such as "mailto:x", hence the hierarchical check.
     * "…?show_close=FALSE" hides close; "true", an empty value or a missing key leaves it alone.
     */
    private fun handleCloseParam(uri: Uri) {
        if (!uri.isHierarchical) return
        val closeHidden = uri.getQueryParameter("show_close")
        if (!TextUtils.isEmpty(closeHidden) && closeHidden.equals("false", ignoreCase = true)) {
            this.closeHidden = true
            host?.onCloseHidden()
        }
    }

    /**
     * Hides the page behind the progress view until hideLoading or onPlanResult makes it visible
     * again.
     */
    override fun showLoading() {
        webView?.visibility = View.GONE
        showProgressView()
    }


    /**
     * Precedence is pending event, then membership status, then pending plan. With eventId 12 and
     * a member status, tickets open and the showcase is skipped. A non-member with planId 0 only
     * gets the page revealed.
     */
    override fun onPlanResult(status: RedStatus?) {
        webView?.visibility = View.VISIBLE
        hideNcv()
        if (eventId > 0) {
            openEventTickets()
        } else if (status?.isUserRed == true) {
            // The showcase dialog is shown only inside a RedWebView activity; elsewhere a member
            // result just reveals the page.
            if (activity is RedWebView) {
                val campaign = status.showcase
                if (campaign != null) {
                    var actionButtonColor: Int
                    try {
                        // The colour arrives without "#", so "FF0000" becomes "#FF0000". An
                        // unparsable value is logged and replaced by color_red.
                        actionButtonColor = Color.parseColor("#" + campaign.actionButtonColor)
                    } catch (ex: Exception) {
                        CrashlyticsLogger.logException(ex)
                        actionButtonColor = ResourceUtils.getColor(R.color.color_red)
                    }

                    val builder = DialogBuilder()
                    builder.setTitle(campaign.titleText)
                    builder.setMessage(campaign.bodyText)
                    builder.setButtonClickListener(ClickHandler {
                        if (!TextUtils.isEmpty(campaign.url) && context != null) {
                            startActivity(RedWebView.createIntent(context!!, LinkData(campaign.url)))
                        }
                    })
                    builder.setButtonColor(actionButtonColor)
                    builder.setButtonText(campaign.actionButtonText)

                    // The dialog opens once the banner loads, and closing it finishes the activity
                    // through showBitmapDialog.
                    RedBannerLoader.loadBanner(context, BitmapCallback(builder, this, campaign))
                } else {
                    // A member with no showcase campaign closes the screen.
                    host?.finishActivity()
                }
            }
        } else if (planId > 0) {
            startGoldMembership(planId, planAmount)
        }
    }

    override fun hideLoading() {
        webView?.visibility = View.VISIBLE
        hideNcv()
    }

    /**
     * A null bitmap gives a dialog without an image. Dismissing the dialog always finishes the
     * host activity.
     */
    private fun showBitmapDialog(result: Bitmap?, builder: DialogBuilder) {
        context?.let {
            val dialog = DialogHelper.createDialog(it, if (result != null) BitmapDrawable(ResourceUtils.getResources(), result) else null, builder)
            dialog.setOnDismissListener { host?.finishActivity() }
            dialog.show()
        }
    }

    /**
     * The presenter only exists after a login. It reports back through onPlanResult, which resumes
     * any stored plan or event.
     */
    override fun userHasLoggedIn() {
        initMembershipPresenter()
    }

    private fun initMembershipPresenter() {
        this.membershipPresenter = MembershipPresenter(this)
    }

    /**
     * Returns true when back has been fully handled (sent home, or close hidden) and false to let
     * the caller continue. The unlock_visit branch sets its result and notifies the upload
     * manager, but still returns false.
     */
    fun handleBackPressed(): Boolean {
        if ("unlock_visit" == action) {
            if (activity != null) {
                // Result 10 is the same code onActivityResult treats as "unwind", so a parent page
                // closes as well.
                activity?.setResult(10)
            }
            AeroBarController.pauseAeroBar()
            UploadManager3.notifyUploadFinished(10, AppPreferences.getUid(), 0, null, 0, true, "")
        } else if (!TextUtils.isEmpty(screenAction) && "close".equals(screenAction, ignoreCase = true)) {
            val mIntent = Intent()
            mIntent.putExtra("screen_action", "close")

            if (activity != null) {
                activity?.setResult(Activity.RESULT_OK, mIntent)
            }
        } else if (purchaseSuccess && context != null) {
            // SINGLE_TOP with CLEAR_TOP reuses an existing home screen and drops the screens above
            // it, passing purchase_success to it.
            startActivity(Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP).apply {
                val b = Bundle()
                b.putBoolean("purchase_success", true)
                this.putExtras(b)
            })
            return true
        } else if (closeHidden) {
            return true
        }
        return false
    }

    /**
     * For request code 3, a child that returns 10 passes 10 upward and closes this page too, so a
     * chain of pages unwinds. A "close" result instead goes back as if back had been pressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3) {
            if (resultCode == 10) {
                activity?.setResult(10)
                host?.finishActivity()
            } else if (isCloseResult(resultCode, data)) {
                activity?.onBackPressed()
            }

        }
    }

    /**
     * Code 6 is the phone-call request. If the user grants it, the call goes ahead. If they deny
     * it, an explanation dialog appears. Empty arrays, as on a cancelled request, do nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 6) {
            when {
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> callPhone(urlParser.phoneNumber)
                permissions.isNotEmpty() -> PermissionDialogHelper.showPermissionDialog(PermissionInfo(permissions[0], activity), this,
                        requestCode, true, null)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // After onWebError sets isError, the page stays hidden and the error view stays up.
        if (!isError) {
            webView?.visibility = View.VISIBLE
            hideNcv()
            if (url != null) {
                trackPurchasePage(url)
                val uri = Uri.parse(url)
                handleCloseParam(uri)
            }
        }
    }

    /**
     * Matches the result handleBackPressed builds: RESULT_OK with a screen_action of "close" in
     * any letter case.
     */
    private fun isCloseResult(resultCode: Int, data: Intent?): Boolean {
        if (resultCode == Activity.RESULT_OK && data != null
                && data.hasExtra("screen_action")
                && !TextUtils.isEmpty(data.getStringExtra("screen_action"))
                && data.getStringExtra("screen_action").equals("close", ignoreCase = true)) {
            return true
        }
        return false
    }

    /**
     * Matches by substring, so any URL that contains either path, query included, counts as a
     * purchase page.
     */
    private fun trackPurchasePage(url: String) {
        if (!TextUtils.isEmpty(url) && (url.contains("webview/gold/coming_soon") || url.contains("webview/red/subscription"))) {
            JumboEventTracker.logAppEventSimple("RedPurchasePageLoaded")
            AnalyticsHelper.trackEvent("RedPlanPageLoaded")
        }
    }

    /**
     * Releases the presenter and unregisters the login listener before the base teardown.
     */
    override fun onDestroy() {
        membershipPresenter?.release()
        LoginListeners.removeLoginListener(this)
        super.onDestroy()
    }

    override fun onAction(eventName: String) {
        // Every event is recorded as a button tap on the "red_webview_page" screen.
        JumboManager.trackScreenEvent(eventName, "red_webview_page", triggerIdentifier, "", "button_tap")
    }

    override fun openRedChat() {
        context?.let {
            ChatHelper.startChat(it, ChatType.RED)
        }
    }

    /**
     * The child's result comes back through onActivityResult with this requestCode.
     */
    override fun openWebPageAt(intentModel: LinkData, requestCode: Int) {
        context?.let {
            startActivityForResult(RedWebView.createIntent(it, intentModel), requestCode)
        }
    }

    override fun openWebPage(intentModel: LinkData) {
        context?.let {
            startActivity(RedWebView.createIntent(it, intentModel))
        }
    }

    override fun showPartners(title: String) {
        context?.let {
            val b = Bundle()
            b.putString("title", title)
            val intent = Intent(it, RedSearchActivity::class.java)
            intent.putExtras(b)
            startActivity(intent)
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it also closes the screen.
     */
    override fun showLockedMessage(title: String, message: String) {
        CustomDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButtonText(ResourceUtils.getString(R.string.ok))
                .setDialogClickListener(object : CustomDialog.ButtonClickListener {
                    override fun onPositiveButtonClicked(zCustomDialog: CustomDialog) {
                        zCustomDialog.dismiss()
                        host?.finishActivity()
                    }

                    override fun onNegativeButtonClicked(zCustomDialog: CustomDialog) {
                    }
                }).show().setCancelable(false)
    }

    /**
     * The height keeps a 960:513 ratio: for a width of 1080, 1080 × 513 / 960 = 577.125, truncated
     * to 577.
     */
    private fun showBannerDialog(status: String?, builder: DialogBuilder) {
        val width = ViewUtils.getScreenWidth()

        context?.let {
            ImageLoader.preload(it, R.drawable.red_banner, width, (width * 513.0f / 960.0f).toInt(), object : ImageLoader.ImageLoadingListener {
                override fun onLoadingStarted(view: View?) {
                    // Do nothing
                }

                // If the banner fails to load, the dialog is still shown.
                override fun onLoadingFailed(view: View?) {
                    val dialog = buildMembershipDialog(status, builder, null)
                    dialog?.show()
                }

                override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
                    bitmap?.let {
                        val dialog = buildMembershipDialog(status, builder, BitmapDrawable(ResourceUtils.getResources(), it))
                        dialog?.show()
                    }
                }
            })
        }
    }

    /**
     * Returns null once the fragment has no context.
     */
    private fun buildMembershipDialog(status: String?, builder: DialogBuilder, drawable: Drawable?) : Dialog? {
        context?.let {
            // The dialog always shows the bundled banner drawable
            val dialog = DialogHelper.createDialog(it, ResourceUtils.getDrawable(R.drawable.red_banner), builder)
            dialog.setOnShowListener(NoOpShowListener)

            // For a "success" status, closing the dialog by any means leads to the same fresh home
            // task as the OK button, but with its own event name.
            dialog.setOnDismissListener {
                if ("success".equals(status, ignoreCase = true)) {
                    onAction("red_cancel_membership_dialog_dismiss")
                    startActivity(Intent(context, HomeActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    host?.finishActivity()
                }
            }
            return dialog
        }

        return null
    }

    /**
     * Marks the load as failed so that onPageFinished keeps the page hidden behind the error view.
     */
    override fun onWebError(code: Int, description: CharSequence?, url: String?, stringCode: String?) {
        isError = true
        showNcv()
    }

    /**
     * Checks login again because onPlanResult also calls this method. Requires an attached
     * activity.
     */
    private fun openEventTickets() {
        activity?.let {
            if (AppUtils.isLoggedIn()) {
                val intent = Intent(it, BuyEventTicketsActivity::class.java)
                val b = Bundle()
                b.putInt("event_id", eventId)
                b.putInt("ticket_quantity", ticketQuantity)
                intent.putExtras(b)
                startActivity(intent)
            } else {
                AppUtils.openZomatoActivity(false, it)
            }
        }
    }

    /**
     * A named nested class that holds the fragment explicitly instead of capturing it. Only the
     * builder is used when the bitmap arrives.
     */
    private class BitmapCallback(private val builder: DialogBuilder, private val fragment: RedWebViewFragment, private val showcase: NotificationCampaign) : BannerLoadListener {
        override fun onBitmapReady(result: Bitmap?) {
            fragment.showBitmapDialog(result, builder)
        }
    }

    /**
     * Adds the hidden-close notification to the base host interaction.
     */
    interface WebViewHost : WebViewFragment.WebViewInteraction {
        fun onCloseHidden()
    }

    /**
     * An inner class so it can reach urlParser and webViewHelper on the fragment.
     */
    inner class RedWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            webViewHelper?.onPageStarted(view, url, favicon)
            JumboManager.trackJumboEvent(JumboEvent.builder()
                    .setEventName("RedWebViewLoadStarted")
                    .setVariable1(url)
                    .build())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true stops the web view from loading the URL, so the parser decides
            // between handling it natively and letting the page navigate.
            return urlParser.parseUrl(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            webViewHelper?.onPageFinished(view, url)
            JumboManager.trackJumboEvent(JumboEvent.builder()
                    .setEventName("RedWebViewLoadFinished")
                    .setVariable1(url)
                    .build())
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Errors are reported, and the error view shown, only when the NetworkUtils check
            // accepts failingUrl; other failures only reach the base class.
            if (NetworkUtils.isZomatoUrl(failingUrl)) {
                webViewHelper?.onWebError(errorCode, description, failingUrl, "")
                JumboManager.trackJumboEvent(JumboEvent.builder()
                        .setEventName("RedWebViewError")
                        .setVariable1(errorCode.toString())
                        .setVariable2(description)
                        .setVariable3(failingUrl)
                        .setVariable4("")
                        .build())
            }
        }
    }

    /**
     * A show listener that ignores the event, set on membership dialogs.
     */
    private object NoOpShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface?) {
            // Do nothing
        }
    }

    companion object {
    }
}
