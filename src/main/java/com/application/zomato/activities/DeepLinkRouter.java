/*
 * Takes one deep link, either from the "uri" extra or from the data of an ACTION_VIEW intent,
 * opens the matching screens and then finishes. onCreate first copies launch flags from the extras
 * into fields. handleDeepLink then checks the scheme and host and calls one of many open* helpers,
 * and most of these build intents and pass them to startIntents. startIntents either starts them
 * straight away, when the link came from inside the app, or places HomeActivity beneath them in a
 * new back stack. Every path that opens something sets isRouteHandled; if it is still false after
 * routing, onCreate sends the user home or restarts at the splash screen.
 */
package com.application.zomato.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.BrandPageActivity;
import com.application.zomato.app.AppUtils;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.collections.NitroCollectionActivity;
import com.application.zomato.collections.nitro.NitroCollectionDetails;
import com.application.zomato.gallery.ZGallery;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewActivity;
import com.application.zomato.newRestaurant.editorialReview.view.LocationVideosActivity;
import com.application.zomato.newRestaurant.view.MenuGallery;
import com.application.zomato.newRestaurant.view.SinglePostPage;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;
import com.application.zomato.red.RedWebView;
import com.application.zomato.red.deeplink.LinkData;
import com.application.zomato.red.nitro.cart.BuyGoldMembershipActivity;
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity;
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity;
import com.application.zomato.red.planpage.view.GoldPlanPageActivity;
import com.application.zomato.red.screens.search.RedSearchActivity;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.application.zomato.search.events.EventListActivity;
import com.application.zomato.search.interstitial.ui.SearchInterstitialActivity;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.shortcuts.ShortcutManager2;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.user.UserStatsPage;
import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.application.zomato.user.notifications.NotificationActivity;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.application.zomato.zomaland.ZLWebViewActivity;
import com.application.zomato.zomaland.tickets.TicketId;
import com.application.zomato.zomaland.tickets.TimeSlot;
import com.application.zomato.zomaland.tickets.TypedLabel;
import com.application.zomato.zomaland.viewcontroller.CartActivity;
import com.application.zomato.zomaland.viewcontroller.PopUpActivity;
import com.application.zomato.zomaland.viewcontroller.ShowsActivity;
import com.application.zomato.zomaland.viewcontroller.TicketsListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.library.zomato.ordering.common.GetAccessUuid;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
import com.library.zomato.ordering.hygiene.view.HygieneActivity;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.library.zomato.ordering.nitro.home.HomeDataManager;
import com.library.zomato.ordering.nitro.home.search.NitroSearchActivity;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.ordering.nitro.treatsflow.TreatsActivity;
import com.library.zomato.ordering.order.ZFragmentContainerActivity;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;
import com.library.zomato.ordering.order.history.OrderHistoryActivity;
import com.library.zomato.ordering.order.history.OrderHistoryType;
import com.library.zomato.ordering.utils.ZUtil;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.android.book.activities.BookingHistoryActivity;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity;
import com.zomato.android.book.session.BookingSession;
import com.zomato.android.book.util.BookingTracker;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network.ResponseParser;
import com.zomato.commons.network3.NetworkUtils;
import com.library.zomato.ordering.common.PreferencesManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.library.mediakit.reviews.display.view.ReviewDetails;
import com.zomato.library.mediakit.reviews.display.view.ReviewsActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.wallets.activity.WalletActivity;
import com.zomato.notifications.services.track.TrackNotificationHelper;
import com.zomato.ui.android.Helpers.UrlLauncher;
import com.zomato.ui.android.chat.ChatHelper;
import com.zomato.ui.android.chat.ChatType;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.activities.FeedbackPage;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;
import com.zomato.ui.android.util.FeedbackMailer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Routes deeplinks with the app's custom schemes to the matching screens.
 */

public class DeepLinkRouter extends BaseAppCompactActivity {

    /**
     * Id of the signed-in user, read from preferences under "uid" in onCreate and 0 when absent.
     * openUserStats opens nothing unless it is above 0. The "u" and "user" branches declare locals
     * with the same name, so those branches never change this field.
     */
    int userId;

    /**
     * Value of the "title" extra, or null when the launching intent had none. The ordering search,
     * restaurant list, event search and order menu intents receive it as their title, but only
     * when it is non-empty.
     */
    private String pageTitle;

    /**
     * Host and parameter names that handleDeepLink compares against. Each is a final String
     * initialised with a literal, so each is a compile-time constant. That is what allows the five
     * page types, plan through lapsed, to serve as case labels in the redwebview switch.
     */
    private final String bookingSeatedHost = "bookingSeated";
    private final String bookingRatingHost = "bookingRating";
    private final String chromeCustomTabHost = "chromecustomtab";
    private final String locationVideosHost = "locationvideos";
    private final String emailHost = "email";
    private final String postHost = "post";
    private final String hygieneHost = "hygiene";
    private final String goldHomeHost = "gold_home";
    private final String pageTypeParam = "page_type";
    private final String planHost = "plan";
    private final String renewalHost = "renewal";
    private final String membershipHost = "membership";
    private final String upgradeHost = "upgrade";
    private final String lapsedHost = "lapsed";
    private final String zlCartHost = "zlcart";
    private final String zlTicketsHost = "zltickets";
    private final String zomalandResCollectionHost = "zomaland_res_collection";
    private final String zomalandShowsHost = "zomaland_shows";
    private final String recommendationsHost = "recommendations";
    private final String searchInterstitialHost = "search_interstitial";
    private final String idParam = "id";
    private final String typeParam = "type";
    private final String queryParam = "q";

    /**
     * True when the extras say "isSourceInApp". startIntents then starts screens directly instead
     * of rebuilding a stack under HomeActivity, and handleDeepLink skips its closing analytics
     * event.
     */
    boolean fromApp = false;

    /**
     * Starts true and turns false as soon as the extras contain the "fromShowNotification" key,
     * whatever that key's value is. It is passed as "isSourcePushNotification" to the profile,
     * review detail and photo gallery screens.
     */
    boolean isNotShowNotificationSource = true;

    /**
     * The link to route. It is the "uri" extra when present, otherwise the data of an ACTION_VIEW
     * intent. navigateToSearch and openTreats read it again after handleDeepLink has already
     * parsed it.
     */
    String deepLinkUri = "";

    /**
     * Copied from the "zpush" extra. A push click is logged and reported only when this is true
     * and the extras also carry a non-empty "track_id".
     */
    boolean isZPush = false;

    /**
     * Becomes true once a screen has been started or the router has decided to finish. onCreate
     * checks it after handleDeepLink to decide whether to fall back home. openBrandPage on
     * failure, and openRedWebView without a url, set it back to false so that the fallback still
     * runs.
     */
    boolean isRouteHandled = false;

    private String tableFinderHost = "tablefinder";

    /**
     * Copied from the value of the "fromShowNotification" extra. Together with fromApp it
     * suppresses the deeplink analytics event, and it is also forwarded to the menu gallery,
     * stats, collection and find-friends screens.
     */
    private boolean isFromShowNotification = false;
    /**
     * The next four fields are filled by handleDeepLink before any host is matched, then sent
     * together in the one analytics event at the end of routing. For a link whose host is "r" with
     * path /42/menu, they become "deeplink_r", "42", "menu" and the full link string.
     */
    private String analyticsEventName = "";
    private String firstPathSegment = "";
    private String secondPathSegment = "";
    private String deepLinkString = "";
    /**
     * Copied from the "trigger_identifier" extra, falling back to "external" when that key holds
     * null. navigateToSearch forwards it as the trigger, and trackEvent reports it with every
     * screen event.
     */
    private String triggerIdentifier = "";
    /**
     * Value of the "SURGE_ADS_SOURCE" extra. buildRestaurantIntent copies it into every restaurant
     * bundle when it is not blank.
     */
    private String surgeAdsSource = "";
    /**
     * Value of the launching "source" extra. "shortcuts" causes a shortcut tap to be logged.
     * "HomePage", combined with a table_booking parameter, changes the search trigger identifier
     * to "BATButtonOnHomePage".
     */
    private String source = "";
    /**
     * The page_source query value from order, takeaway and ordermenu links, forwarded to ordering
     * as the "Flow" extra. While it stays empty, the ordering starters send "Deeplink" instead.
     */
    private String pageSource = "";

    private int unusedCount = 0;

