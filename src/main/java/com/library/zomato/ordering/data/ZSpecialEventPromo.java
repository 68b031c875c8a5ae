/*
 * Holds a promoted event's title, text and image as Gson fills them, with Container matching the
 * object that wraps the event. Values come only from parsing, so a missing key, or a missing
 * "event" key in the wrapper, gives null from the getter.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A special event a restaurant promotes ("special_event"): its title, text and image. */
public class ZSpecialEventPromo implements Serializable {

    /** The server's {"event": ...} wrapper. */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("event")
        private ZSpecialEventPromo eventPromo;

        public ZSpecialEventPromo getEventPromo() {
            return eventPromo;
        }
    }

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}
