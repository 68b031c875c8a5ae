/*
 * Acts as a pass-through activity that reads the launching intent, picks a destination screen,
 * starts it and finishes itself. onCreate flags send-style intents. It then sends links carrying
 * the zsource marker to routeFacebookLink and everything else to routeIntent. routeIntent splits
 * view links by scheme and path segments into the routeType, routeValue and routeExtra fields,
 * which the open helpers read instead of taking arguments, so those fields must be set before a
 * helper runs. Share intents go through shareImages and the storage permission callback, and
 * unmatched paths mostly end in openSplash, with exceptions caught and logged to Crashlytics.
 */
package com.application.zomato.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.app.AppUtils;
import com.application.zomato.collections.nitro.NitroCollectionDetails;
import com.application.zomato.gallery.ZGallery;
import com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewActivity;
import com.application.zomato.newRestaurant.view.SinglePostPage;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.red.planpage.view.GoldPlanPageActivity;
import com.application.zomato.search.events.EventListActivity;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.application.zomato.zomaland.ZLWebViewActivity;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
import com.library.zomato.ordering.hygiene.view.HygieneActivity;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.StringUtils;
import com.zomato.library.mediakit.photos.photos.items.PickerSource;
import com.zomato.library.mediakit.photos.photos.view.SelectedMediaActivity;
import com.zomato.library.mediakit.reviews.display.view.ReviewDetails;
import com.zomato.ui.android.Helpers.UrlLauncher;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;
import com.zomato.zdatakit.permissions.PermissionHelper;

import java.util.List;

public class URLRouter extends BaseAppCompactActivity {
    private final String logTag = "URLRouter";
    /**
     * Holds getIntent() while routing; openSplash overwrites it with the splash intent, so it
     * reflects the incoming intent only until a fallback runs.
     */
    Intent currentIntent;
    /**
     * Event name sent by routeIntent's final tracking step; it stays empty for share intents and
     * for custom-scheme links whose host is not t, which suppresses the event.
     */
    private String trackingName = "";
    /**
     * Value attached to that event, such as the tab segment for custom-scheme links or routeValue
     * for path links; it is reset to empty for one-segment paths.
     */
    private String deeplinkId = "";
    private String uriString  = "";

