/*
 * Backs the add or edit address screen: start reads the launch bundle, chooses add or edit mode
 * and builds a location object, and handleZlocation turns that object into a subzone name, full
 * name, place, icon and colour, which it pushes to the view. The view then calls checkAllFields to
 * enable or disable saving and saveAddress to hand the gathered state to the pin map screen;
 * onAddressSuccessfullyAdded reports the saved result. Fields set in start and handleZlocation are
 * read by saveAddress and checkAllFields, so start must run first. The presenter registers with
 * UploadManager in start and unregisters in onDestroy, and isAttached follows that lifecycle.
 */
package com.library.zomato.ordering.order.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.api.UploadManagerCallback;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.ui.android.contract.Presenter;
import com.zomato.zdatakit.location.PlaceInfo;
import com.zomato.zdatakit.restaurantModals.Location3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import static com.library.zomato.ordering.order.address.AddressConstants.ADDRESS;
import static com.library.zomato.ordering.order.address.AddressConstants.ADDRESS_FULL_NAME;
import static com.library.zomato.ordering.order.address.AddressConstants.ADDRESS_ID;
import static com.library.zomato.ordering.order.address.AddressConstants.ADDRESS_LAT;
import static com.library.zomato.ordering.order.address.AddressConstants.ADDRESS_LON;
import static com.library.zomato.ordering.order.address.AddressConstants.ALIAS;
import static com.library.zomato.ordering.order.address.AddressConstants.DELIVERY_SUBZONE_ID;
import static com.library.zomato.ordering.order.address.AddressConstants.DELIVERY_SUBZONE_NAME;
import static com.library.zomato.ordering.order.address.AddressConstants.EVENT_ID;
import static com.library.zomato.ordering.order.address.AddressConstants.INSTRUCTION;
import static com.library.zomato.ordering.order.address.AddressConstants.PLACE;
import static com.library.zomato.ordering.order.address.AddressConstants.REST_ID;
import static com.library.zomato.ordering.order.address.AddressConstants.SAVE_ADDRESS;
import static com.library.zomato.ordering.order.address.AddressConstants.TRACKING_SOURCE;

class AddUserAddressPresenter implements UploadManagerCallback, Presenter {

    /**
     * Held weakly so the presenter does not keep the screen alive; handleZlocation and
     * checkAllFields check it for null before use.
     */
    private WeakReference<AddUserAddressInterface> view = null;
    /**
     * The address being edited; set only in start when the bundle carries BUNDLE_KEY_USER_ADDRESS,
     * so it stays null in add mode.
     */
    private UserAddress userAddress = null;
    private boolean editMode;
    /**
     * Stays 0 in add mode and is forwarded as ADDRESS_ID by saveAddress.
     */
    private int userAddressId = 0;
    private boolean isAttached;
    private String trackingSource = "";
    private PlaceInfo place;
    private int resId;
    private boolean fromRestaurant = false;
    /**
     * Stays 0 unless the launch bundle has an "event_id" entry.
     */
    private int mPreOrderEventId;
    private String addressFullName = "";

    private String header = null;
    private String address = null;
    private String deliverySubzoneName = null;
    private String instructions = null;
    private String alias = null;
    private String iconFont = null;
    /**
     * Snapshot of the subzone name when editing starts; checkAllFields compares it with the
     * current name to detect a change.
     */
    private String oldDeliverySubzoneName = null;

    /**
     * Subzone id sent as DELIVERY_SUBZONE_ID; comes from the edited address or from
     * handleZlocation when the subzone id is positive.
     */
    private int userSelectedSubzone;
    private String userSelectedSubZone;
    private boolean restaurantDelivers = false;
    /**
     * A non-empty list here sets fromRestaurant, which switches on the deliverable or
     * not-deliverable icon.
     */
    private ArrayList<Location3> deliverySubzones;

    AddUserAddressPresenter(AddUserAddressInterface addUserAddressInterface) {
        this.view = new WeakReference<>(addUserAddressInterface);
    }

    /**
     * Stores hno under ADDRESS and landmark under INSTRUCTION; latitude and longitude come from
     * the OrderSDK singleton, not from place.
     */
    void saveAddress(String hno, String landmark, String alias) {
        Bundle bundle = new Bundle();
        bundle.putString(ADDRESS, hno);
        bundle.putString(ALIAS, alias);
        bundle.putDouble(ADDRESS_LAT, OrderSDK.getInstance().lat);
        bundle.putDouble(ADDRESS_LON, OrderSDK.getInstance().lon);
        bundle.putInt(DELIVERY_SUBZONE_ID, userSelectedSubzone);
        bundle.putString(TRACKING_SOURCE, trackingSource);
        bundle.putInt(REST_ID, resId);
        bundle.putInt(EVENT_ID, mPreOrderEventId);
        bundle.putString(INSTRUCTION, landmark);
        bundle.putString(ADDRESS_FULL_NAME, addressFullName);
        bundle.putString(DELIVERY_SUBZONE_NAME, deliverySubzoneName);
        bundle.putInt(ADDRESS_ID, userAddressId);
        bundle.putBoolean(SAVE_ADDRESS, true);
        bundle.putSerializable(PLACE, place);
        view.get().openPinMapActivity(bundle);
    }

