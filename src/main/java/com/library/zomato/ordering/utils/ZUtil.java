/*
 * Groups static helpers used across the ordering screens. It holds no state of its own: each call
 * reads the session from AppPreferences and UiUtils and the location from LocationKit. The
 * order-item helpers build OrderItems from configured ZMenuItems and compare them recursively by
 * id and selected choices. The saved cart is stored as Java-serialized bytes, Base64-encoded under
 * one preferences key. The restaurant helpers turn a Restaurant into list-card data, and the
 * search overloads delegate to the plain card builder.
 */
package com.library.zomato.ordering.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.apsalar.sdk.Apsalar;
import com.library.zomato.chat.ChatSdk;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderGroup;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.SavedCart;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.loginless.UserLoggedInCallBackListener;
import com.library.zomato.ordering.nitro.home.ChainOutletsHelper;
import com.library.zomato.ordering.nitro.home.HomeDataManager;
import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderHomeRestaurantVHType;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.common.EventPayload;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.ui.android.chat.ChatType;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.location.PlaceInfo;
import com.zomato.zdatakit.notifications.Notification2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Helpers shared by the ordering screens: the user's session and location, prices and numbers,
 * order items, the saved cart, and opening other parts of the app.
 */
public class ZUtil {

    public static final int REQUEST_CODE_SELECT_LOCATION = 1100;
    public static final String QUERY_PARAMS = "query_params";
    public static final String IS_O2_AD_PARAM = "is_o2_ad=1";

    private static final String TAG = "ZUtil";
    private static final String SAVED_CART = "saved_cart";

    private ZUtil() {
    }

    /**
     * Logs at debug level under this class's own tag, with the caller's tag folded into the
     * message text.
     */
    public static void ZLog(String tag, Object message) {
        Log.d(TAG, tag + " " + message);
    }

    public static boolean isAndroidL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    // Session

    public static boolean isUserLoggedIn() {
        return UiUtils.isLoggedIn();
    }

    /**
     * True when the user is logged in, so actions that belong to an account can be sent.
     */
    public static boolean checkAccessToken() {
        return isUserLoggedIn();
    }

    /**
     * True when there is no access token at all, not even a guest's, so one must be fetched before
     * the app can talk to the server.
     */
    public static boolean isGuestLoginRequired() {
        // The stored token defaults to "", so a missing key and an empty value both count as
        // needing a guest login.
        return TextUtils.isEmpty(AppPreferences.getString("access_token", ""));
    }

    /**
     * True for the app's own staff accounts, whose usage is kept out of analytics.
     */
    public static boolean isZomatoUser(Context context) {
        // Defaults to false when the flag was never stored.
        return AppPreferences.getBoolean("is_zomato_user", false);
    }

    public static int getAppVersion(Context context) {
        try {
            // versionCode is the integer build number, not the version name string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            CrashlyticsLogger.logException(e);
            return 0;
        }
    }

    /**
     * Starts the attribution session for this run of the app.
     */
    public static void initializeApsalar(Activity activity) {
        Apsalar.startSession(activity);
    }

    // Location

    public static String getPlaceID() {
        // Each location getter reads the current place again on every call and maps a missing
        // place or field to "", so callers can concatenate the result without null checks.
        PlaceInfo place = LocationKit.Companion.getPlace();
        return place == null || place.getPlaceId() == null ? "" : place.getPlaceId();
    }

    public static String getPlaceName() {
        PlaceInfo place = LocationKit.Companion.getPlace();
        return place == null || place.getPlaceName() == null ? "" : place.getPlaceName();
    }

    public static String getPlaceType() {
        PlaceInfo place = LocationKit.Companion.getPlace();
        return place == null || place.getPlaceType() == null ? "" : place.getPlaceType();
    }

