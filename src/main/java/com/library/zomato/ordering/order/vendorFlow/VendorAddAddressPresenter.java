/*
 * Drives a vendor's add-address form: it reads the vendor's form fields and cities from the launch
 * arguments, fetches locality suggestions for the chosen city, checks the inputs and posts the
 * finished address. The view owns the widgets and calls in; the presenter keeps the chosen city,
 * locality and validity flags between those calls. The expected order is start first, then
 * setCityId before any locality search, setLocalityId before addAddress, and checkAllFields after
 * edits to switch the submit button.
 */
package com.library.zomato.ordering.order.vendorFlow;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.VendorStoreResponse;
import com.library.zomato.ordering.location.LocationKit;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.zdatakit.location.PlaceInfo;
import com.zomato.zdatakit.restaurantModals.AddressFormData;
import com.zomato.zdatakit.restaurantModals.City2;
import com.zomato.zdatakit.restaurantModals.Location2;

import retrofit2.Call;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.FormBody;

class VendorAddAddressPresenter {

    /**
     * Held weakly so a pending network callback does not keep a closed screen alive; every
     * callback re-reads it and does nothing once it has been cleared.
     */
    private WeakReference<VendorAddAddressInterface> view;
    private OrderSDK orderSDK;
    private VendorService service;
    private int vendorId;
    private int subzoneId;
    private AddressFormData vendorLocationResponse;
    private ArrayList<AddressFormData.FormField> vendorFields;
    /**
     * Only the most recent locality request; a new search cancels it before replacing it.
     */
    private Call<AddressFormData.AddressFormDataWrapper> apiCall;
    /**
     * Zero means no city has been picked, and locality searches are skipped until setCityId stores
     * a non-zero id.
     */
    private int cityId = 0; // used for searching localities
    private int localityId; // storing location for eventual adding of address
    private int subLocalityId;
    private boolean isCityValid;
    private boolean isLocalityValid;
    private String preAddressMessage;

    VendorAddAddressPresenter(VendorAddAddressInterface vendorAddAddressInterface) {
        view = new WeakReference<>(vendorAddAddressInterface);
        orderSDK = OrderSDK.getInstance();
        service = RetrofitProvider.createService(VendorService.class);
    }

    /**
     * Arguments are stored even when the view is gone, but fields and cities are pushed only to a
     * live view, and cities only when a positive vendor id was passed. A response without a vendor
     * block leaves vendorFields null.
     */
    void start(Bundle arguments) {
        VendorAddAddressInterface viewReference = view.get();
        if (arguments != null) {
            subzoneId = arguments.getInt(VendorConstants.KEY_SUBZONE_ID);
            vendorId = arguments.getInt(VendorConstants.KEY_VENDOR_ID, 0);
            preAddressMessage = arguments.getString("pre_address_message", "");
            vendorLocationResponse = (AddressFormData) arguments.getSerializable(VendorConstants.KEY_VENDOR_CITIES_AND_LOCALITIES_RESPONSE);
            if (viewReference != null) {
                viewReference.setHeaderSubtitle(preAddressMessage);
                if (vendorLocationResponse != null && vendorLocationResponse.getVendor() != null) {
                    // Fields are unwrapped in server order, and addAddress relies on that order to
                    // match each edit text to its post parameter.
                    vendorFields = new ArrayList<>();
                    for (AddressFormData.FormField.FormFieldWrapper wrapper : vendorLocationResponse.getVendor().getFields()) {
                        vendorFields.add(wrapper.getField());
                    }
                    viewReference.addDynamicFields(vendorFields);
                    if (vendorId > 0) {
                        ArrayList<City2.CityWrapper> cityIdsList = vendorLocationResponse.getVendor().getCities();
                        if (cityIdsList != null && cityIdsList.size() > 0) {
                            ArrayList<PlaceRvData> cityList = new ArrayList<>();
                            for (City2.CityWrapper cityWrapper : cityIdsList) {
                                City2 city = cityWrapper.getCity();
                                // Each city becomes a list row built from its real city id and
                                // name, with -1 in the sublocality slot.
                                cityList.add(new PlaceRvData(city.getRealCityId(), -1, city.getRealCityName(), null));
                            }
                            viewReference.populateCityList(cityList);
                        }
                    }
                }
            }
        }
    }

    void fetchLocalitySuggestionsFeedback(boolean show) {
        VendorAddAddressInterface viewReference = view.get();
        if (viewReference != null) {
            viewReference.showLocalitiesEditTextLoader(show);
        }
    }