    public boolean isPinRequired() {
        // In add mode there is no saved flag, so a pin is always asked for.
        if (userAddress == null) return true;
        return userAddress.getIsPinRequired();
    }


    @Override
    public boolean isAttached() {
        return isAttached;
    }

    @Override
    public void uploadStarted(int requestID, int requestType, String requestURL, Object infoObject) {
        // Do nothing.
    }

    @Override
    public void uploadFinished(int requestID, int requestType, int uploadStatus, Object responseObject, int statusCode, boolean cachedData, String originalString) {
        // Do nothing.
    }

    /**
     * In edit mode the id of the address being replaced goes under "addressToBeRemovedId", so the
     * receiver can drop the old entry; for example, editing address 42 gives addressToBeRemovedId
     * 42 next to the new object under "address".
     */
    public void onAddressSuccessfullyAdded(UserAddress userAddress, AddUserAddressInterface addUserAddressView) {
        Bundle data = new Bundle();
        data.putString("action", "ADD_ADDRESS");
        if (this.userAddress != null && this.userAddress.getId() > 0) {
            data.putInt("addressToBeRemovedId", this.userAddress.getId());
        }
        data.putSerializable("address", userAddress);

        logCleverTapEventAddAddressCompleted(userAddress);
        // Cart selection is tracked only when the screen was opened with a positive restaurant id;
        // the place id falls back to "" when the address has no place.
        if (resId > 0 && userAddress != null)
            TrackerHelper.trackCartAddressSelection(
                    MenuSingleton.getInstance().getIsPickupFlow(),
                    resId,
                    userAddress.getPlace() != null ? userAddress.getPlace().getPlaceId() : "",
                    userAddress.getId(),
                    true
            );

        addUserAddressView.onAddressSaveSuccessful(data);
    }

    /**
     * Adds only the non-empty subzone and address attributes; the event is still sent, with an
     * empty map, when userAddress is null.
     */
    private void logCleverTapEventAddAddressCompleted(UserAddress userAddress) {
        HashMap<String, Object> map = new HashMap<>();
        if (userAddress != null) {
            if (!TextUtils.isEmpty(userAddress.getDeliverySubzoneName())) {
                map.put("DeliverySubzone", userAddress.getDeliverySubzoneName());
            }

            if (!TextUtils.isEmpty(userAddress.getAddressText())) {
                map.put("Address", userAddress.getAddressText());
            }
        }
        AnalyticsHelper.sendEvent(RequestConfig.builder().setEventName("NewAddressSaved").
                setAttributes(map).setPersistent(true).setUrgent(true).build());
    }

    /**
     * Needs userAddress to be set, which happens only in edit mode.
     */
    public void setIsPinRequired(boolean pinRequired) {
        userAddress.setIsPinRequired(pinRequired);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        // Sends the screen-exit tracking event (false) before unregistering from UploadManager.
        sendTrackingEvent(TrackerHelper.getENameForAddressScreen(false), trackingSource);

        UploadManager.removeCallback(this);
        isAttached = false;
    }

