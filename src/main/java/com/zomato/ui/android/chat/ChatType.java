/*
 * Lists chat categories, each paired with the string that is sent with chat events and stored in
 * preferences; fromValue maps such a string back to its constant, and toString returns it.
 */
package com.zomato.ui.android.chat;

public enum ChatType {

    RED("red"),
    ORDER("delivery"),
    TABLE_RESERVATION("tr"),
    TAKEAWAY("takeaway"),
    ZEVENTS("ZEvents"),
    ZOMALAND("zomaland");

    public String value;

    ChatType(String value) {
        this.value = value;
    }

    public static ChatType fromValue(String toLookFor) {
        // Matches exactly and case-sensitively; any unknown string falls back to ORDER, and a null
        // argument throws NullPointerException.
        switch (toLookFor) {
            case "delivery":
                return ChatType.ORDER;
            case "red":
                return ChatType.RED;
            case "tr":
                return ChatType.TABLE_RESERVATION;
            case "takeaway":
                return ChatType.TAKEAWAY;
            case "ZEvents":
                return ChatType.ZEVENTS;
            case "zomaland":
                return ChatType.ZOMALAND;
            //add other chat path here
            default:
                return ORDER;
        }
    }

    @Override
    public String toString() {
        return this.value;
    }
}
