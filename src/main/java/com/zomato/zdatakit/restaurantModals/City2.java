/*
 * Gson model for a city's id and name; CityWrapper unwraps one element of a list whose items nest
 * the city under a "city" key.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class City2 implements Serializable {

    /**
     * Stays 0 when the JSON omits the id.
     */
    @Expose
    @SerializedName("real_city_id")
    private int realCityId;

    @Expose
    @SerializedName("real_city_name")
    private String realCityName;

    public int getRealCityId() {
        return this.realCityId;
    }

    public String getRealCityName() {
        return this.realCityName;
    }

    public static class CityWrapper implements Serializable {

        @Expose
        @SerializedName("city")
        private City2 city;

        public City2 getCity() {
            return this.city;
        }
    }
}
