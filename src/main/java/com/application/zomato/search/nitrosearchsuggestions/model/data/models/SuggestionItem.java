/*
 * Gson model for one search suggestion. @SerializedName ties each snake_case JSON key to a field,
 * and @Expose marks every field for Gson. Several strings start as empty strings, so an absent key
 * leaves "" rather than null. An explicit JSON null still overwrites that default. deeplink, the
 * entity strings, tag, image data and display tag stay null when missing. SuggestionWrapper and
 * SuggestionListResponse model the list response, where each entry wraps its item under a
 * "suggestion" key.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models;

import com.application.zomato.model.BackgroundImages;
import com.application.zomato.model.ColoredText;
import com.application.zomato.search.trending.model.data.DisplayTagModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SuggestionItem implements Serializable {

    @SerializedName("suggestion_id")
    @Expose
    String suggestionId = "";

    @SerializedName("suggestion")
    @Expose
    String suggestion = "";

    @SerializedName("subtext")
    @Expose
    String subtext = "";

    @SerializedName("deeplink")
    @Expose
    String deeplink;

    @SerializedName("suggestion_type")
    @Expose
    String suggestionType = "";

    @SerializedName("icon")
    @Expose
    String icon = "";

    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("res_id")
    @Expose
    int resId;

    @SerializedName("entity_type")
    @Expose
    String entityType;

    @SerializedName("entity_id")
    @Expose
    int entityId;

    @SerializedName("entity_name")
    @Expose
    String entityName;

    /**
     * Boxed Double so that missing coordinates stay null instead of reading as 0.0.
     */
    @SerializedName("entity_latitude")
    @Expose
    Double entityLatitude;

    @SerializedName("entity_longitude")
    @Expose
    Double entityLongitude;

    @SerializedName("query_type")
    @Expose
    private String queryType;

    @SerializedName("query_id")
    @Expose
    private String queryId;

    @SerializedName("tag")
    @Expose
    private ColoredText tag;

    @SerializedName("image_data")
    @Expose
    private BackgroundImages imageData;

    /**
     * A missing key leaves this false.
     */
    @SerializedName("should_open_o2")
    @Expose
    boolean shouldOpenO2;

    @SerializedName("display_tag")
    @Expose
    private DisplayTagModel displayTag;

    public DisplayTagModel getDisplayTag() {
        return displayTag;
    }

    public boolean isShouldOpenO2() {
        return shouldOpenO2;
    }

    public String getSuggestionId() {
        return suggestionId;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getSuggestionType() {
        return suggestionType;
    }

    public int getResId() {
        return resId;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getEntityName() {
        return entityName;
    }

    public Double getEntityLatitude() {
        return entityLatitude;
    }

    public Double getEntityLongitude() {
        return entityLongitude;
    }

    public String getQueryType() {
        return queryType;
    }

    public ColoredText getTag() {
        return tag;
    }

    public BackgroundImages getImageData() {
        return imageData;
    }

    public String getQueryId() {
        return queryId;
    }

    public static class SuggestionWrapper implements Serializable {

        @SerializedName("suggestion")
        @Expose
        SuggestionItem suggestion;

        /**
         * Starts with an empty item, so the getter returns non-null unless the JSON sets
         * "suggestion" to null.
         */
        public SuggestionWrapper() {
            suggestion = new SuggestionItem();
        }

        public SuggestionItem getSuggestion() {
            return suggestion;
        }
    }

    public static class SuggestionListResponse implements Serializable {

        @SerializedName("suggestions")
        @Expose
        ArrayList<SuggestionWrapper> suggestions;

        /**
         * Starts empty, so a response without the key still yields an empty list.
         */
        public SuggestionListResponse() {
            suggestions = new ArrayList<>();
        }

        /**
         * Unwraps the entries in order into a new list. Two wrappers give two items, and a null
         * list gives an empty result. A wrapper whose suggestion is null adds a null item.
         */
        public ArrayList<SuggestionItem> getSuggestionItems() {
            ArrayList<SuggestionItem> items = new ArrayList<>();
            if (suggestions != null) {
                for (SuggestionWrapper suggestion : suggestions) {
                    items.add(suggestion.getSuggestion());
                }
            }
            return items;
        }
    }
}
