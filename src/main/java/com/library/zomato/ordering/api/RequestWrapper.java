/*
 * Caches and fetches server responses, keyed by URL, through a static ResponseCacheManager.
 * fetchhttp and fetchSimpleHttp turn a URL into a response body stream. parse turns that stream
 * into a typed object, chosen by a Type key. Serialize_Object and Deserialize_Object convert that
 * object to and from the byte array kept in each cache record. Request, RequestFromCache,
 * RequestHttp and requestHttpThenCache combine these steps in different cache and network orders.
 * Initialize must run before any method that touches helper.
 */
package com.library.zomato.ordering.api;

import android.content.Context;

import com.library.zomato.ordering.data.AppConfig;
import com.library.zomato.ordering.data.ExpressMealsResponse;
import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.data.LoyaltyRestaurantsList;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.ReferralPromoAppliedResponse;
import com.library.zomato.ordering.data.RestaurantSuggestionResponse;
import com.library.zomato.ordering.data.SavedCart;
import com.library.zomato.ordering.data.TabPollingResponse;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZNotificationCollection;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.data.ZTabsCollection;
import com.library.zomato.ordering.db.ResponseCacheManager;
import com.library.zomato.ordering.db.SexyResponseQuery;
import com.library.zomato.ordering.order.placedorderflow.models.RefundPaymentResponse;
import com.library.zomato.ordering.utils.ZUtil;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.appblocker.AppBlockerConfig;
import com.zomato.zdatakit.restaurantModals.AddressFormData;
import com.zomato.zdatakit.restaurantModals.Location3;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds only static state and static methods, so one cache database is shared by every caller in
 * the process.
 */
public class RequestWrapper {

    /**
     * Most string constants below are Type keys. Deserialize_Object and parse compare them, mostly
     * case-insensitively, to choose a cast or a parser; a key that no branch matches yields null.
     */
    public final static String TEST = "TestObject";
    public final static String RESTAURANTLIST = "ArrayList";
    public final static String QUERYRESTAURANTLIST = "QueryArrayList";
    public final static String FOLLOWERS = "followedBy";
    public final static String FOLLOWING = "follows";
    public final static String WISHLIST = "wishlist";
    public final static String NOTIFICATION_PREFERENCES = "NOTIFICATIONSETTINGS";
    public final static String FILTERED_REVIEWS = "filtered reviews";
    public final static String MULTIPLEPHOTODETAILS = "multiple photo details";
    public final static String REVIEWS = "reviews";
    public final static String PHOTODETAILS = "photodetails";
    public final static String NOTIFICATIONS = "notifications";
    public final static String HOTRESTAURANTLIST = "HotArrayList";
    public final static String UPDATEREST = "UpdateList";
    public final static String FAVOURITES = "favourites";
    public final static String ACTIVITIES = "activities";
    public final static String TAGS = "tags";
    public final static String NEWSFEED = "feed";
    public final static String TOPFOODIES = "TopFoodies";
    public final static String SPECIALS = "Specials";
    public final static String SUGGESTEDUSERS = "SUGGESTEDUSERS";
    public final static String COLLECTIONS = "COLLECTIONS";
    public final static String COLLECTION_DETAILS = "COLLECTION_DETAILS";
    /**
     * Integer marker with the value -1; nothing in this class reads it.
     */
    public final static int FAV = -1;
    public final static String TOPREST = "TopRestaurants";
    public final static String FEATUREDREVIEWS = "FEATUREDREVIEWS";
    public final static String RECOMMENDATIONS = "recommendations";

    public static final String FILTERED_REVIEWS_RESPONSE = "filtered_reviews_response";
    public static final String EXPERT_REVIEW_RESPONSE = "expert_review_response";
    public static final String UPLOADED_PHOTOS = "UPLOADED_PHOTOS";

