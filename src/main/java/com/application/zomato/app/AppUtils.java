/*
 * A bag of static helpers. They parse colours, format relative times and distances, gate debug
 * logging, start activities, check login, location and city features, and build small strings and
 * lists from model objects. One chain drives review uploads: buildReviewFromBundle turns screen
 * extras into a PostDetails, submitReviewFromBundle wraps it in an UploadQuery, and uploadReview
 * calls findExistingUploadId so that a second review for the same restaurant updates the stored
 * row instead of adding one. The state shared across calls is the mutable static fields and the
 * two fixed-size thread pools.
 */
package com.application.zomato.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.activities.Splash;
import com.application.zomato.activities.ZomatoActivity;
import com.application.zomato.analytics.ReviewAnalytics;
import com.application.zomato.cache.SuggestionCacheHelper;
import com.application.zomato.location.LocationFetcher;
import com.application.zomato.model.FeedItem;
import com.application.zomato.model.PostDetails;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.upload.UploadManager2;
import com.library.zomato.ordering.db.UploadQuery;
import com.application.zomato.upload.UploadManager3;
import com.library.zomato.ordering.data.EnterReviewViewData;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.model.DeviceInfo;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.restaurantkit.newRestaurant.handlers.login.LoginCallback;
import com.zomato.restaurantkit.newRestaurant.items.ActionItem;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.PhotoUrls;
import com.zomato.zdatakit.restaurantModals.RedDetails;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppUtils {

    public static String SUBZONE_EXPERT_TYPE = "SUBZONEEXPERT";
    public static String VISITED_TYPE = "VISITED";
    public static String MERCHANT_SPECIAL_MENU_TYPE = "MERCHANT_SPECIAL_MENU";
    public static String MERCHANT_PROMO_TYPE = "MERCHANT_PROMO";
    public static String MERCHANT_EVENT_TYPE = "MERCHANT_EVENT";
    public static String SMART_SHARE_CARD_TYPE = "SMART_SHARE_CARD";
    public static String EXPERT_SUBZONE_NAME = "ExpertSubzone";
    public static String SHARED_UUID = "1FDDED93-CE26-441B-8347-7E41098FADBE";
    /**
     * Defaults to false, so logInfo, logFloatValue and logIntValue write nothing until some caller
     * sets it.
     */
    public static boolean DEBUG_LOGGING;
    public static boolean IS_ENABLED = true;
    /**
     * The longest side, in pixels, a photo is decoded to before it is uploaded.
     */
    public static int uploadImageSize = 1024;
    public static String PHOTO_COMMENT_TYPE = "PHOTO_COMMENT";
    public static String REVIEW_COMMENT_TYPE = "REVIEW_COMMENT";
    public static String SUBZONEEXPERT_COMMENT_TYPE = "SUBZONEEXPERT_COMMENT";
    public static String ADDED_USER_COLLECTION_TYPE = "ADDED_USER_COLLECTION";
    public static String REVIEW_TYPE = "REVIEW";
    public static String PHOTO_ADDED_TYPE = "PHOTO_ADDED";
    public static String CHECKIN_TYPE = "CHECKIN";
    public static String USER_TAGGED_TYPE = "USER_TAGGED";
    public static String USER_TAGGED_PHOTO_TYPE = "USER_TAGGED_PHOTO";
    public static String TAB_REVIEWS = "reviews";
    public static String TAB_BLOG_POSTS = "blog_posts";

    public static int pendingUploads;
    public static int failedUploads;

    public static int TIMEOUT_MS = 1000;
    public static int DELAY_MS = 1000;
    public static int LONG_TIMEOUT_MS = 1500;
    public static int SHORT_TIMEOUT_MS = 400;
    public static int MAX_RETRIES = 3;

    public static int MAX_PHOTOS = 11;
    public static int MAX_TAGS = 15;

    public static int uploadCounter;
    public static int PRIORITY_HIGH = 1;
    public static int PRIORITY_LOW = 2;

    /**
     * Both pools are fixed size, each with its own bounded queue of 128 (this one is the network
     * pool's). Once all threads are busy and the queue is full, execute throws
     * RejectedExecutionException.
     */
    public static final BlockingQueue<Runnable> TASK_QUEUE = new LinkedBlockingQueue<Runnable>(128);
    /**
     * Builds plain threads with default names, shared by both executors below.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r);
        }
    };

    /**
     * Core and maximum sizes are equal, so the pool stays at four threads and the one-second
     * keep-alive never applies; extra tasks wait in TASK_QUEUE.
     */
    public static final Executor NETWORK_EXECUTOR = new ThreadPoolExecutor(4, 4, 1L,
            TimeUnit.SECONDS, TASK_QUEUE, THREAD_FACTORY);

    /**
     * Same shape as the network pool, but with six threads and a separate 128-slot queue, so a
     * backlog of image work cannot fill the network queue.
     */
    public static final Executor IMAGE_EXECUTOR = new ThreadPoolExecutor(6, 6, 1L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128), THREAD_FACTORY);

    /**
     * Returns 0 for a null or empty string and for any value Color.parseColor rejects, logging the
     * failure; for example "ff0000" becomes "#ff0000" before parsing.
     */
    public static int parseColor(String color) {

        if(TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            // Only checks that a '#' appears somewhere, so a value with the sign in the middle is
            // passed through unchanged and ends in the catch.
            if (!color.contains("#"))
                color = "#" + color;

            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            CrashlyticsLogger.logException(e);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return 0;
    }

    /**
     * Same parsing as parseColor, but every failure path returns the caller's defaultColor instead
     * of 0.
     */
    public static int parseColorOrDefault(String color, @ColorInt int defaultColor) {
        if(TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            if (!color.contains("#"))
                color = "#" + color;

            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            CrashlyticsLogger.logException(e);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return defaultColor;
    }

    /**
     * Always posts, even when already on the main thread, so the runnable runs on a later pass of
     * the main looper and never synchronously inside this call.
     */
    public static void runOnMainThread(@NonNull Runnable runnable) {
        if (runnable != null) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees of clockwise rotation. A file that cannot be read,
     * a missing tag, and the mirrored or transposed orientations all give 0.
     */
    public static int getExifRotation(String path) {
        ExifInterface exif;
        int rotate = 0;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            exif = null;
        }
        if (exif != null) {
            // -1 is the value returned when the tag is absent; it matches no case, so rotate stays
            // 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotate = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        }

        return rotate;

    }

    /**
     * Takes a timestamp in seconds, because current time is divided by 1000 before the
     * subtraction. Each branch picks the largest unit that fits and floors. For example, a
     * difference of 7300 seconds gives floor(7300 / 3600) = 2, formatted with x_hours. A future
     * timestamp gives a negative difference and falls into the first branch.
     */
    public static String getRelativeTime(long timestamp) {
        long timeAgoRaw = timestamp;
        long currentTime = System.currentTimeMillis() / 1000;
        long timeDiff = currentTime - timeAgoRaw;

        String timeAgoStr = "";
        if (timeDiff < 60) {
            if (timeDiff < 60) {
                timeAgoStr = ResourceUtils.getString(R.string.now);
            } else {
                timeAgoStr = ResourceUtils.getFormattedString(R.string.x_seconds, timeDiff);
            }
        } else if (timeDiff < 120) {
            timeAgoStr = ResourceUtils.getString(R.string.one_minute);
        } else if (timeDiff < 3600) {

            // For example, 650 seconds gives floor(10.83) = 10 minutes.
            double minutes = Math.floor(timeDiff / 60d);
            timeAgoStr = ResourceUtils.getFormattedString(R.string.x_minutes, (int) minutes);
        } else if (timeDiff < 3600 * 2) {
            timeAgoStr = ResourceUtils.getString(R.string.one_hour);
        } else if (timeDiff < 3600 * 24) {

            double hours = Math.floor(timeDiff / (3600d));
            timeAgoStr = ResourceUtils.getFormattedString(R.string.x_hours, (int) hours);
        } else if (timeDiff < 3600 * 48) {
            timeAgoStr = ResourceUtils.getString(R.string.one_day);
        } else if (timeDiff < 3600 * 24 * 7) {

            double days = Math.floor(timeDiff / (3600d * 24));
            timeAgoStr = ResourceUtils.getFormattedString(R.string.x_days, (int) days);
        } else if (timeDiff < 3600 * 24 * 30) {

            // Under 14 days reads as one week. Otherwise the day count is floored and divided by
            // 7; for example, 20 days gives floor(20 / 7) = 2 weeks.
            if (timeDiff < 3600 * 24 * 14) {
                timeAgoStr = ResourceUtils.getString(R.string.one_week);
            } else {
                double weeks = Math.floor(timeDiff / (3600d * 24));
                timeAgoStr = ResourceUtils.getFormattedString(R.string.x_weeks,
                        (int) Math.floor(weeks / 7));
            }
        } else if (timeDiff < 3600 * 24 * 30 * 12) {
            // Months are 30-day blocks: 45 days gives 1 and reads as one_month, while 70 days
            // gives 2 and uses x_months.
            double months = Math.floor(timeDiff / (3600d * 24));
            int calculatedMonths = (int) Math.floor(months / 30);
            if (calculatedMonths <= 1) {
                timeAgoStr = ResourceUtils.getString(R.string.one_month);
            } else {
                timeAgoStr = ResourceUtils.getFormattedString(R.string.x_months, calculatedMonths);
            }
        } else {
            // For example, 400 days gives floor(400 / 360) = 1, so one_year; 800 days gives 2, so
            // x_years.
            double years = Math.floor(timeDiff / (3600d * 24));
            // a year is counted as twelve 30-day months
            int calculatedYears = (int) Math.floor(years / (30 * 12));
            if (calculatedYears <= 1) {
                timeAgoStr = ResourceUtils.getString(R.string.one_year);
            } else {
                timeAgoStr = ResourceUtils.getFormattedString(R.string.x_years, calculatedYears);
            }
        }
        return timeAgoStr;
    }


    /**
     * Takes metres and returns a short label, or an empty string when the distance is too large to
     * show.
     */
    public static String formatDistance(double distance, boolean inMiles) {
        if (inMiles) {
            // Whole kilometres are floored first, then scaled by 0.62. For example, 5400 m gives 5
            // × 62 / 100 = 3.1, shown as "3.1 mi"; anything under 1000 m gives 0 and the "< .1 mi"
            // label.
            double decimal = Math.floor(distance / 1000d) * 62 / 100d;
            if (decimal < 0.1) {
                return "< .1 mi";
            }

            if (decimal < 99.999) {
                return decimal + " mi";
            }
            return "";
        }

        int km1 = (int) Math.floor(distance / 1000d);
        // The remainder below one kilometre; it is used both for the metre label and for the
        // single decimal.
        int meter = ((int) distance) % 1000;
        if (km1 == 0) {
            // < 1km then we should specify in meter
            return Math.round(meter) + " m";
        }

        // this line must return distance like 23.5 km
        int kmDecimals = (int) Math.round(meter / 100d);
        // A remainder of 950 m or more rounds to 10 tenths, so it is carried into the whole
        // kilometres. For example, 23960 m becomes 24 km with decimal 0, while 23456 m gives 23
        // and round(4.56) = 5, so 23.5.
        if (kmDecimals == 10) {
            km1++;
            kmDecimals = 0;
        }

        // The check runs after the carry, so 99950 m rounds up to 100 km and returns empty.
        if (km1 >= 99.999) {
            // >= 100km then distance not specified
            return "";
        }
        return getRatingFormat().format(km1 + kmDecimals / 10d) + " km";
    }

    /**
     * Great-circle distance in kilometres between two points given in degrees, using the haversine
     * formula with a mean Earth radius of 6371 km.
     */
    public static double haversineDistance(double latitudeA, double longitudeA,
                                           double latitudeB, double longitudeB) {

        double deltaLatitude = Math.toRadians((latitudeB - latitudeA));
        double deltaLongitude = Math.toRadians((longitudeB - longitudeA));

        double latitudeInRadiansA = Math.toRadians(latitudeA);
        double latitudeInRadiansB = Math.toRadians(latitudeB);

        double a = Math.pow(Math.sin(deltaLatitude / 2), 2)
                + Math.pow(Math.sin(deltaLongitude / 2), 2)
                * Math.cos(latitudeInRadiansA) * Math.cos(latitudeInRadiansB);

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return 6371 * c;
    }

    /**
     * Distances of 100 km or more, and identical points, give an empty string. Under 1 km shows
     * rounded metres, for example 0.25 km as "250 m". Otherwise it shows one decimal, for example
     * "12.3 km", with the separator of the default locale.
     */
    public static String formatDistanceBetween(double initialLatitude, double initialLongitude,
                                               double finalLatitude, double finalLongitude) {

        double d = haversineDistance(initialLatitude, initialLongitude, finalLatitude, finalLongitude);

        if (d >= 100)
            return "";

        if (d == 0)
            return "";
        if ((d > 0.0) && (d < 1)) {
            return Math.round(d * 1000) + " m";
        } else {
            return String.format("%.1f", d) + " km";
        }
    }

    /**
     * A null message is skipped, and nothing at all is logged unless DEBUG_LOGGING is set.
     */
    public static void logInfo(String tag, String message) {
        if (DEBUG_LOGGING && message != null) {
            Log.i(tag, message);
        }
    }

    public static void logFloatValue(String tag, float value) {

        if (DEBUG_LOGGING) {
            Log.i(tag, value + "");
        }
    }

    public static void logIntValue(String tag, int value) {
        if (DEBUG_LOGGING) {
            Log.i(tag, value + "");
        }
    }

    /**
     * Writes into the app's private files directory, replacing any existing file of that name. The
     * quality value 75 only affects lossy formats. A null bitmap is a no-op, and write failures
     * are logged, not thrown. The filename must not be null, because sanitizing happens outside
     * the try.
     */
    public static void saveBitmapToFile(String filename, Bitmap bitmap, Context context, Bitmap.CompressFormat format) {
        // openFileOutput accepts only a plain name, so each '/' becomes '_'; for example "a/b.jpg"
        // is saved as "a_b.jpg".
        filename = sanitizeFileName(filename);

        if (bitmap != null) {

            try {

                FileOutputStream out = context.openFileOutput(filename,
                        Context.MODE_PRIVATE);
                bitmap.compress(format, 75, out);
                out.close();
            } catch (FileNotFoundException e) {
                CrashlyticsLogger.logException(e);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    public static String sanitizeFileName(String filename) {
        return filename.replaceAll("/", "_");
    }

    /**
     * For example, (true, "x") gives "&is_ad=1&more_info=x". The information is appended without
     * encoding, so callers must pass a value already fit for a query string.
     */
    public static String buildAdQueryParams(boolean isAd, String information) {
        return "&is_ad=" + (isAd ? 1 : 0) + "&more_info=" + information;
    }

    public static NumberFormat getRatingFormat() {
        return Restaurant2.getRatingNumberFormat();
    }

    /**
     * linkType 1, 2 and 3 select the event names. Any other value still sends an event, with an
     * empty name. sourceId goes into the third variable unchanged.
     */
    public static void logShowcaseEvent(int storyId, int buttonId, int linkType, String sourceId) {
        String eventName = "";

        switch (linkType) {
            case 1:
                eventName = "Showcase_shown";
                break;
            case 2:
                eventName = "Showcase_button_action_deeplink";
                break;
            case 3:
                eventName = "Showcase_dismiss";
                break;
        }

        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(eventName)
                .setVariable1(String.valueOf(storyId))
                .setVariable2(String.valueOf(buttonId))
                .setVariable3(sourceId).build());
    }

    public static boolean isInteger(String val) {
        try {
            Integer.parseInt(val);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            return false;
        }
        return true;
    }

    /**
     * True only on API level 17 devices whose manufacturer string starts with "lg" in any letter
     * case.
     */
    public static boolean isLgOldDevice() {
        try {
            String manufacturer = Build.MANUFACTURER;
            return (Build.VERSION.SDK_INT == 17 && manufacturer.toLowerCase().startsWith("lg"));
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            return false;
        }
    }

    public static boolean cityHasTableBooking() {
        City city = LocationKit.Companion.getCity();
        return city != null && city.hasTableBooking();
    }

    public static boolean cityHasTableFinder() {
        City city = LocationKit.Companion.getCity();
        return city != null && city.hasTableFinder();
    }

    public static boolean isMezzoExist() {
        try {
            return BookingPrefs.getBoolean("mezzo_exist", false);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return false;
    }

    /**
     * The current city must support online ordering. The preference then allows it either when set
     * to true or when it has never been written, so only an explicit false turns it off.
     */
    public static boolean isOnlineOrderingAvailable() {
        City city = LocationKit.Companion.getCity();
        return city != null && city.hasOnlineOrdering()
                && (AppPreferences.getBoolean("onlineOrderingEnabled", false)
                || !AppPreferences.contains("onlineOrderingEnabled"));
    }

    public static boolean cityShowsLeaderboard() {
        City city = LocationKit.Companion.getCity();
        return city != null && city.showLeaderboard();
    }

    /**
     * The context is not used. The check reads the email saved in booking preferences and matches
     * on the domain substring; a read failure counts as false.
     */
    public static boolean isStaffAccount(Context context) {
        try {
            String email = BookingPrefs.getString("email", "");
            return email != null && email.contains("@company.example");
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return false;
    }

    /**
     * A build the app's own staff run (debuggable): its screen views are kept out of analytics.
     */
    public static boolean isInternalUser(Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Needs an access token that is non-empty and not "0", and a non-zero user id. Any preference
     * error is logged and treated as logged out.
     */
    public static boolean isLoggedIn() {
        try {
            if (AppPreferences.getString("access_token", "").length() > 0 && !AppPreferences.getString("access_token", "").equals("0")) {
                return AppPreferences.getUid() != 0;
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return false;
    }

    /**
     * Does nothing when viewData is null or the review text is blank. Otherwise it packs the
     * review into a MediaItem whose fields are reused: photo id holds the restaurant id, thumbnail
     * holds the name, author holds a fresh random token, and title holds the text.
     */
    public static void submitReview(EnterReviewViewData viewData , String sourceTrackingData) {
        if (viewData != null && !StringUtils.isBlank(viewData.getReviewText())) {
            MediaItem photo = new MediaItem();
            int resId = viewData.getRestaurantId();
            String token = String.valueOf(UUID.randomUUID());
            photo.setTimestamp(Calendar.getInstance().getTimeInMillis());
            photo.setPhotoId(resId);
            photo.setThumbnail(viewData.getRestaurantName());
            photo.setAuthor(token);
            photo.setTitle(viewData.getReviewText());
            // Maps rating r to 1 + (r − 1) / 2, so 1 stays 1, 3 becomes 2 and 5 becomes 3.
            photo.setRating((float) (1.0f + ((viewData.getRating() - 1.0) / 2)));

            // The upload type depends on whether a cached suggestion for this restaurant was
            // removed: 1521 if deleteById reports true, 1520 otherwise.
            if (SuggestionCacheHelper.deleteById(resId , sourceTrackingData)) {
                UploadManager3.enqueueReviewUpload(resId, photo, 1521, sourceTrackingData);
            } else {
                UploadManager3.enqueueReviewUpload(resId, photo, 1520, sourceTrackingData);
            }
        }
    }

    /**
     * Any IOException from serializing or storing the upload is logged and dropped, so callers get
     * no failure signal.
     */
    public static void submitReviewFromBundle(Bundle params) {
        PostDetails postDetails = buildReviewFromBundle(params);
        // The two-byte array is only the initial bundle; uploadReview overwrites it with the
        // serialized feed item before the row is updated.
        UploadQuery uploadItem = new UploadQuery(0, AppPreferences.getInt("uid", 0),
                System.currentTimeMillis() / 1000, 1, new byte[2]);
        try {
            uploadReview(postDetails, uploadItem);
        } catch (IOException e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Resolves the row id first, because the id is written into both the PostDetails and the group
     * id before serialization. It then stores the bundle under that id, starts the upload service
     * and the review upload, and logs the submit click, all with the application context.
     */
    public static void uploadReview(PostDetails postDetails, UploadQuery uploadItem) throws IOException {
        FeedItem feedItem = new FeedItem();

        feedItem.setScore(-2L);
        feedItem.setTimestamp(System.currentTimeMillis() / 1000);
        int id = findExistingUploadId(uploadItem , postDetails.position);

        // The rating field carries the upload row id; findExistingUploadId reads it back from
        // stored items to reuse the same row.
        postDetails.rating = id;

        feedItem.meta = postDetails;
        feedItem.setGroupId(Integer.toString(id));

        // Serialization happens after meta and groupId are set, so the stored bundle already
        // contains the resolved id.
        uploadItem.bundle = NetworkUtils.serialize(feedItem);
        UploadManager2.updateUploadBundle(id, uploadItem);

        UploadManager3.startUploadService(ZomatoApp.getInstance().getApplicationContext());
        UploadManager3.startReviewUpload(postDetails, ZomatoApp.getInstance().getApplicationContext());
        ReviewAnalytics.logSubmitClicked(ZomatoApp.getInstance().getApplicationContext());
    }

    @NonNull
    public static PostDetails buildReviewFromBundle(@NonNull Bundle params) {
        PostDetails postDetails = new PostDetails();
        boolean editing = params.getBoolean("edit_review");
        // 101 marks an edit and 100 a new review; these are the only index values that
        // findExistingUploadId treats as review uploads.
        postDetails.index = editing ? 101 : 100;
        // The "user_review" extra must hold a Review; without it the next calls throw
        // NullPointerException.
        Review reviewItem = (Review) params.getSerializable("user_review");


        postDetails.name = params.getString("res_image");
        postDetails.title = reviewItem.getReviewText();
        postDetails.ratio = reviewItem.getRating();
        postDetails.labelsByKey = (HashMap) reviewItem.getTags();
        postDetails.url = reviewItem.getExtra();
        postDetails.mediaType = reviewItem.getReviewIdNumber();
        postDetails.source = params.getString("res_name");
        postDetails.position = params.getInt("res_id");
        postDetails.timestamp = System.currentTimeMillis() / 1000;
        postDetails.votes = params.getInt("fb_share", 0);
        postDetails.height = params.getInt("twitter_share", 0);
        ArrayList<SelectedPhoto> selectedPhotos = (ArrayList<SelectedPhoto>) params.getSerializable("selected_photos");
        // Without a "selected_photos" extra, mediaItems is left untouched. Otherwise each selected
        // photo's path becomes one device media entry, in the same order.
        if (selectedPhotos != null) {
            ArrayList<DeviceInfo> deviceInfos = new ArrayList<>(selectedPhotos.size());
            for (int i = 0; i < selectedPhotos.size(); i++) {
                SelectedPhoto photo = selectedPhotos.get(i);
                String id = photo.getPath();
                DeviceInfo item = new DeviceInfo(id, "TYPE_DEVICE", null, null);
                deviceInfos.add(item);
            }
            postDetails.mediaItems = deviceInfos;

        }
        if (params.containsKey("trigger_identifier")) {
            postDetails.setTag(params.getString("trigger_identifier"));
        }
        return postDetails;
    }

    /**
     * Scans the current user's stored uploads for a review (index 100 or 101) whose position
     * equals resId, and returns the row id kept in its rating field. Without a match it inserts
     * uploadItem and returns the new id.
     */
    public static int findExistingUploadId(UploadQuery uploadItem, int resId) {
        try {
            List<UploadQuery> uploadItems = UploadManager2.getUploadsForUser(AppPreferences.getInt("uid", 0));
            for (UploadQuery oldItem : uploadItems) {
                FeedItem feedItem = (FeedItem) RequestWrapper
                        .deserialize(oldItem.bundle, "user_activity");
                PostDetails postDetails = feedItem.meta;
                if (postDetails.position == resId) {
                    // Stored items for the same restaurant with any other index are skipped, so
                    // only review uploads are reused.
                    if (postDetails.index == 100 || postDetails.index == 101)
                        return postDetails.rating;
                }
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return UploadManager2.insertUpload(uploadItem);
    }

    /**
     * With resultExpected, the activity is started for result under request code 19993 and the
     * flag extra is true; otherwise it is a plain start with the flag false.
     */
    public static void openZomatoActivity(boolean resultExpected, Activity activity) {
        if (resultExpected) {
            Intent intent = new Intent(activity, ZomatoActivity.class);
            intent.putExtra("checkZomatoActivity", true);
            activity.startActivityForResult(intent, 19993);
        } else {
            Intent intent = new Intent(activity, ZomatoActivity.class);
            intent.putExtra("checkZomatoActivity", false);
            activity.startActivity(intent);
        }
    }

    public static String getOrderOnlineLabel(String name) {
        if (StringUtils.isBlank(name)) {
            return ResourceUtils.getString(R.string.order_online);
        }
        return name;
    }

    /**
     * Sets the flag extra before copying the bundle, so a "checkZomatoActivity" key inside the
     * bundle overrides it. Launch failures are logged, not thrown.
     */
    public static void startMainActivity(Context context, Bundle bundle) {
        try {
            Intent i = new Intent(context, ZomatoActivity.class);
            i.putExtra("checkZomatoActivity", true);
            i.putExtras(bundle);
            context.startActivity(i);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Same intent as startMainActivity, but the result returns to the activity under the caller's
     * request code.
     */
    public static void startMainActivityForResult(Activity activity, int request, Bundle bundle) {
        try {
            Intent i = new Intent(activity, ZomatoActivity.class);
            i.putExtra("checkZomatoActivity", true);
            i.putExtras(bundle);
            activity.startActivityForResult(i, request);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * The result is delivered to the fragment's onActivityResult rather than its host activity's.
     */
    public static void startMainActivityForResultFromFragment(Fragment fragment, int request, Bundle bundle) {
        try {
            Intent i = new Intent(fragment.getActivity(), ZomatoActivity.class);
            i.putExtra("checkZomatoActivity", true);
            i.putExtras(bundle);
            fragment.startActivityForResult(i, request);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Position 3 gives "from_search=1&search_click_position=3"; zero or a negative position leaves
     * out the second parameter.
     */
    public static String buildSearchPositionParams(int position) {
        return "from_search=1" + (position > 0 ? "&search_click_position=" + position : "");
    }

    public static boolean hasEntityExtras(Bundle extras) {
        return extras != null && extras.containsKey("entity_type") && extras.containsKey("entity_id");
    }

    /**
     * A null restaurant is never shown. A closed or opening-soon restaurant is hidden only for the
     * listed 'at' values and shown for every other value. Open restaurants are always shown.
     */
    public static boolean shouldShowRestaurant(int at, RestaurantData restaurant) {
        if (restaurant == null) return false;

        boolean isRestaurantClosed = isClosedRestaurant(restaurant) || (restaurant.isOpeningSoon());

        if (isRestaurantClosed) {
            switch (at) {
                case 32:
                case 33:
                case 34:
                case 36:
                case 41:
                    return false;
                default:
                    return true;
            }
        }


        return true;
    }

    /**
     * Closed means status id 4 or the permanently-closed flag; a null restaurant is not closed.
     */
    public static boolean isClosedRestaurant(RestaurantData restaurant) {
        return restaurant != null && (restaurant.getStatusId() == 4 || restaurant.isPermanentlyClosedFlag());
    }

    /**
     * A null bundle gives an empty string, but a bundle without the key gives null from getString,
     * so callers must handle both.
     */
    public static String getEntityType(Bundle extras) {
        if (extras != null) {
            return extras.getString("entity_type");
        }

        return "";
    }

    /**
     * Returns 0 both for a null bundle and for a missing key, because getInt defaults to 0.
     */
    public static int getEntityId(Bundle extras) {
        if (extras != null) {
            return extras.getInt("entity_id");
        }

        return 0;
    }


    /**
     * Catches Throwable, so even an error while building or starting the chooser is only logged.
     */
    public static void shareApp(Activity activity) {
        try {
            String shareBody = activity.getBaseContext().getString(R.string.share_zomato_app);
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(sharingIntent,
                    activity.getResources().getString(R.string.toast_share_longpress)));
        } catch (Throwable e) {
            CrashlyticsLogger.logException(e);
        }
    }

    public static boolean hasValidLocation() {
        return LocationKit.Companion.getZomatoLocation() != null && LocationKit.Companion.getCityId() > 0;
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a Splash already in the task and removes the activities
     * above it. The calling activity is finished afterwards in either case.
     */
    public static void restartToSplash(Activity activity) {
        try {
            final Intent intent = new Intent(activity, Splash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * The read and the write run together on AsyncTask's executor, off the caller's thread; the
     * new count is not visible to the caller when this method returns.
     */
    public static void incrementAppRuns() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                AppPreferences.putInt("app_runs", AppPreferences.getInt("app_runs", 0) + 1);
            }
        });
    }

    /**
     * Opens a chooser for the send intent and reports the result under requestCode. When no app
     * can handle it, a short toast is shown instead of throwing.
     */
    public static void sendEmail(Activity activity, String[] to, String subject, String messageBody, int requestCode) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("application/octet-stream");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, messageBody);
        try {
            activity.startActivityForResult(Intent.createChooser(intent,
                            activity.getResources().getString(R.string.send_mail)),
                    requestCode);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.no_email_clients), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches after upper-casing, so "google" and "Facebook" both count; null and any other value
     * give false.
     */
    public static boolean isSocialLoginProvider(String value) {
        if (value == null) {
            return false;
        }
        String upcasedValue = value.toUpperCase();
        switch (upcasedValue) {
            case "FACEBOOK":
            case "GOOGLE":
                return true;
            default:
                return false;
        }
    }

    /**
     * Chooses a retry message when a network is connected and a no-internet message otherwise,
     * then shows it as a short toast.
     */
    public static void showNetworkError(Context mContext) {
        String errorMessage = NetworkUtils.isNetworkConnected(mContext) ?
                ResourceUtils.getString(R.string.error_try_again) :
                ResourceUtils.getString(R.string.emptycases_no_internet);
        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Never returns null: a null or empty list gives an empty list, and null elements are skipped,
     * so the result can be shorter than the input.
     */
    public static ArrayList<String> extractPhotoIds(List<Photo> photos) {
        ArrayList<String> photoIds = new ArrayList<>();
        if (ListUtils.isNullOrEmpty(photos)) {
            return photoIds;
        }

        for (Photo photo : photos) {
            if (photo == null) {
                continue;
            }
            photoIds.add(photo.getId());
        }
        return photoIds;
    }

    /**
     * Returns null, not an empty array, for a null or empty list. Each slot holds getUrl of the
     * matching element, so elements must not be null.
     */
    public static String[] extractCuisineNames(List<PhotoUrls> list) {
        if (ListUtils.isNullOrEmpty(list)) {
            return null;
        }
        String[] cuisineNames = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            cuisineNames[i] = list.get(i).getUrl();
        }
        return cuisineNames;
    }

    /**
     * Same contract as extractCuisineNames: null for a null or empty list, one URL per position,
     * and no null elements allowed.
     */
    public static String[] extractPhotoUrls(List<Photo> photos) {
        if (ListUtils.isNullOrEmpty(photos)) {
            return null;
        }
        String[] photoUrls = new String[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            photoUrls[i] = photos.get(i).getUrl();
        }
        return photoUrls;
    }


    /**
     * When ordering is available, a true second flag gives the order-online action carrying the
     * label, and false gives a disabled closed-for-delivery action. Otherwise a gold action with
     * the title and deeplink is returned only if redDetails is enabled, titled, visible and
     * active, else null. In that branch redDetails must not be null.
     */
    public static ActionItem buildDeliveryBadge(boolean isOnlineOrderingAvailable, boolean isOrderingOfflineScheduledOnly, String label, RedDetails redDetails) {
            return isOnlineOrderingAvailable
                    ? (isOrderingOfflineScheduledOnly
                    ? (new ActionItem("", "", ResourceUtils.getString(R.string.order_online), label, "green", "", "", "", 1, false))
                    : (new ActionItem("", "", ResourceUtils.getString(R.string.closed_for_delivery), "", "disabled", "", "", "", 1, false)))
                    : (redDetails.isEnabled() && !TextUtils.isEmpty(redDetails.getTitle()) && redDetails.isVisible()) && redDetails.isActive()
                    ? (new ActionItem("", "", redDetails.getTitle(), redDetails.getDeeplink(), "gold", "", "", "", 3, false))
                    : null;
    }

    /**
     * Usable only when the caller reports the network provider enabled and location is switched on
     * for the device.
     */
    public static boolean isLocationServiceUsable(Context context, boolean isNetworkProviderEnabled) {

        return isNetworkProviderEnabled && LocationFetcher.isLocationEnabled(context);
    }

    /**
     * A logged-in user with a null runnable gets nothing. A logged-out user triggers
     * handler.onError(-1) when a handler is given, and nothing otherwise.
     */
    public static void runIfLoggedIn(Runnable runnable, LoginCallback handler) {
        if (isLoggedIn()) {
            if(runnable == null) {
                return;
            }

            runnable.run();
        } else if(handler != null) {
            handler.onError(-1);
        }
    }

    /**
     * True only for http or https URLs whose authority exactly matches one of the four hosts; any
     * other host, including a staging host, gives false. Malformed URLs are logged and give false.
     */
    public static boolean isAppUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String authority = uri.getAuthority();

            if (scheme == null || authority == null) {
                return false;
            }

            if (!scheme.equals("http") && !scheme.equals("https")) {
                return false;
            }

            // The comparison is on the full authority, so a URL with an explicit port or user info
            // does not match.
            if ("www.app.example".equals(authority) || "app.example".equals(authority)
                    || "www.short.example".equals(authority) || "short.example".equals(authority)) {
                return true;
            }

            if (authority.endsWith(".staging.example")) {
                return false;
            }

            return false;
        } catch (URISyntaxException e) {
            CrashlyticsLogger.logException(e);
            return false;
        }
    }

    /**
     * Reaches ExifInterface's private attribute map by reflection and hands the source's map to
     * the destination, then rewrites the destination file's metadata. If the field is missing or
     * inaccessible, or either file cannot be read or written, the error is logged and nothing is
     * saved.
     */
    public static void copyExifAttributes(String srcImagePath, String destImagePath) {
        try {
            Class cls = ExifInterface.class;
            Field mAttributes = cls.getDeclaredField("mAttributes");
            mAttributes.setAccessible(true);

            ExifInterface srcExifInterface = new ExifInterface(srcImagePath);
            ExifInterface destExifInterface = new ExifInterface(destImagePath);

            Object srcAttributes = mAttributes.get(srcExifInterface);
            // The destination now holds the same map object as the source, not a copy, so the
            // assignment must come before saveAttributes.
            mAttributes.set(destExifInterface, srcAttributes);
            destExifInterface.saveAttributes();
        } catch (IOException | NoSuchFieldException | IllegalAccessException e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Thresholds are strict, so a boundary value takes the lower band; for example 4.5 gives
     * "3f7e00". Exactly 1 has its own value, and anything below 1 keeps the default. Values have
     * no '#', which parseColor adds.
     */
    public static String getRatingColor(double rating) {
        String color = "2d2d2d";
        if (rating > 4.5) {
            color = "305d02";
        } else if (rating > 4.0) {
            color = "3f7e00";
        } else if (rating > 3.5) {
            color = "5ba829";
        } else if (rating > 3.0) {
            color = "9acd32";
        } else if (rating > 2.5) {
            color = "edd614";
        } else if (rating > 2.0) {
            color = "ffba00";
        } else if (rating > 1.5) {
            color = "ff7800";
        } else if (rating > 1.0) {
            color = "de1d0f";
        } else if (rating == 1) {
            color = "cb202d";
        }

        return color;
    }

    /**
     * Cells 2 through 10 each map to one box-drawing character; every other value, including 0, 1
     * and negatives, returns the default character.
     */
    public static String getBoxDrawingChar(int cell) {
        switch (cell) {
            case 2:
                return "╛";
            case 3:
                return "═";
            case 4:
                return "└";
            case 5:
                return "┴";
            case 6:
                return "╚";
            case 7:
                return "├";
            case 8:
                return "─";
            case 9:
                return "┼";
            case 10:
                return "╞";
            default:
                return "╟";
        }
    }

}
