/*
 * Turns taps on the rows of an account drawer into analytics events, followed by opening a screen,
 * web link, chat or SDK flow. Every handler goes through runWithDelay. It cancels whatever action
 * is still pending on the main-thread handler and posts the new one 250 ms later, so a burst of
 * taps runs only the last action. The host activity is held weakly and looked up again when the
 * delayed action runs, so most actions do nothing once that activity has been collected. Links for
 * the membership, event, rewards and order rows are read from the nullable ProfileData given at
 * construction. Several rows check AppUtils.isLoggedIn() and send logged-out users to
 * AppUtils.openZomatoActivity(false, …) instead.
 */
package com.application.zomato.user.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.application.zomato.activities.NitroAboutUs
import com.application.zomato.activities.ShowLeaderboard
import com.application.zomato.activities.ZomatoActivity
import com.application.zomato.activities.addedplaces.AddedPlacesActivity
import com.application.zomato.activities.addplace.AddPlaceActivity
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.app.AppUtils
import com.application.zomato.main.SessionManager
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity
import com.zomato.commons.resources.AppPreferences
import com.application.zomato.red.histroy.GoldHistoryActivity
import com.application.zomato.review.drafts.view.ReviewDraftsActivity
import com.application.zomato.settings.activities.SettingsActivity
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.nitro.treatsflow.TreatsActivity
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.android.book.session.BookingSession
import com.zomato.android.book.util.BookingTracker
import com.zomato.commons.common.CleverTapManager
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.payments.common.PaymentsSession
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity
import com.zomato.library.payments.tracking.PaymentEventTracker
import com.zomato.ui.android.activities.FeedbackPage
import com.zomato.ui.android.chat.ChatHelper
import com.zomato.ui.android.chat.ChatType
import com.zomato.ui.android.dialog.CustomDialog
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Implements UserActionListener with one handler per drawer row, plus one for subscriptions.
 * drawerState may be null, and every read of it is null-safe. The activity is wrapped in a
 * WeakReference rather than kept as a field, so this handler does not keep the screen alive.
 */
