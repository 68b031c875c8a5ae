/*
 * Runs one menu request per startAsync call on an AsyncTask. asyncStarted runs first, then call()
 * builds the Retrofit request from the bundle and the current LocationKit place and blocks on it,
 * and a returned body is post-processed before going back to the main thread. There a null result,
 * whether from an exception or an empty or unsuccessful response, leads to asyncError. Otherwise
 * the order to resume is chosen from the bundle or the saved cart and passed with the menu to
 * asyncFinished. Subclasses supply the three callbacks.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.api;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.api.OrderGsonParser;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.SavedCart;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.utils.ZOrderHelperFunctions;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.zdatakit.location.PlaceInfo;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Fetches a restaurant's delivery (or takeaway) menu, order/menu.json/{resId}, off the main
 * thread and prepares it (OrderGsonParser.setDataInZMenuInfo). The bundle holds what MenuSingleton
 * puts in it: resId, userSelectedAddress, availableOrder, checkForSavedCart, event_id, is_pickup
 * and the query params. asyncStarted, then asyncFinished or asyncError, run on the main thread.
 */
public abstract class GetDeliveryMenuInfoAsync {

    protected abstract void asyncStarted();

    protected abstract void asyncError();

    protected abstract void asyncFinished(ZMenuInfo menuInfo, Order availableOrder);

    public void startAsync(final Bundle bundle) {
        new AsyncTask<Void, Void, ZMenuInfo>() {
            @Override
            protected void onPreExecute() {
                asyncStarted();
            }

            @Override
            protected ZMenuInfo doInBackground(Void... voids) {
                try {
                    // A blocking execute() is allowed here only because this runs off the main
                    // thread; a non-2xx reply gives a null body and so ends in asyncError.
                    Response<ZMenuInfo> response = call(bundle);
                    ZMenuInfo menuInfo = response.body();
                    if (menuInfo != null) {
                        OrderGsonParser.setDataInZMenuInfo(menuInfo);
                    }
                    return menuInfo;
                } catch (Exception e) {
                    // Network and parsing failures alike are logged and turned into null.
                    CrashlyticsLogger.logException(e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ZMenuInfo menuInfo) {
                if (menuInfo == null) {
                    asyncError();
                } else {
                    Order availableOrder = (Order) bundle.getSerializable("availableOrder");
                    SavedCart savedCart = ZUtil.getSavedCartFromCache();
                    // with no order handed in at launch, the cart saved for this restaurant is restored
                    if (bundle.getBoolean("checkForSavedCart") && ZOrderHelperFunctions.isCartSaved(savedCart)
                            && savedCart.getRestaurant().getId() == bundle.getInt("resId")) {
                        // Both the flag and a saved cart for this very restaurant are required;
                        // isCartSaved is tested before the cart's restaurant is read.
                        availableOrder = savedCart.getOrder();
                    }
                    asyncFinished(menuInfo, availableOrder);
                }
            }
        }.execute();
    }

    private static Response<ZMenuInfo> call(Bundle bundle) throws java.io.IOException {
        boolean pickup = bundle.getBoolean("is_pickup", false);
        // 0 stands for no chosen address and is passed as null.
        int addressId = bundle.getInt("userSelectedAddress", 0);
        PlaceInfo place = LocationKit.Companion.getPlace();
        Map<String, String> queryParams = new HashMap<>();
        String query = bundle.getString(ZUtil.QUERY_PARAMS);
        if (!TextUtils.isEmpty(query)) {
            // "a=1&b=2" gives {a=1, b=2}
            for (String pair : query.split("&")) {
                // The limit of 2 keeps later '=' signs in the value, so "a=b=c" gives key a and
                // value "b=c"; a part with no '=' is dropped, and a repeated key keeps its last
                // value.
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    queryParams.put(keyValue[0], keyValue[1]);
                }
            }
        }
        // A missing place, or a subzone id of 0 or less, is sent as null.
        Integer subzoneId = place != null && place.getDeliverySubzoneId() > 0 ? place.getDeliverySubzoneId() : null;
        // Pickup decides both the order type string and the trailing 1 or 0 flag.
        return RetrofitProvider.createService(APIService.class).getMenu(
                bundle.getInt("resId"),
                1,
                queryParams,
                pickup ? "takeaway" : "delivery",
                "",
                0,
                addressId == 0 ? null : addressId,
                subzoneId,
                place != null ? place.getPlaceId() : null,
                place != null ? place.getPlaceType() : null,
                place != null ? place.getPlaceName() : null,
                null,
                bundle.getInt("event_id", 0),
                pickup ? 1 : 0).execute();
    }
}
