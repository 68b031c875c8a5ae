/*
 * Keeps one static list of UploadManagerCallback listeners. For every request it posts
 * uploadStarted before the network call, and uploadFinished when the call answers or fails. Each
 * public method picks a request code, builds its call through RetrofitProvider on APIService or
 * the nested Service, and enqueues it. The enqueued callback turns the answer into a success flag,
 * the parsed body and a message. Both notices go through the same main-looper handler, and the
 * start is posted before the call is enqueued, so listeners hear a request's start before its
 * finish. A screen hears nothing until it adds a callback, and the list keeps a reference to it
 * until removeCallback.
 */
package com.library.zomato.ordering.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.library.zomato.ordering.data.GsonGenericAddAddressResponse;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.response.FbTokenResponse;
import com.zomato.commons.response.StatusResponse;
import com.zomato.zdatakit.location.PlaceInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sends the ordering changes that several screens wait for (saving and removing addresses, placing
 * an order, favourites, removing payment methods) and tells every registered callback when each
 * starts and finishes, on the main thread.
 */
public class UploadManager {

    /**
     * Every kind of change has its own code, and add/remove pairs differ, so a listener can tell
     * 600 (added) from 601 (removed) or 1701 from 1702.
     */
    public static final int REMOVE_ADDRESS = 1801;
    public static final int SAVE_ADDRESS = 2403;
    public static final int MAKE_ORDER = 2100;
    public static final int ADD_TO_WISHLIST = 600;
    public static final int REMOVE_FROM_WISHLIST = 601;
    public static final int ADD_FAVORITE_ORDER = 1701;
    public static final int REMOVE_FAVORITE_ORDER = 1702;
    public static final int REMOVE_CARD = 2402;
    public static final int REMOVE_WALLET = 2404;
    public static final int REMOVE_BANK = 2405;

    /**
     * Copy-on-write, so a listener may add or remove itself inside uploadStarted or
     * uploadFinished. Each dispatch loop walks the snapshot taken when it began.
     */
    private static final List<UploadManagerCallback> callbacks = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only static members, so it is never instantiated.
     */
    private UploadManager() {
    }

