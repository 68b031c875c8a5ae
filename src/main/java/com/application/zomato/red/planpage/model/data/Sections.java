/*
 * Base type for plan-page sections whose concrete class is chosen from the JSON "section_type"
 * field. The JsonAdapter annotation makes Gson deserialize Sections through SectionsTypeAdapter.
 * The adapter reads section_type, picks the matching subclass, and parses the same JSON object
 * again as that subclass with the shared Gson from ResponseParser. Only the type string lives on
 * the base class. Unknown types give null instead of an error, so a caller deserializing a list of
 * sections can receive null in place of such an entry.
 */
package com.application.zomato.red.planpage.model.data;

import com.application.zomato.red.gold.HeadingItemsSection;
import com.application.zomato.red.gold.ImageHeadingSection;
import com.application.zomato.red.gold.ImageItemsSection;
import com.application.zomato.red.gold.ItemsWithButtonsSection;
import com.application.zomato.red.gold.MembershipSection;
import com.application.zomato.red.gold.PlanGroupSection;
import com.application.zomato.red.gold.PlanInfo;
import com.application.zomato.red.gold.PlanItemsSection;
import com.application.zomato.red.gold.PlanSection;
import com.application.zomato.red.gold.PlaceholderSection;
import com.application.zomato.red.gold.RestaurantSection;
import com.application.zomato.red.gold.SubheadingItemsSection;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.network.ResponseParser;

import java.io.Serializable;
import java.lang.reflect.Type;

@JsonAdapter(Sections.SectionsTypeAdapter.class)
public class Sections implements Serializable {
    /**
     * Filled from the same section_type key the adapter switches on, so a parsed subclass reports
     * the type string that chose it.
     */
    @SerializedName("section_type")
    @Expose
    private String sectionType;

    public String getSectionType() {
        return sectionType;
    }

    /**
     * custom type adapter to resolve sections
     */
    public static class SectionsTypeAdapter implements JsonDeserializer<Sections> {

        @Override
        public Sections deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
            // Delegates to parseSection, which does not use type or context.
            return parseSection(jsonElement, type, context);
        }

        public Sections parseSection(JsonElement jsonElement, Type type, JsonDeserializationContext context)
                throws JsonParseException {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // Requires a JSON object holding section_type. getAsJsonObject throws for a non-object
            // element, and a missing key makes get return null, so getAsString throws
            // NullPointerException.
            String sectionType = jsonObject.get("section_type").getAsString();
            Sections section;
            // Some types share a class: horizontal_plans and vertical_plans both become
            // PlanSection, and offer_section and tutorial both become HeadingItemsSection. For
            // example, {"section_type":"faqs"} is parsed as ItemsWithButtonsSection.
            switch (sectionType) {
                case "banner":
                    // Parses with ResponseParser's shared Gson, not the passed context, so each
                    // subclass uses that Gson's configuration.
                    section = ResponseParser.getGson().fromJson(jsonObject, PlanItemsSection.class);
                    break;
                case "horizontal_plans":
                case "vertical_plans":
                    section = ResponseParser.getGson().fromJson(jsonObject, PlanSection.class);
                    break;
                case "membership":
                    section = ResponseParser.getGson().fromJson(jsonObject, MembershipSection.class);
                    break;
                case "search":
                    section = ResponseParser.getGson().fromJson(jsonObject, ImageItemsSection.class);
                    break;
                case "perks":
                    section = ResponseParser.getGson().fromJson(jsonObject, PlanGroupSection.class);
                    break;
                case "header":
                    section = ResponseParser.getGson().fromJson(jsonObject, ImageHeadingSection.class);
                    break;
                case "story":
                    section = ResponseParser.getGson().fromJson(jsonObject, SubheadingItemsSection.class);
                    break;
                case "faqs":
                    section = ResponseParser.getGson().fromJson(jsonObject, ItemsWithButtonsSection.class);
                    break;
                case "offer_section":
                case "tutorial":
                    section = ResponseParser.getGson().fromJson(jsonObject, HeadingItemsSection.class);
                    break;
                case "activation_code":
                    section = ResponseParser.getGson().fromJson(jsonObject, PlaceholderSection.class);
                    break;
                case "restaurants":
                    section = ResponseParser.getGson().fromJson(jsonObject, RestaurantSection.class);
                    break;
                case "suspended_state":
                    section = ResponseParser.getGson().fromJson(jsonObject, PlanInfo.class);
                    break;
                default:
                    // An unrecognised type gives null. The String switch is case-sensitive, so
                    // "Banner" also lands here.
                    section = null;
            }
            return section;
        }

    }
}