    /**
     * The delivery subzone of the current location, as a string ("" when there is none).
     */
    public static String getDszId() {
        PlaceInfo place = LocationKit.Companion.getPlace();
        // Subzone ids of zero or below count as unset: 0 gives "", while 42 gives "42".
        return place == null || place.getDeliverySubzoneId() <= 0 ? "" : String.valueOf(place.getDeliverySubzoneId());
    }

    public static int getCountryId() {
        City city = LocationKit.Companion.getCity();
        // Returns 0 when no city is known, so a 0 here does not name a real country.
        return city == null ? 0 : city.getCountryId();
    }

    public static String getCountryName() {
        City city = LocationKit.Companion.getCity();
        return city == null || city.getCountryName() == null ? "" : city.getCountryName();
    }

    public static Uri getMapDirectionUri(double latitude, double longitude) {
        // The coordinates are written with Double's default toString, so 12.97 and 77.59 give
        // "google.navigation:q=12.97,77.59".
        return Uri.parse("google.navigation:q=" + latitude + "," + longitude);
    }

    public static String getOrderTypeString(HomeDataManager.OrderType orderType) {
        // Anything other than PICK_UP, null included, maps to "order".
        return orderType == HomeDataManager.OrderType.PICK_UP ? "takeaway" : "order";
    }

    // Numbers and text

    public static String getPriceString(String currency, double price, boolean isCurrencySuffix) {
        return AnalyticsHelper.formatPrice(currency, price, isCurrencySuffix);
    }

    public static double round(double value, int places) {
        // BigDecimal.valueOf goes through Double.toString, so rounding works on the decimal as
        // printed rather than on the binary value. round(2.345, 2) gives 2.35, and HALF_UP rounds
        // ties away from zero, so round(-2.5, 0) gives -3.0.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static int compareDoubleValues(double first, double second) {
        // Double.compare places NaN above every other value and -0.0 below 0.0, unlike the == and
        // < operators.
        return Double.compare(first, second);
    }