    /**
     * With an empty query the request sends real_city_id and leaves out the text. With text it
     * sends query_string and leaves out the city, because Retrofit drops null query parameters.
     * For example, cityId 4 with query "" gives real_city_id=4, while query "park" gives
     * query_string=park alone.
     */
    void fetchLocalitySuggestions(String query) {
        if (cityId == 0) {
            return;
        }
        if (apiCall != null) {
            // Cancelling the earlier search keeps a slower, stale response from overwriting the
            // list for the newest query.
            apiCall.cancel();
        }
        // Place details fall back to empty strings when no place is known, so those parameters are
        // still sent, with empty values.
        PlaceInfo zPlace = LocationKit.Companion.getPlace();
        apiCall = service.getLocalitySuggestions(null, vendorId, orderSDK.lat, orderSDK.lon, null,
                TextUtils.isEmpty(query) ? cityId : null, !TextUtils.isEmpty(query) ? query : null,
                zPlace != null ? zPlace.getPlaceId() : "",
                zPlace != null ? zPlace.getPlaceType() : "",
                zPlace != null ? zPlace.getPlaceName() : "");
        apiCall.enqueue(new LoggingCallback<AddressFormData.AddressFormDataWrapper>() {
            @Override
            public void onResponseImpl(Call<AddressFormData.AddressFormDataWrapper> call, Response<AddressFormData.AddressFormDataWrapper> response) {
                VendorAddAddressInterface viewReference = view.get();
                if (viewReference != null) {
                    viewReference.showLocalitiesEditTextLoader(false);
                    if (response.body() != null && response.isSuccessful()) {
                        AddressFormData.AddressFormDataWrapper container = response.body();
                        if (container != null) {
                            ArrayList<PlaceRvData> localityList = new ArrayList<>();
                            // Each row keeps both the locality and sublocality ids, so a selection
                            // can be stored through setLocalityId.
                            for (Location2.LocationWrapper wrapper : container.getResponse().getVendor().getLocations()) {
                                Location2 location = wrapper.getLocation();
                                localityList.add(new PlaceRvData(location.getLocalityId(), location.getSublocalityId(), location.getLocalityAndSublocalityName(), null));
                            }
                            viewReference.populateLocalitiesList(localityList);
                        }
                    }
                }
            }

            @Override
            public void onFailureImpl(Call<AddressFormData.AddressFormDataWrapper> call, Throwable t) {
                // A cancelled call has been replaced by a newer search whose loader must stay on,
                // so the loader is hidden only for real failures.
                if (!call.isCanceled()) {
                    VendorAddAddressInterface viewReference = view.get();
                    if (viewReference != null) {
                        viewReference.showLocalitiesEditTextLoader(false);
                    }
                }
            }
        });
    }

    /**
     * Pairs each edit text with the post parameter of the vendor field at the same index, so
     * editTextList must follow vendorFields order and be no longer than it. The stored vendor,
     * locality and sublocality ids are added, and address_id is always sent as 0.
     */
    void addAddress(String realCityName, ArrayList<ZEditTextFinal> editTextList) {
        FormBody.Builder builder = new FormBody.Builder();
        int size = editTextList.size();
        for (int i = 0; i < size; i++) {
            builder.add(vendorFields.get(i).getPostParam(), editTextList.get(i).getText());
        }
        builder.add("vendor_id", String.valueOf(vendorId));
        builder.add("locality_id", String.valueOf(localityId));
        builder.add("sublocality_id", String.valueOf(subLocalityId));
        builder.add("real_city_name", realCityName);
        builder.add("address_id", String.valueOf(0));
        service.uploadAddressForVendor(builder.build()).enqueue(new LoggingCallback<VendorStoreResponse.Container>() {
            @Override
            public void onResponseImpl(Call<VendorStoreResponse.Container> call, Response<VendorStoreResponse.Container> response) {
                VendorAddAddressInterface viewReference = view.get();
                if (viewReference != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        VendorStoreResponse addressResponse = response.body().getResponse();
                        // A non-empty server message is shown as a toast and the button loader is
                        // stopped; only an empty message is treated as success.
                        if (!TextUtils.isEmpty(addressResponse.getMessage())) {
                            viewReference.showToast(addressResponse.getMessage());
                            viewReference.showButtonLoader(false);
                        } else {
                            // The success bundle carries the new address, restaurant id and auth
                            // key to the view, under the same key strings listed in
                            // VendorConstants.
                            Bundle data = new Bundle();
                            data.putInt("res_id", addressResponse.getResId());
                            data.putSerializable("selectedAddress", addressResponse.getSelectedAddress());
                            data.putInt("REQUEST_CODE", 1901);
                            data.putString("auth_key", addressResponse.getAuthKey());
                            data.putInt("vendor_id", vendorId);
                            data.putBoolean("is_pre_address", true);
                            viewReference.onAddAddressSuccessful(data);
                        }
                    } else {
                        viewReference.onAddAddressFailed();
                    }
                }
            }

            @Override
            public void onFailureImpl(Call<VendorStoreResponse.Container> call, Throwable t) {
                VendorAddAddressInterface viewReference = view.get();
                if (viewReference != null) {
                    viewReference.onAddAddressFailed();
                }
            }
        });
    }

    void setCityId(int cityId) {
        this.cityId = cityId;
    }

    void setCityValidity(boolean cityValid) {
        isCityValid = cityValid;
    }

    void setLocalityValid(boolean valid) {
        isLocalityValid = valid;
    }

    /**
     * Enables the submit button only when city and locality are both marked valid and each
     * non-null edit text has a length within the min and max of the form field at the same index
     * of getFormFields. The loop stops at the first field out of range. The flag starts false, so
     * an empty list, or one whose texts are all null, leaves the button disabled. For example,
     * with min 3 and max 10, a length of 2 fails and a length of 10 passes.
     */
    void checkAllFields(ArrayList<ZEditTextFinal> editTextList) {
        boolean areLocationsValid = isCityValid && isLocalityValid;
        int index = 0;
        boolean areOtherFieldsValid = false;
        for (int size = editTextList.size(); index < size; index++) {
            if (editTextList.get(index).getText() != null) {
                int length = editTextList.get(index).getText().length();
                AddressFormData.FormField validation = vendorLocationResponse.getVendor().getFormFields().get(index);
                if (length >= validation.getMinLength() && length <= validation.getMaxLength()) {
                    areOtherFieldsValid = true;
                } else {
                    areOtherFieldsValid = false;
                    break;
                }
            }
        }
        VendorAddAddressInterface viewReference = view.get();
        if (viewReference != null) {
            if (areLocationsValid && areOtherFieldsValid) {
                viewReference.setAddAddressButtonEnabled(true);
            } else {
                viewReference.setAddAddressButtonEnabled(false);
            }
        }
    }

    /**
     * Stored only for addAddress, which posts both ids.
     */
    void setLocalityId(int localityId, int subLocalityId) {
        this.localityId = localityId;
        this.subLocalityId = subLocalityId;
    }
}