    @Override
    public void start(Bundle bundle) {
        // bundle must not be null, because containsKey is called on it directly.
        isAttached = true;
        UploadManager.addCallback(this);

        if (bundle.containsKey("address_source")) {
            trackingSource = bundle.getString("address_source");
        }

        sendTrackingEvent(TrackerHelper.getENameForAddressScreen(true), trackingSource);

        header = ResourceUtils.getString(R.string.add_address);
        Location3 locationObject = null;

        // Edit mode: the passed address supplies every field that the form and the change check
        // use.
        if (bundle.containsKey(AddressConstant.BUNDLE_KEY_USER_ADDRESS)) {
            editMode = true;
            header = ResourceUtils.getString(R.string.edit_address);
            userAddress = (UserAddress) bundle.getSerializable(AddressConstant.BUNDLE_KEY_USER_ADDRESS);
            if (userAddress != null) {
                //build location object for edit mode
                userSelectedSubzone = userAddress.getDeliverySubzoneId();
                address = userAddress.getAddressText();
                deliverySubzoneName = userAddress.getDeliverySubzoneName();
                oldDeliverySubzoneName = deliverySubzoneName;
                instructions = userAddress.getSpecialInstructions();
                alias = userAddress.getAlias();
                userAddressId = userAddress.getId();
                // The location object is built only when the saved address has a positive id;
                // otherwise it stays null.
                locationObject = getzLocationFromAddress(locationObject, userAddress);
            }
        } else {
            if (bundle.containsKey("subzoneList")) {
                deliverySubzones = (ArrayList<Location3>) bundle.getSerializable("subzoneList");
            }
            // Add mode: res_id reads as 0 when the key is missing.
            resId = bundle.getInt("res_id");
            if (bundle.containsKey("event_id")) {
                mPreOrderEventId = bundle.getInt("event_id");
            }
            fromRestaurant = (!ListUtils.isNullOrEmpty(deliverySubzones));
            // An address chosen earlier can seed the location; when there is none, handleZlocation
            // falls back to the current place.
            locationObject = getzLocationFromAddress(locationObject, (UserAddress) bundle.getSerializable("user_selected_address"));
        }
        handleZlocation(locationObject);
    }


    /**
     * Returns the locationObject passed in, null from both callers, unless the address exists with
     * an id above 0.
     */
    private Location3 getzLocationFromAddress(Location3 locationObject, UserAddress userAddress) {
        if (userAddress != null && userAddress.getId() > 0) {
            locationObject = new Location3();
            locationObject.setId(userAddress.getDeliverySubzoneId());
            locationObject.setName(userAddress.getDeliverySubzoneName());
            locationObject.setDeliveryLocationForRestaurant(userAddress.isRestaurantDelivers());
            locationObject.setPlace(userAddress.getPlace());
        }
        return locationObject;
    }

