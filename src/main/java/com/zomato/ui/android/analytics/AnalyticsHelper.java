/*
 * Static helpers that build analytics attribute maps and send events, keeping no state between
 * calls. Restaurant keys come from a chain of builders, each calling a narrower one and adding its
 * own keys, from identity up to the full set with ChainID. sendUiClick and trackEventWithPlan
 * build a RequestConfig and pass it to sendEvent, which adds device details before dispatch.
 * trackEventWithPlan also logs a Jumbo event. formatPrice, toBundle and toJson convert values for
 * display or for other APIs.
 */
package com.zomato.ui.android.analytics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.common.ZomatoCommons;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {
    /**
     * A null config is dropped. Device keys are merged into the config's attributes and overwrite
     * any caller key of the same name, such as Platform.
     */
    public static void sendEvent(RequestConfig config) {
        if (config == null) return;
        config.attributes.putAll(getDeviceInfo());
        ZomatoCommons.getInstance().dispatchRequest(config);
    }

    public static HashMap<String, Object> getRestaurantParams(Restaurant2 restaurant) {
        HashMap<String, Object> map = getRestaurantDetails(restaurant);
        map.putAll(getChainParams(restaurant));
        return map;
    }

    public static HashMap<String, Object> getRestaurantDetails(Restaurant2 restaurant) {
        HashMap<String, Object> map = getRestaurantBasicInfo(restaurant);
        map.putAll(getCuisineParams(restaurant));
        map.put("RestaurantCFT", formatPrice(restaurant.getCurrency(), restaurant.getCft(), restaurant.isCurrencySuffix()));
        map.put("RestaurantSubzone", restaurant.getLocality());
        return map;
    }

    @NonNull
    public static HashMap<String, Object> getRestaurantBasicInfo(Restaurant2 restaurant) {
        HashMap<String, Object> map = getRestaurantIdentity(restaurant);
        // CityID here, and CountryID in getRestaurantIdentity, are added only when positive, so an
        // ID of 0 leaves the key out.
        if (restaurant.getCityId() > 0)
            map.put("CityID", restaurant.getCityId());

        // The rating needs both the user-rating object and a non-empty aggregate value; otherwise
        // the key is left out.
        if (restaurant.getUserRating() != null && !TextUtils.isEmpty(restaurant.getUserRating().getAggregateRating()))
            map.put("RestaurantRating", restaurant.getUserRating().getAggregateRating());
        return map;
    }

    @NonNull
    public static HashMap<String, Object> getRestaurantIdentity(Restaurant2 restaurant) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("RestaurantName", restaurant.getName());
        map.put("RestaurantID", restaurant.getId());
        map.put("City", restaurant.getCity());

        if (restaurant.getCountryID() > 0) map.put("CountryID", restaurant.getCountryID());

        return map;
    }

    @NonNull
    public static HashMap<String, Object> getChainParams(Restaurant2 restaurant) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ChainID", restaurant.getChainID());
        return map;
    }

    public static HashMap<String, Object> getCuisineParams(Restaurant2 restaurant) {
        HashMap<String, Object> map = new HashMap<>();
        // Splitting on commas does not trim, so "Italian, Cafe" gives "Italian" and " Cafe".
        // Entries past the third are dropped, and a null or empty string gives an empty map.
        if (!TextUtils.isEmpty(restaurant.getCuisines())) {
            String[] cuisines = restaurant.getCuisines().split(",");
            if (cuisines.length > 0)
                map.put("PrimaryCuisine", cuisines[0]);

            if (cuisines.length > 1)
                map.put("SecondaryCuisine", cuisines[1]);

            if (cuisines.length > 2)
                map.put("TertiaryCuisine", cuisines[2]);
        }
        return map;
    }

    public static HashMap<String, Object> getDeviceInfo() {
        HashMap<String, Object> info = new HashMap<>();
        String model = null;
        try {
            // Each part is URL-encoded on its own, so spaces inside a part become "+" while the
            // parts stay joined by plain spaces. If encoding fails, the model is sent as an empty
            // string.
            model = URLEncoder.encode(Build.MANUFACTURER, "UTF-8") + " " + URLEncoder.encode(Build.BRAND, "UTF-8") + " " + URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            model = "";
        }

        String platform = ResourceUtils.getBoolean(R.bool.isTablet) ? "Tablet" : "Mobile";

        info.put("DeviceModel", model);
        info.put("Platform", platform);
        info.put("Medium", "App");
        info.put("OS", "Android");
        info.put("OSVersion", Build.VERSION.RELEASE);
        // The Application key carries the session token, not an app name.
        info.put("Application", ZomatoCommons.getInstance().getSessionToken());
        SimpleDateFormat dayOfWeek = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
        // The day name follows the default locale and time zone, so it is not always in English.
        info.put("DayofWeek", dayOfWeek.format(Calendar.getInstance().getTime()));
        return info;
    }

    public static void sendUiClick(Context context, String page, String button) {
        HashMap<String, Object> map = new HashMap<>();
        // A null or empty page or button is left out, so the event may carry only device info.
        if (!TextUtils.isEmpty(page)) map.put("Page", page);
        if (!TextUtils.isEmpty(button)) map.put("Button", button);

        sendEvent(RequestConfig.builder()
                .setEventName("UIClicks")
                .setAttributes(map)
                .setPrimaryTracking(true)
                .setSecondaryTracking(true)
                .build()
        );
    }

    public static String formatPrice(String currency, Double price, boolean isCurrencySuffix) {
        String priceStr;
        try {
            // The price gets two decimals in the default locale, so the decimal mark may be a
            // comma. The fallback rounds by hand: 3.456 gives round(345.6)/100.0 = 3.46, but 3.5
            // stays "3.5".
            priceStr = String.format(Locale.getDefault(), "%.2f", price);
        } catch (Exception e) {
            priceStr = "" + Math.round(price.doubleValue() * 100.0) / 100.0;
        }
        // A null or blank currency falls back to a fixed symbol. The symbol goes after the number
        // when isCurrencySuffix is true and before it otherwise, so "$" and 12.5 give "$12.50".
        if (currency == null || currency.trim().length() < 1) {
            currency = "\u20b9";
        }
        if (isCurrencySuffix) priceStr += currency;
        else priceStr = currency + priceStr;

        return priceStr;
    }

    public static Bundle toBundle(HashMap<String, Object> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Every value becomes a string through String.valueOf, so numbers lose their type and
            // a null value becomes the text "null".
            bundle.putString(e.getKey(), String.valueOf(e.getValue()));
        }
        return bundle;
    }

    public static JSONObject toJson(HashMap<String, Object> params) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Failures are caught and logged per entry, so a rejected value, such as a NaN double,
            // drops only its own key.
            try {
                json.put(e.getKey(), e.getValue());
            } catch (JSONException ex) {
                CrashlyticsLogger.logException(ex);
            }
        }
        return json;
    }

    public static void trackEvent(String eventName) {
        // An empty plan ID adds no plan_id attribute, but the Jumbo event still receives the empty
        // string.
        trackEventWithPlan(eventName, "");
    }

    public static void trackEventWithPlan(String eventName, String planId) {
        HashMap<String, Object> params = new HashMap<>(2);
        int cityId = AppPreferences.getCurrentCityId();
        params.put("CityID", cityId);
        if (!TextUtils.isEmpty(planId)) {
            params.put("plan_id", planId);
        }
        sendEvent(RequestConfig.builder()
                .setEventName(eventName)
                .setAttributes(params)
                .setSecondaryTracking(true)
                .setPrimaryTracking(true)
                .build());
        // The same event name is also logged to Jumbo, with the city ID sent as a decimal string.
        JumboManager.trackJumboEvent(JumboEvent.builder().setEventName(eventName).setCityId(
                cityId + "").setPlanId(planId).build());
    }


    public static void trackEventWithParams(String impression, HashMap<String, Object> params) {
        // No-op.
    }
}
