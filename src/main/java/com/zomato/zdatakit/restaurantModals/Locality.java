/*
 * Models a locality with ids, names, city and address text, plus a map of any other address
 * values. AddressHolder takes the address as a raw JSON object and, in buildLocality, copies each
 * known key into the matching Locality field and every other key into that map as a string. The
 * object is built once and then cached, and values that cannot be converted are skipped one key at
 * a time.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Locality implements Serializable {
    @Expose
    @SerializedName("id")
    private int id = 0;

    @Expose
    @SerializedName("locality_id")
    private int localityId = 0;

    /**
     * No JSON key and no accessor in this class; it stays false here.
     */
    boolean cached = false;
    @Expose
    @SerializedName("sublocality_id")
    private int sublocalityId = 0;

    @Expose
    @SerializedName("locality_name")
    private String localityName = "";

    @Expose
    @SerializedName("sublocality_name")
    private String sublocalityName = "";

    @Expose
    @SerializedName("real_city_name")
    private String realCityName = "";

    @Expose
    @SerializedName("address_string")
    private String addressString = "";

    @Expose
    @SerializedName("address_title")
    private String addressTitle = "";

    /**
     * Filled by AddressHolder.buildLocality with each address key that matches no named field.
     */
    HashMap<String, String> extras = new HashMap<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLocalityId() {
        return localityId;
    }

    public void setLocalityId(int localityId) {
        this.localityId = localityId;
    }

    public int getSublocalityId() {
        return sublocalityId;
    }

    public void setSublocalityId(int sublocalityId) {
        this.sublocalityId = sublocalityId;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public void setSublocalityName(String sublocalityName) {
        this.sublocalityName = sublocalityName;
    }

    public String getRealCityName() {
        return realCityName;
    }

    public void setRealCityName(String realCityName) {
        this.realCityName = realCityName;
    }

    public String getAddressString() {
        return addressString;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public static class AddressHolder implements Serializable {

        /**
         * Kept as a raw JsonObject so keys without a field of their own still reach the extras
         * map.
         */
        @Expose
        @SerializedName("address")
        private JsonObject address;

        private Locality locality;

        /**
         * Returns null if no address was ever set. Each key is handled in its own try, so one bad
         * value leaves that field at its default and the loop goes on. For example, {"id": 5,
         * "locality_id": "abc", "zone": "north"} gives id 5, localityId 0 and extras {zone=north}.
         */
        public Locality buildLocality() {
            if (address != null) {
                locality = new Locality();
                HashMap<String, String> extras = new HashMap<>();
                Set<Map.Entry<String, JsonElement>> parameters = address.entrySet();
                Iterator<Map.Entry<String, JsonElement>> iterator = parameters.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, JsonElement> entry = iterator.next();
                    String key = entry.getKey();
                    try {
                        JsonElement value = entry.getValue();
                        if (key.equals("id")) {
                            locality.setId(value.getAsInt());
                        } else if (key.equals("locality_id")) {
                            locality.setLocalityId(value.getAsInt());
                        } else if (key.equals("sublocality_id")) {
                            locality.setSublocalityId(value.getAsInt());
                        } else if (key.equals("locality_name")) {
                            locality.setLocalityName(value.getAsString());
                        } else if (key.equals("sublocality_name")) {
                            locality.setSublocalityName(value.getAsString());
                        } else if (key.equals("real_city_name")) {
                            locality.setRealCityName(value.getAsString());
                        } else if (key.equals("address_string")) {
                            locality.setAddressString(value.getAsString());
                        } else if (key.equals("address_title")) {
                            locality.setAddressTitle(value.getAsString());
                        } else {
                            // A value with no string form, such as a nested object or JSON null,
                            // throws here and is dropped by the catch.
                            extras.put(key, value.getAsString());
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
                locality.setExtras(extras);
                // Clearing the address makes later calls skip this block and return the same
                // cached Locality instead of rebuilding it.
                address = null;
            }
            return locality;
        }
    }
}
