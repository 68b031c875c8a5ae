package com.library.zomato.ordering.webview

import android.net.MailTo
import android.net.Uri
import android.text.TextUtils
import com.library.zomato.ordering.utils.HomeRefreshLiveData
import java.lang.ref.WeakReference

class ParsingHandler(interaction: ParsingInteraction) : IParsingHandler {

    /**
     * Held weakly so the handler does not keep the interaction alive; once it is cleared, matched
     * URLs still return true but no callback runs.
     */
    var interaction: WeakReference<ParsingInteraction>

    init {
        this.interaction = WeakReference(interaction)
    }

    override fun parseUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        if (url.startsWith("mailto:")) {
            val mailTo = MailTo.parse(url)
            interaction.get()?.newEmailIntent(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc)
            return true;
        }

        if (url.startsWith("zomato://")) {
            interaction.get()?.fireDeeplink(url)
            return true
        }
        // Opaque URIs such as tel: cannot carry query parameters, so they stop here with false
        // before getQueryParameter is called on them.
        if (uri.isOpaque) {
            return false
        }
        if (!TextUtils.isEmpty(uri?.getQueryParameter("deeplink"))) {
            interaction.get()?.fireDeeplink(uri?.getQueryParameter("deeplink"))
            return true
        }
        if (!TextUtils.isEmpty(uri?.getQueryParameter("action"))) {
            val action = uri?.getQueryParameter("action")
            // A recognised action with empty content does not return; it falls through to the
            // later checks and finally to redirect_url.
            if ("open_share_sheet" == action) {
                val message = uri.getQueryParameter("share_content")
                if (!TextUtils.isEmpty(message)) {
                    interaction.get()?.shareMessage(message!!)
                    return true
                }
            }
            if ("copy_text" == action) {
                val text = uri.getQueryParameter("text")
                if (!TextUtils.isEmpty(text)) {
                    interaction.get()?.copyToClipBoard(text!!)
                    return true
                }
            }

            // This action is handled without the interaction, by asking the shared home LiveData
            // to refresh.
            if ("zloyalty_subscribed" == action) {
                HomeRefreshLiveData.get().refreshHome()
                return true
            }
        }

        if (!TextUtils.isEmpty(uri?.getQueryParameter("redirect_url"))) {
            interaction.get()?.loadCustomUrl(uri?.getQueryParameter("redirect_url"))
            return true
        }
        return false
    }


    interface ParsingInteraction {
        fun fireDeeplink(deeplink: String?)
        fun loadCustomUrl(url: String?)
        fun newEmailIntent(to: String?, subject: String?, body: String?, cc: String?)
        fun shareMessage(message: String)
        fun copyToClipBoard(text: String)
    }
}
