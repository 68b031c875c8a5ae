// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Restaurants;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * Table booking (part: table booking). The booking requests of the code are missing
 * (BookingRequest, BookingUrls ...), so these paths are offered for them: booking/config,
 * booking/availability, booking/add, booking/history, booking/details, booking/cancel,
 * booking/rate; bookings/seated is the code's SeatedApiService. Answers use the shapes of
 * com.zomato.android.book.models (ConfigResponse, CheckAvailabilityResponse, BookingDetails,
 * BookingHistory). Data: booking/bookings.json (kept).
 */
public class BookingRoutes implements Routes {

    @Override
    public void register(StubServer.Router r) {
        r.get("booking/config", this::config);
        r.get("booking/availability", this::availability);
        r.post("booking/add", this::add);
        r.get("booking/history", this::history);
        r.get("booking/details", req -> {
            JsonObject b = mine(req);
            return b == null ? Reply.notFound("Booking", req.param("order_id")) : Reply.json(Data.wrap("booking", view(b)));
        });
        r.post("booking/cancel", this::cancel);
        r.post("booking/rate", this::rate);
        r.post("bookings/seated", this::unrated);
    }

    private static JsonObject data() {
        return Data.object("booking/bookings.json");
    }

    private static JsonArray table() {
        return Data.table("booking/bookings.json", "bookings");
    }

    /** The restaurant of res_id if it takes table bookings (medio_support 1), else null. */
    private static JsonObject bookable(Req req) {
        JsonObject r = Restaurants.byId(req.param("res_id"));
        return r != null && r.get("medio_support").getAsInt() == 1 ? r : null;
    }

    /** ConfigResponse: party sizes, advance window, the restaurant and the user's details. */
    private Reply config(Req req) {
        JsonObject r = bookable(req);
        if (r == null) return Reply.notFound("Bookable restaurant", req.param("res_id"));
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("default_min_party_size", 1);
        out.add("default_max_party_size", data().get("max_party_size"));
        out.addProperty("max_advance_reservation", 30);
        out.addProperty("reservation_slot_span", 30);
        out.addProperty("is_phone_verification_required", 0);
        out.addProperty("phone_country_code", "+1");
        out.add("restaurant", Data.copy(r));
        JsonObject user = Users.current(req);
        if (user != null) {
            JsonObject u = new JsonObject();
            for (String k : new String[]{"name", "email", "phone"}) u.add(k, user.get(k));
            out.add("user", u);
        }
        return Reply.json(out);
    }