    /**
     * These start as empty strings so checks such as routeExtra.equals("hygiene") do not throw
     * when a link has only two segments.
     */
    String routeType = "", routeValue = "", routeExtra = "";
    boolean fromFacebook = false;
    boolean isShareIntent = false;
    /**
     * Set by shareImages before its permission check, so the permission callback can retry in the
     * same single or multiple mode; the callback relies on shareImages having run first.
     */
    private Boolean multipleShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.url_router);
        // A share counts only when extras are present and the action is SEND or SEND_MULTIPLE;
        // routeIntent requires this flag as well as the action, so a SEND intent with no extras
        // falls through to openSplash.
        if(getIntent() != null) {
            if(getIntent().getExtras() != null && getIntent().getAction() != null && (getIntent().getAction().equals(Intent.ACTION_SEND) || getIntent().getAction().equals(Intent.ACTION_SEND_MULTIPLE))){
                isShareIntent = true;
            }
        }

        try {
            Uri uri = getIntent().getData();
            // fromFacebook becomes true only when the zsource query parameter is present and
            // exactly equals the checked value; otherwise normal routing runs.
            if (uri != null && uri.getQueryParameter("zsource") != null) {
                fromFacebook = uri.getQueryParameter("zsource").equals("facebook");
            }
            if(fromFacebook){
                routeFacebookLink();
            }
            else{
                routeIntent();
            }
        } catch(Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    /** Dispatches the incoming deeplink or share intent to the matching screen. **/
    public void routeIntent() {

        try {
            currentIntent = getIntent();

            String action = currentIntent.getAction();
            AppUtils.logInfo(logTag, action + " " + currentIntent.getDataString());

            // Only VIEW intents are routed by uri; SEND and SEND_MULTIPLE go to shareImages and
            // any other action goes to openSplash.
            if (Intent.ACTION_VIEW.equals(action)) {

                Uri data = currentIntent.getData();
                uriString = data.toString();

                // Custom-scheme links are handled only for host t. For example, a path of /3 gives
                // segments ["3"], opens openCrystalTabFromSegment("3") and tracks deeplink_t with
                // id 3.
                if (data.getScheme() != null && data.getScheme().equals("zomato")) {
                    if (data.getHost() != null && data.getHost().equals("t")) {

                        trackingName = "deeplink_" + data.getHost();

                        List<String> segments = data.getPathSegments();
                        if (segments != null && segments.size() > 0) {

                            String tabID = segments.get(0);
                            if (tabID != null && tabID.trim().length() > 0) {
                                // With a second segment, a tab opens only when that segment
                                // contains action=rate, using the no-flags variant; the link is
                                // still tracked either way.
                                if (segments.size() > 1) {
                                    String secondSegment = segments.get(1);
                                    if (secondSegment.contains("action=rate")) {
                                        openCrystalTabNoFlags(tabID);
                                    }
                                } else {
                                    openCrystalTabFromSegment(tabID);
                                }
                            }
                            deeplinkId = tabID;

                        }
                    }
                } else {
                    // Other schemes are routed by path. For /r/123, routeType is r, routeValue is
                    // 123, trackingName is deeplink_r and deeplinkId is 123; a third segment
                    // becomes routeExtra.
                    List<String> segments = data.getPathSegments();
                    if (segments.size() > 1) {
                        routeType = segments.get(0);
                        routeValue = segments.get(1);
                        if (segments.size() > 2) {
                            routeExtra = segments.get(2);
                        }

                        trackingName = "deeplink_" + routeType;
                        deeplinkId = routeValue;

                        if (routeType.equals("u")) {
                            openUserProfile();
                        } else if (routeType.equals("restaurant") && routeExtra.equals("hygiene")) {
                            openHygiene();
                        } else if (routeType.equals("r")) {
                            openRestaurant();
                        } else if (routeType.equals("review")) {
                            openReview();
                        } else if (routeType.equals("pv")) {
                            openPhoto();
                        } else if (routeType.equals("events")) {
                            // A blank event value falls back to the list filtered by ctl_id, which
                            // is null when the query lacks it.
                            if (!StringUtils.isBlank(routeValue)) {
                                openEvent(routeValue);
                            } else {
                                openEventList(data.getQueryParameter("ctl_id"));
                            }
                        } else if (!routeType.equals("editorsnotes") && !routeType.equals("sneakpeek")) {
                            if (routeType.contains("uc")) {
                                openUcCollection();
                            } else if (routeType.contains("c-")) {
                                openCollection();
                            } else if (routeType.contains("c")) {
                                openCollection();
                            } else if (routeType.contains("home")) {
                                openHome();
                            } else if (routeType.contains("t")) {
                                openCrystalTab();
                            } else if (routeType.equals("preorder")) {
                                // A numeric preorder value closes the router through
                                // closeActivity, a non-numeric value opens the splash, and a blank
                                // value starts nothing.
                                if (!StringUtils.isBlank(routeValue)) {
                                    try {
                                        closeActivity(Integer.parseInt(routeValue));
                                    } catch (NumberFormatException e) {
                                        openSplash();
                                    }
                                }
                            } else {
                                openSplash();
                            }
                        } else {
                            openEditorialReview();
                        }
                    } else if (segments.size() == 1) {
                        // Single-segment paths leave routeValue and routeExtra at their initial
                        // empty values, so openHome reached from here falls through to openSplash.
                        String path = segments.get(0);
                        trackingName = "deeplink_" + path;
                        deeplinkId = "";
                        if (path.equals("webview")) {
                            String url = data.getQueryParameter("url");
                            String title = data.getQueryParameter("header_title");
                            if (!StringUtils.isBlank(url)) {
                                openWebView(url, title);
                            } else {
                                openSplash();
                            }
                        } else if ("zlwv".equals(path)) {
                            String url = data.getQueryParameter("url");
                            String title = data.getQueryParameter("header_title");
                            // TextUtils.isEmpty accepts a whitespace-only url, unlike the isBlank
                            // check used for webview; a missing url goes to openHome.
                            if (!TextUtils.isEmpty(url)) {
                                openZlWebView(url, title);
                            } else {
                                openHome();
                            }
                        } else if ("gold_home".equals(path)) {
                            // The whole raw query string is forwarded unchanged; Uri.getQuery
                            // returns null when the link has no query.
                            openGoldPlan(data.getQuery());
                        } else if (path != null && path.length() > 0 && path.contains("order")) {
                            OrderSDK.startOnlineOrdering(this, new Bundle());
                            finish();
                        } else if (path != null && path.length() > 0 && path.contains("home")) {
                            openHome();
                            finish();
                        } else {
                            openSplash();
                        }
                    } else {
                        openSplash();
                    }
                }
            } else if (Intent.ACTION_SEND.equals(action) && isShareIntent) {
                shareImages(false);
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && isShareIntent) {
                shareImages(true);
            } else {
                openSplash();
            }

            // Tracking runs after the chosen screen has been started, and only when some branch
            // set trackingName.
            if (!StringUtils.isBlank(trackingName)) {
                JumboManager.trackJumboEvent(JumboEvent.builder().setEventName(trackingName).setValue(deeplinkId)
                        .setTrigger("EXTERNAL_DEEPLINK").setUrl(uriString).build());
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Links that pass the NetworkUtils url check open ZLWebViewActivity, built from a
     * ZLWebViewInitModel holding only the url, so the title argument is not forwarded; the others
     * go to openExternalUrl.
     */
    private void openZlWebView(@NonNull String url, @Nullable String title) {
        // The check runs on the url that gets opened.
        if (!NetworkUtils.isZomatoUrl(url)) {
            openExternalUrl(url);
            return;
        }
        ZLWebViewActivity.ZLWebViewInitModel config = new ZLWebViewActivity.ZLWebViewInitModel(url);
        Intent intent = ZLWebViewActivity.Companion.createIntent(this, config);
        startActivity(intent);
        finish();
    }

    /**
     * Hands the url to UrlLauncher with a null third argument, then finishes the router whatever
     * the launcher does.
     */
    private void openExternalUrl(String url) {
        UrlLauncher.openUrl(url, URLRouter.this, null);
        finish();
    }

    /**
     *
     * @param url The url to open
     * @param title The header title shown in {@link WebViewActivity}
     */
    private void openWebView(String url, String title) {
        // Zomato urls are opened in-app, upgrading http to https.
        if (NetworkUtils.isZomatoUrl(url)) {
            Intent intent = WebViewActivity.newIntent(URLRouter.this,
                    url.startsWith("http:") ? url.replaceFirst("http", "https") : url, title);
            startActivity(intent);
            finish();
        } else {
            // if the domain is not zomato handover the link to corresponding app.
            UrlLauncher.openUrl(url, URLRouter.this, null);
            finish();
        }
    }

    /**
     * The choice is kept so onRequestPermissionsResult can retry with the same mode. Without
     * storage permission it is asked for (request 5) and nothing starts until it is granted.
     */
    private void shareImages(boolean multiple) {
        multipleShare = multiple;
        // The event is logged and SelectedMediaActivity started only when the helper returns true.
        // The incoming intent's extras are copied onto the new intent, so the picker receives
        // whatever the sharing app supplied.
        if (PermissionHelper.requestStoragePermissions(this)) {
            if (multiple) {
                JumboEventTracker.trackLoggedEvent(this, "Engage", "ExternalImageShare", "multiple");
            } else {
                JumboEventTracker.trackLoggedEvent(this, "Engage", "ExternalImageShare", "single");
            }
            Intent intent = new Intent(this, SelectedMediaActivity.class);
            intent.putExtra("EXTRA_MULTIPLE_PHOTOS", multiple);
            intent.putExtra("source", PickerSource.EXTERNAL_PHOTO_SHARE);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
            // finish only schedules the close, so this event is still sent after it.
            trackDeeplink("started_photo_upload_flow", "external");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 5 is handled. A grant reruns shareImages in the stored mode. A denial
        // with a non-empty permissions array shows the never-again message and closes the router,
        // while an empty array, as for a cancelled request, does nothing.
        if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareImages(multipleShare);
            } else {
                if (permissions.length > 0) {
                    Toast.makeText(this, getString(R.string.permission_dialog_neveragain_message), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    private void openUserProfile() {
        try {
            // An empty value returns before finish; a non-numeric value makes parseInt throw, and
            // that is logged.
            if (routeValue == null || routeValue.length() <= 0)
                return;

            Intent intent;
            intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("Source", "Router");
            intent.putExtra("USERID", Integer.parseInt(routeValue));
            startActivity(intent);
            finish();
        }
        catch(Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    private void openRestaurant() {
        try {
            // buildRestaurantIntent returns null for a missing or non-integer id, as in /r/abc;
            // then nothing starts but the router still finishes.
            Intent resIntent = buildRestaurantIntent();
            if (resIntent != null) {
                startActivity(resIntent);
            }
            finish();
        } catch(Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    private void openHygiene() {
        try{
            // routeValue goes straight into parseInt, so a non-numeric id throws before finish and
            // is only logged.
            Intent intent = HygieneActivity.getIntent(URLRouter.this, Integer.parseInt(routeValue));
            if(intent != null){
                startActivity(intent);
            }
            finish();
        } catch (Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    private void openEvent(String type) {
        try {
            Uri uri = getIntent().getData();
            // The event type comes from the path and the restaurant from the res_id query
            // parameter; without a non-blank res_id the unfiltered event list opens. A non-numeric
            // res_id throws, and the catch also opens the unfiltered list.
            if (uri.getQueryParameter("res_id") != null && uri.getQueryParameter("res_id").trim().length() > 0) {
                SinglePostPage.startWithPostId(this, Integer.parseInt(uri.getQueryParameter("res_id")), type, "event", true);
            } else {
                openEventList(null);
            }
            finish();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            openEventList(null);
        }
    }

    /**
     * A null categoryId means no ctl_id filter was given.
     */
    private void openEventList(@Nullable String categoryId) {
        EventListActivity.Companion.start(this, categoryId);
    }

    /**
     * Returns null unless routeValue is non-empty and AppUtils.isInteger accepts it. Otherwise it
     * builds the Init bundle for TabbedRestaurantActivity, tagged with external as trigger
     * identifier and deeplink as trigger page.
     */
    private Intent buildRestaurantIntent() {
        Intent intent;

        if (routeValue == null || routeValue.length() <= 0 || !AppUtils.isInteger(routeValue)) {
            return null;
        }

        try {
            intent = new Intent(this, TabbedRestaurantActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Source", "Router");
            bundle.putInt("res_id", Integer.parseInt(routeValue));
            bundle.putString("trigger_identifier", "external");
            bundle.putString("trigger_page", "deeplink");
            bundle.putString("event_type", "button_tap");
            intent.putExtra("Init", bundle);
            return intent;
        }catch (Exception e){
            CrashlyticsLogger.logException(e);
            return null;
        }
    }

    private void openPhoto() {
        try {
            if (routeValue == null || routeValue.length() <= 0)
                return;

            // The photo id stays a string; single_photo is the string "true", not a boolean, and
            // the count is fixed at 1.
            Intent intent = new Intent(this, ZGallery.class);
            intent.putExtra("single_photo", "true");
            intent.putExtra("photo_id", routeValue);
            intent.putExtra("total_photo_count", 1);
            startActivity(intent);
            finish();
        } catch(Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    private void openEditorialReview() {
        // A non-integer value skips the stack but still finishes. The stack has HomeActivity at
        // the base, the intent from buildRestaurantIntent for the same routeValue when that is
        // non-null, and the editorial review on top.
        if (AppUtils.isInteger(routeValue)) {
            int reviewId = Integer.parseInt(routeValue);
            startHomeStack(buildRestaurantIntent(), EditorialReviewActivity.Launcher.createIntent(this, null, reviewId, false));
        }
        finish();
    }

    private void openCollection() {
        try {
            if (routeValue == null || routeValue.length() <= 0)
                return;

            // Tracking happens before any parsing, so a malformed id still records
            // opened_collection.
            trackDeeplink("opened_collection", "external");
            Intent intent = new Intent(this, NitroCollectionDetails.class);
            // For c-12/77 the prefix is stripped, giving city_id 12 and id 77, and routeType
            // itself is overwritten; for c/77 only id is sent.
            if (routeType.contains("c-")) {
                routeType = routeType.replaceAll("c-", "");
                intent.putExtra("city_id", Integer.parseInt(routeType));
            }
            intent.putExtra("source", "URLRouter");
            intent.putExtra("id", Integer.parseInt(routeValue));
            startActivity(intent);
            finish();
        } catch(Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    private void openUcCollection(){
        try{
            if(routeValue == null || routeValue.length() <= 0)
                return;

            trackDeeplink("opened_collection", "external");
            Intent intent = new Intent(this, NitroCollectionDetails.class);
            intent.putExtra("source", "URLRouter");
            // routeValue is passed unparsed as UC_HASH, so any non-empty string is accepted.
            intent.putExtra("UC_HASH", routeValue);
            startActivity(intent);
            finish();
        }
        catch (Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Shared by the collection and share flows; every call site shown passes external as the
     * action.
     */
    private void trackDeeplink(String event, String action){
        JumboManager.trackScreenEvent(event, "deeplink", action, "", "button_tap");
    }

    private void openReview() {
        try {
            // A parse failure is logged; otherwise openReviewDetails starts the screen and
            // finishes the router.
            if (!StringUtils.isBlank(routeValue)) {
                openReviewDetails(Integer.parseInt(routeValue));
            }
        } catch (Exception e){
            CrashlyticsLogger.logException(e);
        }
    }
    /**
     * Reached for path types containing t that matched no earlier test; routeValue must parse as
     * an int tab id, and failures only print a stack trace.
     */
    private void openCrystalTab(){
        try {
            if (routeValue == null || routeValue.length() <= 0)
                return;

            Intent intent = new Intent(this, CrystalInitHelper.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("tabId", Integer.parseInt(routeValue));
            startActivity(intent);
            finish();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context and no flags, and has no try, so a non-numeric tabID throws up
     * to routeIntent's catch, where it is logged.
     */
    private void openCrystalTabNoFlags(String tabID) {
        Intent intent = new Intent(getApplicationContext(), CrystalInitHelper.class);
        intent.putExtra("tabId", Integer.parseInt(tabID));
        startActivity(intent);
        finish();
    }

    /**
     * Same intent as openCrystalTab, but the id comes from the custom-scheme segment rather than
     * routeValue.
     */
    private void openCrystalTabFromSegment(String tabID) {
        try {
            Intent intent = new Intent(this, CrystalInitHelper.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("tabId", Integer.parseInt(tabID));
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by numeric preorder links to close the router without opening another screen.
     */
    private void closeActivity(int resultCode) {
        try {
            finish();
        } catch(Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Fallback for unmatched links; it replaces currentIntent with the splash intent before
     * starting it.
     */
    private void openSplash(){
        currentIntent = new Intent(this, Splash.class);
        startActivity(currentIntent);
        finish();
    }

    private void openHome(){
        try {
            // Only the values nearby and city are handled, in any letter case. For example,
            // /home/city/4 opens HomeActivity with city 4, while /home/city/abc logs the parse
            // error, keeps cityID at 0 and opens the splash.
            if (!StringUtils.isBlank(routeValue)) {
                if (routeValue.equalsIgnoreCase("nearby")) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("nearby", true);
                        openHomeWithBundle(bundle);
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }
                } else if (routeValue.equalsIgnoreCase("city")) {
                    if (!StringUtils.isBlank(routeExtra)) {
                        int cityID = 0;
                        try {
                            cityID = Integer.parseInt(routeExtra);
                        } catch (Exception e) {
                            CrashlyticsLogger.logException(e);
                        }
                        if (cityID > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("city", cityID);
                            openHomeWithBundle(bundle);
                        } else {
                            openSplash();
                        }
                    } else {
                        openSplash();
                    }
                } else {
                    openSplash();
                }
            } else {
                openSplash();
            }
            finish();
        } catch(Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * The clear-top and single-top flags bring an existing HomeActivity forward instead of
     * stacking another. A null bundle is replaced so that Source Router is always set. Callers do
     * the finishing.
     */
    private void openHomeWithBundle(Bundle bundle){
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if(bundle == null){
            bundle = new Bundle();
        }
        bundle.putString("Source", "Router");
        homeIntent.putExtras(bundle);
        startActivity(homeIntent);
    }

    /*
    Facebook deep links carry the target type in ztype and its id in zid.
     */

    private void routeFacebookLink(){

        // Reads ztype and zid from the query. A missing value shows a toast, but routeByType still
        // runs and its catch logs the resulting failure.
        Uri uri = getIntent().getData();
        if(uri != null) {
            try {
                String router_type = uri.getQueryParameter("ztype");
                String router_id = uri.getQueryParameter("zid");
                if (router_type == null || router_id == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.unable_to_open), Toast.LENGTH_SHORT).show();
                }
                routeByType(router_type, router_id);
            } catch (Exception e){
                CrashlyticsLogger.logException(e);
            }
        }
    }


    /**
     * Unknown types match no branch and start nothing. User, restaurant and review ids are parsed
     * as ints; photo ids are kept as strings.
     */
    public void routeByType(String router_type, String router_id){
        try{
            if (router_type.equals("user")) {
                openUserProfileById(Integer.parseInt(router_id));
            } else if (router_type.equals("restaurant")) {
                openRestaurantById(Integer.parseInt(router_id));
            } else if (router_type.equals("photo")) {
                openPhotoById(router_id);
            } else if (router_type.equals("review")) {
                openReviewDetails(Integer.parseInt(router_id));
            }
        } catch (Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Unlike openUserProfile, the extra key here is lowercase source.
     */
    private void openUserProfileById(int userId){
        Intent userProfileIntent;
        userProfileIntent = new Intent(this, UserProfileActivity.class);
        userProfileIntent.putExtra("source", "Router");
        userProfileIntent.putExtra("USERID", userId);
        startActivity(userProfileIntent);
        finish();
    }

    /**
     * Forwards the query string unchanged, possibly null, and does not finish the router.
     */
    public void openGoldPlan(@Nullable String urlQueryString) {
        GoldPlanPageActivity.start(this, urlQueryString);
    }

    /**
     * Builds the same Init bundle as buildRestaurantIntent, except for the Source value, from an
     * id that is already parsed.
     */
    private void openRestaurantById(int restaurantId){
        Intent restaurantIntent;
        try {
            restaurantIntent = new Intent(this,TabbedRestaurantActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Source", "mContext");
            bundle.putInt("res_id", restaurantId);
            bundle.putString("trigger_identifier", "external");
            bundle.putString("trigger_page", "deeplink");
            bundle.putString("event_type", "button_tap");
            restaurantIntent.putExtra("Init", bundle);
            startActivity(restaurantIntent);
            finish();
        } catch(Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Shared by path review links and routeByType; it finishes right after starting the screen.
     */
    private void openReviewDetails(final int reviewId) {
        startActivity(ReviewDetails.Companion.newIntent(URLRouter.this, reviewId));
        finish();
    }

    /**
     * Mirrors openPhoto for ids from the zid parameter, without the empty check.
     */
    private void openPhotoById(String photoId){
        Intent singlePhotoIntent;
        singlePhotoIntent = new Intent(this, ZGallery.class);
        singlePhotoIntent.putExtra("single_photo", "true");
        singlePhotoIntent.putExtra("photo_id", photoId);
        singlePhotoIntent.putExtra("total_photo_count", 1);
        startActivity(singlePhotoIntent);
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a back stack from the varargs: HomeActivity first, then each non-null intent in order
     * with the last on top. startActivities launches them together, so Back from the top screen
     * walks down to home.
     */
    private void startHomeStack(Intent... edgeIntent) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(getApplicationContext());
        Intent baseIntent = new Intent(this, HomeActivity.class);
        baseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        taskStackBuilder.addNextIntent(baseIntent);

        if (edgeIntent != null) {
            for (Intent intent : edgeIntent) {
                if (intent != null)
                    taskStackBuilder.addNextIntent(intent);
            }
        }
        taskStackBuilder.startActivities();
    }
}
