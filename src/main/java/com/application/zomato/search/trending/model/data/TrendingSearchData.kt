/*
 * Represents one trending-search item as a type string plus a typed payload, read by a custom Gson
 * adapter. The adapter reads the item's "type" and picks the payload class for it. It then parses
 * the item's "data" object into that class with ResponseParser's Gson instance. Lists of these
 * items make up the results that the repository merges and scans for ads.
 */
package com.application.zomato.search.trending.model.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.zomato.commons.network.ResponseParser
import java.lang.reflect.Type

@JsonAdapter(TrendingSearchData.TrendingSearchDataAdapter::class)
class TrendingSearchData(private val type: String? = "", val payload: Payload? = null) {

    class TrendingSearchDataAdapter : JsonDeserializer<TrendingSearchData> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TrendingSearchData {
            return parseElement(json, typeOfT, context)
        }

        /**
         * Null JSON yields an item with the default empty type and no payload. An unknown type
         * keeps its type string but leaves the payload null, because the "data" object is parsed
         * only for a matched type.
         */
        fun parseElement(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TrendingSearchData {
            json?.let {
                val jsonObject = it.asJsonObject
                jsonObject?.let { jObject ->
                    val type = jObject.get("type").asString
                    // Pick the payload class from the item's "type"
                    val classType: Class<out Payload>? = when (type) {
                        "header" -> HeaderPayload::class.java
                        "subheader" -> SubheaderPayload::class.java
                        "displayTags" -> DisplayTagsPayload::class.java
                        "card" -> CardPayload::class.java
                        "rail" -> RestaurantRailPayload::class.java
                        "element" -> BoostedRestaurantPayload::class.java
                        else -> null
                    }
                    val payload = if (classType != null) ResponseParser.gson.fromJson(jObject.get("data"), classType) else null
                    return TrendingSearchData(type, payload)
                }
            }
            return TrendingSearchData()
        }
    }

    /**
     * Implemented by every payload class here, so the adapter can return any of them as one type.
     */
    interface Payload {
        companion object
    }

    companion object
}
