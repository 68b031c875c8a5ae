/*
 * Builds SearchTrackingData from a JSON object by hand. common_payload is turned back into JSON
 * text with the shared ResponseParser Gson. on_tap and on_impression are parsed reflectively into
 * their action-set classes.
 */
package com.library.zomato.ordering.nitro.home.searchV2.tracking

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.commons.network.ResponseParser

import java.lang.reflect.Type

class SearchTrackingDataTypeAdapter : JsonDeserializer<SearchTrackingData?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SearchTrackingData {
        val jsonObject: JsonObject? = json?.asJsonObject
        // A string payload comes back escaped, e.g. "{\"a\":1}" quoted with backslashes.
        // commonPayload's replacements turn that into {"a":1}, while an object payload is already
        // plain JSON.
        return SearchTrackingData(
            commonPayloadRaw = ResponseParser.gson.toJson(jsonObject?.get("common_payload")),
            onTap = ResponseParser.gson.fromJson(
                jsonObject?.get("on_tap"),
                SearchTrackingData.TapActionSet::class.java
            ),
            onImpression = ResponseParser.gson.fromJson(
                jsonObject?.get("on_impression"),
                SearchTrackingData.BaseActionSet::class.java
            )
        )
    }
}
