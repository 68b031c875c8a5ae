/*
 * Builds an analytics event payload made of a source name plus a map of named parameters, with
 * location keys added by the constructor. Each add method creates the map if it is still absent,
 * writes its keys and returns this, so calls chain. Later writes to a key replace earlier ones.
 * The nested UserPayload is itself a map, filled through with* methods under fixed keys. Some of
 * those keys are the ones EventPayload uses for place and location.
 */
package com.zomato.commons.common;

import android.text.TextUtils;

import java.util.HashMap;

public class EventPayload {

    private HashMap<String, Object> params;
    private String sourceName;

    /**
     * The constructor always calls addLocation, so a constructed payload already has a map, and
     * getParams never returns null for it.
     */
    public EventPayload(String sourceName, double latitude, double longitude, int cityId) {
        this.sourceName = sourceName;
        addLocation(latitude, longitude, cityId);
    }

    public EventPayload addParam(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        // A null value is stored as an empty string, so addParam never puts null in the map; for
        // example, addParam("x", null) stores "".
        if (value == null) {
            value = "";
        }
        params.put(key, value);
        return this;
    }

    public EventPayload addPlace(String placeName, String placeId) {
        if (params == null) {
            params = new HashMap<>();
        }
        // An empty or null name or id is skipped and not stored, unlike addParam, which would
        // store "" for null; so an existing Place_Name survives a call with an empty name.
        if (!TextUtils.isEmpty(placeName))
            params.put("Place_Name", placeName);
        if (!TextUtils.isEmpty(placeId))
            params.put("Place_ID", placeId);
        return this;
    }

    public EventPayload addLocation(double latitude, double longitude, int cityId) {
        if (params == null) {
            params = new HashMap<>();
        }

        // The primitives are boxed to Double and Integer. Calling this again overwrites the three
        // keys, so the last location given wins.
        params.put("Current_Latitude", latitude);
        params.put("Current_Longitude", longitude);
        params.put("City_ID", cityId);
        return this;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getSourceName() {
        return sourceName;
    }


    /**
     * The with* setters store their argument as is, so a null String stays null, unlike
     * EventPayload.addParam. The key City_ID is also used by addLocation, and Place_ID by
     * addPlace.
     */
    public static class UserPayload extends HashMap<String, Object> {

        /**
         * Integer
         */
        public UserPayload withIdentity(int name) {
            this.put("Identity", name);
            return this;
        }

        /**
         * String
         */
        public UserPayload withName(String name) {
            this.put("Name", name);
            return this;
        }

        /**
         * String
         */
        public UserPayload withEmail(String name) {
            this.put("Email", name);
            return this;
        }

        /**
         * String
         */
        public UserPayload withPhone(String name) {
            this.put("Phone", name);
            return this;
        }

        /**
         * Boolean
         */
        public UserPayload withMsgPush(boolean name) {
            this.put("MSG_Push", name);
            return this;
        }

        /**
         * String
         */
        public UserPayload withPhoto(String name) {
            this.put("Photo", name);
            return this;
        }

        /**
         * Integer
         */
        public UserPayload withCityId(int name) {
            this.put("City_ID", name);
            return this;
        }

        /**
         * String
         */
        public UserPayload withPlaceId(String name) {
            this.put("Place_ID", name);
            return this;
        }

        /**
         * Double
         */
        public UserPayload withLatitude(double name) {
            this.put("Current_Latitude", name);
            return this;
        }

        /**
         * Double
         */
        public UserPayload withLongitude(double name) {
            this.put("Current_Longitude", name);
            return this;
        }

        /**
         * Boolean
         */
        public UserPayload withGoldMember(boolean name) {
            this.put("Is_Gold_Member", name);
            return this;
        }

        /**
         * Boolean
         */
        public UserPayload withPiggyBankMember(boolean name) {
            this.put("Is_PiggyBank_Member", name);
            return this;
        }

        /**
         * Boolean
         */
        public UserPayload withTreatsMember(boolean name) {
            this.put("Is_Treats_Member", name);
            return this;
        }

        /**
         * Integer
         */
        public UserPayload withOrders(int name) {
            this.put("Orders", name);
            return this;
        }
    }

}