class DrawerMenuHandler(
    private val drawerState: ProfileData?,
    baseActivity: Activity
) : UserActionListener {

    /**
     * Read with get() inside each delayed action rather than at tap time. An activity that is
     * destroyed during the 250 ms wait yields null, and the action is skipped.
     */
    val activityRef: WeakReference<Activity> = WeakReference(baseActivity)
    /**
     * The same object is exposed as navigationEvent. runWithDelay calls clear() on it before
     * posting each new action.
     */
    private val eventQueue = SingleLiveEvent<Void?>()
    /**
     * Bound to the main looper, so every delayed action runs on the UI thread. Starting activities
     * and showing the logout dialog need that thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns eventQueue itself rather than a new event, so callers observe the object that
     * runWithDelay clears.
     */
    override val navigationEvent: SingleLiveEvent<Void?>
        get() = eventQueue

    override fun onRow7Clicked(view: View) {
        runWithDelay {
            // Opens the entry screen with no tracking and no login check.
            activityRef.get()?.let { AppUtils.openZomatoActivity(false, it) }
        }
    }

    override fun onRow8Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                if (AppUtils.isLoggedIn()) {
                    // Logged with category "Drawer" through trackScreen, in addition to the
                    // tapped_draft screen event below.
                    trackScreen("DrawerDrafts")
                    JumboManager.trackScreenEvent(
                        "tapped_draft",
                        "home_tab",
                        "hamburger_menu",
                        "",
                        "button_tap"
                    )
                    val intent = Intent(activity, ReviewDraftsActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    // Logged-out users get the same route as row 7, with no tracking.
                    AppUtils.openZomatoActivity(false, activity)
                }
            }
        }
    }

    override fun onRow9Clicked(view: View) {
        // Returns before runWithDelay, so an action still pending from an earlier tap is not
        // cancelled here.
        if (activityRef.get() == null)
            return

        // If the restaurant data marks the user as red, the tap is ignored and nothing is
        // scheduled. A null drawerState or restaurant falls through to the delayed action.
        drawerState?.let { data ->
            data.restaurant?.let {
                if (it.isUserRed)
                    return
            }
        }
        runWithDelay {
            // Everything below depends on landingPage being non-null. Without it, the tap tracks
            // nothing and opens nothing.
            drawerState?.restaurant?.landingPage?.let { link ->
                JumboEventTracker.logAppEventSimple("RedAccountPagePlanTapped")
                // Only the URL opening needs the activity. The tracking calls after it still run
                // if the activity has gone.
                activityRef.get()?.let { activity ->
                    com.zomato.zdatakit.utils.AppUtils.openUrl(activity, link)
                }
                // logAccountTap catches its own exceptions, so the two events after it are still
                // sent if it fails.
                logAccountTap("tapped_red_plan", "")
                JumboEventTracker.logAppEventSimple("RedHomePlanBannerTapped")
                JumboManager.trackScreenEvent(
                    "zomato_red_purchase",
                    "home_tab",
                    "red_purchase_hamburger_menu",
                    "",
                    "button_tap"
                )
            }
        }
    }

    override fun onRow10Clicked(view: View) {
        runWithDelay {
            // Needs both redPlanLink and a live activity. Tracking fires before the link opens,
            // and the account tap is logged after it.
            drawerState?.restaurant?.redPlanLink?.let { link ->
                activityRef.get()?.let { activity ->
                    JumboManager.trackScreenEvent(
                        "zomato_red_membership_tapped",
                        "home_tab",
                        "red_purchase_hamburger_menu",
                        "",
                        "button_tap"
                    )
                    JumboEventTracker.logAppEventSimple("RedAccountPagePlanTapped")
                    com.zomato.zdatakit.utils.AppUtils.openUrl(activity, link)
                    logAccountTap("tapped_red_plan", "")
                }
            }
        }
    }

    override fun onRow11Clicked(view: View) {
        runWithDelay {
            // The membership event and the intent are only produced when redSavingLink is present.
            activityRef.get()?.let { activity ->
                drawerState?.restaurant?.redSavingLink?.let { link ->
                    JumboManager.trackScreenEvent(
                        "zomato_red_visits_tapped",
                        "home_tab",
                        "red_purchase_hamburger_menu",
                        "",
                        "button_tap"
                    )
                    JumboEventTracker.logAppEventSimple("RedAccountPageVisitHistoryTapped")
                    val intent = Intent(
                        this.activityRef.get(),
                        GoldHistoryActivity::class.java
                    ).apply {
                        // The saved-visits link reaches GoldHistoryActivity as the "url" extra.
                        putExtra("url", link)
                    }
                    activityRef.get()?.startActivity(intent)
                }
            }
        }
    }

    override fun onRow12Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                com.zomato.zdatakit.utils.AppUtils.openUrl(activity, drawerState?.restaurant?.redReferralLink)
                JumboManager.trackScreenEvent(
                    "zomato_red_referral_tapped",
                    "home_tab",
                    "red_purchase_hamburger_menu",
                    "",
                    "button_tap"
                )
            }
        }
    }

    override fun onRow13Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "zomato_red_chat_tapped",
                    "home_tab",
                    "red_purchase_hamburger_menu",
                    "",
                    "button_tap"
                )
                // The chat starts before its app event is logged.
                ChatHelper.startChat(activity, ChatType.RED)
                JumboEventTracker.logAppEventSimple("RedAccountPageChatTapped")
            }
        }
    }

    override fun onRow14Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "zomato_events_upcoming_experience_tapped",
                    "home_tab",
                    "hamburger_menu",
                    "",
                    "button_tap"
                )
                // The screen event is sent before the deeplink, which is read from membership at
                // run time.
                com.zomato.zdatakit.utils.AppUtils.openUrl(activity, drawerState?.membership?.eventExperienceDeeplink)
            }
        }
    }

    override fun onRow15Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "zomato_events_ticket_tapped",
                    "home_tab",
                    "hamburger_menu",
                    "",
                    "button_tap"
                )
                // The ticket deeplink is also taken from membership and may be null when handed
                // over.
                com.zomato.zdatakit.utils.AppUtils.openUrl(
                    activity,
                    drawerState?.membership?.eventTicketDeeplink
                )
            }
        }
    }

    override fun onRow16Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "zomato_events_chat_tapped",
                    "home_tab",
                    "red_purchase_hamburger_menu",
                    "",
                    "button_tap"
                )
                // The chat starts before its app event is logged.
                ChatHelper.startChat(activity, ChatType.ZEVENTS)
                JumboEventTracker.logAppEventSimple("ZEventChatTapped")
            }
        }
    }

    /**
     * id comes from the caller and is forwarded unchanged to the treats screen.
     */
    override fun onSubscriptionClicked(id: String) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                val intent = Intent(activityRef.get(), TreatsActivity::class.java)
                // Key "subscriptionid" is how TreatsActivity receives the id.
                intent.putExtra("subscriptionid", id)
                JumboManager.trackScreenEvent(
                    "tapped_treats",
                    "home_tab",
                    "online_orders_hamburger_menu",
                    "",
                    "button_tap"
                )
                activity.startActivity(intent)
            }
        }
    }

    override fun onRow17Clicked(view: View) {
        runWithDelay {
            // The balance parameter is orderInfo.subtitle, which is null when drawerState or
            // orderInfo is null.
            activityRef.get()?.let { activity ->
                CleverTapManager.pushEvent(
                    TrackerHelper.getClevertapEventWithDefaultProperties("Hamburger_Menu_Piggybank_Button_Tapped")
                        .addParam(
                            "Piggybank_Balance",
                            drawerState?.orderInfo?.subtitle
                        )
                )
                // The deeplink comes from the same orderInfo as the balance sent above.
                com.zomato.zdatakit.utils.AppUtils.openUrl(activity, drawerState?.orderInfo?.deeplink)
            }
        }
    }

    override fun onRow18Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "tapped_order_history",
                    "home_tab",
                    "online_orders_hamburger_menu",
                    "",
                    "button_tap"
                )
                // Logs "order history" under "Drawer", then the same category again as
                // "MyOrderHistory" through trackScreen.
                JumboEventTracker.trackLoggedEvent(activity, "Drawer", "order history", "")
                CleverTapManager.pushEvent(
                    TrackerHelper.getClevertapEventWithDefaultProperties("Your_Orders_Card_Tapped")
                        .addParam("Page_Source", "Consumer_Hamburger_Menu")
                )
                trackScreen("MyOrderHistory")
                // The second argument is passed as null.
                OrderSDK.orderHistory(activity, null)
            }
        }
    }

    override fun onRow19Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "tapped_favourite_orders",
                    "home_tab",
                    "online_orders_hamburger_menu",
                    "",
                    "button_tap"
                )
                // Three tracking calls precede opening favourites: a screen event, a logged event
                // and trackScreen.
                JumboEventTracker.trackLoggedEvent(activity, "drawer", "fav orders", "")
                trackScreen("MyFavOrder")
                OrderSDK.favorite(activity)
            }
        }
    }

    override fun onRow20Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "tapped_address_book",
                    "home_tab",
                    "online_orders_hamburger_menu",
                    "",
                    "button_tap"
                )
                JumboEventTracker.trackLoggedEvent(activity, "drawer", "address book", "")
                trackScreen("MyAddresses")
                // The address book opens only after all three tracking calls.
                OrderSDK.myAddresses(activity)
            }
        }
    }

    override fun onRow21Clicked(view: View) {
        runWithDelay {
            // Tracking runs for every user. Only the referral flow below is gated on login.
            activityRef.get()?.let { activity ->
                JumboEventTracker.trackLoggedEvent(activity, "drawer", "order free meals", "")
                logAccountTap("tapped_free_meal", "")
                CleverTapManager.pushEvent(
                    TrackerHelper.getClevertapEventWithDefaultProperties(
                        "Hamburger_Menu_Free_Meals_Button_Tapped"
                    )
                )
                if (AppUtils.isLoggedIn()) {
                    trackScreen("MyFreeMeals")
                    // Uses the OrderSDK instance, unlike the static OrderSDK calls in rows 18–20.
                    OrderSDK.getInstance().referral(activity)
                } else {
                    AppUtils.openZomatoActivity(false, activity)
                }
            }
        }
    }

    override fun onRow22Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "tapped_chat",
                    "home_tab",
                    "online_orders_hamburger_menu",
                    "",
                    "button_tap"
                )
                CleverTapManager.pushEvent(
                    TrackerHelper.getClevertapEventWithDefaultProperties("Hamburger_Menu_Customer_Service_Button_Tapped")
                )
                // The order chat opens after both analytics events.
                ChatHelper.startChat(activity, ChatType.ORDER)
            }
        }
    }

    override fun onRow23Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "table_bookings_page",
                    "home_page",
                    "table_bookings_hamburger_menu",
                    "",
                    "button_tap"
                )
                // Booking history opens first, and the booking tracker fires afterwards.
                BookingSession.openBookingHistory(activity)
                BookingTracker.trackBookingHistory()
            }
        }
    }

    override fun onRow24Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "tapped_chat",
                    "home_page",
                    "table_bookings_hamburger_menu",
                    "",
                    "button_tap"
                )
                // Uses the tapped_chat event name also used by row 22, told apart by page and
                // section.
                ChatHelper.startChat(activity, ChatType.TABLE_RESERVATION)
            }
        }
    }

    override fun onRow25Clicked(view: View) {
        runWithDelay {
            // These two tracking calls run before the activity lookup, so they fire even when the
            // activity has gone.
            trackScreen("ZLeaderboard")
            JumboManager.trackScreenEvent(
                "tapped_leaderboard",
                "home_tab",
                "hamburger_menu",
                "",
                "button_tap"
            )
            // Only the screen launch needs the activity.
            activityRef.get()?.let {
                it.startActivity(Intent(it, ShowLeaderboard::class.java))
            }
        }
    }

    override fun onRow26Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "tapped_payments",
                    "home_tab",
                    "hamburger_menu",
                    "",
                    "button_tap"
                )
                // Tracking happens for everyone. The payment screen requires a login.
                JumboEventTracker.trackLoggedEvent(activity, "drawer", "zomato payments", "")
                if (AppUtils.isLoggedIn()) {
                    PaymentEventTracker.trackManagePaymentOptionsTapped()
                    // The payments session id is set before the screen starts, so the screen is
                    // opened with sessionId "DELIVERY".
                    PaymentsSession.getInstance().sessionId = "DELIVERY"
                    val intent = Intent(activity, SelectSavedPaymentMethodsActivity::class.java)
                    // "source" tells the payment methods screen it was opened from the account
                    // page.
                    intent.putExtra("source", "accounts_page")
                    activity.startActivity(intent)
                } else {
                    AppUtils.openZomatoActivity(false, activity)
                }
            }
        }
    }

    override fun onRow27Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "add_restaurant_tapped",
                    "home_tab",
                    "hamburger_menu",
                    "",
                    "button_tap"
                )
                JumboEventTracker.trackLoggedEvent(activity, "drawer", "suggest a restaurant", "")
                // Adding a place needs a login, and logged-out users go to the entry screen
                // instead.
                if (AppUtils.isLoggedIn()) {
                    activity.startActivity(Intent(activity, AddPlaceActivity::class.java))
                } else {
                    AppUtils.openZomatoActivity(false, activity)
                }
            }
        }
    }

    override fun onRow28Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "added_restaurants_tapped",
                    "home_tab",
                    "more_option_hamburger_menu",
                    "",
                    "button_tap"
                )
                JumboEventTracker.trackLoggedEvent(activity, "drawer", "suggest a restaurant", "")
                // Listing added places needs a login, and logged-out users go to the entry screen
                // instead.
                if (AppUtils.isLoggedIn()) {
                    activity.startActivity(Intent(activity, AddedPlacesActivity::class.java))
                } else {
                    AppUtils.openZomatoActivity(false, activity)
                }
            }
        }
    }

    override fun onRow29Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "start_find_people_flow",
                    "home_tab",
                    "more_option_hamburger_menu",
                    "",
                    "button_tap"
                )
                JumboEventTracker.trackLoggedEvent(activity, "drawer", "invite friends", "")
                // Opens the find-friends screen with no login check.
                val intent = Intent(activity, NitroFindFriendsActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

    override fun onRow30Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "Settings_page",
                    "home_tab",
                    "more_option_hamburger_menu",
                    "",
                    "button_tap"
                )
                val intent = Intent(activity, SettingsActivity::class.java)
                // "trigger_page" is set to "home_page" for the settings screen.
                intent.putExtra("trigger_page", "home_page")
                activity.startActivity(intent)
            }
        }
    }

    override fun onRow31Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "tapped_logout",
                    "home_tab",
                    "more_option_hamburger_menu",
                    "",
                    "button_tap"
                )
                // Only a confirmation dialog is shown here. Logout happens later, when the
                // positive button is pressed, well after the runWithDelay action has finished.
                CustomDialog.Builder(activityRef.get())
                    .setMessage(ResourceUtils.getString(R.string.logout_confirm))
                    .setPositiveButtonText(ResourceUtils.getString(R.string.logout_caps_consumer))
                    .setNegativeButtonText(ResourceUtils.getString(R.string.cancel_caps))
                    .setDialogClickListener(object : CustomDialog.ButtonClickListener {
                        // The activity resolved when the dialog was built is captured by this
                        // listener, so finish() below acts on that same activity.
                        override fun onPositiveButtonClicked(dialog: CustomDialog) {
                            // The dialog is dismissed before logout starts.
                            dialog.dismiss()
                            // Logout receives a freshly read activity reference and a null second
                            // argument.
                            SessionManager.logout(activityRef.get(), null)
                            // No user id left after logout: restart from the splash flow
                            if (AppPreferences.getInt("uid", 0) == 0) {
                                // The "fromSplash" extra marks this launch as a restart of the
                                // entry screen.
                                val intent = Intent(activityRef.get(), ZomatoActivity::class.java)
                                intent.putExtra("fromSplash", true)
                                activity.startActivity(intent)
                            }
                            // Runs whether or not the restart intent was sent, so the current
                            // screen always closes after a confirmed logout.
                            activity.finish()
                        }

                        // Cancelling only closes the dialog and leaves the session untouched.
                        override fun onNegativeButtonClicked(dialog: CustomDialog) {
                            dialog.dismiss()
                        }
                    }).show()
            }
        }
    }

    override fun onRow32Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "tapped_feedback",
                    "home_tab",
                    "hamburger_menu",
                    "",
                    "button_tap"
                )
                // Logs "feedback" under "drawer", then "DrawerFeedback" under "Drawer" through
                // trackScreen.
                JumboEventTracker.trackLoggedEvent(activity, "drawer", "feedback", "")
                trackScreen("DrawerFeedback")
                val intent = FeedbackPage.createIntent(activity, 2)
                // "trigger_page" is added to the intent that FeedbackPage builds.
                intent.putExtra("trigger_page", "home_page")
                activity.startActivity(intent)
            }
        }
    }

    override fun onRow1Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let {
                // No tracking. The link comes from deliveryStatus.getLink() when drawerState and
                // deliveryStatus are present.
                com.zomato.zdatakit.utils.AppUtils.openUrl(it, drawerState?.deliveryStatus?.getLink())
            }
        }
    }

    override fun onRow2Clicked(v: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "rate_us",
                    "home_page",
                    "hamburger_menu",
                    "",
                    "button_tap"
                )
                JumboEventTracker.trackLoggedEvent(activity, "drawer", "rate", "")
                logAccountTap("tapped_rate_us", "")
                // The intent opens the store listing for the running app's own package.
                val goToMarket = Intent(Intent.ACTION_VIEW)
                goToMarket.data = Uri.parse("market://details?id=" + activity.packageName)
                // If no app can handle the market URI, startActivity throws. The exception is
                // logged and nothing else happens.
                try {
                    activity.startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    CrashlyticsLogger.logException(e)
                } catch (e: Exception) {
                    CrashlyticsLogger.logException(e)
                }
            }
        }
    }

    override fun onRow3Clicked(v: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                val locale = Locale.getDefault()

                // Only the language code is appended. For example, a default locale of en_US gives
                // "lang=en".
                val privacyUrl =
                    "https://www.food-app.example/privacy?isApp=1&lang=" + locale.language + "&user_lang_change=1"

                // The page title comes from string resources, in the app's current language.
                val actionBarTitle = ResourceUtils.getString(R.string.about_us_privacypolicy)
                // Opens in the app's WebViewActivity rather than an external browser.
                activity.startActivity(
                    WebViewActivity.newIntent(
                        activity,
                        privacyUrl,
                        actionBarTitle
                    )
                )
            }
        }
    }

    override fun onRow4Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "tapped_about",
                    "home_tab",
                    "more_option_hamburger_menu",
                    "",
                    "button_tap"
                )
                // The about screen opens after its screen event.
                activity.startActivity(Intent(activity, NitroAboutUs::class.java))
            }
        }
    }

    override fun onRow5Clicked(view: View) {
        runWithDelay {
            // No tracking. The rewards URL is read from drawerState at run time.
            activityRef.get()?.let { activity ->
                com.zomato.zdatakit.utils.AppUtils.openUrl(activity, drawerState?.rewards?.url)
            }
        }
    }

    override fun onRow6Clicked(view: View) {
        runWithDelay {
            activityRef.get()?.let { activity ->
                JumboManager.trackScreenEvent(
                    "zomaland_chat_tapped",
                    "home_tab",
                    "zomaland_hamburger_menu",
                    "",
                    "button_tap"
                )
                // Uses logAppEvent rather than logAppEventSimple, and logs after the chat starts.
                ChatHelper.startChat(activity, ChatType.ZOMALAND)
                JumboEventTracker.logAppEvent("ZomalandAccountPageChatTapped")
            }
        }
    }

    /**
     * Sends a logged event under category "Drawer", with screenName as its action. The activity is
     * looked up again here, so it may be null if it has gone.
     */
    private fun trackScreen(screenName: String) {
        JumboEventTracker.trackLoggedEvent(this.activityRef.get(), "Drawer", screenName, "")
    }

    /**
     * pageSource is sent as the event name under "account_tab", and screenName as the third field.
     * Every caller passes an empty screenName.
     */
    private fun logAccountTap(pageSource: String, screenName: String) {
        // Any exception from tracking is caught and logged, so callers go on with their remaining
        // steps.
        try {
            JumboManager.trackScreenEvent(
                pageSource,
                "account_tab",
                screenName,
                "",
                "button_tap"
            )
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }

    // Drops any pending click action and runs the new one after a short delay
    private fun runWithDelay(action: () -> Unit) {
        // Called before the new action is posted, once per tap.
        eventQueue.clear()
        // Passing null removes every callback and message pending on this handler. For example, a
        // tap at 0 ms followed by another at 100 ms cancels the first, and only the second runs,
        // at 350 ms.
        mainHandler.removeCallbacksAndMessages(null)
        // The 250 ms delay gives a later tap the chance to replace this one before it runs.
        mainHandler.postDelayed(action, 250L)
    }

}
