/*
 * Drives a map screen where the user places a delivery pin for an address. start reads the address
 * details from a Bundle, registers with UploadManager and asks the server (getPinLocation) for the
 * pin position and screen content. The reply updates lat/lon and tempAddressID and goes to the
 * listener through onPinFound. A device-location fix refetches, while a camera move only updates
 * the coordinates. saveAddress hands the stored fields plus the current lat/lon to UploadManager,
 * whose result comes back through uploadFinished. isAttached, cleared in onDestroy, gates most
 * listener calls, and tracking events are sent on open, close, pin move and save.
 */
package com.library.zomato.ordering.order.address.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.api.UploadManagerCallback;
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse;
import com.library.zomato.ordering.order.address.model.PinLocationResponse;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.ui.android.contract.Presenter;
import com.zomato.zdatakit.location.PlaceInfo;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;

public class PinMapPresenter implements UploadManagerCallback, Presenter {

    /**
     * Receives every UI callback; most calls are skipped once isAttached is false.
     */
    PinMapInterface listener;
    /**
     * Current pin position, overwritten by start, by a parsed server reply, by onLocationChanged
     * and by onCameraPositionChanged; saveAddress sends whatever value is held at that moment.
     */
    private double lat, lon;
    /**
     * Set only in onLocationChanged, so both stay 0.0 until a device location arrives.
     */
    private double userLat, userLon;
    private String address;
    private String instructions;
    private String addressFullName;
    private String alias;
    private String resIdString;
    private String mPreOrderEventIdString;
    private String userAddressIdString;
    /**
     * tempAddressID comes from the latest pin-location reply and is passed to UploadManager on
     * save.
     */
    private String addressID, tempAddressID;
    private String trackingSource;
    private int subzoneID;
    /**
     * Set through setCloseCart and read in uploadFinished; the boolean given to
     * saveAddress(boolean) goes to UploadManager and does not change this field.
     */
    private boolean closeCart;
    private String deliverySubzoneName;
    private String pincode;
    private PlaceInfo place;
    /**
     * Starts true and turns false in onDestroy, so replies that arrive later do not reach the
     * listener through the gated paths.
     */
    private boolean isAttached = true;
    private boolean saveAddress;

    public PinMapPresenter(PinMapInterface listener) {
        this.listener = listener;
    }