    /**
     * "1" and "true" (any case) are true; anything else, null included, is false.
     */
    public static boolean isTrueOrFalse(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public static int dipToPixels(float dp) {
        // applyDimension multiplies by the screen density, and the int cast truncates. For
        // example, 10.5 dp gives 21 at density 2.0 and 15 at density 1.5 (15.75 cut down).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ResourceUtils.getResources().getDisplayMetrics());
    }

    /**
     * A timestamp in seconds as "12 Mar 2019", with the time ("12 Mar 2019, 7:30 PM") when
     * withTime is set.
     */
    public static String getTimefromTimestamp(long timestampSeconds, boolean withTime) {
        String pattern = withTime ? "d MMM yyyy, h:mm a" : "d MMM yyyy";
        // Date takes milliseconds, hence the factor of 1000. A new formatter is made on each call,
        // so no formatter is shared between threads. Month names and AM/PM follow the device's
        // default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestampSeconds * 1000L));
    }

    /**
     * An icon from the icon font followed by text, the icon in the given colour and size.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(int iconStringRes, int colorRes, int sizeDimenRes,
            String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String icon = ResourceUtils.getString(iconStringRes);
        builder.append(icon);
        // The spans cover only the icon characters, 0 up to icon.length(), so the space and text
        // appended afterwards keep the view's own colour and size. EXCLUSIVE_EXCLUSIVE stops the
        // spans from spreading over text inserted at their edges.
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(colorRes)), 0, icon.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(ResourceUtils.getDimensionOffset(sizeDimenRes)), 0, icon.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        // A null text still leaves the coloured icon and the trailing space.
        if (text != null) {
            builder.append(text);
        }
        return builder;
    }

    public static SpannableStringBuilder getSpannableStringBuilder(int iconStringRes, int colorRes, int sizeDimenRes,
            int textStringRes) {
        return getSpannableStringBuilder(iconStringRes, colorRes, sizeDimenRes, ResourceUtils.getString(textStringRes));
    }

    public static String getImageSizeAppendedURL(String url, int height, int width) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // This method takes height then width but passes width then height to appendImageSize.
        return UiUtils.appendImageSize(url, width, height);
    }

    public static HashMap<String, String> getMap(Map<String, String> map) {
        // Returns a new mutable map every time (empty for null), so callers can change it without
        // touching the source map.
        return map == null ? new HashMap<String, String>() : new HashMap<>(map);
    }

    /**
     * The ad meta data of a restaurant, rail, banner or tile as a key to value map (empty for null).
     */
    public static HashMap<String, String> getMap(List<? extends com.zomato.zdatakit.restaurantModals.KeyValue> keyValues) {
        HashMap<String, String> map = new HashMap<>();
        if (keyValues != null) {
            for (com.zomato.zdatakit.restaurantModals.KeyValue keyValue : keyValues) {
                if (keyValue != null) {
                    // Null entries are skipped, and a repeated key keeps the value of its last
                    // occurrence.
                    map.put(keyValue.getKey(), keyValue.getValue());
                }
            }
        }
        return map;
    }

    public static FormBody.Builder getFormBuilderFromHashMap(HashMap<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are left out of the form. Field order follows
                // HashMap iteration, so it is not stable.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    /**
     * A copy of a serializable object graph (null for null or when the copy fails).
     */
    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T object) {
        if (object == null) {
            return null;
        }
        try {
            // Round-trips the object through Java serialization, so every object in the graph must
            // be Serializable. A member that is not serializable raises an exception, which is
            // logged and turned into null.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (T) in.readObject();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            return null;
        }
    }

    // Images

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // An image already no larger than the target on both sides keeps a factor of 1.
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            // Doubles the factor while the halved image still meets both targets, giving a power
            // of two that leaves each side at or above the request. For 4000x3000 and a 1000x1000
            // request, the halves are 2000x1500: factor 1 passes and becomes 2, then 1000 and 750
            // fail on height, so 2 is returned (decoded 2000x1500).
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Like calculateInSampleSize, but the decoded image may fall below the requested size on one
     * side, as long as it covers it on the other.
     */
    public static int calculateInSampleSizeNew(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Keeps doubling while either side would still reach its target. For 4000x3000 and
        // 1000x1000, factor 1 moves to 2 (2000x1500), then 2 moves to 4 because the width of 1000
        // still meets the target. At 4, the sides of 500 and 375 both fall short, so 4 is returned
        // (decoded 1000x750).
        while (options.outHeight / (inSampleSize * 2) >= reqHeight || options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * A box blur of the bitmap over the given radius (a new bitmap; the original is left as it is).
     */
    public static Bitmap fastBlur(Bitmap source, int radius) {
        if (source == null || radius < 1) {
            return source;
        }
        // Copying to a mutable ARGB_8888 bitmap lets setPixels write back, and gives the 32-bit
        // channel layout the shifts below expect.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    // Edge coordinates are clamped, so every window holds (2·radius+1)² samples,
                    // for example 9 at radius 1, and border pixels are averaged with repeated edge
                    // values. The work grows with width × height × (2·radius+1)².
                    int yy = Math.min(h - 1, Math.max(0, y + dy));
                    for (int dx = -radius; dx <= radius; dx++) {
                        int xx = Math.min(w - 1, Math.max(0, x + dx));
                        int p = pixels[yy * w + xx];
                        // The unsigned shift keeps alpha from being sign-extended from the top
                        // bit; the other channels are masked to one byte after their shift.
                        a += (p >>> 24) & 0xff;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                // Each channel is the integer mean, rounded down, packed back in ARGB order.
                out[y * w + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // Order items

    /**
     * The order item for a menu item as the user configured it: its selected choices become the
     * item's groups.
     */
    public static OrderItem createOrderItemFromZMenuItem(ZMenuItem menuItem, boolean bogoLogicCheck) {
        OrderItem orderItem = new OrderItem();
        orderItem.setItem_id(menuItem.getId());
        orderItem.setItem_name(menuItem.getName());
        orderItem.setQuantity(menuItem.getQuantity());
        // Unit and total cost both start as the menu item's total price.
        orderItem.setUnit_cost(menuItem.getTotalPrice());
        orderItem.setTotal_cost(menuItem.getTotalPrice());
        orderItem.setType(menuItem.getItemType());
        orderItem.setAlways_show_on_checkout(menuItem.isAlwaysShowOnCheckout());
        // The bogo state is copied only when bogoLogicCheck is set; otherwise OrderItem keeps its
        // own default.
        if (bogoLogicCheck) {
            orderItem.setIsBogoActive(menuItem.isBogoActive());
        }
        ArrayList<OrderGroup> groups = new ArrayList<>();
        if (menuItem.getGroups() != null) {
            for (ZMenuGroup menuGroup : menuItem.getGroups()) {
                ArrayList<OrderItem> selected = new ArrayList<>();
                if (menuGroup.getItems() != null) {
                    for (ZMenuItem choice : menuGroup.getItems()) {
                        if (choice.getIsSelected()) {
                            // The recursion keeps choices of choices: a selected choice that has
                            // its own groups becomes an OrderItem with its own selected groups,
                            // using the same bogo flag.
                            selected.add(createOrderItemFromZMenuItem(choice, bogoLogicCheck));
                        }
                    }
                }
                // Groups with nothing selected are left out, so an item with no choices gets an
                // empty group list, never null.
                if (!selected.isEmpty()) {
                    OrderGroup group = new OrderGroup();
                    group.setId(menuGroup.getId());
                    group.setName(menuGroup.getName());
                    group.setLabel(menuGroup.getLabel());
                    group.setItems(selected);
                    groups.add(group);
                }
            }
        }
        orderItem.setGroups(groups);
        return orderItem;
    }

    /**
     * The names of the choices selected on a menu item, comma separated.
     */
    public static String getChoiceString(ZMenuItem menuItem) {
        List<String> names = new ArrayList<>();
        collectSelectedChoices(menuItem, names);
        return TextUtils.join(", ", names);
    }

    private static void collectSelectedChoices(ZMenuItem menuItem, List<String> names) {
        if (menuItem == null || menuItem.getGroups() == null) {
            return;
        }
        for (ZMenuGroup group : menuItem.getGroups()) {
            if (group.getItems() == null) {
                continue;
            }
            for (ZMenuItem choice : group.getItems()) {
                if (choice.getIsSelected()) {
                    names.add(choice.getName());
                    // Walks depth first, so a choice's own sub-choices follow it directly, for
                    // example "Large, Extra cheese, Mozzarella".
                    collectSelectedChoices(choice, names);
                }
            }
        }
    }

    /**
     * The same dish with the same choices.
     */
    public static boolean areTwoOrderItemsSame(OrderItem first, OrderItem second) {
        if (first == null || second == null) {
            // Two nulls count as equal; a null never matches a non-null item.
            return first == second;
        }
        if (!TextUtils.equals(first.getItem_id(), second.getItem_id())) {
            return false;
        }
        // Choices from all groups are pooled together, so only each choice's id and its own
        // choices are compared, not which group it sits in.
        return areVariantsSame(getChoices(first), getChoices(second));
    }

    /**
     * The same choices, in any order.
     */
    public static boolean areVariantsSame(ArrayList<OrderItem> first, ArrayList<OrderItem> second) {
        int firstSize = first == null ? 0 : first.size();
        int secondSize = second == null ? 0 : second.size();
        if (firstSize != secondSize) {
            return false;
        }
        if (firstSize == 0) {
            return true;
        }
        // Each match removes the candidate from a working copy of second, so duplicates must pair
        // one to one: [A, A] against [A, B] fails at the second A.
        ArrayList<OrderItem> unmatched = new ArrayList<>(second);
        for (OrderItem item : first) {
            boolean found = false;
            for (int i = 0; i < unmatched.size(); i++) {
                if (areTwoOrderItemsSame(item, unmatched.get(i))) {
                    unmatched.remove(i);
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static ArrayList<OrderItem> getChoices(OrderItem item) {
        ArrayList<OrderItem> choices = new ArrayList<>();
        if (item.getGroups() != null) {
            for (OrderGroup group : item.getGroups()) {
                if (group != null && group.getItems() != null) {
                    choices.addAll(group.getItems());
                }
            }
        }
        return choices;
    }

    // Saved cart

    public static SavedCart getSavedCartFromCache() {
        // The cart is a Base64 string of Java-serialized bytes under one key; "" means no cart has
        // been saved.
        String json = AppPreferences.getString(SAVED_CART, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Bytes that no longer match the SavedCart class fail to deserialize; the error is
            // logged and treated as no saved cart.
            return (SavedCart) new ObjectInputStream(new ByteArrayInputStream(Base64.decode(json, Base64.DEFAULT))).readObject();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            return null;
        }
    }

    public static void updateSavedCartInCache(SavedCart savedCart) {
        if (savedCart == null) {
            // Passing null clears the stored cart instead of writing anything.
            removeSavedCartFromCache();
        } else try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(savedCart);
            out.close();
            // Base64.DEFAULT inserts line breaks, which decoding with the same flag accepts.
            AppPreferences.putString(SAVED_CART, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (java.io.IOException e) {
            CrashlyticsLogger.logException(e);
        }
    }

    public static void removeSavedCartFromCache() {
        AppPreferences.remove(SAVED_CART);
    }

    // Restaurant lists

    /**
     * A restaurant as a card of the delivery (or takeaway) list.
     */
    public static RestaurantHomeVHData getRestaurantHomeVHData(Restaurant restaurant, boolean showShimmer,
            OrderHomeRestaurantVHType cardVersion) {
        // getChainData supplies the base card, and the fields set below overwrite or add to it.
        RestaurantHomeVHData data = ChainOutletsHelper.getChainData(restaurant);
        boolean pickUp = OrderSDK.getInstance().isPickUp();
        data.setPickUp(pickUp);
        data.setShouldShowShimmer(showShimmer);
        data.setCardVersion(cardVersion == null ? null : cardVersion.getVersion());
        data.setCuisines(restaurant.getCuisines());
        data.setImageUrl(restaurant.getThumbimage());
        data.setBrandLogo(restaurant.getBrandLogo());
        data.setLocality(restaurant.getLocalityVerbose());
        // Pick-up mode takes priority over the card version: takeaway always uses the pick-up
        // cell. Otherwise only V1_2 gets the V2 cell, and every other version, null included, gets
        // the default cell.
        if (pickUp) {
            data.setType(NitroHomeRvAdapter.ITEM_RESTAURANT_CELL_PICK_UP);
        } else if (cardVersion == OrderHomeRestaurantVHType.V1_2) {
            data.setType(NitroHomeRvAdapter.ITEM_RESTAURANT_CELL_V2);
        } else {
            data.setType(NitroHomeRvAdapter.ITEM_RESTAURANT_CELL);
        }
        return data;
    }

    /**
     * A restaurant as a result of a search for query, with the text shown under its section.
     */
    public static RestaurantHomeVHData getRestaurantHomeVHData(Restaurant restaurant, String query, String footerText,
            OrderHomeRestaurantVHType cardVersion) {
        return getRestaurantHomeVHData(restaurant, query, footerText, false, cardVersion);
    }

    /**
     * As above; isSimilar marks a result that is similar to, not a match for, the query.
     */
    public static RestaurantHomeVHData getRestaurantHomeVHData(Restaurant restaurant, String query, String footerText,
            boolean isSimilar, OrderHomeRestaurantVHType cardVersion) {
        // A null restaurant is replaced by an empty one so a search card can still be built;
        // search cards never shimmer.
        RestaurantHomeVHData data = getRestaurantHomeVHData(restaurant == null ? new Restaurant() : restaurant, false,
                cardVersion);
        data.setSearchTitle(query);
        data.setSimilar(isSimilar);
        return data;
    }

    /**
     * What the menu is opened with when a restaurant of a list is tapped: the restaurant and where
     * in which list it was.
     */
    public static Bundle setBundleOnRestClick(int position, int resId, String source, int listPosition, int viewType,
            String filters, String searchQuery, boolean flag) {
        // filters and searchQuery may be null and are stored as null.
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", resId);
        bundle.putInt("position", position);
        bundle.putString("Source", source);
        bundle.putInt("list_position", listPosition);
        bundle.putInt("view_type", viewType);
        bundle.putString("filters", filters);
        bundle.putString("search_query", searchQuery);
        bundle.putBoolean("flag", flag);
        return bundle;
    }

    public static void logCleverTapO2SearchResultClicked(TrackingData trackingData, int position, String searchQuery) {
        // Starts from the default event properties, then adds the position and the query, sending
        // a null query as "".
        EventPayload event = TrackerHelper.getClevertapEventWithDefaultProperties("O2_Search_Result_Clicked")
                .addParam("Position", position)
                .addParam("Search_Query", searchQuery == null ? "" : searchQuery);
        if (trackingData != null) {
            // The two tracking maps are added in this order, after the fixed params.
            addParams(event, trackingData.getOrderSDKHashMap());
            addParams(event, trackingData.getAnalyticsUtilHashMap());
        }
        CleverTapManager.INSTANCE.pushEvent(event);
    }

    private static void addParams(EventPayload event, HashMap<String, Object> params) {
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                event.addParam(entry.getKey(), entry.getValue());
            }
        }
    }

    // Opening screens

    /**
     * Tells the open order screens that a tab changed, as a push about it would.
     */
    public static void sendTabBroadcast(Context context, String tabId) {
        // Builds the same Notification2 that a tab push carries, with a delivery deep-link target
        // for tabId. It is sent on a local broadcast, so only receivers registered in this process
        // get it.
        Notification2 notification = new Notification2();
        notification.setUrl("delivery");
        notification.setTarget("zomato://delivery/" + tabId);
        Intent intent = new Intent("gcm-push-tab-notification");
        intent.putExtra("tabNotification", notification);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void navigateToChat(Activity activity, String source) {
        ChatSdk.launchChatWithType(activity, ChatType.ORDER.value, source);
    }

    /**
     * Opens a screen of the main app by its deep link host and id (e.g. "u" and a user id).
     */
    public static void navigateToConsumerApp(Activity activity, String host, String id) {
        // The deep link is built by plain concatenation with no escaping, so host and id must
        // already be valid URI parts.
        OrderSDK.getInstance().triggerDeeplink(activity, "zomato://" + host + "/" + id);
    }

    public static void openAppHome(Activity activity) {
        OrderSDK.getInstance().openHome(activity);
    }

    public static void openOrderingHome(Activity activity) {
        // Passes an empty Bundle rather than null.
        openOrderingHome(activity, new Bundle());
    }

    public static void openOrderingHome(Activity activity, Bundle extras) {
        OrderSDK.getInstance().openOrderingHome(activity, extras);
    }

    /**
     * Sends the user to log in; once logged in, the screens waiting for action are told.
     */
    public static void openLogin(Context context, UserLoggedInAction action) {
        // The pending action is stored before login starts, so it is waiting when login completes.
        // Its name also travels in the bundle, as null when there is no action.
        UserLoggedInCallBackListener.setPendingAction(action);
        Bundle bundle = new Bundle();
        bundle.putString("user_logged_in_action", action == null ? null : action.name());
        OrderSDK.getInstance().initiateLogin(context, bundle);
    }

    public static void showShareIntent(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser with a null title shows the system's default chooser title.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void copyTextToClipboard(Context context, String text, String toastMessage) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The text also serves as the clip label. The toast shows only when a clipboard
            // service exists and a message is given.
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
            if (!TextUtils.isEmpty(toastMessage)) {
                Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
