/*
 * Gson models for an address form response: a wrapper exposes the top-level object, which holds
 * vendor details and the user's addresses. Several lists arrive in wrapper form, where each
 * element nests the real object under a key such as "city" or "field". Companion unwrapped lists
 * (cityList, formFields, addresses, locationList) have no Gson annotations and are set through
 * setters. VendorInfo and FormField set defaults in their constructors, so keys missing from the
 * JSON keep those values.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressFormData implements Serializable {


    @Expose
    @SerializedName("vendor")
    private VendorInfo vendor;

    @Expose
    @SerializedName("user")
    private UserAddresses user;

    public UserAddresses getUser() {
        return this.user;
    }

    public VendorInfo getVendor() {
        return this.vendor;
    }

    /**
     * savedAddresses stays null when the key is absent, because no constructor initialises it.
     */
    public static class UserAddresses implements Serializable {
        @Expose
        @SerializedName("saved_addresses")
        private ArrayList<Locality.AddressHolder> savedAddresses;

        /**
         * No Gson annotations and no default; assigned through setAddresses, so it can be null.
         */
        private ArrayList<Locality> addresses;

        public ArrayList<Locality.AddressHolder> getSavedAddresses() {
            return this.savedAddresses;
        }

        public ArrayList<Locality> getAddresses() {
            return addresses;
        }

        public void setAddresses(ArrayList<Locality> addresses) {
            this.addresses = addresses;
        }
    }

    public static class VendorInfo implements Serializable {
        @Expose
        @SerializedName("cities")
        private ArrayList<City2.CityWrapper> cities;

        /**
         * Unwrapped forms of cities and fields, with no Gson annotations and no initial value.
         */
        ArrayList<City2> cityList;
        ArrayList<FormField> formFields;

        @Expose
        @SerializedName("fields")
        private ArrayList<FormField.FormFieldWrapper> fields;

        @Expose
        @SerializedName("pre_address_message")
        String preAddressMessage;

        @Expose
        @SerializedName("vendor_name")
        String vendorName;

        @Expose
        @SerializedName("offers")
        private ArrayList<Offer2.OfferWrapper> offers;

        @Expose
        @SerializedName("locations")
        private ArrayList<Location2.LocationWrapper> locations;

        private ArrayList<Location2> locationList;

        /**
         * Starts every JSON-backed list empty and both strings as "", so a response missing a key
         * yields an empty list or string instead of null. cityList and formFields are left null
         * here, while locationList starts empty and is then replaced only through setLocationList.
         */
        public VendorInfo() {
            this.cities = new ArrayList();
            this.fields = new ArrayList();
            this.preAddressMessage = "";
            this.vendorName = "";
            this.offers = new ArrayList();
            this.locations = new ArrayList();
            this.locationList = new ArrayList();
        }


        public ArrayList<City2.CityWrapper> getCities() {
            return this.cities;
        }

        public ArrayList<City2> getCityList() {
            return this.cityList;
        }

        public void setCityList(ArrayList<City2> cityList) {
            this.cityList = cityList;
        }

        public ArrayList<FormField> getFormFields() {
            return formFields;
        }

        public void setFormFields(ArrayList<FormField> formFields) {
            this.formFields = formFields;
        }

        public ArrayList<FormField.FormFieldWrapper> getFields() {
            return this.fields;
        }

        public String getVendorName() {
            return this.vendorName;
        }

        public ArrayList<Offer2.OfferWrapper> getOffers() {
            return this.offers;
        }

        public ArrayList<Location2.LocationWrapper> getLocations() {
            return this.locations;
        }

        public void setLocationList(ArrayList<Location2> locationList) {
            this.locationList = locationList;
        }

        /**
         * Returns "" for null or whitespace-only text, otherwise the untrimmed original; for
         * example "  " gives "" while " Hi " comes back as " Hi ".
         */
        public String getPreAddressMessage() {
            if (preAddressMessage != null && preAddressMessage.trim().length() > 0)
                return preAddressMessage;
            else return "";
        }
    }

    /**
     * Top-level envelope: the form data sits under the "response" key.
     */
    public static class AddressFormDataWrapper implements Serializable {

        @Expose
        @SerializedName("response")
        AddressFormData response;

        public AddressFormData getResponse() {
            return this.response;
        }
    }

    public static class FormField implements Serializable {
        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("placeholder")
        private String placeholder;

        @Expose
        @SerializedName("min_length")
        private int minLength;

        @Expose
        @SerializedName("max_length")
        private int maxLength;

        @Expose
        @SerializedName("post_param")
        private String postParam;

        /**
         * Defaults used when the JSON omits a key: empty name and post parameter, placeholder
         * "required", and a length range of 1 to 200.
         */
        public FormField() {
            this.name = "";
            this.placeholder = "required";
            this.minLength = 1;
            this.maxLength = 200;
            this.postParam = "";
        }

        public String getName() {
            return this.name;
        }

        public String getPostParam() {
            return this.postParam;
        }

        public int getMinLength() {
            return this.minLength;
        }

        public int getMaxLength() {
            return this.maxLength;
        }

        /**
         * Each element of the vendor's "fields" array nests the FormField under "field"; getField
         * is null if that key is absent.
         */
        public static class FormFieldWrapper implements Serializable {
            @Expose
            @SerializedName("field")
            private FormField field;

            public FormField getField() {
                return field;
            }
        }
    }

}
