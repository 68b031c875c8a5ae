/*
 * Sends bar analytics to JumboManager: a plain named event, a generic click carrying the entry's
 * sort order, and screen events that record the entry key and which part of the bar was tapped.
 */
package com.zomato.ui.android.aerobar;

import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;

public class AeroBarLogger {

    public static void logEvent(String eventName) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(eventName)
                .build());
    }

    /**
     * The sort order is sent in both variable 2 and variable 3.
     */
    public static void logAeroBarClick(AerobarEntry entry) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("aerobar_click")
                .setVariable2(String.valueOf(entry.getSortOrder()))
                .setVariable3(String.valueOf(entry.getSortOrder()))
                .build());
    }

    /**
     * The three tap loggers differ only in the element label that follows the entry key.
     */
    public static void logBodyClick(AerobarEntry entry){
        JumboManager.trackScreenEvent("aerobar_click",entry.getKey(),"","aerobar_body","button_tap");
    }

    public static void logLeftActionClick(AerobarEntry entry){
        JumboManager.trackScreenEvent("aerobar_click",entry.getKey(),"","aerobar_left_action","button_tap");
    }

    public static void logRightActionClick(AerobarEntry entry){
        JumboManager.trackScreenEvent("aerobar_click",entry.getKey(),"","aerobar_right_action","button_tap");
    }
}