    private static int booked(String resId, String date, String time) {
        int n = 0;
        for (JsonElement e : Data.where(Data.where(table(), "res_id", resId), "date", date)) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("time").getAsString().equals(time) && !"cancelled".equals(b.get("status").getAsString())) n++;
        }
        return n;
    }

    /**
     * CheckAvailabilityResponse: seven days from date (yyyy-MM-dd, default today), each with its
     * time slots; a slot is full (status 0) when tables_per_slot bookings hold it. A party larger
     * than max_party_size has no slot.
     */
    private Reply availability(Req req) {
        JsonObject r = bookable(req);
        if (r == null) return Reply.notFound("Bookable restaurant", req.param("res_id"));
        LocalDate from;
        try {
            from = req.param("date") == null ? LocalDate.now() : LocalDate.parse(req.param("date"));
        } catch (DateTimeParseException e) {
            return Reply.error(400, "date must be yyyy-MM-dd");
        }
        JsonObject d = data();
        int party = req.intParam("party_size", 2);
        int max = d.get("max_party_size").getAsInt();
        int tables = d.get("tables_per_slot").getAsInt();
        JsonArray dates = new JsonArray();
        synchronized (table()) {
            for (int i = 0; i < 7; i++) {
                String date = from.plusDays(i).toString();
                JsonArray slots = new JsonArray();
                int open = 0;
                for (JsonElement t : d.getAsJsonArray("slot_times")) {
                    boolean free = party <= max && booked(r.get("id").getAsString(), date, t.getAsString()) < tables;
                    if (free) open++;
                    JsonObject s = new JsonObject();
                    s.add("time", t);
                    s.add("display_time", t);
                    s.addProperty("key", date + " " + t.getAsString());
                    s.addProperty("status", free ? 1 : 0);
                    s.addProperty("slot_status", free ? "available" : "full");
                    s.addProperty("display_sub_text", free ? "" : "Full");
                    slots.add(Data.wrap("dealslot", s));
                }
                JsonObject ds = new JsonObject();
                ds.addProperty("date", date);
                ds.addProperty("status", open > 0 ? 1 : 0);
                ds.addProperty("min_ps", 1);
                ds.addProperty("max_ps", max);
                ds.addProperty("has_deal", false);
                ds.add("dealslots", slots);
                dates.add(Data.wrap("dateslot", ds));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("message", party > max ? "Call the restaurant for parties over " + max : "");
        out.add("dateslots", dates);
        out.addProperty("default_min_party_size", 1);
        out.addProperty("default_max_party_size", max);
        out.addProperty("is24_hour", 1);
        out.add("res_info", Data.copy(r));
        return Reply.json(out);
    }

    /** A booking as BookingDetails, with its restaurant. */
    private static JsonObject view(JsonObject b) {
        JsonObject v = Data.copy(b);
        JsonObject r = Restaurants.byId(b.get("res_id").getAsString());
        if (r != null) v.add("restaurant", Data.copy(r));
        v.addProperty("is_booking_confirmed", "confirmed".equals(b.get("status").getAsString()) ? 1 : 0);
        return v;
    }

    /** Books res_id on date at time for party_size (diner details from the fields or the user): kept; "failed" when the slot is full. */
    private Reply add(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in to book a table");
        JsonObject r = bookable(req);
        if (r == null) return Reply.notFound("Bookable restaurant", req.param("res_id"));
        String date = req.param("date", "");
        String time = req.param("time", "");
        int party = req.intParam("party_size", 0);
        JsonObject d = data();
        JsonObject out = new JsonObject();
        boolean knownTime = false;
        for (JsonElement t : d.getAsJsonArray("slot_times")) knownTime |= t.getAsString().equals(time);
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || !knownTime || party < 1 || party > d.get("max_party_size").getAsInt()) {
            return Reply.error(400, "Choose a date, a time slot and a party size");
        }
        JsonObject b = new JsonObject();
        synchronized (table()) {
            if (booked(r.get("id").getAsString(), date, time) >= d.get("tables_per_slot").getAsInt()) {
                out.addProperty("status", "failed");
                out.addProperty("message", "This slot was just taken; please pick another time");
                return Reply.json(out);
            }
            String[] name = user.get("name").getAsString().split(" ", 2);
            b.addProperty("order_id", Data.nextId(table(), "order_id"));
            b.add("res_id", r.get("id"));
            b.add("user_id", user.get("id"));
            b.addProperty("party_size", party);
            b.addProperty("booking_time", date + " " + time + ":00");
            b.addProperty("date", date);
            b.addProperty("time", time);
            b.addProperty("diner_first_name", req.param("first_name", name[0]));
            b.addProperty("diner_last_name", req.param("last_name", name.length > 1 ? name[1] : ""));
            b.addProperty("diner_email", req.param("email", user.get("email").getAsString()));
            b.addProperty("diner_phone", req.param("phone", user.get("phone").getAsString()));
            b.addProperty("status", "confirmed");
            b.addProperty("status_color", "5BA829");
            b.addProperty("status_description", "Your table is confirmed");
            b.addProperty("cancellable", 1);
            b.addProperty("modifiable", 1);
            b.addProperty("past_booking_flag", LocalDate.parse(date).isBefore(LocalDate.now()) ? 1 : 0);
            b.addProperty("notes", req.param("notes", req.param("special_request", "")));
            b.addProperty("created_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            b.addProperty("rating", 0);
            table().add(b);
        }
        out.addProperty("status", "success");
        out.addProperty("message", "Your table is booked");
        out.add("booking", view(b));
        out.add("order_id", b.get("order_id"));
        return Reply.json(out);
    }

    private static JsonObject mine(Req req) {
        synchronized (table()) {
            return Data.find(Data.where(table(), "user_id", String.valueOf(Users.currentId(req))), "order_id", req.param("order_id"));
        }
    }

    /** BookingHistory: the user's bookings, newest first, paged by start/count. */
    private Reply history(Req req) {
        JsonArray list = new JsonArray();
        synchronized (table()) {
            JsonArray all = Data.where(table(), "user_id", String.valueOf(Users.currentId(req)));
            for (int i = all.size() - 1; i >= 0; i--) list.add(Data.wrap("booking", view(all.get(i).getAsJsonObject())));
        }
        int start = req.intParam("start", 0);
        int count = req.intParam("count", 10);
        JsonObject out = new JsonObject();
        out.add("bookings", Data.page(list, start, count));
        out.addProperty("has_more", start + count < list.size() ? 1 : 0);
        out.addProperty("continue_polling", 0);
        return Reply.json(out);
    }

    /** Cancels a confirmed booking of the user with a reason (one of cancel_reasons or free text). */
    private Reply cancel(Req req) {
        JsonObject b = mine(req);
        if (b == null) return Reply.notFound("Booking", req.param("order_id"));
        JsonObject out = new JsonObject();
        synchronized (table()) {
            if (!"confirmed".equals(b.get("status").getAsString())) return Reply.error(400, "This booking can't be cancelled");
            b.addProperty("status", "cancelled");
            b.addProperty("status_color", "CB202D");
            b.addProperty("status_description", "Cancelled: " + req.param("reason", "No reason given"));
            b.addProperty("cancellable", 0);
            b.addProperty("modifiable", 0);
        }
        out.addProperty("status", "success");
        out.addProperty("message", "Your booking was cancelled");
        out.add("booking", view(b));
        return Reply.json(out);
    }

    /** Rates a booking of the user (rating 1 to 5, review text). */
    private Reply rate(Req req) {
        JsonObject b = mine(req);
        if (b == null) return Reply.notFound("Booking", req.param("order_id"));
        double rating = req.doubleParam("rating", 0);
        if (rating < 1 || rating > 5) return Reply.error(400, "Rate between 1 and 5");
        synchronized (table()) {
            b.addProperty("rating", rating);
            b.addProperty("review_text", req.param("review", ""));
        }
        return Reply.ok("Thanks for rating your visit");
    }

    /** UnratedBookingsResponse: the user's confirmed bookings not rated yet. */
    private Reply unrated(Req req) {
        JsonArray list = new JsonArray();
        synchronized (table()) {
            for (JsonElement e : Data.where(Data.where(table(), "user_id", String.valueOf(Users.currentId(req))), "rating", "0")) {
                if ("confirmed".equals(e.getAsJsonObject().get("status").getAsString())) list.add(Data.wrap("booking", view(e.getAsJsonObject())));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.add("bookings", list);
        return Reply.json(out);
    }
}
