/*
 * Decodes one section of the interstitial response. The @JsonAdapter annotation sends each section
 * through the nested deserializer, which copies title, subtitle and type, then decodes the
 * entities list with the shared ResponseParser Gson only for the ad restaurant type.
 */
package com.application.zomato.search.interstitial.data.models

import com.application.zomato.model.AdTile
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.ResponseParser
import java.lang.reflect.Type

@JsonAdapter(SearchInterstitialSection.SearchInterstitialSectionDeserializer::class)
class SearchInterstitialSection {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("type")
    @Expose
    var sectionType: String? = null

    @SerializedName("entities")
    @Expose
    var entities: List<AdTile>? = null

    companion object

    class SearchInterstitialSectionDeserializer : JsonDeserializer<SearchInterstitialSection> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SearchInterstitialSection {
            val section = SearchInterstitialSection()
            val jsonObject = json?.asJsonObject ?: return section

            // title, subtitle and type are read unconditionally, so each must be present as a
            // string value, while a null json instead returns an empty section.
            section.title = jsonObject.get("title").asString
            section.subtitle = jsonObject.get("subtitle").asString
            section.sectionType = jsonObject.get("type").asString

            val entityTyp = jsonObject.get("type").asString
            // The TypeToken keeps the List<AdTile> element type, which a plain class literal would
            // lose to erasure.
            val typeToken = object : TypeToken<List<AdTile>>() {}.type
            // Only "ads_restaurants" fills entities, and every other type leaves it null, so a
            // section can carry a title but no tiles.
            when (entityTyp) {
                "ads_restaurants" -> {
                    section.entities =
                        ResponseParser.gson.fromJson<List<AdTile>>(jsonObject.get("entities"),
                            typeToken)
                }
                else -> {
                }
            }

            return section
        }
    }
}