    public static final String CITYZONEDETAIL = "ZoneDetailsCity";
    public static final String CITYARRAYLIST = "CITYARRAY";
    public static final String CITYDETAILLIST = "CITYDETAIL";
    public static final String CITYSUBZONEDETAIL = "SubZoneDetailsCity";
    public static final String CITYHASHLIST = "CITYHASH";
    public static final String USERDETAILSMALL = "UserDetailSmall";
    public static final String USER = "UserData";
    public static final String USER_GEOFENCE = "UserGeofence";
    public static final String USER_STATISTICS = "UserStats";
    public static final String USERACTIONRESTAURANTLIST = "UserActionList";
    public static final String PROMOTIONS = "PROMOTIONS";
    public static final String RECENTLY_VIEWED_RESTAURANTS = "RECENTLY_VIEWED_RESTAURANTS";
    public static final String REVIEW_SUGGESTIONS = "REVIEW_SUGGESTIONS";
    public static final String CHECKIN_SUGGESTIONS = "CHECKIN_SUGGESTIONS";
    public static final String ORDERING_SUGGESTIONS = "ORDERING_SUGGESTIONS";
    public static final String SAVED_CART = "SAVED_CART";
    public static final String EXPRESS_MEALS = "EXPRESS_MEALS";
    public static final String CHECKIN_DETAILS = "CHECKIN_DETAILS";
    public static final String TAGGED_USERS = "taggedUsers";
    public static final String EXPERT_SUBZONE = "EXPERT_SUBZONE";
    public static final String APP_START = "APP_START";
    public static final String CACHE_REQUEST = "CACHE_REQUEST";
    public static final String USER_ACTIVITY = "user_activity";
    public static final String APP_CONFIG = "app_config";
    public static final String DELIVERY_INFO = "DELIVERY_INFO";
    public static final String TAB_INFO = "TAB_INFO";
    public static final String TABLE_BOOKING_LIST = "TABLE_BOOKING_LIST";
    public final static String ORDERING_NOTIFICATIONS = "ORDERING_NOTIFICATIONS";

    public static final String USER_CARDS_LIST = "user_cards_list";
    public static final String GET_PAYMENT_METHODS = "GET_PAYMENT_METHODS";
    public static final String ORDERING_TAB_STATUS = "ordering_tab_status";
    public static final String TABS_COLLECTION_ORDERING = "TABS_COLLECTION_ORDERING";
    public static final String ACTIVE_TABS_COLLECTION = "ACTIVE_TABS_COLLECTION";
    public static final String ORDER_PREREQUISITES = "ORDER_PREREQUISITES";
    public static final String SEARCH_LOCATION_SUGGESTIONS = "SEARCH_LOCATION_SUGGESTIONS";
    public static final String SEARCH_VENDOR_LOCATION_SUGGESTIONS = "SEARCH_VENDOR_LOCATION_SUGGESTIONS";
    public static final String REFERRAL_APPLY_PROMO = "referral_apply_promo";

    public static final String BANKS_LIST = "BANKS_LIST";
    public static final String PAYMENT_REFUND = "PAYMENT_REFUND";

    /**
     * Durations in seconds: 3600, 10800 and 86400 (TEMP) respectively.
     */
    public static final int ONE_HOUR = 60 * 60;
    public static final int THREE_HOURS = 60 * 60 * 3;
    public static final int TEMP = 60 * 60 * 24;   // in secs
    public static final String FILTER_CATEGORY = "FILTER_CATEGORY";
    public static final String CHECK_CALL_VERIFICATION = "check_call_verification";
    public static final String LOYALTY_RESTAURANTS = "LOYALTY_RESTAURANTS";
    public final static String GMS_PATH = "get_route";

    /**
     * Null until Initialize assigns it. Every cache method except RemoveFromCache dereferences it
     * without a check, so calling one earlier throws NullPointerException.
     */
    public static ResponseCacheManager helper;

    /**
     * Delegates straight to the cache manager and returns the number of records it reports.
     */
    public static long get_count() {
        return helper.getCount();
    }

    public static boolean clear_cache() {
        return helper.clearQueries();
    }

    /**
     * Returns 0 when no record exists for the URL, so a caller cannot tell a missing record from
     * one stored with timestamp 0.
     */
    public static long get_timestamp(String URL) {
        SexyResponseQuery query = helper.getQuery(URL);
        if (query == null)
            return 0;
        else
            return query.getTimestamp();
    }

    /**
     * Replaces any earlier manager; records written through the old instance are only visible
     * again if the new one opens the same storage.
     */
    public static void Initialize(Context mcontext) {
        helper = new ResponseCacheManager(mcontext);
    }

    /**
     * Uses standard Java serialization, so every object reachable from inputObject must be
     * Serializable, or writeObject throws NotSerializableException, which is an IOException.
     */
    public static byte[] Serialize_Object(Object inputObject) throws IOException {
        ByteArrayOutputStream bteout = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(bteout);
        os.writeObject(inputObject);
        // Closing the stream flushes its internal buffer into bteout; reading the bytes before
        // this could return a truncated record.
        os.close();
        return bteout.toByteArray();
    }

