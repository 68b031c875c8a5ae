/*
 * Static helpers that turn app actions into analytics events. Most build a JumboEvent with a name
 * and up to four string variables and hand it to JumboManager, either through trackJumboEvent or
 * through trackEvent with two empty strings; a few send maps or screen views instead. Several
 * methods fill fixed slots from shared state: variable1 is "android", variable2 is the stored
 * app_id preference and variable3 is the stored uid, or the values are city, place and entity data
 * read from LocationKit. Thin public wrappers such as the JAD, cuisine and collection methods pass
 * a fixed name or action to a private builder, which drops the event when its inputs are empty or
 * hold marker values. The Context-taking methods send nothing for internal users, and
 * logPackageSetIfChanged keeps the last sent set in preferences so an unchanged set is not sent
 * again.
 */
package com.application.zomato.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.application.zomato.app.AppUtils;
import com.application.zomato.settings2.AppPreferences;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.common.AnalyticsTracker;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class JumboEventTracker {

    /*
     * event: restaurant_page_special_event_tapped
     */
    public static void logRestaurantSpecialEvent(String specialEventID) {
        // Blank IDs send nothing; the ID goes in variable1 and the other variables stay unset.
        if (!StringUtils.isBlank(specialEventID))
            JumboManager.trackJumboEvent(JumboEvent.builder().setEventName("restaurant_page_special_event_tapped")
                    .setVariable1(specialEventID)
                    .build());
    }

    /**
     * Shifts the three fields one slot to the right: variable1 is always an empty string, so f1,
     * f2 and f3 land in variable2 to variable4. Blank names send nothing.
     */
    public static void logCustomEvent(String name, String f1, String f2, String f3) {
        if (!StringUtils.isBlank(name))
            JumboManager.trackJumboEvent(JumboEvent.builder().setEventName(name)
                    .setVariable1("")
                    .setVariable2(f1)
                    .setVariable3(f2)
                    .setVariable4(f3)
                    .build());
    }

    /*
     * event: Brand page Order Now Click
     */
    public static void logBrandPageOrderNowClicked(int orderNowBtnId) {
        // Both IDs default to empty strings, so the event is still sent when no location is known.
        String cityId = "";
        String subzoneId = "";
        ZomatoLocation current = LocationKit.Companion.getZomatoLocation();
        // A location without a place leaves both IDs empty even if a city is set; with a place but
        // no city, only subzoneId is filled.
        if(current!=null&& current.getPlace()!=null) {
            cityId = current.getCity() != null ? String.valueOf(current.getCity().getId()) : "";
            subzoneId = String.valueOf(current.getPlace().getDeliverySubzoneId());
        }
        // The button id becomes text by string concatenation, so 3 is sent as "3".
        JumboManager.trackJumboEvent(JumboEvent.builder().setEventName("BrandPageOrderNowClicked")
                .setVariable1(orderNowBtnId +"")
                .setVariable2(cityId)
                .setVariable3(subzoneId).build());
    }

    /*
     *Event name for values with a user id and appid
     */
    public static void logAppEvent(String name) {
        // Null or empty names are skipped. Variable2 falls back to an empty string when no app_id
        // is stored, and the uid is sent in its String.valueOf form.
        if (!TextUtils.isEmpty(name)) {
            JumboManager.trackJumboEvent(JumboEvent.builder().setVariable1("android")
                    .setVariable2(AppPreferences.getString("app_id", ""))
                    .setVariable3(String.valueOf(AppPreferences.getUid()))
                    .setEventName(name)
                    .build());
        }
    }

    /*
     *Simple event name with no extra params
     */
    public static void logAppEventSimple(String name) {
        // Passing 0 makes logAppEventWithValue leave variable4 empty, so this sends only the
        // android, app_id and uid slots.
        logAppEventWithValue(name, 0);
    }

    /*
     *Event name for values with user id and app id and an optional value
     */
    public static void logAppEventWithValue(String name, int value) {
        // Zero is the no-value marker: value 0 sends an empty variable4 and value 5 sends "5", so
        // a real zero cannot be reported through this method.
        if (!StringUtils.isBlank(name)) {
            JumboManager.trackJumboEvent(JumboEvent.builder().setVariable1("android")
                    .setVariable2(AppPreferences.getString("app_id", ""))
                    .setVariable3(String.valueOf(AppPreferences.getUid()))
                    .setVariable4(value != 0 ? String.valueOf(value) : "")
                    .setEventName(name)
                    .build());
        }
    }

    /*
     * Event name for values with a user id, appid and value
     */
    public static void logAppEventWithExtra(String name, String value) {
        // Same slots as logAppEventWithValue, but variable4 is the given string passed through
        // String.valueOf instead of a number.
        if (!StringUtils.isBlank(name)) {
            JumboManager.trackJumboEvent(JumboEvent.builder()
                    .setVariable1("android")
                    .setVariable2(AppPreferences.getString("app_id", ""))
                    .setVariable3(String.valueOf(AppPreferences.getUid()))
                    .setVariable4(String.valueOf(value))
                    .setEventName(name)
                    .build());
        }
    }

    /*
     * Sends an analytics event unless the user is internal
     */
    public static void trackLoggedEvent(Context context, String tag, String eventAction, String resId) {
        // Delegates with -1 seconds, which trackTimedEvent treats as no value.
        trackTimedEvent(context, tag, eventAction, resId, -1);
    }

    /*
     * Sends an analytics event unless the user is internal; -1 sends it without a value
     */
    public static void trackTimedEvent(Context context, String tag, String eventAction, String resId, long seconds) {
        // Internal users produce no event at all.
        if (!AppUtils.isInternalUser(context)) {
            // Only exactly -1 selects the value-less call; 0 or any other negative number is still
            // sent as a value.
            if (seconds == -1)
                AnalyticsTracker.sendEvent(tag, eventAction, resId);
            else
                AnalyticsTracker.sendEventWithValue(tag, eventAction, resId, seconds);
        }
    }

    /*
     *Tracks Package set on the device if changed
     */
    public static void logPackageSetIfChanged(Set<String> packageSet) {
        // Null or empty sets return before preferences are read, so the saved set is left as it
        // is.
        if (packageSet == null || packageSet.size() == 0) {
            return;

        }

        try {
            // With nothing saved the read returns null, so the first call sends. Set.equals
            // compares contents regardless of order, so the same packages in another order are not
            // sent again.
            Set<String> savedSet = AppPreferences.getStringSet("package_set", null);
            if (savedSet == null || !savedSet.equals(packageSet)) {
                String packageString = StringUtils.joinWith(packageSet, ",");
                JumboEvent tempEvent = JumboEvent.builder().setEventName("appsTracking_v2")
                        .setVariable1(packageString)
                        .build();
                // The event is handed over before the set is saved.
                JumboManager.trackJumboEvent(tempEvent);
                // Saving after tracking means a throw from trackJumboEvent skips the save, and the
                // next call sends the set again.
                AppPreferences.putStringSet("package_set", packageSet);
            }
        } catch (Exception e) {
            // Any failure is reported by its message only and swallowed, so callers never see an
            // exception.
            CrashlyticsLogger.logCustomEvent(e.getMessage());
        }
    }

    /**
     * Sends a screen view named Screen unless the user is internal.
     */
    public static void sendTrackingEvent(Context context, String Screen) {
        if (AppUtils.isInternalUser(context)) {
            return;
        }

        AnalyticsTracker.sendScreenView(Screen);
    }

    /**
     * Like sendTrackingEvent, but passes parameterPassed to AnalyticsTracker as the campaign
     * value.
     */
    public static void sendTrackingEventWithParam(Context context, String Screen, String parameterPassed) {
        if (AppUtils.isInternalUser(context)) {
            return;
        }

        AnalyticsTracker.sendScreenViewWithCampaign(Screen, parameterPassed);
    }

    /**
     * The ID goes in variable2 and variable1 stays unset; the review and O2 rating loggers below
     * use the same layout under other event names.
     */
    public static void logRatingSuccessful(String resID) {
        JumboEvent event = JumboEvent.builder().setEventName("rating_successful")
                .setVariable2(resID)
                .build();

        // trackEvent takes two extra strings after the event; every call in this class passes
        // empty strings for both.
        JumboManager.trackEvent(event, "", "");
    }

    public static void logReviewWithPhoto(String resID) {
        JumboEvent event = JumboEvent.builder().setEventName("review_successful_with_photo")
                .setVariable2(resID)
                .build();

        JumboManager.trackEvent(event, "", "");
    }

    public static void logReviewNoPhoto(String resID) {
        JumboEvent event = JumboEvent.builder().setEventName("review_successful_no_photo")
                .setVariable2(resID)
                .build();

        JumboManager.trackEvent(event, "", "");
    }

    /**
     * Both call loggers use the event name call_initiated and differ only in variable3, which
     * records whether the button or the phone number started the call.
     */
    public static void logCallInitiatedFromButton(int resID) {
        JumboEvent event = JumboEvent.builder().setEventName("call_initiated")
                .setVariable2(String.valueOf(resID))
                .setVariable3("trigger_call_button")
                .build();

        JumboManager.trackEvent(event, "", "");
    }

    public static void logCallInitiatedFromPhone(int resID) {
        JumboEvent event = JumboEvent.builder().setEventName("call_initiated")
                .setVariable2(String.valueOf(resID))
                .setVariable3("trigger_phone_number")
                .build();

        JumboManager.trackEvent(event, "", "");
    }

    /**
     * The deep link goes in variable1 and the numeric ID, as text, in variable2.
     */
    public static void logO2DeeplinkInitiated(String deepLink, int resID) {
        JumboEvent event = JumboEvent.builder().setEventName("o2initiated_via_deeplink")
                .setVariable1(deepLink)
                .setVariable2(String.valueOf(resID))
                .build();

        JumboManager.trackEvent(event, "", "");
    }

    public static void logO2RatingH1WithPhoto(String resID) {
        JumboEvent event = JumboEvent.builder().setEventName("o2ratingh1_review_successful_with_photo")
                .setVariable2(resID)
                .build();

        JumboManager.trackEvent(event, "", "");
    }


    public static void logO2RatingH1NoPhoto(String resID) {
        JumboEvent event = JumboEvent.builder().setEventName("o2ratingh1_review_successful_no_photo")
                .setVariable2(resID)
                .build();

        JumboManager.trackEvent(event, "", "");
    }

    public static void logO2RatingH2WithPhoto(String resID) {
        JumboEvent event = JumboEvent.builder().setEventName("o2ratingh2_review_successful_with_photo")
                .setVariable2(resID)
                .build();
        JumboManager.trackEvent(event, "", "");
    }

    public static void logO2RatingH2NoPhoto(String resID) {
        // This name ends in with_no_photo, while the H1 counterpart ends in no_photo, so the two
        // must be matched separately.
        JumboEvent event = JumboEvent.builder().setEventName("o2ratingh2_review_successful_with_no_photo")
                .setVariable2(resID)
                .build();
        JumboManager.trackEvent(event, "", "");
    }

    /**
     * Sends a map rather than a JumboEvent: subzone_id as text, with latitude and longitude kept
     * as boxed doubles, under the name user_coordinates.
     */
    public static void logUserCoordinates(int subzoneId, double lat, double lon) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("subzone_id", String.valueOf(subzoneId));
            params.put("latitude", lat);
            params.put("longitude", lon);

            JumboManager.trackObjectMap("user_coordinates", params, "", "");
        } catch (Exception e) {
            // Any exception is logged and swallowed.
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * All four params go straight into variable1 to variable4, unlike logCustomEvent, which shifts
     * them by one slot.
     */
    public static void logEventWithFiveParams(String name, String param1, String param2, String param3, String param4) {
        if (!StringUtils.isBlank(name)) {
            JumboManager.trackJumboEvent(JumboEvent.builder().setEventName(name)
                    .setVariable1(param1)
                    .setVariable2(param2)
                    .setVariable3(param3)
                    .setVariable4(param4)
                    .build());
        }
    }

    /**
     * Fills variable1 to variable3 and leaves variable4 unset.
     */
    public static void logEventWithFourParams(String name, String param1, String param2,
                                              String param3) {
        if (!StringUtils.isBlank(name)) {
            JumboManager.trackJumboEvent(JumboEvent.builder().setEventName(name)
                    .setVariable1(param1)
                    .setVariable2(param2)
                    .setVariable3(param3)
                    .build());
        }
    }

    /*
     * JAD tracking
     */
    private static Map<String, String> buildJadParams(ArrayList<KeyValue> pixels,
                                                      String actionKey, String actionValue) {
        // A null or empty list gives null. Otherwise, pairs whose key and value are both non-empty
        // are copied in list order, and the action is added last. A repeated key keeps the later
        // value, and a pixel with the same key as actionKey is overwritten: pixels (a,1), (b,""),
        // (a,2) with action click give {a=2, action=click}.
        if (pixels != null && pixels.size() > 0) {
            Map<String, String> params = new LinkedHashMap<>(1);
            for (KeyValue track : pixels) {
                if (!TextUtils.isEmpty(track.getKey()) && !TextUtils.isEmpty(track.getValue()))
                    params.put(track.getKey(), track.getValue());
            }

            params.put(actionKey, actionValue);
            return params;
        }

        return null;
    }

    private static void trackJadEvent(ArrayList<KeyValue> list, String action) {
        Map<String, String> params = buildJadParams(list, "action", action);
        // A null map, from a null or empty pixel list, sends nothing; otherwise the map is sent as
        // jadtracking with at least the action entry.
        if (params != null && params.size() > 0)
            JumboManager.trackStringMap("jadtracking", params, "", "");
    }

    /**
     * The three public JAD methods differ only in the action value: serve, impression or click.
     */
    public static void trackJadServe(ArrayList<KeyValue> sourceTracking) {
        trackJadEvent(sourceTracking, "serve");
    }

    public static void trackJadImpression(ArrayList<KeyValue> impression) {
        trackJadEvent(impression, "impression");
    }

    public static void trackJadClick(ArrayList<KeyValue> clicks) {
        trackJadEvent(clicks, "click");
    }

    public static void trackCollectionTap(int collectionId, int collectionLocationLocalityId) {
        logCollectionEvent("collection_tap", collectionId, collectionLocationLocalityId);
    }

    /**
     * Collection ID goes in variable1 and locality ID in variable2, with no check for zero or
     * negative values.
     */
    private static void logCollectionEvent(String name, int collectionId, int collectionLocationLocalityId) {
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(name)
                .setVariable1(String.valueOf(collectionId))
                .setVariable2(String.valueOf(collectionLocationLocalityId))
                .build();

        JumboManager.trackEvent(jumboEvent, "", "");
    }

    public static void logLocationEvent(String eventName) {

        // Null or empty names are skipped; the other values are read from LocationKit and
        // preferences at the moment of the call.
        if (TextUtils.isEmpty(eventName)) return;

        JumboEvent jumboEvent = JumboEvent.builder().setEventName(eventName)
                .setVariable1(String.valueOf(LocationKit.Companion.getCityId()))
                .setVariable2(String.valueOf(AppPreferences.getUserID()))
                .setVariable3(LocationKit.Companion.getEntityType())
                .setVariable4(String.valueOf(LocationKit.Companion.getEntityId()))
                .build();

        JumboManager.trackEvent(jumboEvent, "", "");
    }

    /*
     * cuisine click events
     */
    public static void logCuisineClickHomepage(String cuisineName, int cuisineId) {
        logCuisineEvent("cuisine_click_homepage", cuisineName, cuisineId);
    }


    /*
     * cuisine impression event
     */
    public static void logCuisineImpressionHomepage(String cuisineName, int cuisineId) {
        logCuisineEvent("cuisine_impression_homepage", cuisineName, cuisineId);
    }

    private static void logCuisineEvent(String action, String cuisineName, int cuisineId) {
        // -1 marks a missing cuisine ID, so those events are dropped, as are events with an empty
        // name; an ID of 0 is still sent.
        if (TextUtils.isEmpty(cuisineName) || cuisineId == -1) {
            return;
        }

        JumboEvent tempEvent = JumboEvent.builder().setEventName(action)
                .setVariable1(cuisineName)
                .setVariable2(String.valueOf(cuisineId))
                .build();

        JumboManager.trackEvent(tempEvent, "", "");
    }

    /*
     * Collection expanded Event
     */
    public static void logCollectionExpandedClick(String collName, int collectionId, int collLocationId, int collTagId) {
        logCollectionExpandedEvent("collection_expanded_click_homepage", collName, collectionId, collLocationId, collTagId);
    }

    /*
     * Collection expanded Event
     */
    public static void logCollectionExpandedImpression(String collName, int collectionId, int collLocationId, int collTagId) {
        logCollectionExpandedEvent("collection_expanded_impression_homepage", collName, collectionId, collLocationId, collTagId);
    }

    private static void logCollectionExpandedEvent(String action, String collName, int collectionId, int collLocationId, int collTagId) {
        // Two different markers apply: collectionId 0 means missing, while location and tag IDs
        // use -1. So collLocationId 0 is still sent, but collectionId 0 is not.
        if (TextUtils.isEmpty(collName) || collectionId == 0 || collLocationId == -1 || collTagId == -1) {
            return;
        }

        JumboEvent tempEvent = JumboEvent.builder().setEventName(action)
                .setVariable1(collName)
                .setVariable2(String.valueOf(collectionId))
                .setVariable3(String.valueOf(collLocationId))
                .setVariable4(String.valueOf(collTagId))
                .build();

        JumboManager.trackEvent(tempEvent, "", "");
    }
}
