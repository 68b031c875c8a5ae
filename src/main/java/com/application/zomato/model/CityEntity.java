/*
 * Gson model of a city-level entity: ids, display names, entity type, coordinates and a nested
 * CountryConfig under the city key. It declares no methods, so its package-private fields can only
 * be reached from this package or through reflection such as Gson's.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityEntity implements Serializable {

    @Expose(serialize = true)
    @SerializedName("city_id")
    int cityId = 0;

    @Expose(serialize = true)
    @SerializedName("city_name")
    String cityName = "";

    @Expose(serialize = true)
    @SerializedName("real_city_name")
    String realCityName = "";

    @Expose(serialize = true)
    @SerializedName("entity_name")
    String entityName = "";

    @Expose(serialize = true)
    @SerializedName("entity_type")
    String entityType = "";

    @Expose(serialize = true)
    @SerializedName("entity_id")
    int entityId = 0;

    @Expose(serialize = true)
    @SerializedName("city")
    CountryConfig city = new CountryConfig();

    /**
     * Latitude and longitude default to 0 when absent, so a missing location cannot be told apart
     * from 0,0 by its value alone.
     */
    @Expose(serialize = true)
    @SerializedName("entity_latitude")
    double entityLatitude = 0;

    @Expose(serialize = true)
    @SerializedName("entity_longitude")
    double entityLongitude = 0;


}
