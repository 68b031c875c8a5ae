/*
 * Lists the calls VendorAddAddressPresenter makes on its view: header subtitle, dynamic form
 * fields, city and locality lists, loaders, button state, messages and the result of saving an
 * address.
 */
package com.library.zomato.ordering.order.vendorFlow;

import android.os.Bundle;

import com.zomato.zdatakit.restaurantModals.AddressFormData;

import java.util.ArrayList;

interface VendorAddAddressInterface {
    void setHeaderSubtitle(String subtitle);
    void addDynamicFields(ArrayList<AddressFormData.FormField> fields);
    void populateCityList(ArrayList<PlaceRvData> placeRvDataArrayList);
    void populateLocalitiesList(ArrayList<PlaceRvData> placeRvDataArrayList);
    void showLocalitiesEditTextLoader(boolean show);
    void setAddAddressButtonEnabled(boolean enabled);
    void onAddAddressFailed();
    void showToast(String msg);
    void showButtonLoader(boolean show);
    void onAddAddressSuccessful(Bundle bundle);
}