    /**
     * The reference screen goes into variable 6 as a one-entry JSON object built with Gson, under
     * the key as spelled.
     */
    private void sendTrackingEvent(String eventName, String referenceScreenName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("REREFENCE_SCREEN_NAME", referenceScreenName);
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(eventName)
                .setVariable6(new Gson().toJson(map))
                .build());
    }

    /**
     * A subzone with a positive id gives its name and delivery flag; a location with only a place
     * gives the place name; no location at all gives the current place. For example, subzone id 7
     * named "A" with full name "A, City" gives addressFullName "A"; with an empty full name it
     * falls back to deliverySubzoneName.
     */
    void handleZlocation(Location3 mSelectedSubzone) {
        int color = -1;
        if (mSelectedSubzone != null) {
            place = mSelectedSubzone.getPlace();
            int subzoneId = mSelectedSubzone.getId();
            if (subzoneId > 0) {
                restaurantDelivers = mSelectedSubzone.isDeliveryLocationForRestaurant();
                userSelectedSubzone = subzoneId;
                // The parameter replaces the name only when it is non-empty and delivery charges
                // always apply.
                if (!TextUtils.isEmpty(mSelectedSubzone.getParameter()) && mSelectedSubzone.isAlwaysApplyDeliveryCharges()) {
                    deliverySubzoneName = mSelectedSubzone.getParameter();
                } else {
                    deliverySubzoneName = mSelectedSubzone.getName();
                }
                addressFullName = mSelectedSubzone.getFullName();
                if (TextUtils.isEmpty(addressFullName)) {
                    addressFullName = deliverySubzoneName;
                } else {
                    // Use the subzone name when a full name is present
                    addressFullName = mSelectedSubzone.getName();
                    if (TextUtils.isEmpty(addressFullName)) {
                        addressFullName = deliverySubzoneName;
                    }
                }
                color = getColorIdFromDelivery(mSelectedSubzone, color, restaurantDelivers);
            } else {
                //handle Location
                if (mSelectedSubzone.getPlace() != null) {
                    // place was assigned from this same object's getPlace() above, so it is
                    // non-null here.
                    restaurantDelivers = place.isO2Serviceable();
                    color = getColorIdFromDelivery(mSelectedSubzone, color, place.isO2Serviceable());
                    addressFullName = place.getPlaceName();
                    deliverySubzoneName = place.getPlaceName();
                }
            }
        } else {
            // addressFullName keeps its previous value on this path.
            place = LocationKit.Companion.getPlace();
            if (place != null) {
                deliverySubzoneName = place.getPlaceName();
                color = getColorIdFromPlace(place, color);
            }
        }
        // color stays -1 unless a restaurant context produced a red or green status.
        if (view.get() != null)
            view.get().setFields(header, deliverySubzoneName, address, instructions, alias, iconFont, color);
    }

    /**
     * With a restaurant context, a non-delivering location gets the red cross and a tracking event
     * carrying the restaurant and entity ids, and a delivering one gets the green tick; without
     * that context only iconFont is cleared and color comes back unchanged.
     */
    private int getColorIdFromDelivery(Location3 mSelectedSubzone, int color, boolean restaurantDelivers) {
        HashMap<String, String> map = new HashMap<>();
        map.put("REREFENCE_SCREEN_NAME", trackingSource);
        if (fromRestaurant) {
            if (!restaurantDelivers) {
                iconFont = ResourceUtils.getString(R.string.iconfont_cross_in_circle_fill_thick);
                color = R.color.color_iconfont_red;
                JumboManager.trackJumboEvent(JumboEvent.builder()
                        .setEventName("O2AddAddressNotDeliveringSubzoneEntered")
                        .setVariable1(String.valueOf(resId))
                        .setVariable2(String.valueOf(mSelectedSubzone.getEntityId()))
                        .setVariable6(new Gson().toJson(map))
                        .build());

            } else {
                iconFont = ResourceUtils.getString(R.string.iconfont_tick_in_circle_fill_thick);
                color = R.color.z_color_green;
                TrackerHelper.trackDSZTappedAddress(map);
            }
        } else {
            iconFont = null;
        }
        return color;
    }

    /**
     * Same icon and colour choice as getColorIdFromDelivery, but based on the place's
     * serviceability and with no tracking.
     */
    private int getColorIdFromPlace(PlaceInfo place, int colorId) {
        if (fromRestaurant) {
            if (!place.isO2Serviceable()) {
                iconFont = ResourceUtils.getString(R.string.iconfont_cross_in_circle_fill_thick);
                colorId = R.color.color_iconfont_red;
            } else {
                iconFont = ResourceUtils.getString(R.string.iconfont_tick_in_circle_fill_thick);
                colorId = R.color.z_color_green;
            }
        } else {
            iconFont = null;
        }
        return colorId;
    }

    public void onResume() {
        isAttached = true;
    }

    public void checkAllFields(String hno, String fullAddress, String landmark, boolean isHome, boolean isWork, boolean isOther, String nick) {
        if (view.get() == null) return;
        // Saving needs one nickname option picked, a full address that is not blank after trimming
        // and a non-empty house number; fullAddress must not be null because trim is called on it.
        if (!(isHome || isWork || isOther) || TextUtils.isEmpty(fullAddress.trim()) || TextUtils.isEmpty(hno)) {
            view.get().enableSaveButton(false);
            return;
        }

        // In edit mode the button is enabled only if the subzone, address, landmark or alias
        // differs from the stored values; add mode always enables it once the checks above pass.
        if (editMode) {
            boolean isSubZoneEquals = isEquals(oldDeliverySubzoneName, deliverySubzoneName);
            boolean isAddressEquals = isEquals(fullAddress, address);
            boolean isLocationEquals = isEquals(landmark, instructions);

            // The nickname is normalised before comparing: home and work use fixed strings, and
            // other keeps the typed nick or falls back to the default string.
            if (isHome) {
                nick = ResourceUtils.getString(R.string.address_nickname_home);
            } else if (isWork) {
                nick = ResourceUtils.getString(R.string.address_nickname_work);
            } else if (TextUtils.isEmpty(nick)) {
                nick = ResourceUtils.getString(R.string.address_nickname_other);
            }
            boolean isAliasEquals = isEquals(nick, alias);

            if (!isSubZoneEquals || !isAddressEquals || !isLocationEquals || !isAliasEquals) {
                view.get().enableSaveButton(true);
            } else
                view.get().enableSaveButton(false);
        } else view.get().enableSaveButton(true);
    }

    /**
     * Treats null and "" as equal: isEquals(null, "") and isEquals("", null) are true, and
     * otherwise it falls through to Objects.equals.
     */
    private boolean isEquals(String s1, String s2) {
        if (s1 == null && "".equals(s2)) return true;
        else if (s2 == null && "".equals(s1)) return true;
        return Objects.equals(s1, s2);
    }

    public boolean shouldOpenPinMapActivity() {
        return true;
    }

    /**
     * Overwrites the values that checkAllFields compares against in edit mode, so later checks
     * measure changes from these values.
     */
    public void saveAllFields(String hno, String landmark, String alias) {
        this.address = hno;
        this.instructions = landmark;
        this.alias = alias;
    }

    public String getTrackingSource() {
        return trackingSource;
    }

    public String getUserSelectedSubZone() {
        return userSelectedSubZone;
    }
}
