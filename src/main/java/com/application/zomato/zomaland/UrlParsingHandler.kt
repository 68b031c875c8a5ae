/*
 * Turns URLs from web content into calls on a listener, chosen by the "action" query parameter,
 * with other query parameters giving the arguments. The listener is held weakly so the handler
 * does not keep it alive; once it is collected, every action is dropped without a call. The
 * login_user, pre_reg_complete and show_msg actions also pass the full URL to onOpenUrl after
 * their own call.
 */
package com.application.zomato.zomaland

import android.net.Uri
import android.text.TextUtils
import com.library.zomato.ordering.webview.IParsingHandler
import com.zomato.commons.resources.StringUtils
import java.lang.ref.WeakReference

class UrlParsingHandler(jsInteraction:UrlActionListener) : IParsingHandler {

    /**
     * Each branch calls get() again, so the listener can vanish between two calls in the same
     * branch.
     */
    private val interactionRef: WeakReference<UrlActionListener> = WeakReference(jsInteraction)

    interface UrlActionListener {
        fun onOpenUrl(url: String)

        fun onOpenUrlWithTitle(url: String, title: String)

        fun onBuyTicket(eventId: Int)

        fun onViewTickets()

        fun onDeeplinkShowCollection(deeplinkUrl: String)

        fun onBuyGold(url: String)

        fun onShare(deeplinkUrl: String, message: String)

        fun onDismiss()

        fun onChatSupport()

        fun reloadWebView()

        fun onLoginUser()

        fun onPreRegComplete()

        fun onShowMessage(message: String)
    }

    // Every URL is reported as handled, whether or not it carries a known action
    override fun parseUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // An opaque link (tel:, mailto:) has no query to read and counts as handled too.
        val action = (if (uri.isOpaque) null else uri.getQueryParameter("action")) ?: return true
        when (action) {
            "login_user" -> {
                interactionRef.get()?.onLoginUser()
                interactionRef.get()?.onOpenUrl(url)
            }
            "pre_reg_complete" -> {
                interactionRef.get()?.onPreRegComplete()
                interactionRef.get()?.onOpenUrl(url)
            }
            "buy_ticket" -> {
                // onBuyTicket runs only when StringUtils.isInteger accepts event_id; "event_id=42"
                // gives onBuyTicket(42), and a missing id calls nothing.
                val eventId = uri.getQueryParameter("event_id") ?: ""
                if (StringUtils.isInteger(eventId))
                    interactionRef.get()?.onBuyTicket(eventId.toInt())
            }
            "show_msg" -> {
                val msg = uri.getQueryParameter("msg") ?: ""
                // An empty msg skips only onShowMessage; onOpenUrl still runs.
                if(!TextUtils.isEmpty(msg))
                    interactionRef.get()?.onShowMessage(msg)
                interactionRef.get()?.onOpenUrl(url)
            }
            "view_tickets" -> interactionRef.get()?.onViewTickets()
            "buy_gold" -> {
                // A missing url still calls onBuyGold, with an empty string.
                val cta_url = uri.getQueryParameter("url") ?: ""
                interactionRef.get()?.onBuyGold(cta_url)
            }
            "open_faq",
            "open_tnc",
            "open_map" -> {
                // These three actions are handled the same way; a missing url or title is passed
                // on as an empty string.
                val cta_url = uri.getQueryParameter("url") ?: ""
                val cta_title = uri.getQueryParameter("title") ?: ""
                interactionRef.get()?.onOpenUrlWithTitle(cta_url, cta_title)
            }
            "reload" -> interactionRef.get()?.reloadWebView()
            "share_url" -> {
                val cta_url = uri.getQueryParameter("deeplink_url") ?: ""
                val msg = uri.getQueryParameter("msg") ?: ""
                // Both values are trimmed before the call, so " x " is sent as "x"; a blank
                // deeplink means no share.
                if (!TextUtils.isEmpty(cta_url.trim()))
                    interactionRef.get()?.onShare(cta_url.trim(), msg.trim())
            }
            "dismiss" -> interactionRef.get()?.onDismiss()
            "chat_support" -> interactionRef.get()?.onChatSupport()
            "deeplink_show_collection" -> {
                val cta_url = uri.getQueryParameter("deeplink_url") ?: ""
                interactionRef.get()?.onDeeplinkShowCollection(cta_url)
            }
            "signup_success",
                "" -> { }
            else -> { }
        }

        return true
    }
}
