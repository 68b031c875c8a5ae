/*
 * Gathers static helpers for Android work: API-level and device checks, an advertising id with a
 * random fallback, opening URLs and external links through view intents, finding installed
 * packages, string, map and query building, network error messages, version comparison and
 * clipboard copying. Several helpers reach the application context through
 * ZomatoCommons.getInstance().getContext(), so that must be set up before they run. Failures to
 * launch an intent are logged to CrashlyticsLogger rather than thrown.
 */
package com.zomato.zdatakit.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zomato.commons.common.ZomatoCommons;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.zdatakit.R;
import com.zomato.zdatakit.location.ExternalLink;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The Utilities provided for Android operations like network, intent etc.
 */
public class AppUtils {

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * A null activity counts as dead; otherwise the result is true only when it is both finishing
     * and destroyed, and below API 17 activityDestroyed stays false, so a non-null activity there
     * never counts as dead.
     */
    public static boolean isActivityDead(Activity activity) {
        boolean activityFinishing = true;
        if (activity == null) {
            return true;
        } else {
            activityFinishing = activity.isFinishing();
        }

        boolean activityDestroyed = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activityDestroyed = activity.isDestroyed();
        }

        return activityFinishing && activityDestroyed;
    }

    /**
     * True only on API 17 exactly with a manufacturer name starting "lg" in any case; any
     * exception, such as a null manufacturer, is logged and yields false.
     */
    public static boolean isAffectedLgDevice(){
        try {
            String brand = Build.MANUFACTURER;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1 && brand.toLowerCase().startsWith("lg")) {
                return true;
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return false;
    }

    /**
     * The Play services call is blocking and may not run on the main thread; any exception, or a
     * null or empty id, falls back to a new random UUID, so fallback results differ from call to
     * call.
     */
    public static String getAdvertisingId(Context context) {
        String advertisingId;

        try {
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            if (advertisingId == null || advertisingId.length() == 0) {
                advertisingId = generateUuid();
            }
        } catch (Exception x) {
            advertisingId = generateUuid();
        }

        return advertisingId;
    }

    private static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    public static void openUrl(@NonNull Context context, String url) {
        openUrl(context, url, null);
    }

    /**
     * An empty url does nothing; a caller's extras bundle is itself changed by adding
     * isSourceInApp, and only ActivityNotFoundException is caught, so other launch errors
     * propagate.
     */
    public static void openUrl(@NonNull Context context, String url, Bundle extras) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (extras == null) {
                extras = new Bundle();
            }

            extras.putBoolean("isSourceInApp", true);
            intent.putExtras(extras);
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Pins the intent to the given package when one is set and reports back through the link's
     * request code; any failure, including no matching activity, is logged.
     */
    public static void openExternalLink(Activity activity, ExternalLink externalLink) {
        if (externalLink==null || TextUtils.isEmpty(externalLink.getUrl())) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalLink.getUrl()));
            if(!TextUtils.isEmpty(externalLink.getPackageName())) {
                intent.setPackage(externalLink.getPackageName());
            }
            activity.startActivityForResult(intent, externalLink.getRequestCode());
        } catch (Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Find the packages installed on the current device that are able to open the
     * given url. Returns a list of package names.
     */
    @NonNull
    public static List<String> getPackagesForUrl(@Nullable String url) {
        // The set removes duplicates when several activities of one app match, and the returned
        // list's order is not defined.
        Set<String> packages = new HashSet<String>();
        if (TextUtils.isEmpty(url)) {
            return new ArrayList<>(packages);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager pm = ZomatoCommons.getInstance().getContext().getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo: infos) {
            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            packages.add(packageName);
        }
        return new ArrayList<>(packages);
    }

    /**
     * Any package the package manager knows about returns true; NameNotFoundException is the only
     * failure turned into false.
     */
    public static Boolean isPackageInstalled(@NonNull String packagename) {
        PackageManager pm = ZomatoCommons.getInstance().getContext().getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Joins a list of strings with ", "
     *
     * @param list of strings to join together
     * @return comma separated string
     */
    @NonNull
    public static String joinWithComma(@Nullable List<String> list) {
        // Puts ", " between items but not after the last, so ["a", "b", "c"] becomes "a, b, c";
        // null or empty gives "".
        if(ListUtils.isNullOrEmpty(list)) {
            return "";
        }

        final int size = list.size();
        StringBuilder builder = new StringBuilder("");
        for(int i = 0; i < size; i++) {
            builder.append(list.get(i));

            if(i != size - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    /**
     * Accepts one or more letters, digits or listed symbols, an "@", then only letters, digits,
     * dots and hyphens, so "a.b@x-y.com" matches but "a@b_c" does not.
     */
    public static boolean isValidEmail(String email) {
        boolean valid = false;
        String regex = "^[a-zA-Z0-9_!#$%&'*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+$";
        if (Pattern.compile(regex).matcher(email).matches()) valid = true;
        return valid;
    }


    /**
     * Each entry adds "&key=value" in the map's iteration order, so {a=1, b=2} gives "&a=1&b=2"
     * and an empty map gives "".
     */
    public static String buildQueryString(Map<String, String> params) {
        String queryString = "";
        Iterator iterator = params.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            queryString = queryString + "&" + (String) entry.getKey()+"="+(String) entry.getValue();
        }
        return queryString;
    }

    public static void showNetworkErrorToast() {
        showNetworkErrorToast(ZomatoCommons.getInstance().getContext());
    }

    /**
     * Chooses the retry message when connected and the no-internet message otherwise.
     */
    @NonNull
    public static String getNetworkErrorMessage() {
        return (NetworkUtils.isNetworkConnected(ZomatoCommons.getInstance().getContext())) ? ResourceUtils.getString(R.string.data_kit_error_try_again) : ResourceUtils.getString(R.string.data_kit_emptycases_no_internet);
    }

    /**
     * Resolves the application context before checking connectivity and showing the same message
     * choice as getNetworkErrorMessage.
     */
    public static void showNetworkErrorToast(Context context) {
        Context appContext = context.getApplicationContext();
        Toast.makeText(appContext, (NetworkUtils.isNetworkConnected(appContext)) ? ResourceUtils.getString(R.string.data_kit_error_try_again) : ResourceUtils.getString(R.string.data_kit_emptycases_no_internet), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null when the extra list is null or empty, even though param1 is given; otherwise
     * entries with an empty key or value are skipped and param1 is put last, so [(a,1),(b,"")]
     * with "q","x" gives {a=1, q=x}. If param1 already came from the list, its value is replaced
     * but it keeps its earlier position.
     */
    public static Map<String, String> buildParamsMap(String param1, String value1, List<KeyValue> extraParamsList) {
        if (extraParamsList != null && extraParamsList.size() > 0) {
            HashMap<String, String> params = new LinkedHashMap<>(1);
            for (KeyValue keyValue : extraParamsList) {
                if (!TextUtils.isEmpty(keyValue.getKey()) && !TextUtils.isEmpty(keyValue.getValue())) {
                    params.put(keyValue.getKey(), keyValue.getValue());
                }
            }
            params.put(param1, value1);
            return params;
        }
        return null;
    }

    /**
     * @return true if Map is empty or null; false otherwise.
     */
    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Skips leading segments that match as strings, then compares the first differing pair as
     * integers; if one side runs out, the longer wins. "1.2.10" vs "1.2.9" gives 1, "1.2" vs
     * "1.2.0" gives -1, "1.02" vs "1.2" gives 0, and a non-numeric differing segment throws
     * NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        String[] ver1array = version1.split("\\.");
        String[] ver2array = version2.split("\\.");
        int lengthToCompare = 0;

        while (lengthToCompare < ver1array.length && lengthToCompare < ver2array.length && ver1array[lengthToCompare].equals(ver2array[lengthToCompare])) {
            ++lengthToCompare;
        }

        return lengthToCompare < ver1array.length && lengthToCompare < ver2array.length ? Integer.signum(Integer.valueOf(ver1array[lengthToCompare]).compareTo(Integer.valueOf(ver2array[lengthToCompare]))) : Integer.signum(ver1array.length - ver2array.length);
    }

    /**
     * True when the second path segment is "writereview", so a path of "/city/writereview" matches
     * while "/writereview" alone does not.
     */
    public static boolean isWriteReviewUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        List<String> path = Uri.parse(url).getPathSegments();
        if (path.size() > 1 && path.get(1).equals("writereview")) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * @param copyText Text to be copied into clipboard
     */
    public static void copyToClipboard(@Nullable final Activity context, @Nullable String copyText, @NonNull String toastMessage) {
        if (context != null && !TextUtils.isEmpty(copyText)) {
            final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            final ClipData clip = ClipData.newPlainText("CopiedTextLabel", copyText);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
