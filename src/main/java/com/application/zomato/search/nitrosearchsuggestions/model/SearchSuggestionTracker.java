/*
 * Sends search-suggestion analytics through JumboManager. It covers a fixed cancel-search event
 * and ad-action tracking for boosted suggestions, where the tracking map comes from the suggestion
 * itself. Every method is static and no state is kept between calls.
 */
package com.application.zomato.search.nitrosearchsuggestions.model;

import android.text.TextUtils;

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.PreSearchItem;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;

import java.util.Map;

public class SearchSuggestionTracker {

    /**
     * The screen argument becomes the event name. The four values go into one JumboEvent, which is
     * built and handed to JumboManager in a single call.
     */
    private static void logEvent(String category, String screen, String action, String label) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setCategory(category)
                .setEventName(screen)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    public static void trackCancelSearch () {
        logEvent("search_suggestion", "search_suggestion_search_page", "cancel_search", "button_tap");
    }

    public static void trackJadAction(PreSearchItem suggestion, String action) {
        // Nothing is sent for a null or non-boosted suggestion, or for a null or empty action.
        // SuggestionCardItem passes the action "impression" here.
        if (suggestion != null && suggestion.isBoostedAd() && !TextUtils.isEmpty(action)) {
            // The action is passed to the suggestion together with the key "action".
            Map<String, String> analyticsMap = suggestion.getAdsTrackingData("action", action);
            // A null map means no ad event is sent.
            if (analyticsMap != null) {
                JumboManager.trackStringMap("jadtracking", analyticsMap, "", "");
            }
        }
    }
}
