/*
 * Turns a URL from a web page into app actions for a host screen reached through Interaction.
 * parseUrl tries four kinds of link in a fixed order: a deeplink query parameter, then
 * landing_page, then action, then a tel: URI. It runs only the first kind that matches and returns
 * whether any did. Every callback goes through a WeakReference, so once the host is gone the
 * callbacks are skipped but parseUrl still reports the link as handled. Query flags are read with
 * getBooleanQueryParameter, so a parameter whose value is "false" or "0" counts as absent.
 */
package com.application.zomato.red.deeplink

import android.net.Uri
import android.text.TextUtils
import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.settings2.AppPreferences
import com.library.zomato.ordering.webview.IParsingHandler
import com.zomato.commons.resources.ResourceUtils
import com.zomato.commons.resources.StringUtils
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import org.json.JSONObject

/**
 * Each URL handed in through IParsingHandler is parsed on the spot; the Interaction passed in is
 * kept only as the weak reference below.
 */
class DeeplinkUrlParser(
    interaction: Interaction
) : IParsingHandler {

    /**
     * The host implements these; each branch of parseUrl calls the ones its query parameters
     * select, up to three for one landing_page URL.
     */
    interface Interaction {
        fun openWebPage(linkData: LinkData)

        fun openWebPageAt(linkData: LinkData, level: Int)

        /**
         * Gets the raw action value before any specific handler runs, and also the landing page's
         * type value, so it fires even for actions parseUrl has no case for.
         */
        fun onAction(action: String)

        fun showPayment(params: JSONObject)

        /**
         * status arrives as read from the query, or "" when missing; title and message are "" when
         * absent.
         */
        fun showPaymentCancelled(title: String, message: String, status: String)

        fun showRenewalSuccess(title: String, message: String)

        fun showZEventsPayment(params: JSONObject)

        fun showPartners(title: String)

        fun showLockedMessage(title: String, message: String)

        fun openRedChat()

        fun openCustomTab(url: String)

        fun goBack()

        fun callPhone(phoneNumber: Uri)

        fun updatePaymentMethod()

        fun copyToClipBoard(text: String)

        /**
         * Receives the deeplink value only when it is non-empty.
         */
        fun fireDeeplink(deeplink: String?)

        fun shareMessage(message: String)
    }

    /**
     * The parser never keeps the host from being collected; after that, get() returns null and
     * every call below is skipped.
     */
    private val interactionRef: WeakReference<Interaction> = WeakReference(interaction)

    override fun parseUrl(url: String): Boolean {
        // Stays false only when no branch matches; a matched branch returns true even if its
        // values turn out empty.
        var parsed = false
        val uri = Uri.parse(url)
        // An opaque link (tel:) has no query to read; it goes on to the tel: branch.
        if (!uri.isOpaque && uri.getBooleanQueryParameter("deeplink", false)) {
            //Parsing Deeplink from param
            val deeplink = uri.getQueryParameter("deeplink")
            // An empty deeplink value (deeplink= still passes the boolean check) fires nothing,
            // yet the link counts as handled.
            if (!TextUtils.isEmpty(deeplink)) {
                interactionRef.get()?.fireDeeplink(String(deeplink!!.toByteArray(Charset.forName("UTF-8")), Charset.forName("UTF-8")))
            }
            parsed = true
        } else if (!uri.isOpaque && uri.getBooleanQueryParameter("landing_page", false)) {
            //Parsing web page url
            val webUrl = uri.getQueryParameter("landing_page")
            // These defaults stay in use when the optional parameters are absent or set to "false"
            // or "0".
            var webPageTitle = ""
            var successCallback = ""
            var backStackBehaviour = ""

            if (uri.getBooleanQueryParameter("title", false)) {
                webPageTitle = StringUtils.urlDecode(uri.getQueryParameter("title"))
            }

            if (uri.getBooleanQueryParameter("type", false)) {
                successCallback = uri.getQueryParameter("type") ?: ""
            }

            if (uri.getBooleanQueryParameter("navigation_bar_type", false)) {
                backStackBehaviour = uri.getQueryParameter("navigation_bar_type") ?: ""
            }

            // The type value is reported as an action before the page opens, and is also passed
            // into LinkData as the success callback.
            if (!TextUtils.isEmpty(successCallback)) {
                interactionRef.get()?.onAction(successCallback)
            }

            // Falls back to "" unless screen_action is present; below, only "close" in any case
            // survives, normalized to lowercase.
            val screenAction = getScreenAction(uri, "")
            val primaryColor = uri.getQueryParameter("primary_color")
            val primaryColorDark=uri.getQueryParameter("primary_color_dark")
            val textColor=uri.getQueryParameter("text_color")

            // An empty landing_page opens nothing here but still leaves parsed true. For
            // ?landing_page=…&navigation_bar_type=transparent the third LinkData argument is
            // false; any other value, or none, gives true, and that compare is case-sensitive.
            if (!TextUtils.isEmpty(webUrl)) {
                val linkData = LinkData(StringUtils.urlDecode(webUrl),
                    webPageTitle,
                    "transparent" != backStackBehaviour,
                    false,
                    false,
                    if(!TextUtils.isEmpty(primaryColor)) primaryColor else "",
                    if(!TextUtils.isEmpty(primaryColorDark)) primaryColorDark else "",
                    if(!TextUtils.isEmpty(textColor)) textColor else "",
                    successCallback,
                    if (!TextUtils.isEmpty(screenAction) && screenAction.equals("close", ignoreCase = true)) "close" else "",
                    "")

                interactionRef.get()?.openWebPageAt(linkData, 3)
            }
            // Runs in addition to the landing page above: when load is truthy and action is
            // red_referral in any case, the stored referral page opens too. Such a URL never
            // reaches the action branch, because this branch already matched.
            if (uri.getBooleanQueryParameter("load", false) && uri.getQueryParameter("action").equals("red_referral", ignoreCase = true)) {

                val webUrlToLoad = AppPreferences.getString("REFERRAL_URL", "")

                // With no stored referral URL nothing opens, and the analytics event is logged
                // only when a page is about to open.
                if (!TextUtils.isEmpty(webUrlToLoad)) {
                    JumboEventTracker.logAppEventSimple("RedAccountPageReferralTapped")
                    val title = ResourceUtils.getString(R.string.red_referral_page_title)
                    val linkData = LinkData(webUrlToLoad,
                        title,
                        true,
                        footerText = "account_tab")

                    interactionRef.get()?.openWebPage(linkData)
                }
            }
            parsed = true
        } else if (!uri.isOpaque && uri.getBooleanQueryParameter("action", false)) {
            // Any non-empty action goes to onAction first, then is compared case-insensitively
            // with the known names; an unknown name stops there.
            var action = uri.getQueryParameter("action")

            if (!TextUtils.isEmpty(action)) {
                interactionRef.get()?.onAction(action!!)

                // Made for every action but filled and sent only by show_payment and
                // show_zevents_payment. Each key is added only when its parameter is truthy, as a
                // raw string, so ?action=show_payment&plan_id=7 sends {"plan_id":"7"}, and with
                // neither key it sends an empty object.
                val eventParams = JSONObject()

                if ("cancel_membership_with_reason".equals(action, ignoreCase = true)) {
                    var message = ""
                    var title = ""

                    if (uri.getBooleanQueryParameter("message", false)) {
                        message = StringUtils.urlDecode(uri.getQueryParameter("message"))
                    }

                    if (uri.getBooleanQueryParameter("title", false)) {
                        title = StringUtils.urlDecode(uri.getQueryParameter("title"))
                    }

                    // status skips the boolean check, so a status of "0" is passed on as is.
                    interactionRef.get()?.showPaymentCancelled(title, message, uri.getQueryParameter("status") ?: "")

                } else if ("show_payment".equals(action, ignoreCase = true)) {
                    if (uri.getBooleanQueryParameter("plan_id", false)) {
                        val planId = uri.getQueryParameter("plan_id")
                        eventParams.put("plan_id", planId)
                    }
                    if (uri.getBooleanQueryParameter("plan_amount", false)) {
                        val planAmount = uri.getQueryParameter("plan_amount")
                        eventParams.put("plan_amount", planAmount)
                    }

                    interactionRef.get()?.showPayment(eventParams)
                } else if ("show_zevents_payment".equals(action, ignoreCase = true)) {
                    if (uri.getBooleanQueryParameter("event_id", false)) {
                        val eventId = uri.getQueryParameter("event_id")
                        eventParams.put("event_id", eventId)
                    }
                    if (uri.getBooleanQueryParameter("ticket_quantity", false)) {
                        val quantity = uri.getQueryParameter("ticket_quantity")
                        eventParams.put("ticket_quantity", quantity)
                    }


                    interactionRef.get()?.showZEventsPayment(eventParams)
                } else if ("copy_text".equals(action, ignoreCase = true)) {
                    // text=0 or text=false counts as absent and copies nothing.
                    if (uri.getBooleanQueryParameter("text", false)) {
                        val textToCopy = uri.getQueryParameter("text")
                        interactionRef.get()?.copyToClipBoard(textToCopy!!)
                    }
                } else if ("visit_locked".equals(action, ignoreCase = true)) {
                    var status = ""
                    var message = ""
                    var title = ""

                    if (uri.getBooleanQueryParameter("status", false)) {
                        status = uri.getQueryParameter("status") ?: ""
                    }

                    if (uri.getBooleanQueryParameter("message", false)) {
                        message = StringUtils.urlDecode(uri.getQueryParameter("message"))
                    }

                    if (uri.getBooleanQueryParameter("title", false)) {
                        title = StringUtils.urlDecode(uri.getQueryParameter("title"))
                    }

                    // Only a failure status, in any case, shows the message; any other status does
                    // nothing beyond onAction.
                    if ("failure".equals(status, ignoreCase = true)) {
                        interactionRef.get()?.showLockedMessage(title, message)
                    }
                } else if ("red_chat".equals(action, ignoreCase = true)) {
                    interactionRef.get()?.openRedChat()
                } else if ("show_partners".equals(action, ignoreCase = true)) {
                    var title = ""

                    if (uri.getBooleanQueryParameter("title", false)) {
                        title = StringUtils.urlDecode(uri.getQueryParameter("title"))
                    }

                    interactionRef.get()?.showPartners(title)
                } else if ("custom_tab".equals(action, ignoreCase = true)) {
                    // Unlike the other fields, url is read without the getBooleanQueryParameter
                    // check.
                    val urlToLoad = StringUtils.urlDecode(uri.getQueryParameter("url"))
                    interactionRef.get()?.openCustomTab(urlToLoad)
                } else if ("go_back".equals(action, true)) {
                    interactionRef.get()?.goBack()
                } else if ("update_payment_method".equals(action, ignoreCase = true)) {
                    interactionRef.get()?.updatePaymentMethod()
                } else if ("start_renewal".equals(action, ignoreCase = true)) {
                    var status = ""
                    var title = ""
                    var message = ""

                    if (uri.getBooleanQueryParameter("status", false)) {
                        status = uri.getQueryParameter("status") ?: ""
                    }
                    // The renewal message needs status success in any case plus a non-empty title
                    // and message; otherwise start_renewal shows nothing.
                    if (!TextUtils.isEmpty(status) && "success".equals(status, ignoreCase = true)) {
                        if (uri.getBooleanQueryParameter("title", false)) {
                            title = StringUtils.urlDecode(uri.getQueryParameter("title"))
                        }
                        if (uri.getBooleanQueryParameter("message", false)) {
                            message = StringUtils.urlDecode(uri.getQueryParameter("message"))
                        }
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
                            interactionRef.get()?.showRenewalSuccess(title, message)
                        }
                    }
                } else if ("red_referral".equals(action, ignoreCase = true)) {
                    // Message for share dialog
                    if (uri.getBooleanQueryParameter("text", false)) {
                        val message = uri.getQueryParameter("text")
                        // The share text goes out as getQueryParameter returned it, without the
                        // extra urlDecode applied to titles and messages.
                        interactionRef.get()?.shareMessage(message!!)
                    }
                }
            }

            parsed = true
        } // All phone numbers of the form tel: will enter here for calling a phone number.
        else if (url.startsWith("tel:")) {

            //If encountered calling a phone number.
            phoneNumber = Uri.parse(url)

            // The tel: branch is reached only when no earlier branch matched; the prefix test is
            // on the raw string and is case-sensitive, so "TEL:…" falls through.
            interactionRef.get()?.callPhone(phoneNumber)

            parsed = true
        }
        // A mailto: link, or a URL whose only parameter is action=0, matches nothing and returns
        // false.
        return parsed
    }

    /**
     * Returns screen_action when it is present and not "false" or "0", else the fallback passed
     * in.
     */
    private fun getScreenAction(uri: Uri, action: String): String {
        var action = action
        if (uri.getBooleanQueryParameter("screen_action", false)) {
            action = uri.getQueryParameter("screen_action") ?: ""
        }
        return action
    }

    /**
     * Set only by the tel: branch; because it is lateinit, reading it before any tel: link has
     * been parsed throws.
     */
    lateinit var phoneNumber: Uri
}