    public static void addCallback(UploadManagerCallback callback) {
        // Null and a second add of the same listener are ignored, so one listener hears each event
        // once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void removeCallback(UploadManagerCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Tells every callback that a change of this kind succeeded elsewhere (so screens refresh).
     */
    public static void sendCallbacks(int requestCode) {
        // Reports success with itemId 0, no data and no message. Nothing is sent to the server.
        finished(requestCode, 0, null, true, null);
    }

    public static void deleteAddress(final int addressId) {
        started(REMOVE_ADDRESS, addressId);
        RetrofitProvider.createService(APIService.class).deleteAddress(NetworkUtils.getVersionMap(), addressId)
                .enqueue(statusCallback(REMOVE_ADDRESS, addressId));
    }

    /**
     * Saves a new address (userAddressId empty or 0) or changes a saved one, in the delivery
     * subzone given or, without one, at the place given.
     */
    public static void saveAddress(String address, String instructions, String alias, String resId, String eventId,
            String userAddressId, String tempAddressId, String trackingSource, int subzoneId, String addressFullName,
            String deliverySubzoneName, String lat, String lon, PlaceInfo place, boolean closeCart) {
        started(SAVE_ADDRESS, 0);
        APIService service = RetrofitProvider.createService(APIService.class);
        Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> call;
        // The place route is taken only when there is no subzone (id 0 or less) and a place is
        // given. Otherwise the subzone route runs, even with subzoneId 0, which then sends "0".
        if (subzoneId <= 0 && place != null) {
            call = service.savePlaceAddress(trackingSource, resId, eventId, address, alias, instructions,
                    place.getPlaceId(), place.getPlaceType(), place.getPlaceName(), userAddressId, tempAddressId, lat,
                    lon, 0);
        } else {
            // The subzone name sent falls back to addressFullName when deliverySubzoneName is null
            // or empty.
            call = service.saveAddress(trackingSource, resId, eventId, address, alias, instructions,
                    String.valueOf(subzoneId), TextUtils.isEmpty(deliverySubzoneName) ? addressFullName : deliverySubzoneName,
                    userAddressId, tempAddressId, lat, lon, 0, 1);
        }
        call.enqueue(new LoggingCallback<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>() {
            @Override
            public void onResponseImpl(Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> call,
                    Response<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> response) {
                GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer body = response.body();
                // Success needs a 2xx answer and a parsed inner container. Then listeners get the
                // saved address id and the server's message; otherwise they get id 0 and the HTTP
                // status message.
                boolean success = response.isSuccessful() && body != null && body.getResponseContainer() != null;
                int addressId = success ? body.getResponseContainer().getAddressId() : 0;
                finished(SAVE_ADDRESS, addressId, body, success,
                        success ? body.getResponseContainer().getMessage() : response.message());
            }

            @Override
            public void onFailureImpl(Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> call,
                    Throwable t) {
                // t.getMessage() can be null, so listeners must accept a null message on failure.
                finished(SAVE_ADDRESS, 0, null, false, t.getMessage());
            }
        });
    }

    /**
     * Places the order the form describes; the callbacks get the MakeOnlineOrderResponse.
     */
    public static void makeOnlineOrder(Object tag, Bundle bundle, FormBody.Builder params, String paymentType,
            String walletType) {
        started(MAKE_ORDER, 0);
        // Adds to the caller's builder. A null payment type is sent as an empty value, and
        // wallet_type is sent only when non-empty.
        params.add("payment_method_type", paymentType == null ? "" : paymentType);
        if (!TextUtils.isEmpty(walletType)) {
            params.add("wallet_type", walletType);
        }
        RetrofitProvider.createService(Service.class).makeOrder(params.build())
                .enqueue(new LoggingCallback<MakeOnlineOrderResponse>() {
                    @Override
                    public void onResponseImpl(Call<MakeOnlineOrderResponse> call, Response<MakeOnlineOrderResponse> response) {
                        MakeOnlineOrderResponse body = response.body();
                        if (body != null) {
                            // The caller's bundle is attached to the response, so a listener
                            // handed MAKE_ORDER data can read it back.
                            body.setBundleParams(bundle);
                        }
                        // The body's message is passed even when the HTTP status isn't 2xx, so a
                        // server error text reaches listeners. Success still needs both a 2xx
                        // answer and a body.
                        finished(MAKE_ORDER, 0, body, response.isSuccessful() && body != null,
                                body != null ? body.getMessage() : response.message());
                    }

                    @Override
                    public void onFailureImpl(Call<MakeOnlineOrderResponse> call, Throwable t) {
                        finished(MAKE_ORDER, 0, null, false, t.getMessage());
                    }
                });
    }

    public static void addToWishList(boolean add, int resId) {
        // add picks both the request code and the sent flag: true gives 600 with add=1, and false
        // gives 601 with add=0.
        int requestCode = add ? ADD_TO_WISHLIST : REMOVE_FROM_WISHLIST;
        started(requestCode, resId);
        RetrofitProvider.createService(Service.class).toggleWishlist(resId, add ? 1 : 0)
                .enqueue(statusResponseCallback(requestCode, resId));
    }

    /**
     * Marks an order (tab) a favourite, or not, so it shows among the favourite orders.
     */
    public static void toggleFavoriteOrder(int tabId, boolean favorite) {
        int requestCode = favorite ? ADD_FAVORITE_ORDER : REMOVE_FAVORITE_ORDER;
        started(requestCode, tabId);
        // Same pattern as the wishlist: favorite true gives 1701 and favorite=1, false gives 1702
        // and favorite=0.
        RetrofitProvider.createService(Service.class).toggleFavoriteOrder(tabId, favorite ? 1 : 0)
                .enqueue(statusResponseCallback(requestCode, tabId));
    }

    public static void deleteCard(int cardId) {
        started(REMOVE_CARD, cardId);
        RetrofitProvider.createService(APIService.class).deleteCard(NetworkUtils.getVersionMap(), cardId)
                .enqueue(statusCallback(REMOVE_CARD, cardId));
    }

    public static void deleteWallet(int walletId) {
        started(REMOVE_WALLET, walletId);
        RetrofitProvider.createService(APIService.class).deleteWallet(NetworkUtils.getVersionMap(), walletId)
                .enqueue(statusCallback(REMOVE_WALLET, walletId));
    }

    /**
     * A bank is removed by turning its payment preference off.
     */
    public static void deleteBank(int bankId) {
        started(REMOVE_BANK, bankId);
        RetrofitProvider.createService(APIService.class).updateBankStatus(NetworkUtils.getVersionMap(), bankId, "bank", "0")
                .enqueue(statusCallback(REMOVE_BANK, bankId));
    }

    /**
     * For APIService deletes, whose body wraps a StatusResponse. Success needs a 2xx answer and a
     * status of exactly "success", with case mattering; any other status counts as failure and
     * carries the server's message.
     */
    private static LoggingCallback<FbTokenResponse> statusCallback(final int requestCode, final int itemId) {
        return new LoggingCallback<FbTokenResponse>() {
            @Override
            public void onResponseImpl(Call<FbTokenResponse> call, Response<FbTokenResponse> response) {
                StatusResponse status = response.body() == null ? null : response.body().getResponse();
                boolean success = response.isSuccessful() && status != null && "success".equals(status.getStatus());
                finished(requestCode, itemId, response.body(), success, status != null ? status.getMessage() : response.message());
            }

            @Override
            public void onFailureImpl(Call<FbTokenResponse> call, Throwable t) {
                finished(requestCode, itemId, null, false, t.getMessage());
            }
        };
    }

    /**
     * The same rule for the nested Service's calls, whose body is the StatusResponse itself.
     */
    private static LoggingCallback<StatusResponse> statusResponseCallback(final int requestCode, final int itemId) {
        return new LoggingCallback<StatusResponse>() {
            @Override
            public void onResponseImpl(Call<StatusResponse> call, Response<StatusResponse> response) {
                StatusResponse status = response.body();
                boolean success = response.isSuccessful() && status != null && "success".equals(status.getStatus());
                finished(requestCode, itemId, status, success, status != null ? status.getMessage() : response.message());
            }

            @Override
            public void onFailureImpl(Call<StatusResponse> call, Throwable t) {
                finished(requestCode, itemId, null, false, t.getMessage());
            }
        };
    }

    private static void started(final int requestCode, final int itemId) {
        // The listener list is read when the runnable executes, not when it is posted. A listener
        // removed in between is skipped, and one added in between is told.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (UploadManagerCallback callback : callbacks) {
                    callback.uploadStarted(requestCode, itemId, null, null);
                }
            }
        });
    }

    /**
     * Puts 0 in uploadFinished's status and gives itemId in both id places. It reads the list at
     * run time, like started.
     */
    private static void finished(final int requestCode, final int itemId, final Object data, final boolean success,
            final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (UploadManagerCallback callback : callbacks) {
                    callback.uploadFinished(requestCode, 0, itemId, data, itemId, success, message);
                }
            }
        });
    }

    /**
     * The endpoints that APIService does not declare.
     */
    interface Service {
        /**
         * make_order posts the caller's whole form as the body. The other two are form-encoded
         * with 1/0 flags.
         */
        @POST("order/make_order.json")
        Call<MakeOnlineOrderResponse> makeOrder(@Body FormBody body);

        @FormUrlEncoded
        @POST("order/wishlist.json")
        Call<StatusResponse> toggleWishlist(@Field("res_id") int resId, @Field("add") int add);

        @FormUrlEncoded
        @POST("order/favorite.json")
        Call<StatusResponse> toggleFavoriteOrder(@Field("tab_id") int tabId, @Field("favorite") int favorite);
    }
}
