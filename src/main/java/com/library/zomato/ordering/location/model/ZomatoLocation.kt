/*
 * Describes a selected location for Gson: an entity id, type and names, its coordinates, an
 * optional place, city and prompt, and a delivery subzone alias id. Unlike City, the coordinates
 * here arrive as Double directly. The type and its nested LocationPrompt are Serializable so an
 * instance can be passed as a whole.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.location.PlaceInfo

import java.io.Serializable

class ZomatoLocation : Serializable {

    @SerializedName("entity_id")
    @Expose
    var entityId: Int = 0

    @SerializedName("entity_type")
    @Expose
    var entityType: String = ""

    @SerializedName("entity_name")
    @Expose
    var entityName: String = ""

    @SerializedName("entity_name_alias")
    @Expose
    var entityNameAlias: String = ""

    @SerializedName("address_id")
    @Expose
    var addressId: Int = 0

    /**
     * This is an integer flag with no Boolean accessor, so callers compare the raw value
     * themselves.
     */
    @SerializedName("is_order_location")
    @Expose
    var isOrderLocation: Int = 0

    @SerializedName("entity_latitude")
    @Expose
    var entityLatitude: Double = 0.0

    @SerializedName("entity_longitude")
    @Expose
    var entityLongitude: Double = 0.0

    @SerializedName("place")
    @Expose
    var place: PlaceInfo? = null

    /**
     * When the mapper builds the object, this City carries only its id and every other City field
     * keeps its default.
     */
    @SerializedName("city")
    @Expose
    var city: City? = null

    @SerializedName("delivery_subzone_alias_id")
    @Expose
    var deliverySubzoneAliasId: Int = 0

    @SerializedName("location_prompt")
    @Expose
    var locationPrompt: LocationPrompt? = null

    /**
     * This holds the texts for a prompt with two buttons. Each text defaults to "" when its key is
     * absent.
     */
    class LocationPrompt : Serializable {
        @SerializedName("title")
        @Expose
        var title: String = ""

        @SerializedName("subtitle")
        @Expose
        var subtitle: String = ""

        @SerializedName("primary_button_text")
        @Expose
        var primaryButtonText: String = ""

        @SerializedName("secondary_button_text")
        @Expose
        var secondaryButtonText: String = ""
    }
}
