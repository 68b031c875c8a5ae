/*
 * Turns one search interstitial entity JSON object into a SearchInterstitialEntity. The
 * class-level @JsonAdapter makes Gson route every instance through the nested deserializer, which
 * copies id and type and then decodes data only for the types it knows.
 */
package com.application.zomato.search.interstitial.data.models

import com.application.zomato.model.RestaurantData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.ResponseParser
import java.lang.reflect.Type

@JsonAdapter(SearchInterstitialEntity.SearchInterstitialEntityDeserializer::class)
class SearchInterstitialEntity {
    @SerializedName("id")
    @Expose
    var entityId: Int? = null

    @SerializedName("type")
    @Expose
    var entityType: String? = null

    @SerializedName("data")
    @Expose
    var entityData: RestaurantData? = null

    companion object

    class SearchInterstitialEntityDeserializer : JsonDeserializer<SearchInterstitialEntity> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SearchInterstitialEntity {
            val entity = SearchInterstitialEntity()
            // A null element yields an empty entity. Otherwise id and type must both be present,
            // because the accessor calls below fail on a missing key.
            val jsonObject = json?.asJsonObject ?: return entity

            entity.entityId = jsonObject["id"].asInt
            entity.entityType = jsonObject["type"].asString

            // Only "restaurant" fills entityData, parsed with the shared ResponseParser Gson, and
            // any other type returns with entityData left null.
            when (jsonObject["type"].asString) {
                "restaurant" -> {
                    val dataType = object : TypeToken<RestaurantData>() {}.type
                    entity.entityData =
                        ResponseParser.gson.fromJson<RestaurantData>(
                            jsonObject["data"],
                            dataType
                        )
                }
                else -> return entity
            }

            return entity
        }
    }
}
