/*
 * Models an event read from JSON through Gson, extending Shareable, with its dates, times, photos,
 * restaurant, text, booking link and type labels. Several getters derive their values instead of
 * returning the field: photos are unwrapped from PhotoItem entries, the restaurant comes from the
 * single field or else the first entry of a deprecated list, and title and description pass
 * through an HTML-to-text conversion. The nested wrappers unwrap event lists and single events,
 * and the small nested classes hold the date parts, booking link and type labels.
 */
package com.zomato.zdatakit.restaurantModals;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Event extends Shareable {

    @Expose
    @SerializedName("event_id")
    int eventId = 0;

    @Expose
    @SerializedName("start_time")
    String startTime = "";

    @Expose
    @SerializedName("start_date")
    String startDate = "";

    @Expose
    @SerializedName("end_date")
    String endDate = "";

    @Expose
    @SerializedName("end_time")
    String endTime = "";

    /**
     * Stored as int with a default of 1; no getter in this class reads it or isValid.
     */
    @Expose
    @SerializedName("is_active")
    int isActive = 1;

    @Expose
    @SerializedName("is_valid")
    int isValid = 1;

    @Expose
    @SerializedName("friendly_timing_str")
    String friendlyTiming;

    @Expose
    @SerializedName("friendly_timing_str_long")
    String friendlyTimingLong;

    @Expose
    @SerializedName("date_added")
    String dateAdded = "";

    @Expose
    @SerializedName("photos")
    ArrayList<Photo.PhotoItem> photos = new ArrayList<>();

    /**
     * Read only by getRestaurant, as the fallback when the single "restaurant" value is null.
     */
    @Expose
    @SerializedName("restaurants")
    @Deprecated
    ArrayList<Restaurant2> restaurants = new ArrayList<>();

    @Expose
    @SerializedName("restaurant")
    Restaurant2 restaurant;

    @Expose
    @SerializedName("share_url")
    String shareUrl = "";

    @Expose
    @SerializedName("title")
    String title = "";

    @Expose
    @SerializedName("description")
    String description = "";

    @Expose
    @SerializedName("disclaimer")
    String disclaimer = "";

    @Expose
    @SerializedName("date_obj")
    private EventDate dateObj;

    @Expose
    @SerializedName("display_date")
    String displayDate = "";


    @Expose
    @SerializedName("display_time")
    String displayTime = "";

    @Expose
    @SerializedName("is_zomato_event")
    boolean isZomatoEvent = false;

    @Expose
    @SerializedName("distance_str")
    String distanceStr = "";

    @Expose
    @SerializedName("book_link_obj")
    private EventBookLink bookLinkObj;

    @Expose
    @SerializedName("types")
    private List<EventType> types = new ArrayList<>();

    public String getFriendlyTiming() {
        return friendlyTiming;
    }

    public String getFriendlyTimingLong() {
        return friendlyTimingLong;
    }

    public int getEventId() {
        return eventId;
    }

    /**
     * Builds a new list on each call, keeping order: two PhotoItem entries give two Photo values.
     * A null photos field gives an empty list, and an item whose getPhoto returns null adds null.
     */
    public ArrayList<Photo> getPhotos() {
        ArrayList<Photo> photoArrayList = new ArrayList<>();
        if (photos != null) {
            for (Photo.PhotoItem p : photos) {
                photoArrayList.add(p.getPhoto());
            }
            return photoArrayList;
        }
        return photoArrayList;
    }

    /**
     * Checks in order: the "restaurant" field, then the first element of "restaurants", then null.
     * For example, with restaurant null and restaurants [A, B], A is returned and B is ignored.
     */
    @Nullable
    public Restaurant2 getRestaurant() {
        if (restaurant != null) {
            return restaurant;
        } else if (ListUtils.isNullOrEmpty(restaurants)) {
            return null;
        }
        return restaurants.get(0);
    }

    /**
     * Both title and description are converted from HTML on every call, while the fields keep the
     * raw value.
     */
    public String getTitle() {
        return StringUtils.htmlToText(title);
    }

    public String getDescription() {
        return StringUtils.htmlToText(description);
    }

    public EventDate getDateObj() {
        return dateObj;
    }

    /**
     * Returns the stored list itself, so a caller's changes reach this event.
     */
    public List<EventType> getTypes() {
        return types;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public EventBookLink getBookLinkObj() {
        return bookLinkObj;
    }

    /**
     * zomatoEvents has no default, so getEvents returns an empty list when "zomato_events" is absent. An entry
     * whose "event" is missing adds null to the result.
     */
    public static class EventListWrapper implements Serializable {
        @Expose
        @SerializedName("zomato_events")
        ArrayList<EventWrapper> zomatoEvents;

        public ArrayList<Event> getEvents() {
            ArrayList<Event> eventList = new ArrayList<>();
            if (zomatoEvents != null) {
                for (EventWrapper e : zomatoEvents) {
                    eventList.add(e.getEvent());
                }
            }
            return eventList;
        }
    }

    /**
     * getEvent returns null when the JSON has no "event" value.
     */
    public static class EventWrapper implements Serializable {
        @Expose
        @SerializedName("event")
        Event event;

        public Event getEvent() {
            return event;
        }
    }

    public static class EventBookLink implements Serializable {
        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("link")
        public String link;
    }

    /**
     * Holds the date parts as separate strings, each null when absent.
     */
    public static class EventDate implements Serializable {
        @Expose
        @SerializedName("suffix")
        public String suffix;

        @Expose
        @SerializedName("date")
        public String date;

        @Expose
        @SerializedName("month")
        public String month;
    }

    public static class EventType implements Serializable {
        @Expose
        @SerializedName("name")
        public String name = "";

        @Expose
        @SerializedName("color")
        public String color = "";
    }
}
