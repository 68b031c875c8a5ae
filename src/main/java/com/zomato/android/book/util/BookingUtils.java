/*
 * Gathers helpers for the booking screens: foreground tracking of activity classes, per-app share
 * text, input and unit conversions, booking date formatting and name splitting. Activity state is
 * keyed by class name, so each activity must call markResumed and markPaused from its lifecycle
 * for isActivityActive to answer true. The three date methods parse the raw booking time with the
 * pattern yyyy-MM-dd HH:mm:ss. Each returns an empty string when the details are null or the parse
 * fails.
 */
package com.zomato.android.book.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;

import com.zomato.android.book.R;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public class BookingUtils {
    /**
     * Keys are activity class names, so two live instances of the same activity share one entry,
     * and the last resume or pause wins.
     */
    private static WeakHashMap<String, Boolean> activityStates = new WeakHashMap<>();
    public static boolean isActivityActive(@Nullable Activity activity) {
        if(activity == null) return false;
        // Returns true only when the class was last marked resumed and this instance is not
        // finishing. The null check comes first because unboxing a missing Boolean would throw, so
        // a class that was never marked gives false.
        return activityStates.get(activity.getClass().getName()) != null && activityStates.get(activity.getClass().getName()) && !activity.isFinishing();
    }

    public static void markResumed(Activity activity) {
        activityStates.put(activity.getClass().getName(), true);
    }

    public static void markPaused(Activity activity) {
        activityStates.put(activity.getClass().getName(), false);
    }

    /**
     * Builds one LabeledIntent for each app that can receive plain-text sends and hands them to a
     * chooser as initial intents, so each app can get its own text.
     */
    public static void shareBooking(Context context, String customizedMessage, String otherApps) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        PackageManager packManager = context.getPackageManager();
        String headerText = context.getResources().getString(R.string.intent_chooser_heading);
        Intent chooserIntent = Intent.createChooser(share, headerText);
        List<ResolveInfo> resInfo = packManager.queryIntentActivities(share, 0);
        List<LabeledIntent> intentList = new ArrayList<>();
        for (int i = 0; i < resInfo.size(); i++) {
            // Wrap each share target in a LabeledIntent with its label and icon
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            share.setComponent(new ComponentName(packageName, ri.activityInfo.name));

            // Targets whose package names contain either substring checked here receive
            // customizedMessage; all other targets receive otherApps.
            if (packageName.contains("twitter") || packageName.contains("facebook")) {
                share.putExtra(Intent.EXTRA_TEXT, customizedMessage);
            } else {
                share.putExtra(Intent.EXTRA_TEXT, otherApps);
            }

            intentList.add(new LabeledIntent(share, packageName, ri.loadLabel(packManager), ri.icon));
        }

        // The chooser still wraps the bare share intent; the labelled per-app intents are supplied
        // through EXTRA_INITIAL_INTENTS.
        Parcelable[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        context.startActivity(chooserIntent);
    }

    public static boolean isValidEmail(String text) {
        // Null or empty text returns false before the platform email pattern is tried.
        return text != null && !text.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static int dpToPx(Context context, int dp){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by logical density. With density 2.0, 10 dp becomes 20 px.
        return Math.round(dp*displayMetrics.density);
    }


    public static String getBookingDateTimeText(BookingDetails details) {
        if(details == null)
            return "";

        String timeText = "";
        String dateTime = "";
        if (details.getBookingTime() != null)
            dateTime = details.getBookingTime().getRawDateTime();

        try {
            // Parses and displays in the default locale. A null booking time leaves dateTime
            // empty, which fails the parse, so the method returns an empty string.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime);
            String dateText = DateFormatter.formatDate("MMMM dd, yyyy", date);
            String time = DateFormatter.formatDate("hh:mm a", date);
            // The long-form date and the 12-hour time are both inserted into a localized string
            // resource.
            timeText = ResourceUtils.getFormattedString(R.string.book_kit_time_at, dateText, time);
        } catch (ParseException ex) {
            CrashlyticsLogger.logException(ex);
        }
        return timeText;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getBookingDate(BookingDetails details) {
        if (details == null)
            return "";
        String dateTime = "";
        if (details.getBookingTime() != null)
            dateTime = details.getBookingTime().getRawDateTime();

        // Unlike getBookingDateTimeText, parse failures are printed rather than logged, and the
        // null-date check then returns an empty string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null)
            return "";
        // Keeps only the date part of the parsed value, in yyyy-MM-dd form.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getBookingTime(BookingDetails details) {
        if(details == null)
            return "";
        String dateTime = "";
        if(details.getBookingTime() != null)
            dateTime = details.getBookingTime().getRawDateTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null)
            return "";
        // Keeps only the 24-hour time part. Example: a raw value ending in 07:05:00 gives
        // "07:05:00".
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }

    @NonNull
    public static String removeLastWord(String name) {
        // Trimming first means leading and trailing spaces never count as word breaks. The name
        // must not be null.
        name = name.trim();
        if(TextUtils.isEmpty(name)) {
            return "";
        }
        // Example: "alpha beta gamma" gives "alpha beta". A single word contains no space and is
        // returned whole.
        int lastSpaceIndex = name.lastIndexOf(' ');
        if(lastSpaceIndex != -1) {
            return name.substring(0, lastSpaceIndex).trim();
        }
        return name;
    }

    @NonNull
    public static String getLastWord(String name) {
        name = name.trim();
        if(TextUtils.isEmpty(name)) {
            return "";
        }
        // Example: "alpha beta gamma" gives "gamma". A single word gives an empty string, unlike
        // removeLastWord, which returns it whole.
        int lastSpaceIndex = name.lastIndexOf(' ');
        if(lastSpaceIndex != -1) {
            return name.substring(lastSpaceIndex + 1).trim();
        }
        return "";
    }
}