    /**
     * Type chooses only the cast applied to the stored object. A record whose class differs from
     * that cast throws ClassCastException, which is not declared here and so reaches the caller
     * unchecked.
     */
    public static Object Deserialize_Object(byte[] inputArray, String Type)
            throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
                inputArray));
        // Keys are compared with equalsIgnoreCase, so the stored Type casing need not match the
        // constants. A null Type throws NullPointerException here, before any other branch is
        // reached.
        if (Type.equalsIgnoreCase(APP_START)) {
            AppBlockerConfig object = (AppBlockerConfig) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(USER_ACTIVITY)) {
            Object object = in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(NEWSFEED)) {
            Object object = in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(TAGS)) {
            Object object = in.readObject();
            in.close();
            return object;
        }
        else if (Type.equalsIgnoreCase(SEARCH_LOCATION_SUGGESTIONS)) {
            Object object = in.readObject();
            in.close();
            return object;
        }
        else if (Type.equalsIgnoreCase(USER)) {
            User object = (User) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(PHOTODETAILS)) {
            Photo object = (Photo) in.readObject();
            in.close();
            return object;
        } else if (Type == MULTIPLEPHOTODETAILS) {
            ArrayList<Photo> object = (ArrayList<Photo>) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(FAVOURITES)
                || Type.equalsIgnoreCase(FOLLOWERS)
                || Type.equalsIgnoreCase(FOLLOWING)
                || Type.equalsIgnoreCase(WISHLIST)) {
            ArrayList object = (ArrayList) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(TOPREST)) {
            ArrayList object = (ArrayList) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(USERACTIONRESTAURANTLIST)) {
            ArrayList object = (ArrayList) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(NOTIFICATIONS)) {
            ArrayList object = (ArrayList) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(SUGGESTEDUSERS)) {
            ArrayList<User> object = (ArrayList<User>) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(PROMOTIONS)) {
            // PROMOTIONS records hold a plain String rather than a parsed model.
            String object = (String) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(COLLECTIONS)) {
            ArrayList object = (ArrayList) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(RECENTLY_VIEWED_RESTAURANTS)) {
            ArrayList object = (ArrayList) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(REVIEW_SUGGESTIONS)) {
            ArrayList object = (ArrayList) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(CHECKIN_SUGGESTIONS)) {
            ArrayList object = (ArrayList) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(ORDERING_SUGGESTIONS)) {
            RestaurantSuggestionResponse object = (RestaurantSuggestionResponse) in.readObject();
            in.close();
            return object;
        }
        else if(Type.equalsIgnoreCase(CHECKIN_DETAILS)){
            return null;
        }else if (Type.equalsIgnoreCase(DELIVERY_INFO)){
            ZMenuInfo object = (ZMenuInfo) in.readObject();
            in.close();
            return  object;
        } else if(Type.equalsIgnoreCase(TAB_INFO)){
            ZTab object = (ZTab) in.readObject();
            in.close();
            return  object;
        } else if (Type.equalsIgnoreCase(PAYMENT_REFUND)) {
            // Unlike every other branch, read or cast failures here are logged and turned into a
            // null result instead of being thrown to the caller.
            RefundPaymentResponse object = null;
            try {
                object = (RefundPaymentResponse) in.readObject();
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            return  object;
        } else if (Type.equalsIgnoreCase(ACTIVE_TABS_COLLECTION)) {
            ZTabsCollection object = (ZTabsCollection) in.readObject();
            in.close();
            return  object;
        } else if(Type.equalsIgnoreCase(ORDER_PREREQUISITES)) {
            OrderPrerequisites object = (OrderPrerequisites) in.readObject();
            in.close();
            return  object;
        } else if (Type.equalsIgnoreCase(BANKS_LIST)) {
            ArrayList object = (ArrayList) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(LOYALTY_RESTAURANTS)) {
            Object object = in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(EXPRESS_MEALS)) {
            Object object = in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(FILTER_CATEGORY)) {
            HashMap<String, FilterCategory> object = (HashMap<String, FilterCategory>) in.readObject();
            in.close();
            return object;
        } else if (Type.equalsIgnoreCase(SAVED_CART)) {
            SavedCart savedCartItem = (SavedCart) in.readObject();
            in.close();
            return savedCartItem;
        } else if(Type.equalsIgnoreCase(ORDERING_NOTIFICATIONS)) {
            ZNotificationCollection object = (ZNotificationCollection) in.readObject();
            in.close();
            return  object;
        } else if (Type.equals("")) {
            Object object = in.readObject();
            in.close();
            return object;
        } else {
            // Unknown keys close the stream and return null, so Request treats them like a record
            // that could not be restored.
            in.close();
            return null;
        }
    }

    // Parse the json stream into given type
    public static Object parse(final InputStream stream, final String Type) {
        // Returns without reading; the stream is closed unread.
        if (Type.equalsIgnoreCase(CACHE_REQUEST)) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                CrashlyticsLogger.logException(e);
            }
            return null;
        } else if (Type == APP_START) {
            AppBlockerConfig object = new AppBlockerConfig();
            try {
                object = OrderGsonParser.parseAppStartResponse(stream);
            } catch (Throwable e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if (Type.equalsIgnoreCase(USER)) {
            User object = null;
            try {
                object = OrderGsonParser.parseUser(stream);
            } catch (Throwable e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if (Type.equalsIgnoreCase(SEARCH_LOCATION_SUGGESTIONS)) {
            ArrayList<Location3> object = null;
            try {
                object = OrderGsonParser.parseLocationSuggestions(stream);
            } catch (Throwable e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if(Type.equalsIgnoreCase(ORDERING_SUGGESTIONS)) {
            RestaurantSuggestionResponse object = new RestaurantSuggestionResponse();
            try {
                object = OrderGsonParser.parseRestaurantSuggestionResponse(stream);
            } catch (Throwable e) {
                // This branch also logs a named custom event before the exception, so these
                // failures can be counted on their own.
                CrashlyticsLogger.logCustomEvent("O2 Search AccountDetailResponse Parse Failed");
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if(Type.equalsIgnoreCase(DELIVERY_INFO)){
            ZMenuInfo object = new ZMenuInfo();
            try {
                object = OrderGsonParser.parseMenuInfo(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        }
        else if(Type.equalsIgnoreCase(TAB_INFO)){
            ZTab object = new ZTab();
            try {
                object = OrderGsonParser.parseTab(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if (Type.equalsIgnoreCase(REFERRAL_APPLY_PROMO)) {
            ReferralPromoAppliedResponse object = new ReferralPromoAppliedResponse();
            try {
                object = OrderGsonParser.parseReferralPromoResponse(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if (Type.equalsIgnoreCase(ACTIVE_TABS_COLLECTION)) {
            ZTabsCollection object = new ZTabsCollection();
            try {
                object = OrderGsonParser.parseActiveTabCollection(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if (Type.equalsIgnoreCase(TABS_COLLECTION_ORDERING)) {
            ZTabsCollection object = new ZTabsCollection();
            try {
                object = OrderGsonParser.parseTabsCollection(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if (Type.equalsIgnoreCase(ORDER_PREREQUISITES)) {
            OrderPrerequisites object = new OrderPrerequisites();
            try {
                object = OrderGsonParser.parseOrderPrerequisites(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if (Type.equalsIgnoreCase(ORDERING_TAB_STATUS)) {
            TabPollingResponse object = null;
            try {
                object = OrderGsonParser.parseOrderTabPollingResponse(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if (Type.equalsIgnoreCase(APP_CONFIG)) {
            AppConfig object = null;
            try {
                object = OrderGsonParser.parseAppConfig(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return object;
        } else if (Type.equalsIgnoreCase(FILTER_CATEGORY)) {
            HashMap<String,FilterCategory> searchFilter = new HashMap<String, FilterCategory>();
            try {
                searchFilter = OrderGsonParser.searchFilter(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return searchFilter;
        } else if (Type.equalsIgnoreCase(SEARCH_VENDOR_LOCATION_SUGGESTIONS)) {
            AddressFormData userLocation = new AddressFormData();
            try {
                userLocation = OrderGsonParser.getLocation(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return userLocation;
        } else if (Type.equalsIgnoreCase(LOYALTY_RESTAURANTS)) {
            LoyaltyRestaurantsList loyaltyRestaurantsResponse = new LoyaltyRestaurantsList();
            try {
                loyaltyRestaurantsResponse = OrderGsonParser.parseLoyaltyRestaurants(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return loyaltyRestaurantsResponse;
        } else if (Type.equalsIgnoreCase(EXPRESS_MEALS)) {
            ExpressMealsResponse expressMealsResponse = new ExpressMealsResponse();
            try {
                expressMealsResponse = OrderGsonParser.parseExpressMealsResponse(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return expressMealsResponse;
        } else if (Type.equalsIgnoreCase(CHECK_CALL_VERIFICATION)) {
            // The primitive result is autoboxed to Boolean on return, so a failed parse yields
            // Boolean.FALSE rather than null.
            boolean checkCallVerificationResponse = false;
            try {
                checkCallVerificationResponse = OrderGsonParser.parseCheckCallVerificationResponse(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return checkCallVerificationResponse;
        } else if (Type.equalsIgnoreCase(PAYMENT_REFUND)) {
            RefundPaymentResponse refundPaymentResponse = new RefundPaymentResponse();
            try {
                refundPaymentResponse = OrderGsonParser.parseRefundPaymentResponseModel(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return refundPaymentResponse;
        } else if (Type.equalsIgnoreCase(ORDERING_NOTIFICATIONS)) {
            ZNotificationCollection object  = new ZNotificationCollection();
            try {
                object = OrderGsonParser.parse_OrderNotifications(stream);
            } catch (Exception e) {
               CrashlyticsLogger.logException(e);
            }
            // This branch closes the stream itself after parsing and only prints a close failure;
            // the other parser branches leave closing to OrderGsonParser.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return  object;
        } else {
            try {
                // A null stream throws NullPointerException here, which is caught and logged, so
                // an unknown Type always ends in null.
                stream.close();
            } catch (Exception Error) {
                CrashlyticsLogger.logException(Error);
            }
            return null;
        }
    }

    /**
     * Returns the body stream only for HTTP 200. Any other status, a null response or any
     * exception yields null, so callers cannot tell these cases apart. The caller owns the
     * returned stream and must close it, directly or through parse.
     */
    public static InputStream fetchhttp(String URL) {
        InputStream is;
        try {
                final Request.Builder builder = new Request.Builder().url(URL);
                ZUtil.ZLog("RW url", URL + ".");
            // Default headers are added to the builder before it is built, so every request made
            // here carries them.
            Request.Builder request = ApiHttpClient.addDefaultHeaders(builder);

            final long startTime = System.currentTimeMillis();
            // Runs through ApiHttpClient.execute; fetchSimpleHttp uses executeWithoutRetry
            // instead, which is the only difference between the two methods.
            final Response response = ApiHttpClient.execute(!(request instanceof Request.Builder) ?
                    request.build() : OkHttp3Instrumentation.build(request));

            final long endTime = System.currentTimeMillis();
            // Logs the elapsed wall-clock time; for example, a start of 1,000 ms and an end of
            // 1,250 ms logs 250.
            ZUtil.ZLog("fetchhttp(); LocationResponse Time: ", endTime-startTime);

            if (response != null) {
                final int statusCode = response.code();
                if (statusCode == HttpURLConnection.HTTP_OK)
                    is = NetworkUtils.openBody(response);
                else {
                    ZUtil.ZLog("fetchhttp(); LocationResponse Code: ", statusCode + "-------" + URL);
                    return null;
                }
            }else {
                return null;
            }
        } catch (Exception e) {
            ZUtil.ZLog("Error fetching http url", e.toString());
            CrashlyticsLogger.logException(e);
            return null;
        }
        return is;
    }

    /**
     * Same flow as fetchhttp but without retries. There is no null check on the response: a null
     * response throws at code() and is caught as a Throwable, so it still returns null.
     */
    public static InputStream fetchSimpleHttp(String URL) {
        InputStream is;
        try {
            final Request.Builder builder = new Request.Builder().url(URL);
            ZUtil.ZLog("RW url", URL + ".");
            Request.Builder request = ApiHttpClient.addDefaultHeaders(builder);

            final long startTime = System.currentTimeMillis();
            final Response response = ApiHttpClient.executeWithoutRetry(!(request instanceof Request.Builder) ?
                    request.build() : OkHttp3Instrumentation.build(request));

            final long endTime = System.currentTimeMillis();
            ZUtil.ZLog("fetchhttp(); LocationResponse Time: ", endTime-startTime);

            final int statusCode = response.code();
            if (statusCode == HttpURLConnection.HTTP_OK)
                is = NetworkUtils.openBody(response);
            else {
                ZUtil.ZLog("fetchhttp(); LocationResponse Code: ", statusCode+"-------"+URL);
                return null;
            }

        } catch (Throwable e) {
            ZUtil.ZLog("Error fetching http url", e.toString());
            CrashlyticsLogger.logException(e);
            return null;
        }
        return is;
    }

    // checks the presence of a particular key in the cache
    public static boolean presentInCache(String Url) {
        // Tests only whether a record exists; it ignores the record's ttl, so an expired record
        // still counts as present.
        return helper.getQuery(Url) != null;
    }

    // Request Data From URL - Type example - RESTAURANTLIST
    public static Object Request(String Url, String Type, int others_Id) {
        InputStream inputstream = null;
        Object object = null;
        byte[] object_in_byte = null;
        long start = 0;
        // The lookup happens outside the try block, so an uninitialized helper throws
        // NullPointerException to the caller instead of being logged.
        SexyResponseQuery query_result = helper.getQuery(Url);
        try {
            if (query_result == null) {
                ZUtil.ZLog("RequestWrapper", "Query Null");
                inputstream = fetchhttp(Url);
                if (inputstream != null){
                    // The timestamp is taken after the download finishes but before parsing, and
                    // it becomes the stored record's timestamp.
                    start = System.currentTimeMillis();
                    object = parse(inputstream, Type);
                }
                else {
                    return null;
                }
            } else {
                ZUtil.ZLog("RequestWrapper", "Query Not Null");
                object_in_byte = query_result.getObject();
                try {
                    object = Deserialize_Object(object_in_byte, Type);
                } catch (IOException e) {
                    CrashlyticsLogger.logException(e);
                    ZUtil.ZLog("Error", "Deserialization Error IO 2");
                    // fetchhttp may return null here. What that yields depends on the parse branch
                    // for Type: some return a seeded empty object, which is then cached. A null
                    // result removes the stale record.
                    inputstream = fetchhttp(Url);
                    start = System.currentTimeMillis();
                    object = parse(inputstream, Type);
                    if (object == null) {
                        helper.deleteQuery(Url);
                        return null;
                    }

                    // cache the re-fetched response
                    try {
                        // A successful re-fetch overwrites the unreadable record by adding a new
                        // one under the same URL.
                        byte[] test = Serialize_Object(object);
                        SexyResponseQuery query = new SexyResponseQuery(Url, Type, others_Id, start,
                                -1, test);
                        helper.addQuery(query);
                        return object;
                    } catch (IOException serializationError) {
                        CrashlyticsLogger.logException(serializationError);
                        ZUtil.ZLog("Error", "Serialization Error");
                    } catch (OutOfMemoryError err) {
                        CrashlyticsLogger.logException(err);
                    }
                    return null;
                } catch (ClassNotFoundException e) {
                    CrashlyticsLogger.logException(e);
                    return null;
                } catch (Exception e) {
                    CrashlyticsLogger.logException(e);
                    return null;
                }
                try {
                    // A ttl of -1 means the record never expires. All records written by this
                    // class use -1, so for them this check returns at once.
                    if (query_result.getTtl() == -1) {
                        return object;
                    }
                    // The timestamp is read in milliseconds and ttl is scaled by 1000. For
                    // example, a timestamp of 1,000,000 and a ttl of 60 give a limit of 1,060,000.
                    // From that point on the object is returned; before it, a null object removes
                    // the record.
                    if (System.currentTimeMillis() >= query_result.getTimestamp()
                            + (query_result.getTtl()) * 1000)
                        return object;

                    // bad request has occurred, do not cache and return null
                    if (object == null) {
                        helper.deleteQuery(Url);
                    }
                } catch (Exception e){
                    CrashlyticsLogger.logException(e);
                }
                return object;
            }

            // putting in db
            try {
                // Serialize_Object accepts null, so a failed parse is first written and then
                // removed by the check below, which leaves no record for the URL.
                byte[] test = Serialize_Object(object);
                Long timestamp = start;
                SexyResponseQuery query = null;
                query = new SexyResponseQuery(Url, Type, others_Id, timestamp,
                        -1, test);
                helper.addQuery(query);

                // Parsed object is null, so drop it from the cache
                if (object == null) {
                    ZUtil.ZLog("RequestWrapper", "Parsed Obj null");
                    // Removing the null record lets the next call fetch again instead of restoring
                    // null from the cache.
                    helper.deleteQuery(Url);
                }
            }catch(IOException e){
                ZUtil.ZLog("Error", "Serialization Error");
                CrashlyticsLogger.logException(e);
            } catch(OutOfMemoryError err){
                CrashlyticsLogger.logException(err);
            }
            catch (Exception e){
                CrashlyticsLogger.logException(e);
            }
        } catch (Exception e){
            CrashlyticsLogger.logException(e);
        }
        return object;
    }

    /**
     * Never touches the network. It returns null when there is no record or the bytes cannot be
     * read; an unknown Type also yields null through Deserialize_Object.
     */
    public static Object RequestFromCache(String Url, String Type,
                                          int others_Id) {
        byte[] object_in_byte = null;
        Object Object = null;
        SexyResponseQuery query_result = helper.getQuery(Url);
        if (query_result == null) {
            return null;
        } else {
            object_in_byte = query_result.getObject();
            try {
                Object = Deserialize_Object(object_in_byte, Type);
            } catch (IOException e) {
                CrashlyticsLogger.logException(e);
                return null;
            } catch (ClassNotFoundException e) {
                CrashlyticsLogger.logException(e);
                return null;
            }

            if (query_result.getTtl() == -1) {
                return Object;
            }
            // Unlike Request, this compares seconds, and the stored timestamp is treated as
            // seconds. For example, a timestamp of 1,000 and a ttl of 3,600 expire at second
            // 4,600.
            long secondsSinceEpoch = System.currentTimeMillis() / 1000;
            if (secondsSinceEpoch >= query_result.getTimestamp() + (query_result.getTtl())) {
                // An expired record is deleted, but its object is still returned for this one
                // call; the next call finds nothing.
                helper.deleteQuery(Url);
                return Object;
            }
        }

        return Object;
    }

    /**
     * Inserts or replaces the record for Url with the current time in milliseconds and ttl -1, so
     * the stored object never expires. The existence check decides whether updateQuery or addQuery
     * runs.
     */
    public static void Update(String Url, Object object, String Type,
                              int others_Id) {
        if (helper.getQuery(Url) != null) {
            try {
                byte[] test = Serialize_Object(object);
                long temp = System.currentTimeMillis();
                SexyResponseQuery query = new SexyResponseQuery(Url, Type,
                        others_Id, temp, -1, test);
                helper.updateQuery(query);
            } catch(Exception e){
                CrashlyticsLogger.logException(e);
                ZUtil.ZLog("Error", "Serialization Error");
            }catch(OutOfMemoryError err){
                CrashlyticsLogger.logException(err);
            }
        } else {
            try {
                byte[] test = Serialize_Object(object);
                long temp = System.currentTimeMillis();
                SexyResponseQuery query = new SexyResponseQuery(Url, Type,
                        others_Id, temp, -1, test);
                helper.addQuery(query);
            } catch(Exception e){
                CrashlyticsLogger.logException(e);
                ZUtil.ZLog("Error", "Serialization Error");
            }catch(OutOfMemoryError err){
                CrashlyticsLogger.logException(err);
            }
        }
    }

    /**
     * Removes the cache against a particular URL key
     * @param Url String Key for the record
     */
    public static void RemoveFromCache(String Url) {
        try {
            helper.deleteQuery(Url);
        } catch(Exception | Error e){
            CrashlyticsLogger.logException(e);
        }
    }

    // direct http request
    public static Object RequestHttp(String Url, String Type, int others_Id) {
        // Skips the cache entirely, both for reading and writing. A failed fetch hands null to
        // parse, which closes nothing and returns whatever its Type branch yields.
        final InputStream inputStream = fetchhttp(Url);
        return parse(inputStream,Type);
    }

    // http request, cached on success, else falls back to Request
    public static Object requestHttpThenCache(String Url, String Type, int others_Id) {
        // Network first. A failed fetch or a null parse result falls back to Request, which serves
        // the cached record if there is one and otherwise tries the network a second time.
        final InputStream inputStream = fetchhttp(Url);
        if (inputStream == null) {
            return Request(Url, Type, others_Id);
        }
        Object object = parse(inputStream,Type);
        if (object != null) {
            // Only non-null results are written, with ttl -1, replacing any older record for the
            // URL.
            Update(Url, object, Type, others_Id);
            return object;
        } else {
            return Request(Url, Type, others_Id);
        }
    }
}