    /**
     * Reads the launch extras into fields, routes the link, and falls back home when nothing was
     * routed. These steps must run in this order, because handleDeepLink and its helpers read
     * fromApp, source, pageTitle and the other fields set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.url_router);
        userId = AppPreferences.getInt("uid", 0);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no stored location, the whole launch is handed to MigratorActivity, keeping
            // both extras and data, and routing stops here. The check only runs when extras exist,
            // so a bare ACTION_VIEW intent without extras skips it.
            if (LocationKit.Companion.getZomatoLocation() == null) {
                Intent intent = new Intent(this, MigratorActivity.class);
                intent.putExtras(bundle);
                intent.setData(getIntent().getData());
                startActivity(intent);
                finish();
                return;
            }
            // Only a key that is present overrides the default. A launch without "isSourceInApp"
            // is therefore treated as coming from outside the app.
            if (bundle.containsKey("isSourceInApp"))
                fromApp = bundle.getBoolean("isSourceInApp", false);

            if (bundle.containsKey("fromShowNotification")) {
                isFromShowNotification = bundle.getBoolean("fromShowNotification", false);
                isNotShowNotificationSource = false;
            }

            if (bundle.containsKey("trigger_identifier")) {
                triggerIdentifier = bundle.getString("trigger_identifier", "external");
            }

            if (bundle.containsKey("SURGE_ADS_SOURCE")) {
                surgeAdsSource = bundle.getString("SURGE_ADS_SOURCE");
            }

            if (bundle.containsKey("uri")) {
                deepLinkUri = bundle.getString("uri");
            }
            if (bundle.containsKey("source")) {
                source = bundle.getString("source");
            }
            if (bundle.containsKey("title")) {
                pageTitle = bundle.getString("title");
            }
            // Push clicks are reported only for these flagged launches, and only when a track id
            // exists. The tracking helper receives the full extras bundle.
            isZPush = bundle.getBoolean("zpush", false);
            if (isZPush) {
                String trackId = bundle.getString("track_id", "");
                if (!TextUtils.isEmpty(trackId)) {
                    logPushClick(trackId);

                    TrackNotificationHelper.Companion.handleNotificationClick(getApplicationContext(), bundle);
                }
            }

            // The null check is needed because getString returns null when the key exists but
            // holds no value. Shortcut launches log their tracking id, or an empty string when it
            // is absent.
            if (source != null && source.equalsIgnoreCase("shortcuts")) {
                ShortcutManager2.INSTANCE.logShortcutTap(
                        bundle.getString("shortcut_tracking_id", "")
                );
            }
        }

        // An external VIEW intent carries the link in its data rather than in the "uri" extra.
        // That data is used only when no extra has already supplied a link.
        if (TextUtils.isEmpty(deepLinkUri) && getIntent() != null && getIntent().getAction() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            deepLinkUri = uri.toString();
        }

        handleDeepLink(deepLinkUri);

        // Reached when nothing routed. That happens for an unknown scheme or host, for a branch
        // whose conditions all failed, or for an exception swallowed inside handleDeepLink. For
        // example, a host "xyz" matches no branch, leaves isRouteHandled false and lands here.
        // With a valid location the user goes home; otherwise the app restarts at the splash
        // screen, and the flag is set by hand because that call does not go through goHome.
        if (!isRouteHandled) {
            if (AppUtils.hasValidLocation()) {
                goHome();
            } else {
                isRouteHandled = true;
                AppUtils.restartToSplash(this);
            }
        }
    }



    /**
     * Logs the notification click as a ConsumerPushNotification event, with the notification's
     * track id as its second variable.
     */
    private void logPushClick(String trackId) {

        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("ConsumerPushNotification")
                .setVariable1("PushNotificationClick")
                .setVariable2(trackId)
                .build());
    }

    /**
     * Parses the link, checks the scheme, then matches the host and calls one helper. Every
     * exception is caught at the bottom and only logged, including failed parsing of numeric
     * parameters inside the helpers. That leaves isRouteHandled as it was, so onCreate can still
     * fall back home.
     */
    private void handleDeepLink(String deepLink) {
        try {
            Uri uri = Uri.parse(deepLink);
            final String scheme = uri.getScheme();
            // Only these two schemes are routed. A link with any other scheme starts nothing and
            // leaves the decision to onCreate's fallback.
            if ("zomato".equals(scheme) || "zomatodelivery".equals(scheme)) {
                final String host = uri.getHost();
                // Recording the analytics fields is wrapped on its own, so a failure here is
                // logged and routing still continues below.
                try {
                    analyticsEventName = "deeplink_" + host;
                    deepLinkString = deepLink;
                    List<String> pathSegments = uri.getPathSegments();
                    if (pathSegments != null && pathSegments.size() > 0) {
                        firstPathSegment = pathSegments.get(0);
                        if (pathSegments.size() > 1) {
                            secondPathSegment = pathSegments.get(1);
                        }
                    }
                } catch (Exception e) {CrashlyticsLogger.logException(e);}
                if (host != null && host.trim().length() > 0) {
                    boolean requires_loggedin = false;
                    // requires_login must be an integer. A value of 1 means login is needed and
                    // any other number means it is not. A non-numeric value throws, so nothing is
                    // routed and onCreate falls back home.
                    if (uri.getQueryParameter("requires_login") != null) {
                        requires_loggedin = Integer.parseInt(uri.getQueryParameter("requires_login")) == 1;
                    }
                    // A guest following a login-only link is sent to the login flow with true as
                    // the flag. The method returns before any host is matched, so the closing
                    // analytics event is not sent.
                    if (requires_loggedin && !AppUtils.isLoggedIn()) {
                        AppUtils.openZomatoActivity(true, DeepLinkRouter.this);
                        isRouteHandled = true;
                        return;
                    }
                    // Host "u" expects a numeric first segment. Both /123 and /123/reviews open
                    // profile 123. Any other second segment, a third segment, or a non-numeric id
                    // opens nothing, and onCreate then goes home.
                    if (host.equals("u")) {
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String idStr = pathSegments.get(0);
                            if (AppUtils.isInteger(idStr)) {
                                int userId = Integer.parseInt(idStr);
                                if (pathSegments.size() == 1) {
                                    openUserProfile(userId);
                                } else if (pathSegments.size() == 2) {
                                    String s = pathSegments.get(1);
                                    if (s.equals("reviews")) {
                                        openUserProfile(userId);
                                    }
                                }
                            }
                        }
                    }else if(Objects.equals("goldVisitRating", host)) {
                        openGoldRating(uri);
                    } else if (host.equals(tableFinderHost)) {

                        // The table-booking filter bundle is built first because both outcomes use
                        // it. A city that supports table finder gets the availability screen after
                        // a login check. Any other city, or no city, gets a restaurant search
                        // already filtered to table booking.
                        final Bundle bundle = new Bundle();
                        FilterData filterData = new FilterData(new ArrayList<>());
                        filterData.setTableBooking(true);
                        bundle.putSerializable("BUNDLE_KEY_FILTER_DATA", filterData);
                        ZomatoApp.getInstance();
                        // has table finder info
                        City city = LocationKit.Companion.getCity();
                        if (city != null && city.hasTableFinder()) {
                            runIfLoggedIn(new Runnable() {
                                @Override
                                public void run() {
                                    startIntents(CheckAvailabilityActivity.createIntent(DeepLinkRouter.this, bundle));
                                }
                            });


                        } else {
                            bundle.putString("type", "Search");
                            bundle.putString("search_title", ResourceUtils.getString(R.string.book_a_table));
                            bundle.putString("trigger_identifier", "book_table");
                            bundle.putString("trigger_page", "home_tab");
                            bundle.putString("flowName", "");

                            Intent partnersAvailable = new Intent(this, SearchRestaurantListActivity.class);
                            partnersAvailable.putExtras(bundle);
                            startIntents(partnersAvailable);

                            BookingTracker.trackEntryButton(DeepLinkRouter.this, "mainPage", "mainPage");
                        }
                    } else if (host.equals(bookingSeatedHost)) {
                        openSeatedFlow(uri);
                    } else if (host.equals(bookingRatingHost)) {
                        openRateBooking(uri);
                    } else if (host.equals("r")) {
                        // Host "r" handles restaurants. /id opens the restaurant. /id/menu opens
                        // the menu gallery. /id/reviews opens the review list, titled by res_name
                        // or by an empty string. writereview and addphoto open the restaurant with
                        // that action set. Any other second segment opens nothing.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String idStr = pathSegments.get(0);
                            if (AppUtils.isInteger(idStr)) {
                                int resId = Integer.parseInt(idStr);
                                if (pathSegments.size() == 1) {
                                    openRestaurant(resId);
                                } else if (pathSegments.size() == 2) {
                                    String s = pathSegments.get(1);
                                    if (s.equals("menu")) {
                                        openMenuGallery(resId);
                                    } else if (s.equals("reviews")) {
                                        String name = uri.getQueryParameter("res_name");
                                        if (name == null) {
                                            name = "";
                                        }
                                        openReviews(resId, name);
                                    } else if ("writereview".equals(pathSegments.get(1))) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "writereview");
                                        openRestaurantWithBundle(resId, bundle);
                                    } else if ("addphoto".equals(pathSegments.get(1))) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "addphoto");
                                        openRestaurantWithBundle(resId, bundle);
                                    }
                                }
                            }
                        }
                    } else if (host.equals("home")) {
                        List<String> pathSegments = uri.getPathSegments();

                        // target picks the screen flag given to HomeActivity: "nearby" for the
                        // /nearby path, or "home" when both entity parameters exist. In any other
                        // case target stays empty, openHome is never called, and onCreate sends
                        // the user home without the entity.
                        String target = "";
                        String entityID = "";
                        String entityType = "";
                        if (pathSegments != null && pathSegments.size() > 0 && !StringUtils.isBlank(pathSegments.get(0))
                                && pathSegments.get(0).equalsIgnoreCase("nearby")) {
                            //zomato://home/nearby
                            target = "nearby";
                        } else if (hasEntityParams(uri)) {
                            //zomato://home?entity_id=XX&entity_type=YY
                            entityID = uri.getQueryParameter("entity_id");
                            entityType = uri.getQueryParameter("entity_type");
                            target = "home";
                        }

                        if (!TextUtils.isEmpty(target)) {
                            openHome(target, entityID, entityType);
                        }
                    } else if (host.equals("nearby")){
                        //zomato://nearby
                        openNearby(uri);
                    } else if (host.equals("bookmark")){
                        //zomato://bookmark
                        openBookmarks(uri);
                    } else if (host.equals(locationVideosHost)) {
                        openLocationVideos();
                    } else if (host.equals("review")) {
                        // The review id must be a whole number. A non-numeric or missing id opens
                        // nothing.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String idStr = pathSegments.get(0);
                            if (AppUtils.isInteger(idStr)) {
                                int reviewId = Integer.parseInt(idStr);
                                openReviewDetails(reviewId);
                            }
                        }
                    } else if (host.equals("pv")) {
                        // Opens the photo viewer for the photo id in the first segment. Only
                        // open=comments switches to the comments variant. Any other value, or
                        // none, opens the plain single-photo view.
                        List<String> pathSegments = uri.getPathSegments();
                        String photoId = pathSegments.get(0);
                        boolean requestCommentsForPID = false;
                        if (pathSegments != null && pathSegments.size() > 0) {
                            if (uri.getQueryParameter("open") != null) {
                                String val = uri.getQueryParameter("open");
                                if (val != null && val.trim().length() > 0) {
                                    if (val.equals("comments")) {
                                        requestCommentsForPID = true;
                                        openPhotoGalleryWithComments(photoId, true, 201);
                                    }
                                }
                            }
                            if (!requestCommentsForPID) {
                                openPhotoGallery(photoId);
                            }
                        }
                    } else if (host.equals("stats")) {
                        openUserStats();
                    } else if (host.equals("notifications")) {
                        openNotifications();
                    } else if (host.equals("uc")) {
                        // The first path segment is used as the collection hash with no check. A
                        // link with no path makes get(0) throw into the outer catch.
                        List<String> pathSegments = uri.getPathSegments();
                        String collectionHash = pathSegments.get(0);
                        openCollectionByHash(collectionHash);
                    } else if (host.equals("c")) {
                        // Both the first segment, stored as cityId, and the cid parameter must be
                        // integers. For c/5?cid=9 the collection screen opens with city 5 and
                        // collection 9. Anything else opens nothing.
                        int cityId, collectionId;
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String tempStr = pathSegments.get(0);
                            if (AppUtils.isInteger(tempStr)) {
                                cityId = Integer.parseInt(tempStr);
                                tempStr = uri.getQueryParameter("cid");
                                if (AppUtils.isInteger(tempStr)) {
                                    collectionId = Integer.parseInt(tempStr);
                                    openCollectionCity(cityId, collectionId);
                                }
                            }
                        }
                    } else if (host.equals("invite")) {
                        openFindFriends();
                    } else if (host.equals("delivery") || host.equals("t")) {
                        // With no query, the first segment is opened as an order id. With any
                        // query, only action=rate opens something, namely the rating flow. So
                        // t/77?x=1 opens nothing and falls back home.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String id = pathSegments.get(0);
                            if (id != null && id.trim().length() > 0) {
                                if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                                    if (uri.getQueryParameter("action") != null) {
                                        if (uri.getQueryParameter("action").equals("rate")) {
                                            openOrderRate(id);
                                        }
                                    }
                                } else {
                                    openOrderDetails(id);
                                }
                            }
                        }
                    } else if (host.equals("search")) {
                        // entityId, entityType and query start empty. One of three cases below
                        // fills them: both entity parameters are present, a table_booking flag is
                        // present, or neither, in which case the whole raw query is passed on.
                        String entityId = "";
                        String entityType = "";
                        String query = "";

                        if (hasEntityParams(uri)) {
                            //zomato://search?entity_id=XX&entity_type=YY&someother=params
                            entityId = uri.getQueryParameter("entity_id");
                            entityType = uri.getQueryParameter("entity_type");

                            //remove the required params and build the query if any other query params exists in the url
                            for (String qp : uri.getQueryParameterNames()) {
                                if ("entity_id".equals(qp) || "entity_type".equals(qp)) {
                                    continue;
                                }

                                String paramStr = qp + "=" + uri.getQueryParameter(qp);
                                query += "&" + paramStr;
                            }
                        } else if (!StringUtils.isBlank(uri.getQuery())
                                && !StringUtils.isBlank(uri.getQueryParameter("table_booking"))
                                && hasQueryParams(deepLink)) {
                            final Bundle bundle = new Bundle();
                            FilterData filterData = new FilterData(new ArrayList<>());
                            filterData.setTableBooking(true);
                            bundle.putSerializable("BUNDLE_KEY_FILTER_DATA", filterData);
                            bundle.putString("type", "Search");
                            bundle.putString("search_title", ResourceUtils.getString(R.string.book_a_table));
                            // The trigger is "BATButtonOnHomePage" only when the launch source was
                            // HomePage. Any other source gives "book_table".
                            bundle.putString("trigger_identifier", hasTableBookingParam(uri) && "HomePage".equalsIgnoreCase(source) ? "BATButtonOnHomePage" : "book_table");
                            bundle.putString("trigger_page", "home_tab");
                            bundle.putString("flowName", "");

                            Intent partnersAvailable = new Intent(this, SearchRestaurantListActivity.class);
                            partnersAvailable.putExtras(bundle);
                            startIntents(partnersAvailable);
                            BookingTracker.trackEntryButton(DeepLinkRouter.this, "mainPage", "mainPage");
                            return;

                        } else {
                            // The raw query string, still encoded, or null when the link has none.
                            // navigateToSearch forwards it only when it is not blank.
                            query = uri.getQuery();
                        }
                        String navTitle = uri.getQueryParameter("title");
                        trackEvent("search");
                        navigateToSearch(entityId, entityType, query, navTitle);

                    } else if (host.equals("red_search")) {
                        openRedSearch(uri.getQuery());

                    } else if (host.equals("red_cart")) {
                        // plan_id must parse as an int and amount as a double. If either fails,
                        // the exception reaches the outer catch, so red_cart?plan_id=3&amount=abc
                        // opens nothing. If either parameter is missing, nothing opens either.
                        if (hasPlanParams(uri)) {
                            openBuyGoldMembership(Integer.parseInt(uri.getQueryParameter("plan_id")), Double.parseDouble(uri.getQueryParameter("amount")));
                        }
                    } else if (host.equals("o2")) {
                        // A non-empty query opens ordering search only when it contains a "search"
                        // parameter, and then the whole query is passed along. A query without
                        // that parameter opens nothing. A link with no query opens plain ordering
                        // search.
                        String query = "";
                        if (uri.getQuery() != null) {
                            if (uri.getQuery().trim().length() > 0) {
                                query = uri.getQuery();
                            }
                        }
                        if (query != null && !query.isEmpty()) {
                            if (uri.getQueryParameter("search") != null) {
                                openNitroSearch(query);
                            }
                        } else {
                            openNitroSearch("");
                        }
                    } else if (host.equals("o2_takeaway")) {
                        // A link with no query opens ordinary ordering search rather than pickup
                        // search. Any query is passed whole to the pickup search.
                        String query = "";
                        if (uri.getQuery() != null) {
                            if (uri.getQuery().trim().length() > 0) {
                                query = uri.getQuery();
                            }
                        }
                        if (query.isEmpty()) {
                            openNitroSearch("");
                        } else {
                            openNitroSearchWithPickup(query, true);
                        }
                    } else if (host.equals("bookingdetail") || host.equals("bookingsummary")) {
                        // getBooleanQueryParameter serves as a presence test here. It returns
                        // false when the parameter is missing or equals "false" or "0" in any
                        // case. So a link with id=0 opens nothing.
                        if (uri.getBooleanQueryParameter("provider", false) && uri.getBooleanQueryParameter("id", false)) {
                            String type = uri.getQueryParameter("provider");
                            String booking_id = uri.getQueryParameter("id");
                            openBookingSummary(booking_id, type);
                        }

                    } else if (host.equals("book")) {
                        // For this host and "medio", the first segment is the booking id, and the
                        // provider type is fixed by which host matched.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && !pathSegments.isEmpty()) {
                            String booking_id = pathSegments.get(0);
                            openBookingSummary(booking_id, "MEZZO");
                        }
                    } else if (host.equals("medio")) {
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && !pathSegments.isEmpty()) {
                            String booking_id = pathSegments.get(0);
                            openBookingSummary(booking_id, "MEDIO");
                        }
                    } else if (host.equals("feedback")) {
                        openFeedback();
                    } else if (host.equals("share")) {
                        handleShare();
                    } else if (host.equals("writereview")) {
                        openChooseRestaurantReview();
                    } else if (host.equals("uploadphoto")) {
                        openChooseRestaurantPhotos();
                    } else if (host.equals("rate")) {
                        // The route is marked handled inside openMarketPage, so even a device
                        // without a store app does not fall back home.
                        openMarketPage();
                    } else if (host.equals("book-review")) {
                        // A missing or non-numeric first segment throws into the outer catch. The
                        // name is stored in the RestaurantData, but openTabbedRestaurantReview
                        // reads only the id from it.
                        int resId = Integer.parseInt(uri.getPathSegments().get(0));
                        String resName = "";
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            if (uri.getQueryParameter("name") != null) {
                                resName = uri.getQueryParameter("name");
                            }
                        }

                        RestaurantData restaurantData = new RestaurantData();
                        restaurantData.setName(resName);
                        restaurantData.setId(resId);
                        openTabbedRestaurantReview(restaurantData);
                    } else if (uri.getHost() != null && uri.getHost().equals("favorites")) {
                        openFavorites();
                    } else if (uri.getHost() != null && (uri.getHost().equals("history") || uri.getHost().equals("order_history"))) {
                        openOrderHistory();
                    } else if (uri.getHost() != null && uri.getHost().equals("tr_history")) {
                        openBookingHistory();
                    } else if (uri.getHost() != null && uri.getHost().equals("brand")) {
                        openBrandPage(uri);
                    } else if (uri.getHost() != null && uri.getHost().equals("addressbook")) {
                        openAddresses();
                    } else if (uri.getHost() != null && uri.getHost().equals("refer")) {
                        openReferral();
                    } else if (uri.getHost() != null && uri.getHost().equals("credits")) {
                        openWallet();
                    } else if (uri.getHost() != null && uri.getHost().equals("chat")) {
                        openServiceEntry(uri.getQueryParameter("service_type"));
                    } else if (uri.getHost() != null && uri.getHost().equals("o2combos")) {
                        openCombos(deepLink); //Showing the combos deeplink page
                    } else if (uri.getHost() != null && uri.getHost().equals("order")) {
                        // The restaurant id comes from the first segment. The outer catch sends
                        // the user home when it is not numeric. The inner catch downgrades a
                        // non-numeric address or subzone id to startOrderingPickup, which keeps
                        // the restaurant but drops the delivery target.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String resIdStr = pathSegments.get(0);
                            if (resIdStr != null && resIdStr.trim().length() > 0) {
                                try {
                                    Integer resId = Integer.parseInt(resIdStr);
                                    if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                                        // page_source is stored before any id is parsed, so it
                                        // reaches whichever ordering starter runs, including the
                                        // fallback in the catch.
                                        if (uri.getQueryParameter("page_source") != null) {
                                            pageSource = uri.getQueryParameter("page_source");
                                        }
                                        try {
                                            if (uri.getQueryParameter("user_trace") != null) {
                                                JumboEventTracker.logO2DeeplinkInitiated(uri.getQueryParameter("user_trace"), resId);
                                            }
                                            // address_id takes priority over delivery_subzone_id.
                                            // The second argument names the bundle key the id is
                                            // stored under. express_item is a comma-separated
                                            // list, so express_item=11,12 becomes the array
                                            // {"11","12"}.
                                            if (uri.getQueryParameter("address_id") != null) {
                                                if (uri.getQueryParameter("express_item") != null) {
                                                    String [] expressItem = uri.getQueryParameter("express_item").split(",");
                                                    startExpressOrdering (resId, "addressId", Integer.parseInt(uri.getQueryParameter("address_id")), expressItem, false);
                                                } else {
                                                    startOrdering(resId, "addressId", Integer.parseInt(uri.getQueryParameter("address_id")), false);
                                                }
                                            } else if (uri.getQueryParameter("delivery_subzone_id") != null) {
                                                if (uri.getQueryParameter("express_item") != null) {
                                                    String [] expressItem = uri.getQueryParameter("express_item").split(",");
                                                    startExpressOrdering (resId, "deliverySubzoneId", Integer.parseInt(uri.getQueryParameter("delivery_subzone_id")), expressItem, false);
                                                } else {
                                                    startOrdering(resId, "deliverySubzoneId", Integer.parseInt(uri.getQueryParameter("delivery_subzone_id")), false);
                                                }
                                            } else {
                                                // The query exists but carries neither id, so
                                                // ordering opens with no delivery target. Every
                                                // starter in this branch passes isPickup as false.
                                                startOrderingPickup(resId, false);
                                            }
                                        } catch (NumberFormatException e) {
                                            startOrderingPickup(resId, false);
                                        }
                                    } else {
                                        startOrderingPickup(resId, false);
                                    }
                                } catch (NumberFormatException exception) {
                                    goHome();
                                }
                            }
                        } else {
                            // A link with no path segment has no restaurant, so the user lands in
                            // ordering search instead.
                            openNitroSearch("");
                        }
                    } else if (uri.getHost() != null && uri.getHost().equals("takeaway")) {
                        // Follows the same decision tree as "order", but every ordering start
                        // passes isPickup as true. A link without a path opens search in pickup
                        // mode.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String resIdStr = pathSegments.get(0);
                            if (resIdStr != null && resIdStr.trim().length() > 0) {
                                try {
                                    Integer resId = Integer.parseInt(resIdStr);
                                    if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                                        if (uri.getQueryParameter("page_source") != null) {
                                            pageSource = uri.getQueryParameter("page_source");
                                        }
                                        try {
                                            if (uri.getQueryParameter("user_trace") != null) {
                                                JumboEventTracker.logO2DeeplinkInitiated(uri.getQueryParameter("user_trace"), resId);
                                            }
                                            if (uri.getQueryParameter("address_id") != null) {
                                                if (uri.getQueryParameter("express_item") != null) {
                                                    String [] expressItem = uri.getQueryParameter("express_item").split(",");
                                                    startExpressOrdering (resId, "addressId", Integer.parseInt(uri.getQueryParameter("address_id")), expressItem, true);
                                                } else {
                                                    startOrdering(resId, "addressId", Integer.parseInt(uri.getQueryParameter("address_id")), true);
                                                }
                                            } else if (uri.getQueryParameter("delivery_subzone_id") != null) {
                                                if (uri.getQueryParameter("express_item") != null) {
                                                    String [] expressItem = uri.getQueryParameter("express_item").split(",");
                                                    startExpressOrdering (resId, "deliverySubzoneId", Integer.parseInt(uri.getQueryParameter("delivery_subzone_id")), expressItem, true);
                                                } else {
                                                    startOrdering(resId, "deliverySubzoneId", Integer.parseInt(uri.getQueryParameter("delivery_subzone_id")), true);
                                                }
                                            } else {
                                                startOrderingPickup(resId, true);
                                            }
                                        } catch (NumberFormatException e) {
                                            startOrderingPickup(resId, true);
                                        }
                                    } else {
                                        startOrderingPickup(resId, true);
                                    }
                                } catch (NumberFormatException e) {
                                    goHome();
                                }
                            }
                        } else {
                            openNitroSearchWithPickup("", true);
                        }
                    } else if (uri.getHost() != null && uri.getHost().equals("payments")) {
                        openSavedPayments();
                    } else if (uri.getHost() != null && uri.getHost().equals("reslist")) {
                        // ids is forwarded as an unparsed string. A numeric delivery_subzone_id is
                        // forwarded too; a missing or non-numeric one becomes 0. Without ids, or
                        // without any query, the user goes home.
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            if (uri.getQueryParameter("ids") != null && uri.getQueryParameter("ids").trim().length() > 0) {
                                try {
                                    if (uri.getQueryParameter("delivery_subzone_id") != null) {
                                        openRestaurantList(uri.getQueryParameter("ids"), Integer.parseInt(uri.getQueryParameter("delivery_subzone_id")));
                                    } else {
                                        openRestaurantList(uri.getQueryParameter("ids"), 0);
                                    }
                                } catch (NumberFormatException e) {
                                    openRestaurantList(uri.getQueryParameter("ids"), 0);
                                }
                            } else {
                                goHome();
                            }
                        } else {
                            goHome();
                        }
                    } else if (uri.getHost() != null && uri.getHost().equals("preaddress")) {
                        // A non-numeric vendor_id is not caught here. It throws into the outer
                        // catch, which leaves the route unhandled, and onCreate then goes home.
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            if (uri.getQueryParameter("vendor_id") != null && uri.getQueryParameter("vendor_id").trim().length() > 0) {
                                openVendorAddresses(Integer.parseInt(uri.getQueryParameter("vendor_id")));
                            } else {
                                goHome();
                            }
                        } else {
                            goHome();
                        }
                    } else if (host.equals("exact_notification")) {
                        // The "payload" parameter holds an analytics event as JSON. It is parsed,
                        // tracked when the result is not null, and the router then finishes
                        // without opening a screen. Bad JSON is only printed, and the router
                        // finishes anyway. A link with no query does nothing, and onCreate falls
                        // back home.
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            String payload = uri.getQueryParameter("payload");
                            try {
                                Gson gson = ResponseParser.getGson();
                                JumboEvent jumboEvent = !(gson instanceof Gson)
                                    ? gson.fromJson(payload, JumboEvent.class)
                                    : GsonInstrumentation.fromJson(gson, payload, JumboEvent.class);
                                if (jumboEvent != null) {
                                    JumboManager.trackJumboEvent(jumboEvent);
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            isRouteHandled = true;
                            finish();
                        }
                    } else if (host.equals("restaurant")) {
                        // Handles two forms. /id alone forwards a non-blank raw query as
                        // "query_param". /id/action stores the action under
                        // DEEPLINK_RESTAURANT_ACTION_KEY; "hygiene" opens its own screen instead,
                        // and an unknown action opens the restaurant plainly. Three or more
                        // segments open nothing.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String idStr = pathSegments.get(0);
                            if (AppUtils.isInteger(idStr)) {
                                int resId = Integer.parseInt(idStr);
                                if (pathSegments.size() == 1) {
                                    String queryStr = 
                                            uri.getQuery();
                                    Bundle bundle = null;
                                    if(!StringUtils.isBlank(queryStr)) {
                                        bundle = new Bundle();
                                        bundle.putString("query_param", queryStr);
                                    }

                                    openRestaurantWithBundle(resId, bundle);
                                } else if (pathSegments.size() == 2) {
                                    String s = pathSegments.get(1);
                                    Bundle bundle = new Bundle();
                                    if ("menu".equals(s)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "menu");
                                        openRestaurantWithBundle(resId, bundle);
                                    } else if ("photos".equals(s)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "photos");
                                        openRestaurantWithBundle(resId, bundle);
                                    } else if ("reviews".equals(s)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "reviews");
                                        openRestaurantWithBundle(resId, bundle);
                                    } else if ("order".equals(s)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "order");
                                        openRestaurantWithBundle(resId, bundle);
                                    } else if ("book".equals(s)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "book");
                                        openRestaurantWithBundle(resId, bundle);
                                    } else if ("maps".equals(s)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "maps");
                                        openRestaurantWithBundle(resId, bundle);
                                    } else if ("events".equals(s)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "events");
                                        openRestaurantWithBundle(resId, bundle);
                                    } else if ("writereview".equals(s)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "writereview");
                                        openRestaurantWithBundle(resId, bundle);
                                    } else if ("addphoto".equals(s)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "addphoto");
                                        openRestaurantWithBundle(resId, bundle);
                                    } else if ("hygiene".equals(s)) {
                                        openHygiene(resId);
                                    } else {
                                        openRestaurant(resId);
                                    }
                                }
                            }
                        }
                    } else if ("events".equals(host)) {
                        // With an event id in the path, a numeric res_id opens that single post
                        // with type "event". Every other case, including a non-numeric res_id,
                        // opens the unfiltered event list. Without a path segment, the list is
                        // filtered by ctl_id, which may be null.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String eventId = pathSegments.get(0);
                            if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                                if (uri.getQueryParameter("res_id") != null && uri.getQueryParameter("res_id").trim().length() > 0) {
                                    try {
                                        openSinglePost(eventId, Integer.parseInt(uri.getQueryParameter("res_id")), "event");
                                    } catch (NumberFormatException exception) {
                                        openEventList(null);
                                    }
                                } else {
                                    openEventList(null);
                                }
                            } else {
                                openEventList(null);
                            }
                        } else {
                            openEventList(uri.getQueryParameter("ctl_id"));
                        }
                    } else if ("user".equals(host)) {
                        // Follows the same rules as host "u": a numeric id opens the profile, and
                        // so does a "reviews" second segment.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String idStr = pathSegments.get(0);
                            if (AppUtils.isInteger(idStr)) {
                                int userId = Integer.parseInt(idStr);
                                if (pathSegments.size() == 1) {
                                    openUserProfile(userId);
                                } else if (pathSegments.size() == 2) {
                                    String s = pathSegments.get(1);
                                    if (s.equals("reviews")) {
                                        openUserProfile(userId);
                                    }
                                }
                            }
                        }
                    } else if ("photo".equals(host)) {
                        List<String> pathSegments = uri.getPathSegments();
                        String photoId = pathSegments.get(0);
                        boolean requestCommentsForPID = false;
                        if (pathSegments != null && pathSegments.size() > 0) {
                            if (uri.getQueryParameter("open") != null) {
                                String val = uri.getQueryParameter("open");
                                if (val != null && val.trim().length() > 0) {
                                    if (val.equals("comments")) {
                                        requestCommentsForPID = true;
                                        openPhotoGalleryWithComments(photoId, true, 201);
                                    }
                                }
                            }
                            if (!requestCommentsForPID) {
                                openPhotoGallery(photoId);
                            }
                        }
                    } else if ("collection".equals(host)) {
                        // A non-blank query means the segment is treated as a numeric id and the
                        // query is forwarded. With no query the segment is treated as a hash.
                        // openCollectionById parses the id, so a non-numeric segment with a query
                        // throws into the outer catch.
                        List<String> pathSegments = uri.getPathSegments();
                        String collectionId = pathSegments.get(0);
                        if(pathSegments.size() > 0) {
                            String query = uri.getQuery();
                            if (!StringUtils.isBlank(query)) {
                                openCollectionById(collectionId, query);
                            } else {
                                openCollectionByHash(collectionId);
                            }
                        }
                    } else if ("order".equals(host)) {
                        //zomato://order is intent's host name
                        openNitroSearch("");
                    } else if ("ordermenu".equals(host)) {
                        // shouldGoHome stays true unless openOrderMenu is reached, so a missing or
                        // non-numeric restaurant id sends the user home. page_source is read first
                        // so that it reaches the menu bundle.
                        boolean shouldGoHome = true;
                        if (uri.getQueryParameter("page_source") != null) {
                            pageSource = uri.getQueryParameter("page_source");
                        }
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String resIdStr = pathSegments.get(0);
                            if (resIdStr != null && resIdStr.trim().length() > 0) {
                                try {
                                    Integer resId = Integer.parseInt(resIdStr);
                                    openOrderMenu(resId, false);
                                    shouldGoHome = false;
                                } catch (Exception e) {CrashlyticsLogger.logException(e);}
                            }
                        }

                        if (shouldGoHome) {
                            goHome();
                        }
                    } else if ("preorder".equals(uri.getHost())) {
                        // The first segment goes to openNitroSearchEvent as its id. A missing or
                        // non-numeric delivery_subzone_id becomes 0, and openNitroSearchEvent then
                        // leaves the subzone out of the bundle.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments != null && pathSegments.size() > 0) {
                            String resIdStr = pathSegments.get(0);
                            if (resIdStr != null && resIdStr.trim().length() > 0) {
                                try {
                                    Integer resId = Integer.parseInt(resIdStr);
                                    try {
                                        Integer preOrderDeliverySubzoneId;
                                        if (uri.getQueryParameter("delivery_subzone_id") != null) {
                                            preOrderDeliverySubzoneId = Integer.parseInt(uri.getQueryParameter("delivery_subzone_id"));
                                        } else {
                                            preOrderDeliverySubzoneId = 0;
                                        }
                                        openNitroSearchEvent(resId, preOrderDeliverySubzoneId);
                                    } catch (NumberFormatException e) {
                                        Integer preOrderDeliverySubzoneId = 0;
                                        openNitroSearchEvent(resId, preOrderDeliverySubzoneId);
                                    }
                                } catch (NumberFormatException exception) {
                                    goHome();
                                }
                            }
                        }
                    }  else if ("webview".equals(host) || "commonwebview".equals(host)) {
                        // A blank url opens nothing, and onCreate then falls back home.
                        // openWebView decides between the in-app web view and an external browser.
                        String webLink = uri.getQueryParameter("url");
                        String title = uri.getQueryParameter("header_title");
                        if (!StringUtils.isBlank(webLink)) {
                            openWebView(webLink, title);
                        }
                    } else if ("zomaland_webview".equals(host)) {
                        // Unlike the plain web view hosts, a blank url here calls goHome directly.
                        String webLink = uri.getQueryParameter("url");
                        String title = uri.getQueryParameter("header_title");
                        if (!StringUtils.isBlank(webLink)) {
                            openZlWebView(webLink, title);
                        } else goHome();
                    } else if ("redwebview".equals(host)) {
                        // page_type values plan, renewal, membership, upgrade and lapsed open the
                        // plan page with the whole raw query. A missing or different page_type
                        // falls back to openRedWebView with the same link.
                        String page_type = uri.getQueryParameter(pageTypeParam);
                        boolean isGoldPageHandled = true;
                        if (TextUtils.isEmpty(uri.getQueryParameter(pageTypeParam))) isGoldPageHandled = false;
                        else {
                            switch (page_type) {
                                case planHost:
                                case renewalHost:
                                case membershipHost:
                                case upgradeHost:
                                case lapsedHost:
                                    openGoldPlanPage(uri.getQuery());
                                    break;
                                default:
                                    isGoldPageHandled = false;
                                    break;
                            }
                        }

                        if (!isGoldPageHandled) openRedWebView(uri);

                    }else if(goldHomeHost.equals(host)){
                        // The plan page receives the whole raw query, or null when the link has
                        // none.
                        openGoldPlanPage(uri.getQuery());
                    } else if ("zloyaltywebview".equals(host)) {
                        // A non-empty url is required. navigation_bar_type equal to "transparent",
                        // in any case, opens the transparent web view. Every other value, or none,
                        // opens the red web view.
                        if (!TextUtils.isEmpty(uri.getQueryParameter("url"))) {
                            if (uri.getQueryParameter("navigation_bar_type") != null
                                    && uri.getQueryParameter("navigation_bar_type").equalsIgnoreCase("transparent"))
                                openTransparentWebView(uri);
                            else openRedWebView(uri);
                        }
                    } else if ("treatsintro".equals(host)) {
                        openTreats();
                    } else if ("goldVisitUnlock".equals(host)){
                        // An empty or missing visit_id opens nothing. A non-numeric one throws
                        // into the outer catch.
                        String visitId = uri.getQueryParameter("visit_id");
                        if(!TextUtils.isEmpty(visitId))
                            openGoldUnlock(Integer.parseInt(visitId));
                    } else if ("collections".equals(host)) {
                        openNitroCollection(uri);
                    } else if (("zchat").equals(host)) {
                        // The service_type parameter is passed through. openServiceTab maps an
                        // empty value to the order chat.
                        openServiceTab(uri.getQueryParameter("service_type"));
                    } else if (postHost.equals(host)){
                        // res_id must be an integer or nothing opens. The post id comes from "id"
                        // and the tracking type from "type", and either may be null.
                        String resID = uri.getQueryParameter("res_id");
                        String postID = uri.getQueryParameter(idParam);
                        String trackingID = uri.getQueryParameter(typeParam);
                        if (StringUtils.isInteger(resID))
                            openSinglePostForRestaurant(Integer.parseInt(resID), postID, trackingID);
                    } else if (chromeCustomTabHost.equals(host)){
                        openExternalUrl(uri.getQueryParameter("url"));
                    } else if (emailHost.equals(host)){
                        // The "id" parameter serves as the recipient address of the mail.
                        sendMail(uri.getQueryParameter(idParam), uri.getQueryParameter("subject"));
                    } else if ("editorsnotes".equals(host)
                            || "sneakpeek".equals(host)) {
                        // The first segment must be a numeric restaurant id. A non-numeric one is
                        // logged, nothing opens, and onCreate goes home.
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments.size() > 0) {
                            try {
                                int resId = Integer.parseInt(pathSegments.get(0));
                                openEditorialReview(resId);
                            } catch (NumberFormatException e) {
                                CrashlyticsLogger.logException(e);
                            }
                        }
                    } else if (zlCartHost.equals(host)) {
                        // event_id must be present and an integer; otherwise the user goes home.
                        String eventID = uri.getQueryParameter("event_id");
                        if (!TextUtils.isEmpty(eventID) && StringUtils.isInteger(eventID))
                            openCart(Integer.parseInt(eventID));
                        else goHome();
                    } else if (zlTicketsHost.equals(host)) {
                        openTicketsList();
                    } else if (zomalandResCollectionHost.equals(host)) {
                        String eventID = uri.getQueryParameter("event_id");
                        String collectionID = uri.getQueryParameter("collection_id");
                        String title = uri.getQueryParameter("title");
                        // Both event_id and collection_id must be present integers. The title may
                        // be null and is passed through as the restaurant name.
                        if (!TextUtils.isEmpty(eventID) && StringUtils.isInteger(eventID) &&
                                !TextUtils.isEmpty(collectionID) && StringUtils.isInteger(collectionID))
                            openPopUp(Integer.parseInt(eventID), Integer.parseInt(collectionID), title);
                        else goHome();
                    } else if (zomalandShowsHost.equals(host)) {
                        String eventID = uri.getQueryParameter("event_id");
                        String title = uri.getQueryParameter("title");
                        String type = uri.getQueryParameter("type");
                          // A missing type becomes an empty string, because openShow takes a
                          // non-null show type.
                          if (!TextUtils.isEmpty(eventID) && StringUtils.isInteger(eventID))
                            openShow(Integer.parseInt(eventID), title, type == null ? "" : type);
                        else goHome();
                    } else if (recommendationsHost.equals(host)) {
                        openForYou();
                    } else if (searchInterstitialHost.equals(host)) {
                        // All three values are read as strings and may be null.
                        // SearchInterstitialActivity receives them in the order type, id, query.
                        String id = uri.getQueryParameter(idParam);
                        String type = uri.getQueryParameter(typeParam);
                        String queryString = uri.getQueryParameter(queryParam);
                        openSearchInterstitial(id, type, queryString);
                    }


                    // Sent once after any branch has run, even a branch that started nothing. It
                    // is skipped when the link came from inside the app or from a show
                    // notification. Early returns and exceptions also skip it. For a link whose
                    // host is "search", the event name is "deeplink_search".
                    if (!fromApp && !isFromShowNotification && !StringUtils.isBlank(analyticsEventName))
                        JumboManager.trackJumboEvent(JumboEvent.builder().setEventName(analyticsEventName).setVariable1(firstPathSegment).setVariable2(secondPathSegment).setSource("DeepLinkRouter").setUrl(deepLinkString).build());

                } else {
                    // A blank host cannot select any branch, so the user goes home directly.
                    goHome();
                }
            }
        } catch (Exception e) {CrashlyticsLogger.logException(e);}
    }

    private void openForYou() {
        startIntents(ForYouActivity.createIntent(this));
    }

    /**
     * Packs the event id, the title and the show type into a TypedLabel for the shows screen.
     */
    private void openShow(int ctlID, String title, @NonNull String showId) {
        startIntents(ShowsActivity.Companion.createIntent(this, new TypedLabel(ctlID, title, showId)));
    }

    /**
     * Packs the event id, the collection id and the optional restaurant name into a TimeSlot for
     * the pop-up screen.
     */
    private void openPopUp(int eventID, int collectionID, @Nullable String restName) {
        startIntents(PopUpActivity.Companion.newIntent(this, new TimeSlot(eventID, collectionID, restName)));
    }

    /**
     * Wraps the event id in a TicketId for the cart screen.
     */
    private void openCart(int eventID) {
        startIntents(CartActivity.Companion.createIntent(this, new TicketId(eventID)));
    }

    /**
     * The url is decoded only for the isZomatoUrl check. Links it rejects open outside the app and
     * finish the router. Accepted links are passed to the web view still encoded.
     */
    private void openZlWebView(@NonNull String url, @Nullable String title) {
        if (!NetworkUtils.isZomatoUrl(StringUtils.urlDecode(url))) {
            openExternalUrl(url);
            return;
        }
        startIntents(ZLWebViewActivity.Companion.createIntent(this, new ZLWebViewActivity.ZLWebViewInitModel(url)));
    }

    private void openTicketsList() {
        startIntents(TicketsListActivity.IntentFactory.createIntent(this));
    }

    /**
     * Used by the events host; the type passed in is "event".
     */
    private void openSinglePost(String postId, int resId, String type) {
        startIntents(SinglePostPage.buildIntent(this, resId, postId, type));
    }

    /**
     * A null ctlId opens the event list without a filter.
     */
    private void openEventList(@Nullable String ctlId) {
        startIntents(EventListActivity.Companion.newIntent(this, ctlId));
    }

    /**
     * A missing url becomes an empty string before it is decoded and checked. A rejected url goes
     * to openExternalUrl. An accepted one opens the in-app web view with the header title and
     * false as its last argument.
     */
    private void openTransparentWebView(Uri uri) {
        String title = uri.getQueryParameter("header_title");
        String url = uri.getQueryParameter("url") != null ?
                uri.getQueryParameter("url") : "";
        if (!NetworkUtils.isZomatoUrl(StringUtils.urlDecode(url))) {
            openExternalUrl(url);
            return;
        }
        startIntents(WebViewActivity.newIntent(this, url, title,
                false));

    }

    /**
     * All three query values are parsed inside the runnable, and runIfLoggedIn runs it on the
     * spot. So a missing or non-numeric value throws back into handleDeepLink's catch and nothing
     * opens. Values equal to 1 become true; any other number becomes false.
     */
    private void openRateBooking(final Uri uri) {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                int bookingOrderId = Integer.parseInt(uri.getQueryParameter("order_id"));
                int isBookingTypeMedio = Integer.parseInt(uri.getQueryParameter("isBookingTypeMedio"));
                int didVisit = Integer.parseInt(uri.getQueryParameter("didVisit"));
                Intent starterIntent = RateBookingActivity.createIntent(DeepLinkRouter.this, bookingOrderId, isBookingTypeMedio==1, didVisit ==1);
                startIntents(starterIntent);
            }
        });
    }

    /**
     * Requires the same order_id and isBookingTypeMedio parameters as openRateBooking. Parse
     * failures throw into handleDeepLink's catch in the same way.
     */
    private void openSeatedFlow(final Uri uri) {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                int bookingOrderId = Integer.parseInt(uri.getQueryParameter("order_id"));
                int isBookingTypeMedio = Integer.parseInt(uri.getQueryParameter("isBookingTypeMedio"));
                Intent starterIntent = SeatedFlowActivity.newIntent(DeepLinkRouter.this, bookingOrderId, isBookingTypeMedio==1);
                startIntents(starterIntent);
            }
        });
    }

    /**
     * Requires sign-in. visit_id is passed through as a string and may be null.
     */
    private void openGoldRating(final Uri uri) {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Bundle bundled = new Bundle();
                bundled.putString("visit_id", uri.getQueryParameter("visit_id"));
                Intent ratingIntent = new Intent(DeepLinkRouter.this, GoldRatingActivity.class);
                ratingIntent.putExtras(bundled);
                startIntents(ratingIntent);
            }
        });
    }

    /**
     * Opens the feedback mail composer for the given address, then finishes at once. A null or
     * empty subject becomes an empty string, and the body is empty.
     */
    private void sendMail(String address, String subject) {
        FeedbackMailer.sendFeedbackEmail(this,
                new String[]{address},
                TextUtils.isEmpty(subject)? "" : subject,
                "",
                ResourceUtils.getString(R.string.ui_kit_send_mail),
                -1);
        isRouteHandled = true;
        finish();
    }

    /**
     * Hands the url to UrlLauncher and finishes. Marking the route handled stops onCreate from
     * also sending the user home.
     */
    private void openExternalUrl(String url) {
        UrlLauncher.openUrl(url, this, null);
        isRouteHandled = true;
        finish();
    }

    private void openSinglePostForRestaurant(int resId, String postId, String type) {
        startIntents(SinglePostPage.buildIntent(this, resId, postId, type));
    }

    /**
     * Requires sign-in before the unlock screen opens for the visit id.
     */
    private void openGoldUnlock(final int visitId) {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent intent = GoldUnlockActivity.Companion.newIntent(DeepLinkRouter.this, visitId);
                startIntents(intent);
            }
        });
    }

    private boolean hasQueryParams(String uri) {
        String[] params = uri.split("&");
        return params.length > 0;
    }

    /**
     * True when table_booking is present with a non-blank value. Together with a HomePage source,
     * it switches the search trigger to "BATButtonOnHomePage".
     */
    private boolean hasTableBookingParam(Uri uri) {
        return !StringUtils.isBlank(uri.getQueryParameter("table_booking"));
    }

    /**
     * Builds the brand screen from several inputs: the first path segment as brand id, the colour
     * and name parameters, the raw query, and the current location entity. When no location is
     * stored, the entity defaults to an empty name, id 0 and coordinates 0,0. Any exception, such
     * as a link with no path segment, is logged and resets isRouteHandled so onCreate still falls
     * back home.
     */
    private void openBrandPage(Uri uri) {
        try {
            String brandId = uri.getPathSegments().get(0);
            String brandColor = uri.getQueryParameter("brand_color");
            String brandName = uri.getQueryParameter("brand_name");
            String darkColor = uri.getQueryParameter("brand_dark_color");
            String queryStr = uri.getQuery();

            Intent brandPageIntent = new Intent(this, BrandPageActivity.class);
            brandPageIntent.putExtra("brand_name", brandName);
            brandPageIntent.putExtra("brand_color", brandColor);
            brandPageIntent.putExtra("brand_dark_color", darkColor);
            brandPageIntent.putExtra("deeplink_query", queryStr);

            // Current location
            String entityName = "";
            double entityLat = 0;
            double entityLng = 0;
            int entityId = 0;
            String entityType = "";
            ZomatoLocation zomatoLocation = LocationKit.Companion.getZomatoLocation();
            if (zomatoLocation != null) {
                entityName = zomatoLocation.getEntityName();
                entityLat = zomatoLocation.getEntityLatitude();
                entityLng = zomatoLocation.getEntityLongitude();
                entityId = zomatoLocation.getEntityId();
                entityType = zomatoLocation.getEntityType();
            }

            brandPageIntent.putExtra("city_id", ZomatoApp.getInstance().cityId);
            brandPageIntent.putExtra("entity_name", entityName);
            brandPageIntent.putExtra("entity_id", entityId);
            brandPageIntent.putExtra("entity_type", entityType);
            brandPageIntent.putExtra("lat", entityLat);
            brandPageIntent.putExtra("lon", entityLng);
            brandPageIntent.putExtra("id", brandId);

            startIntents(brandPageIntent);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            isRouteHandled = false;
        }
    }

    private void openRedWebView(Uri uri) {
        String primaryColor;
        String primaryColorParam = uri.getQueryParameter("primary_color");
        if (!StringUtils.isBlank(primaryColorParam)) {
            primaryColor = primaryColorParam;
        } else {
            primaryColor = "";
        }

        String primaryColorDark;
        String primaryColorDarkParam = uri.getQueryParameter("primary_color_dark");
        if (!StringUtils.isBlank(primaryColorDarkParam)) {
            primaryColorDark = primaryColorDarkParam;
        } else {
            primaryColorDark = "";
        }

        String textColor;
        String textColorParam = uri.getQueryParameter("text_color");
        if (!StringUtils.isBlank(textColorParam)) {
            textColor = textColorParam;
        } else {
            textColor = "";
        }

        String url;
        String urlParam = uri.getQueryParameter("url");
        if (!StringUtils.isBlank(urlParam)){
            url = StringUtils.urlDecode(urlParam);

            if (!NetworkUtils.isZomatoUrl(url)) {
                openExternalUrl(url);
                return;
            }
            if (url.startsWith("http:")) {
                url = url.replaceFirst("http", "https");
            }
        } else {
            isRouteHandled = false;
            return;
        }

        String headerTitle;
        String headerTitleParam = uri.getQueryParameter("header_title");
        if (!StringUtils.isBlank(headerTitleParam)) {
            headerTitle = StringUtils.urlDecode(headerTitleParam);
        } else {
            headerTitle = "";
        }

      // getBooleanQueryParameter only checks that navigation_bar_type is present and is not
      // "false" or "0"; the raw value is read afterwards. Only the exact value "transparent" turns
      // the LinkData flag false.
      String navigationBarType = uri.getBooleanQueryParameter("navigation_bar_type",false) ?
            uri.getQueryParameter("navigation_bar_type") : "" ;
      Intent redWebViewIntent = RedWebView.createIntent(this,new LinkData(url,headerTitle,!"transparent".equals(navigationBarType),primaryColor,primaryColorDark,textColor));
      startIntents(redWebViewIntent);
    }

    /**
     * Receives the raw query, which may be null, and leaves its parsing to GoldPlanPageActivity.
     */
    public void openGoldPlanPage(@Nullable String queryParams) {
        Intent goldPlanPageIntent = GoldPlanPageActivity.createIntent(this, queryParams);
        startIntents(goldPlanPageIntent);
    }

    public void openTreats() {
        // the plans are asked for the place's delivery zone: with no place yet the link is kept
        // and Splash finds the place first
        if (LocationKit.Companion.getPlace() == null) {
            // Setting isRouteHandled keeps onCreate from also going home after this redirect.
            // MigratorActivity receives the link under the "uri" extra that onCreate reads.
            startActivity(new Intent(this, MigratorActivity.class).putExtra("uri", deepLinkUri));
            isRouteHandled = true;
            finish();
            return;
        }
        Intent treatsIntent = new Intent(this, TreatsActivity.class);
        startIntents(treatsIntent);
    }

    /**
     * Unlike the other web view helpers, this checks the url as given, without decoding it.
     * Accepted links are upgraded from http to https by replacing the first "http". Rejected ones
     * open outside the app.
     */
    private void openWebView(String webLink, String title) {
        if (NetworkUtils.isZomatoUrl(webLink)) {
            webLink = webLink.startsWith("http:") ? webLink.replaceFirst("http", "https") : webLink;
            startIntents(WebViewActivity.newIntent(this, webLink, title));
        } else openExternalUrl(webLink);
    }

    /**
     * Any result returned to the router closes it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    /**
     * entity_id and entity_type must both be non-empty. One of them alone counts as absent.
     */
    private boolean hasEntityParams(Uri uri) {
        return !TextUtils.isEmpty(uri.getQuery())
                && !TextUtils.isEmpty(uri.getQueryParameter("entity_id"))
                && !TextUtils.isEmpty(uri.getQueryParameter("entity_type"));
    }

    /**
     * plan_id and amount must both be non-empty. handleDeepLink still has to parse them as
     * numbers.
     */
    private boolean hasPlanParams(Uri uri) {
        return !TextUtils.isEmpty(uri.getQuery())
                && !TextUtils.isEmpty(uri.getQueryParameter("plan_id"))
                && !TextUtils.isEmpty(uri.getQueryParameter("amount"));
    }

    /**
     * Opens restaurant search with FLAG_ACTIVITY_SINGLE_TOP. The title falls back to the search
     * header string when navTitle is blank. entity_id is parsed to an int, so a non-numeric value
     * throws up to handleDeepLink's catch. The query is forwarded only when it is not blank.
     */
    private void navigateToSearch(final String entityId, final String entityType,
                                  final String query, final String navTitle) {
        AppUtils.logInfo("DEEPLINK", "navigateToSearch");

        final Bundle bundle = new Bundle();
        Intent partnersAvailable = new Intent(this, SearchRestaurantListActivity.class);
        partnersAvailable.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        bundle.putString("type", "Search");
        bundle.putString("search_title", StringUtils.isBlank(navTitle) ? ResourceUtils.getString(R.string.search_header) : navTitle);
        // Parses deepLinkUri again, which is the same link handleDeepLink received. The trigger
        // falls back to the launch trigger identifier unless the table-booking and HomePage
        // condition holds.
        bundle.putString("trigger_identifier", hasTableBookingParam(Uri.parse(deepLinkUri)) && source.equalsIgnoreCase("HomePage") ? "BATButtonOnHomePage" : triggerIdentifier );
        bundle.putString("trigger_page", "deeplink");
        if (!StringUtils.isBlank(query)) {
            bundle.putString("EXTRA_SEARCH_PARAMS", query);
        }
        if(!StringUtils.isBlank(entityType)) {
            bundle.putString("entity_type", entityType);
        }
        if(!StringUtils.isBlank(entityId)) {
            bundle.putInt("entity_id", Integer.parseInt(entityId));
        }

        partnersAvailable.putExtras(bundle);
        startIntents(partnersAvailable);
    }

    private void openRedSearch(String query){
        Intent partnersAvailable = new Intent(this, RedSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("query_params", query);
        partnersAvailable.putExtras(bundle);
        startIntents(partnersAvailable);
    }

    private void openBuyGoldMembership(int planId, double amount){
        Intent buyGoldMembershipIntent = new Intent(this, BuyGoldMembershipActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("plan_id",planId);
        bundle.putDouble("plan_amount",amount);
        buyGoldMembershipIntent.putExtras(bundle);
        startIntents(buyGoldMembershipIntent);
    }

    /**
     * Signed-in users reach HomeActivity with clear-top and single-top flags. The target name
     * becomes a boolean extra, so "nearby" arrives as nearby=true, and any entity parameters are
     * added. Guests get Splash with no extras. This starts the activity itself, not through
     * startIntents, so no stack is built. An exception is logged and leaves isRouteHandled false.
     */
    private void openHome(String target, String entityId, String entityType) {
        try {
            Intent homeIntent;
            boolean isLoggedIn = AppUtils.isLoggedIn();
            if (isLoggedIn) {
                homeIntent = new Intent(this, HomeActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                Bundle bundle = new Bundle();
                bundle.putString("Source", "DeepLinkRouter");

                if (!StringUtils.isBlank(entityType)) {
                    bundle.putString("entity_type", entityType);
                }
                if(!StringUtils.isBlank(entityId)) {
                    bundle.putInt("entity_id", Integer.parseInt(entityId));
                }
                bundle.putBoolean(target, true);
                homeIntent.putExtras(bundle);
            } else {
                homeIntent = new Intent(this, Splash.class);
            }

            startActivity(homeIntent);
            isRouteHandled = true;
            finish();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Opens the restaurant screen with its bundle under "Init", as buildRestaurantIntent does. The
     * source here is "review_deeplink" and only the restaurant id is added.
     */
    private void openTabbedRestaurantReview(RestaurantData restaurantData) {
        Intent tabbedResIntent = new Intent(this, TabbedRestaurantActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Source", "review_deeplink");
        bundle.putInt("res_id", restaurantData.getId());
        tabbedResIntent.putExtra("Init", bundle);

        startIntents(tabbedResIntent);
    }

    /**
     * Opens FeedbackPage and tags the intent with "deeplink" as its trigger page.
     */
    private void openFeedback() {
        Intent feedbackIntent = FeedbackPage.createIntent(this, 2);
        feedbackIntent.putExtra("trigger_page", "deeplink");
        startIntents(feedbackIntent);
    }

    /**
     * A relaunch from the recents list goes home instead of sharing again. A fresh launch shows
     * the share sheet and finishes. Either way the route counts as handled.
     */
    private void handleShare() {
        isRouteHandled = true;
        if (isLaunchedFromHistory()) {
            goHome();
        } else {
            AppUtils.shareApp(this);
            finish();
        }
    }

    private void openChooseRestaurantReview() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                final Intent intent = ChooseRestaurantActivity.createIntent(DeepLinkRouter.this,
                            ChooseRestaurantActivity.Target2.TARGET_REVIEW);
                startIntents(intent);
            }
        });
    }

    private void openChooseRestaurantPhotos() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                final Intent intent = ChooseRestaurantActivity.createIntent(DeepLinkRouter.this,
                        ChooseRestaurantActivity.Target2.TARGET_PHOTOS);
                startIntents(intent);
            }
        });
    }

    /**
     * Opens the store listing through a VIEW intent. A missing store app is silently ignored. The
     * route is marked handled first, so onCreate never falls back home here.
     */
    private void openMarketPage() {
        isRouteHandled = true;
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.application.zomato")));
        } catch (ActivityNotFoundException exception) {
        } catch (Exception e) {CrashlyticsLogger.logException(e);}
        finish();
    }

    /**
     * Requires sign-in, then opens the booking summary for the id and provider type, with
     * "deepLink" as its source.
     */
    private void openBookingSummary(final String booking_id, final String type) {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                AppUtils.logInfo("bookTable", "navigating to booking summary page");
                Intent bookingDetailsIntent = BookingSession.createSummaryIntent(DeepLinkRouter.this, booking_id, type, "deepLink",false);
                startIntents(bookingDetailsIntent);
            }
        });
    }

    /**
     * Also used for reviews links. Every entry point to this opens the profile itself.
     */
    private void openUserProfile(int userId) {
        Intent userProfileIntent = new Intent(this, UserProfileActivity.class);
        userProfileIntent.putExtra("source", "DeepLinkRouter");
        userProfileIntent.putExtra("USERID", userId);
        userProfileIntent.putExtra("isSourcePushNotification", isNotShowNotificationSource);
        startIntents(userProfileIntent);
    }

    /**
     * Delegates with no extra bundle, so the restaurant gets only the fields added by
     * buildRestaurantIntent.
     */
    private void openRestaurant(int resId) {
        openRestaurantWithBundle(resId, null);
    }

    private void openHygiene(int resId) {
        startIntents(HygieneActivity.getIntent(this, resId));
    }

    private void openRestaurantWithBundle(int resId, Bundle bundle) {
        Intent resIntent = buildRestaurantIntent(resId, bundle);

        startIntents(resIntent);
    }

    /**
     * Every restaurant screen is built here so all of them get the same fields. Trigger identifier
     * and page default to "external" and "deeplink", and the launching extras override them when
     * those keys exist. event_type, the surge ads source and a serialized "Restaurant" are also
     * copied from the launch. A bundle passed in is filled in place, and the whole bundle is
     * placed under "Init", not as top-level extras.
     */
    private Intent buildRestaurantIntent(int resId, Bundle bundle) {
        Intent resIntent = new Intent(this, TabbedRestaurantActivity.class);

        String resTriggerIdentifier = "external";
        String resTriggerPage = "deeplink";
        if (bundle == null) {
            bundle = new Bundle();
        }

        if(!StringUtils.isBlank(surgeAdsSource)) {
            bundle.putString("SURGE_ADS_SOURCE", surgeAdsSource);
        }

        bundle.putString("Source", "DeepLinkRouter");
        bundle.putInt("res_id", resId);
        bundle.putString("trigger_identifier", resTriggerIdentifier);
        bundle.putString("trigger_page", resTriggerPage);

        // The overrides run after the defaults, so a trigger supplied by the caller wins. A key
        // present with a null value replaces the default with null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("trigger_identifier")) {
                bundle.putString("trigger_identifier", extras.getString("trigger_identifier"));
            }
            if (extras.containsKey("trigger_page")) {
                bundle.putString("trigger_page", extras.getString("trigger_page"));
            }
            if (extras.containsKey("event_type")) {
                bundle.putString("event_type", extras.getString("event_type"));
            }


        }

        Bundle src = getIntent().getExtras();
        if(src != null && src.containsKey("Restaurant")){
            bundle.putSerializable("Restaurant", src.getSerializable("Restaurant"));
        }

        resIntent.putExtra("Init", bundle);
        return resIntent;
    }

    /**
     * The res_name parameter becomes the screen's restaurant name, and the source is "DeepLink
     * Router" with a space.
     */
    private void openReviews(int resId, String resName) {
        Intent intent = new Intent(this, ReviewsActivity.class);
        intent.putExtra("res_id", resId);
        intent.putExtra("res_name", resName);
        intent.putExtra("Source", "DeepLink Router");

        startIntents(intent);
    }

    /**
     * Opens the gallery in menu mode for the restaurant, with an empty phone number and "deeplink"
     * as trigger.
     */
    private void openMenuGallery(int resId) {
        Intent p = new Intent(this, MenuGallery.class);
        p.putExtra("type", "menu");
        p.putExtra("res_id", resId);
        p.putExtra("res_phone", "");
        p.putExtra("fromShowNotification", isFromShowNotification);
        p.putExtra("trigger_identifier", "deeplink");

        startIntents(p);
    }

    /**
     * The review detail screen gets the router as source and the show-notification flag.
     */
    private void openReviewDetails(int reviewId) {
        startIntents(ReviewDetails.Companion.newIntent(this, reviewId, "DeepLinkRouter", isNotShowNotificationSource));
    }

    /**
     * Opens a single photo with comments hidden. Note the lower-case "source" key here, against
     * "Source" in openPhotoGalleryWithComments.
     */
    private void openPhotoGallery(String photoId) {
        Intent intent = new Intent(DeepLinkRouter.this, ZGallery.class);
        intent.putExtra("source", "DeepLinkRouter");
        intent.putExtra("single_photo", "true");
        intent.putExtra("photo_id", photoId);
        intent.putExtra("total_photo_count", 1);
        intent.putExtra("showComments", false);
        intent.putExtra("isSourcePushNotification", isNotShowNotificationSource);
        intent.putExtra("showCommentsSource", 0);

        startIntents(intent);
    }

    /**
     * Used only for open=comments links, which pass true and their own comment source.
     */
    private void openPhotoGalleryWithComments(String photoId, boolean showComments, int commentSource) {
        Intent intent = new Intent(DeepLinkRouter.this, ZGallery.class);
        intent.putExtra("Source", "DeepLinkRouter");
        intent.putExtra("single_photo", "true");
        intent.putExtra("photo_id", photoId);
        intent.putExtra("total_photo_count", 1);
        intent.putExtra("showComments", showComments);
        intent.putExtra("showCommentsSource", commentSource);
        intent.putExtra("isSourcePushNotification", isNotShowNotificationSource);

        startIntents(intent);
    }

    /**
     * Uses the signed-in user's stored id. With 0, nothing opens and onCreate sends the user home.
     */
    private void openUserStats() {
        if (userId > 0) {
            Intent intent = new Intent(this, UserStatsPage.class);
            intent.putExtra("USERID", userId);
            intent.putExtra("fromShowNotification", isFromShowNotification);
            startIntents(intent);
        }
    }

    private void openNotifications() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, NotificationActivity.class);
                intent.putExtra("source", "DeepLinkRouter");
                startIntents(intent);
            }
        });
    }

    /**
     * Records the collection open, then passes the hash as UC_HASH to the collection details
     * screen.
     */
    private void openCollectionByHash(String collectionHash) {
        trackEvent("opened_collection");
        Intent collectionIntent = new Intent(this, NitroCollectionDetails.class);
        collectionIntent.putExtra("source", "DeepLinkRouter");
        collectionIntent.putExtra("UC_HASH", collectionHash);

        startIntents(collectionIntent);
    }

    /**
     * The id must parse as an int, otherwise the exception reaches handleDeepLink's catch. The raw
     * query goes along for the collection screen to read.
     */
    private void openCollectionById(String collectionId, String queryStr) {
        trackEvent("opened_collection");
        Intent collectionIntent = new Intent(this, NitroCollectionDetails.class);
        collectionIntent.putExtra("source", "DeepLinkRouter");
        collectionIntent.putExtra("id", Integer.parseInt(collectionId));
        collectionIntent.putExtra("COLLECTION_DEEPLINK_QUERY", queryStr);
        startIntents(collectionIntent);
    }

    /**
     * Sends a screen event tagged "deeplink" and "button_tap", carrying the launch trigger
     * identifier.
     */
    private void trackEvent(String eventName) {
        JumboManager.trackScreenEvent(eventName, "deeplink",
                triggerIdentifier, "", "button_tap");
    }

    /**
     * Both ids are already validated as integers by the "c" branch before this is called.
     */
    private void openCollectionCity(int cityId, int collectionId) {
        trackEvent("opened_collection");
        Intent collectionIntent = new Intent(this, NitroCollectionDetails.class);
        collectionIntent.putExtra("source", "DeepLinkRouter");
        collectionIntent.putExtra("id", collectionId);
        collectionIntent.putExtra("city_id", cityId);
        collectionIntent.putExtra("fromShowNotification", isFromShowNotification);

        startIntents(collectionIntent);
    }

    /**
     * The tracking call has its own try, so a tracking failure cannot block navigation. A
     * non-numeric order id throws from parseInt into handleDeepLink's catch.
     */
    private void openOrderDetails(String orderId) {
        try {
            JumboEventTracker.sendTrackingEvent(getApplicationContext(), "Online Ordering-Order Details From Notification");
        } catch (Exception e) {CrashlyticsLogger.logException(e);}
        Intent orderDetailIntentIntent = new Intent(this, CrystalInitHelper.class);
        orderDetailIntentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        orderDetailIntentIntent.putExtra("tabId", Integer.parseInt(orderId));
        startIntents(orderDetailIntentIntent);
    }

    /**
     * Guarded by whether guest login is required, not by sign-in. Unlike openOrderDetails, no
     * clear-top flags are set.
     */
    private void openOrderRate(final String orderId) {
        runIfGuestAllowed(new Runnable() {
            @Override
            public void run() {
                Intent orderDetailIntentIntent = new Intent(DeepLinkRouter.this, CrystalInitHelper.class);
                orderDetailIntentIntent.putExtra("tabId", Integer.parseInt(orderId));
                startIntents(orderDetailIntentIntent);
            }
        });
    }

    /**
     * Requires sign-in, then opens the find-friends screen with the show-notification flag.
     */
    private void openFindFriends() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, NitroFindFriendsActivity.class);
                intent.putExtra("fromShowNotification", isFromShowNotification);
                startIntents(intent);
            }
        });
    }

    /**
     * Chooses HomeActivity for signed-in users and Splash for guests, marks the route handled, and
     * always finishes.
     */
    private void goHome() {
        isRouteHandled = true;
        Intent intent;
        if (AppUtils.isLoggedIn()) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, Splash.class);
        }

        // When the target needs a new task, or the router is the only activity in its task,
        // TaskStackBuilder starts the target together with its declared parent stack. Otherwise
        // the existing stack is navigated up to the target.
        if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot()) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(intent)
                    .startActivities();
        } else {
            NavUtils.navigateUpTo(this, intent);
        }

        finish();
    }

    /**
     * This helper and the three public ones that follow each open a fixed screen through
     * startIntents, without checking sign-in.
     */
    private void openFavorites() {
        startIntents(OrderHistoryActivity.getStarterIntent(this, OrderHistoryType.FAVORITES));
    }

    public void openOrderHistory() {
        startIntents(OrderHistoryActivity.getStarterIntent(this, OrderHistoryType.ALL));
    }

    public void openBookingHistory() {
        startIntents(new Intent(this, BookingHistoryActivity.class));
    }

    public void openAddresses() {
        startIntents(new Intent(this, UserAddressesActivity.class));
    }

    /**
     * ZFragmentContainerActivity picks the fragment it shows from the boolean extra key, here
     * "ReferralFragment".
     */
    public void openReferral() {
        Intent intent = new Intent(this, ZFragmentContainerActivity.class);
        intent.putExtra("ReferralFragment", true);
        startIntents(intent);
    }

    /**
     * Opens the combos page, passing the query part of the deeplink as ZUtil.QUERY_PARAMS.
     * A guest token is fetched first when guest login is required.
     */

    private void openCombos(final String url) {
        if(ZUtil.isGuestLoginRequired()) {
            // The progress dialog is created when the fetch starts and dismissed on either
            // outcome. Success stores the token in preferences before opening combos. Failure
            // shows a dialog whose retry button calls openCombos again, starting a new fetch.
            new GetAccessUuid() {
                private ProgressDialog progressDialog;

                @Override
                protected void tokenFetchStarted() {
                    progressDialog = new ProgressDialog(DeepLinkRouter.this);
                    progressDialog.setMessage(getResources().getString(R.string.please_wait_generic));
                    progressDialog.show();
                }

                @Override
                protected void tokenFetchFinished(String accessToken) {
                    PreferencesManager.putString("CLEVERTAP_IDENTIFIER", accessToken);
                    progressDialog.dismiss();
                    openCombosWithQuery(url);
                }

                @Override
                protected void tokenFetchFailed() {
                    progressDialog.dismiss();
                    // The default message reuses the please-wait string. When there is no network
                    // connection, it switches to the no-internet text.
                    String errorMessage = getResources().getString(R.string.please_wait_generic);
                    if (!NetworkUtils.isNetworkConnected(DeepLinkRouter.this)) {
                        errorMessage = getResources().getString(R.string.no_internet_message);
                    }
                    new CustomDialog.Builder(DeepLinkRouter.this)
                            .setMessage(errorMessage)
                            .setPositiveButtonText(R.string.retry_generic)
                            .setNegativeButtonText(R.string.dialog_cancel)
                            .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked(CustomDialog dialog) {
                                    openCombos(url);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeButtonClicked(CustomDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }

            }.startGuestTokenFetch();
        } else {
            openCombosWithQuery(url);
        }
    }

    /**
     * Splits the whole link on '?' and keeps the second piece, so o2combos?res_id=5&x=1 gives
     * "res_id=5&x=1". A link without '?' stores null under ZUtil.QUERY_PARAMS.
     */
    private void openCombosWithQuery(final String url) {
        Intent intent = new Intent(getApplicationContext(), CombosActivity.class);
        Bundle bundle = new Bundle();
        String[] queryArray = null;
        if (!TextUtils.isEmpty(url) && (queryArray = url.split("\\?")).length > 1) {
            bundle.putString(ZUtil.QUERY_PARAMS, queryArray[1]);
        } else {
            bundle.putString(ZUtil.QUERY_PARAMS, null);
        }
        intent.putExtras(bundle);
        startIntents(intent);
    }

    /**
     * Requires sign-in and passes the app's current city id to the wallet.
     */
    public void openWallet() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, WalletActivity.class);
                intent.putExtra("city_id", ZomatoApp.getInstance().cityId);
                startIntents(intent);
            }
        });
    }


    private void openNitroSearch(String queryParams) {
        openNitroSearchWithPickup(queryParams, false);
    }

    /**
     * Sets the pickup mode on the OrderSDK instance before the screen starts, so the choice holds
     * beyond this intent. The order_type extra matches it. An empty or null query is left out.
     */
    private void openNitroSearchWithPickup(String queryParams, boolean isPickup) {
        Intent intent = new Intent(this, NitroSearchActivity.class);
        intent.putExtra("Source", "Router");
        intent.putExtra("order_type", isPickup ? HomeDataManager.OrderType.PICK_UP : HomeDataManager.OrderType.ORDER);
        if(queryParams!= null && !queryParams.isEmpty()) {
            intent.putExtra("o2_deeplink_search_query", queryParams);
        }
        if(!TextUtils.isEmpty(pageTitle)){
            intent.putExtra("title", pageTitle);
        }

        OrderSDK.getInstance().setPickUp(isPickup);

        startIntents(intent);
    }

    /**
     * "red" maps to ChatType.RED and "table_reservation" to TABLE_RESERVATION, both in any case.
     * Anything else, including empty, maps to ORDER. The router finishes right after the chat
     * starts.
     */
    public void openServiceEntry(String serviceTypeString) {

        ChatHelper.startChat(this, !TextUtils.isEmpty(serviceTypeString)
                && "red".equalsIgnoreCase(serviceTypeString) ? ChatType.RED :
                !TextUtils.isEmpty(serviceTypeString) && "table_reservation".equalsIgnoreCase(serviceTypeString) ? ChatType.TABLE_RESERVATION : ChatType.ORDER);
        isRouteHandled = true;
        finish();
    }


    /**
     * deliveryType is the bundle key for the delivery id, either "addressId" or
     * "deliverySubzoneId". The Flow extra carries page_source, or "Deeplink" when it is empty. The
     * ordering SDK starts the screen itself, not startIntents.
     */
    private void startOrdering(int resId, String deliveryType, int deliveryId, boolean isPickup) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Source", "Router");
            bundle.putInt("res_id", resId);
            bundle.putInt(deliveryType, deliveryId);
            bundle.putBoolean("is_pickup",isPickup);

            // Set before the SDK call, so onCreate will not fall back home even when that call
            // throws and is only logged.
            isRouteHandled = true;

            // This uses isEmpty, where the other two ordering starters use isBlank. So a
            // page_source made only of spaces is still sent as the Flow here.
            if(!TextUtils.isEmpty(pageSource)) {
                bundle.putString("Flow", pageSource);
            } else {
                bundle.putString("Flow", "Deeplink");
            }

            OrderSDK.startOnlineOrdering(resId, 0, this, bundle, null, "Router");
            finish();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Behaves like startOrdering but with no delivery key. isPickup comes from the caller and is
     * false for order links.
     */
    private void startOrderingPickup(int resId, boolean isPickup) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Source", "Router");
            bundle.putInt("res_id", resId);
            bundle.putBoolean("is_pickup",isPickup);

            isRouteHandled = true;

            if(!StringUtils.isBlank(pageSource)) {
                bundle.putString("Flow", pageSource);
            } else {
                bundle.putString("Flow", "Deeplink");
            }

            OrderSDK.startOnlineOrdering(resId, 0, this, bundle, null, "Router");
            finish();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Adds the express item ids and preferred_mode "express" on top of the fields startOrdering
     * sets.
     */
    private void startExpressOrdering (int resId, String deliveryType, int deliveryId, String [] expressItemIds, boolean isPickup) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Source", "Router");
            bundle.putInt("res_id", resId);
            bundle.putInt(deliveryType, deliveryId);
            bundle.putStringArray("expressItem", expressItemIds);
            bundle.putString("preferred_mode", "express");
            bundle.putBoolean("is_pickup", isPickup);

            isRouteHandled = true;

            if (!StringUtils.isBlank(pageSource)) {
                bundle.putString("Flow", pageSource);
            } else {
                bundle.putString("Flow", "Deeplink");
            }

            OrderSDK.startOnlineOrdering(resId, 0, this, bundle, null, "Router");
            finish();

        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }
    /**
     * Opens the saved-addresses fragment for the given vendor id.
     */
    private void openVendorAddresses(int vendorId) {
        Intent intent = new Intent(this, ZFragmentContainerActivity.class);
        intent.putExtra("vendor_id", vendorId);
        intent.putExtra("VendorSavedAddressesFragment", true);
        startIntents(intent);
    }

    /**
     * Requires sign-in and tags the saved payment methods screen with "accounts_page" as its
     * source.
     */
    private void openSavedPayments() {
        runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                Intent savedPaymentMethods = new Intent(DeepLinkRouter.this, SelectSavedPaymentMethodsActivity.class);
                savedPaymentMethods.putExtra("source", "accounts_page");
                startIntents(savedPaymentMethods);
            }
        });
    }

    /**
     * Opens ordering search limited to the comma-list of restaurant ids. The subzone is stored
     * under PREF_KEY_SUBZONE_ID, where 0 means no subzone was given.
     */
    private void openRestaurantList(final String resIds, final int currentOrderAddressSubzoneId) {
        try {
            Intent restListIntent = new Intent(DeepLinkRouter.this, NitroSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Source", "Router");
            bundle.putString("res_ids", resIds);
            bundle.putInt("PREF_KEY_SUBZONE_ID", currentOrderAddressSubzoneId);
            if(!TextUtils.isEmpty(pageTitle)){
                bundle.putString("title", pageTitle);
            }
            restListIntent.putExtras(bundle);

            startIntents(restListIntent);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Always builds home, then ordering search, then the menu as a new stack, even when fromApp is
     * true. Back from the menu therefore leads to search and then home. MenuPageSource is set on
     * the intent itself, and the rest goes into its extras bundle.
     */
    private void openOrderMenu(int resId, boolean isPickup) {
        try {
            TaskStackBuilder taskstackbuilder = TaskStackBuilder.create(getApplicationContext());
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            taskstackbuilder.addNextIntent(homeIntent);
            Intent search = new Intent(this, NitroSearchActivity.class);
            taskstackbuilder.addNextIntent(search);
            Intent menuIntent = new Intent(this, OrderMenuActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Source", "Router");
            bundle.putInt("res_id", resId);
            menuIntent.putExtra("MenuPageSource", "Router");
            if(!TextUtils.isEmpty(pageTitle)){
                bundle.putString("title", pageTitle);
            }
            bundle.putBoolean("is_pickup", isPickup);
            if(!TextUtils.isEmpty(pageSource)) {
                bundle.putString("Flow", pageSource);
            } else {
                bundle.putString("Flow", "Deeplink");
            }
            menuIntent.putExtras(bundle);
            taskstackbuilder.addNextIntent(menuIntent);

            isRouteHandled = true;
            taskstackbuilder.startActivities();
            finish();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Stores the id under "event_id". The subzone is added only when it is above 0, so the 0
     * fallback from the preorder branch leaves it out.
     */
    private void openNitroSearchEvent(int eventId, int subzoneId) {
        try {
            Intent intent = new Intent(this, NitroSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Source", "Router");
            if(!TextUtils.isEmpty(pageTitle)){
                bundle.putString("title", pageTitle);
            }
            bundle.putInt("event_id", eventId);

            if (subzoneId > 0) {
                bundle.putInt("deliverySubzoneId", subzoneId);
            }

            intent.putExtras(bundle);

            startIntents(intent);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * type and city_id are URL-decoded and forwarded as strings. Missing ones are left out.
     */
    private void openNitroCollection(Uri uri) {
        Intent intent = new Intent(this, NitroCollectionActivity.class);
        if (uri.getQueryParameter("type") != null) {
            intent.putExtra("type", StringUtils.urlDecode(uri.getQueryParameter("type")));
        }
        if (uri.getQueryParameter("city_id") != null) {
            intent.putExtra("city_id", StringUtils.urlDecode(uri.getQueryParameter("city_id")));
        }

        startIntents(intent);
    }

    /**
     * Opens search in nearby mode. The entity parameters are forwarded as strings here, whereas
     * navigateToSearch converts entity_id to an int.
     */
    private void openNearby(Uri uri){
        final Bundle bundle = new Bundle();
        bundle.putBoolean("IS_NEARBY", true);
        bundle.putString("type", "Search");

        if(hasEntityParams(uri)){
            bundle.putString("entity_id", uri.getQueryParameter("entity_id"));
            bundle.putString("entity_type", uri.getQueryParameter("entity_type"));
        }

        Intent intent = new Intent(this, SearchRestaurantListActivity.class);
        intent.putExtras(bundle);
        startIntents(intent);
    }

    private void openBookmarks(Uri uri) {
        Intent intent = new Intent(this, NitroBookmarksActivity.class);
        startIntents(intent);
    }

    private void openLocationVideos() {
        Intent intent = new Intent(this, LocationVideosActivity.class);
        startIntents(intent);
    }

    /**
     * An empty service_type falls back to ChatType.ORDER's value before fromValue maps it. The
     * router then finishes.
     */
    public void openServiceTab(String serviceTypeString) {
        ChatHelper.startChat(DeepLinkRouter.this,
                ChatType.fromValue(TextUtils.isEmpty(serviceTypeString) ? ChatType.ORDER.value : serviceTypeString));
        isRouteHandled = true;
        finish();
    }

    private void openSearchInterstitial(String id, String type, String query) {
        startIntents(SearchInterstitialActivity.createIntent(this, type, id, query));
    }

    /**
     * Passes both intents to startIntents so the restaurant page sits under the editorial review,
     * and Back returns to it.
     */
    private void openEditorialReview(int resId) {
        Intent restaurantIntent = buildRestaurantIntent(resId, null);
        Intent editorialReviewActivity = EditorialReviewActivity.Launcher.createIntent(this,
                null, resId, false);

        startIntents(restaurantIntent, editorialReviewActivity);
    }

    /**
     * Every screen opened through the router passes through here. From inside the app, the intents
     * start directly over the current stack. From outside, HomeActivity with clear-top and
     * single-top is placed beneath them so Back leads home, and null intents are skipped only on
     * this path. Either way the route is marked handled and the router finishes.
     */
    private void startIntents(Intent... intents) {
        if (fromApp) {
            if (intents != null) {
                startActivities(intents);
            }
        } else {
            TaskStackBuilder taskstackbuilder = TaskStackBuilder.create(getApplicationContext());
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            taskstackbuilder.addNextIntent(homeIntent);
            if (intents != null) {
                for (Intent intent : intents) {
                    if (intent != null) {
                        taskstackbuilder.addNextIntent(intent);
                    }
                }
            }
            taskstackbuilder.startActivities();
        }

        isRouteHandled = true;

        finish();
    }

    /**
     * Runs the runnable immediately when the user is signed in, so its exceptions reach the
     * caller. Otherwise it opens the login flow with false as the flag, marks the route handled
     * and finishes.
     */
    private void runIfLoggedIn(@NonNull Runnable runnable) {
        if (AppUtils.isLoggedIn()) {
            runnable.run();
        } else {
            AppUtils.openZomatoActivity(false, this);
            isRouteHandled = true;
            finish();
        }
    }

    /**
     * Runs the runnable only when guest login is not required. Otherwise it opens the login flow
     * and finishes, the same way runIfLoggedIn does.
     */
    private void runIfGuestAllowed(@NonNull Runnable runnable) {
        if (!ZUtil.isGuestLoginRequired()) {
            runnable.run();
        } else {
            AppUtils.openZomatoActivity(false, this);
            isRouteHandled = true;
            finish();
        }
    }

    /**
     * True when the launching intent has FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, meaning the router
     * was reopened from the recent tasks list.
     */
    private boolean isLaunchedFromHistory() {
        return (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
    }
}