    @Override
    public void onDestroy() {
        // Tracked first, while trackingSource is still held, then the upload callback is dropped
        // so finished uploads no longer reach this presenter.
        addTracking("O2DropPinClosed");
        UploadManager.removeCallback(this);
        isAttached = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onResume() {

    }

    @Override
    public void start(Bundle bundle) {
        // Registered before anything else so that any save started from this screen reports back
        // to uploadFinished.
        UploadManager.addCallback(this);
        addTracking("O2DropPinOpened");
        address = bundle.getString("address");
        alias = bundle.getString("alias");
        // getDouble yields 0.0 when the key is absent, so a missing position is sent to the server
        // as 0,0.
        lat = bundle.getDouble("addr_lat");
        lon = bundle.getDouble("addr_lon");
        subzoneID = bundle.getInt("delivery_subzone_id");
        trackingSource = bundle.getString("tracking_source");
        // A missing int key reads as 0, which is mapped to null so no id is sent; for example
        // rest_id 42 becomes "42" and an absent rest_id becomes null.
        resIdString = bundle.getInt("rest_id") == 0 ? null : String.valueOf(bundle.getInt("rest_id"));
        mPreOrderEventIdString = bundle.getInt("event_id") == 0 ? null : String.valueOf(bundle.getInt("event_id"));
        userAddressIdString = bundle.getInt("address_id") != 0 ? String.valueOf(bundle.getInt("address_id")) : null;
        instructions = bundle.getString("instructions");
        addressFullName = bundle.getString("address_full_name");
        deliverySubzoneName = bundle.getString("delivery_subzone_name");
        pincode = bundle.getString("pincode");
        saveAddress = bundle.getBoolean("save_address");
        // May be null; fetchFromNetwork uses this to choose between the two request forms.
        place = (PlaceInfo) bundle.getSerializable("place");
        if (isAttached()) {
            fetchFromNetwork();
            listener.getPreciseLocation();
            listener.showProgressBar();
        }

    }

    /**
     * Both branches call getPinLocation with the same fields; they differ only in that the second
     * also sends the place id, name and type, while the first passes null for all three. Success
     * goes to onPinMapResponse, and failure is logged and reported to the listener if still
     * attached.
     */
    private void fetchFromNetwork() {
        if (place == null) {
            RetrofitProvider.createService(APIService.class)
                    .getPinLocation(lat, lon, address, userAddressIdString, alias,
                            subzoneID, null, null, null)
                    .enqueue(new LoggingCallback<PinLocationResponse>() {
                        @Override
                        public void onResponseImpl(@NonNull Call<PinLocationResponse> apiCall, @NonNull Response<PinLocationResponse> apiResponse) {
                            // Passes the callback itself so onPinMapResponse can send a bad reply
                            // through the same failure path.
                            onPinMapResponse(apiCall, apiResponse, this);
                        }

                        @Override
                        public void onFailureImpl(@NonNull Call<PinLocationResponse> apiCall, @NonNull Throwable throwable) {
                            CrashlyticsLogger.logException(throwable);
                            if (isAttached()) {
                                listener.onApiResponseFailure();
                            }
                        }
                    });
        } else {
            RetrofitProvider.createService(APIService.class)
                    .getPinLocation(lat, lon, address, userAddressIdString, alias,
                            subzoneID, place.getPlaceId(), place.getPlaceName(), place.getPlaceType())
                    .enqueue(new LoggingCallback<PinLocationResponse>() {
                        @Override
                        public void onResponseImpl(@NonNull Call<PinLocationResponse> apiCall, @NonNull Response<PinLocationResponse> apiResponse) {
                            onPinMapResponse(apiCall, apiResponse, this);
                        }

                        @Override
                        public void onFailureImpl(@NonNull Call<PinLocationResponse> apiCall, @NonNull Throwable throwable) {
                            CrashlyticsLogger.logException(throwable);
                            if (isAttached()) {
                                listener.onApiResponseFailure();
                            }
                        }
                    });
        }
    }

    /**
     * Sends an event named by action_key whose variable6 holds a JSON object with the tracking
     * source under the key REREFENCE_SCREEN_NAME.
     */
    private void addTracking(String action_key) {
        HashMap<String, String> payload = new HashMap<>();
        payload.put("REREFENCE_SCREEN_NAME", trackingSource);
        JumboEvent.Builder builder = JumboEvent.builder()
                .setEventName(action_key);
        Gson gson = new Gson();
        JumboEvent event = builder
                .setVariable6(GsonInstrumentation.toJson(gson, payload))
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Same event as the one-argument form, plus variable1 (callers pass the subzone id) and the
     * coordinates.
     */
    private void addTracking(String action_key, String variable1) {
        HashMap<String, String> payload = new HashMap<>();
        payload.put("REREFENCE_SCREEN_NAME", trackingSource);
        JumboEvent.Builder builder = JumboEvent.builder()
                .setEventName(action_key)
                .setVariable1(variable1)
                .setVariable2(userLat + "," + userLon)
                .setVariable2(lat + "," + lon);
        Gson gson = new Gson();
        JumboEvent event = builder
                .setVariable6(GsonInstrumentation.toJson(gson, payload))
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * A non-2xx status, an empty body or a missing inner response is turned into a failure whose
     * message carries the HTTP code, for example "Failed 500".
     */
    private void onPinMapResponse(@NonNull Call<PinLocationResponse> apiCall, @NonNull Response<PinLocationResponse> apiResponse, LoggingCallback<PinLocationResponse> loggingCallback) {
        if ((!apiResponse.isSuccessful()) || (apiResponse.body() == null) || (apiResponse.body().getResponse() == null)) {
            loggingCallback.onFailureImpl(apiCall, new Throwable("Failed " + apiResponse.code()));
        } else {
            tempAddressID = apiResponse.body().getResponse().getTempAddId();
            // Coordinates arrive as strings; a null or non-numeric value is caught, and lat and
            // lon then keep what they held (lat alone is updated if only the longitude fails).
            try {
                lat = Double.parseDouble(apiResponse.body().getResponse().getLatitude());
                lon = Double.parseDouble(apiResponse.body().getResponse().getLongitude());
            } catch (NullPointerException | NumberFormatException e) {
                loggingCallback.onFailure(apiCall, new Exception("Latitude longitude illegal"));
            }
            if (isAttached()) {
                // The listener gets the reply's screen and map data together with the coordinates
                // now held.
                listener.onPinFound(apiResponse.body().getResponse().getScreen(), apiResponse.body().getResponse().getMap(), lat, lon);
            }
        }
    }

    /**
     * Same as saveAddress(false).
     */
    public void saveAddress() {
        saveAddress(false);
    }

    /**
     * Shows progress, queues the save with UploadManager and records a save event; the outcome
     * arrives later in uploadFinished.
     */
    public void saveAddress(boolean closeCart) {
        if (isAttached()) {
            listener.showProgressBar();
        }
        // Coordinates are sent as text, for example 12.9716 becomes "12.9716", together with
        // tempAddressID from the last pin-location reply.
        UploadManager.saveAddress(address, instructions, alias, resIdString,
                mPreOrderEventIdString, userAddressIdString, tempAddressID, trackingSource,
                subzoneID, addressFullName, deliverySubzoneName, String.valueOf(lat), String.valueOf(lon), place, closeCart);
        addTracking("O2DropPinSaveAddress", String.valueOf(subzoneID));
    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }


    public String getAddressID() {
        return addressID;
    }

    @Override
    public void uploadStarted(int taskId, int requestId, String resultCode, Object request) {

    }

    @Override
    public void uploadFinished(int requestCode, int response, int reason,
                               Object resonse, int key, boolean isSuccess, String resultCode) {
        // Only an attached presenter, a successful upload and an add-address container are handled
        // here; every other case reports onApiResponseFailure.
        if (isAttached() && isSuccess && resonse instanceof GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) {

            GsonGenericAddAddressResponse obj = ((GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) resonse).getResponseContainer();

            // A null error message means the address was accepted; otherwise the server's message
            // is shown in a dialog.
            if (obj.getErrorMessage() == null) {
                // Uses the field set through setCloseCart, not the argument given to saveAddress.
                if (closeCart) {
                    listener.closeCart(obj.getUserAddress());
                }
                // onAddressSaved fires only for request codes 1801 and 2403; other codes get no
                // further callback here.
                if (requestCode == 1801
                        || requestCode == 2403) {
                    if (isSuccess) {
                        listener.onAddressSaved(obj.getUserAddress());
                    } else {
                        listener.onApiResponseFailure();
                    }
                }
            } else {
                listener.showAddressDialog(obj.getErrorMessage());
            }
        } else {
            listener.onApiResponseFailure();
        }
    }

    /**
     * Trims the alias; null, empty or blank gives "", for example "  Home " gives "Home".
     */
    public String getAlias() {
        if ((!TextUtils.isEmpty(alias)) && (alias.trim().length() > 0)) {
            return alias.trim();
        } else {
            return "";
        }
    }

    /**
     * Blank or null gives "", but any other address is returned as stored, without trimming.
     */
    public String getAddress() {
        if ((!TextUtils.isEmpty(address)) && (address.trim().length() > 0)) {
            return address;
        } else {
            return "";
        }
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * A device-location fix moves both the pin and the user coordinates, refetches the pin data
     * and recentres the camera.
     */
    void onLocationChanged(LatLng latLng) {
        lat = latLng.latitude;
        lon = latLng.longitude;
        userLat = latLng.latitude;
        userLon = latLng.longitude;
        fetchFromNetwork();
        listener.moveCameraToPin(lat, lon);
        addTracking("O2DropPinPinMoved", String.valueOf(subzoneID));
    }

    /**
     * Trims the full name; null, empty or blank gives "".
     */
    String getAddressFullName() {
        if ((!TextUtils.isEmpty(addressFullName)) && (addressFullName.trim().length() > 0)) {
            return addressFullName.trim();
        } else {
            return "";
        }
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    public String getPincode() {
        return pincode;
    }

    public void setCloseCart(boolean closeCart) {
        this.closeCart = closeCart;
    }

    /**
     * A camera move only updates the pin and tracks it; there is no refetch, so a later save pairs
     * these coordinates with the tempAddressID from the last fetch.
     */
    public void onCameraPositionChanged(LatLng latLng) {
        lat = latLng.latitude;
        lon = latLng.longitude;
        addTracking("O2DropPinPinMoved", String.valueOf(subzoneID));
    }

}
