// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Random;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Restaurants;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * Table booking (part: table booking): the calls of com.zomato.android.book.network.BookingAPIService
 * and SeatedApiService. A restaurant takes bookings when its medio_support is 1 (res_id 0 is the
 * table finder, which searches them all). Each of the data's times has tables_per_slot tables on
 * each date; a time is full when that many bookings that are not cancelled hold it. Dates come as
 * dd/MM/yyyy (yyyy-MM-dd is taken too), times as HH:mm:ss. Answers use the shapes of
 * com.zomato.android.book.models. Data: booking/bookings.json (bookings kept).
 */
public class BookingRoutes implements Routes {

    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final String CONFIRMED = "Confirmed";
    private static final String CANCELLED = "Cancelled";
    private static final Random RANDOM = new Random();

    @Override
    public void register(StubServer.Router r) {
        r.get("booking/config", this::config);
        r.get("booking/availability", this::availability);
        r.post("booking/add", req -> book(req, null));
        r.post("booking/modify", req -> {
            JsonObject b = mine(req);
            return b == null ? Reply.notFound("Booking", req.param("order_id")) : book(req, b);
        });
        r.post("booking/request", this::request);
        r.get("booking/history", this::history);
        r.get("booking/details/{type}", req -> {
            JsonObject b = mine(req);
            return b == null ? Reply.notFound("Booking", req.param("order_id")) : Reply.json(Data.wrap("response", view(b)));
        });
        r.get("booking/status", this::status);
        r.get("booking/dining_preferences", req -> Reply.json(Data.wrap("dining_preferences", data().get("dining_preferences"))));
        r.post("booking/cancel", this::cancel);
        r.post("booking/rate", this::rate);
        r.post("bookings/seated", this::seated);
        r.post("booking/phone/send_code", this::sendCode);
        r.post("booking/phone/verify", this::verify);
    }

    private static JsonObject data() {
        return Data.object("booking/bookings.json");
    }

    private static JsonArray table() {
        return Data.table("booking/bookings.json", "bookings");
    }

    /** The restaurant of res_id if it takes table bookings, else null. */
    private static JsonObject bookable(Req req) {
        JsonObject r = Restaurants.byId(req.param("res_id"));
        return r != null && r.has("medio_support") && r.get("medio_support").getAsInt() == 1 ? r : null;
    }

    /** A date as the app sends it (dd/MM/yyyy or yyyy-MM-dd), or null. */
    private static LocalDate date(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return text.contains("/") ? LocalDate.parse(text, APP_DATE) : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean isSlotTime(String time) {
        for (JsonElement t : data().getAsJsonArray("slot_times")) {
            if (t.getAsString().equals(time)) return true;
        }
        return false;
    }

    /** Bookings of a restaurant at a date and time that hold a table (all but cancelled ones, and but the one being changed). */
    private static int booked(String resId, LocalDate date, String time, String exceptOrderId) {
        int n = 0;
        for (JsonElement e : table()) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("res_id").getAsString().equals(resId) && b.get("date").getAsString().equals(date.toString())
                    && b.get("time").getAsString().equals(time) && !CANCELLED.equals(b.get("status").getAsString())
                    && !b.get("order_id").getAsString().equals(exceptOrderId)) {
                n++;
            }
        }
        return n;
    }

    private static boolean free(String resId, LocalDate date, String time, String exceptOrderId) {
        boolean past = LocalDateTime.of(date, LocalTime.parse(time)).isBefore(LocalDateTime.now());
        return !past && booked(resId, date, time, exceptOrderId) < data().get("tables_per_slot").getAsInt();
    }

    private static String displayTime(String time) {
        return LocalTime.parse(time).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US));
    }

    /** ConfigResponse: party sizes, how far ahead, the restaurant and the signed-in diner. */
    private Reply config(Req req) {
        JsonObject r = null;
        if (!"0".equals(req.param("res_id"))) {
            r = bookable(req);
            if (r == null) return Reply.notFound("Bookable restaurant", req.param("res_id"));
        }
        JsonObject d = data();
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("default_min_party_size", 1);
        out.add("default_max_party_size", d.get("max_party_size"));
        out.addProperty("max_advance_reservation", d.get("days_ahead").getAsString());
        out.addProperty("reservation_slot_span", 30);
        out.addProperty("slot_type", "timeslot");
        out.addProperty("is_phone_verification_required", 0);
        out.addProperty("phone_country_code", "+1");
        out.addProperty("phone_iso_code", "1");
        out.addProperty("phone_country_id", 1);
        out.addProperty("is_additional_request_required", 1);
        out.addProperty("book_button_heading", "Confirm booking");
        out.addProperty("book_button_subheading", "");
        if (r != null) out.add("restaurant", Data.copy(r));
        JsonObject user = Users.current(req);
        if (user != null) {
            JsonObject u = new JsonObject();
            for (String k : new String[]{"id", "name", "email", "phone"}) u.add(k, user.get(k));
            u.addProperty("is_phone_verified", true);
            out.add("user", u);
        }
        return Reply.json(out);
    }

    /** The times of a date for a party size, as DealSlot wrappers. */
    private static JsonArray dealSlots(String resId, LocalDate date, int party, int max) {
        JsonArray slots = new JsonArray();
        for (JsonElement t : data().getAsJsonArray("slot_times")) {
            String time = t.getAsString();
            boolean past = LocalDateTime.of(date, LocalTime.parse(time)).isBefore(LocalDateTime.now());
            if (past) continue;
            boolean open = party <= max && free(resId, date, time, null);
            JsonObject s = new JsonObject();
            s.addProperty("time", time);
            s.addProperty("display_time", displayTime(time));
            s.addProperty("status", open ? 1 : 0);
            s.addProperty("slot_status", open ? "available" : "full");
            s.addProperty("display_sub_text", open ? "" : "Full");
            slots.add(Data.wrap("dealslot", s));
        }
        return slots;
    }

    /**
     * A table finder search result's book_slots: the restaurant's free times on the search's date
     * for its party_size, from an hour before to an hour after the time asked (session, HH:mm:ss).
     */
    static JsonArray bookSlots(String resId, Req req) {
        LocalDate date = date(req.param("date"));
        JsonArray free = new JsonArray();
        if (date == null) return free;
        LocalTime asked = LocalTime.parse(req.param("session", "20:00:00"));
        synchronized (table()) {
            for (JsonElement e : dealSlots(resId, date, req.intParam("party_size", 1), data().get("max_party_size").getAsInt())) {
                JsonObject s = e.getAsJsonObject().getAsJsonObject("dealslot");
                long minutes = Math.abs(Duration.between(asked, LocalTime.parse(s.get("time").getAsString())).toMinutes());
                if (s.get("status").getAsInt() == 1 && minutes <= 60) free.add(e);
            }
        }
        return free;
    }

    private static boolean anyOpen(JsonArray dealSlots) {
        for (JsonElement e : dealSlots) {
            if (e.getAsJsonObject().getAsJsonObject("dealslot").get("status").getAsInt() == 1) return true;
        }
        return false;
    }

    /**
     * CheckAvailabilityResponse for the choices given: without a date, the next days_ahead dates
     * with their times; with a date, its party sizes with their times (all sizes, or the one
     * asked); with a time as well, a lock on it ("slotlocked", or "failed" when it is taken).
     */
    private Reply availability(Req req) {
        // res_id 0 is the table finder (as in config): any bookable place's times, none booked
        boolean finder = "0".equals(req.param("res_id"));
        JsonObject r = finder ? null : bookable(req);
        if (r == null && !finder) return Reply.notFound("Bookable restaurant", req.param("res_id"));
        String resId = finder ? "0" : r.get("id").getAsString();
        JsonObject d = data();
        int max = d.get("max_party_size").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("default_min_party_size", 1);
        out.addProperty("default_max_party_size", max);
        JsonObject resInfo = new JsonObject();
        resInfo.addProperty("id", resId);
        resInfo.addProperty("is24_hour", false);
        out.add("res_info", resInfo);
        String dateParam = req.param("date");
        synchronized (table()) {
            if (dateParam == null) {
                JsonArray dates = new JsonArray();
                int party = req.intParam("party_size", 1);
                for (int i = 0; i < d.get("days_ahead").getAsInt(); i++) {
                    LocalDate date = LocalDate.now().plusDays(i);
                    JsonArray slots = dealSlots(resId, date, party, max);
                    JsonObject ds = new JsonObject();
                    ds.addProperty("date", date.toString());
                    ds.addProperty("status", anyOpen(slots) ? 1 : 0);
                    ds.addProperty("min_ps", 1);
                    ds.addProperty("max_ps", max);
                    ds.addProperty("has_deal", false);
                    ds.add("dealslots", slots);
                    dates.add(Data.wrap("dateslot", ds));
                }
                out.addProperty("status", "success");
                out.add("dateslots", dates);
                return Reply.json(out);
            }
            LocalDate date = date(dateParam);
            if (date == null) return Reply.error(400, "date must be dd/MM/yyyy");
            String time = req.param("time");
            if (time != null) {
                if (!isSlotTime(time)) return Reply.error(400, "Unknown time " + time);
                boolean open = req.intParam("party_size", 1) <= max && free(resId, date, time, req.param("order_id"));
                out.addProperty("status", open ? "slotlocked" : "failed");
                out.addProperty("message", open ? "" : "This time was just taken; please pick another");
                out.add("conditions", new JsonArray());
                out.addProperty("note", "");
                return Reply.json(out);
            }
            JsonArray parties = new JsonArray();
            for (int size = 1; size <= max; size++) {
                JsonArray slots = dealSlots(resId, date, size, max);
                JsonObject ps = new JsonObject();
                ps.addProperty("size", size);
                ps.addProperty("status", anyOpen(slots) ? 1 : 0);
                ps.add("dealslots", slots);
                parties.add(Data.wrap("partyslot", ps));
            }
            out.addProperty("status", "success");
            out.add("partyslots", parties);
            return Reply.json(out);
        }
    }

    /** A booking as BookingDetails: its time as BookingTime, its restaurant, what can be done with it. */
    private static JsonObject view(JsonObject b) {
        JsonObject d = data();
        JsonObject v = Data.copy(b);
        LocalDate date = LocalDate.parse(b.get("date").getAsString());
        LocalTime time = LocalTime.parse(b.get("time").getAsString());
        JsonObject bookingTime = new JsonObject();
        bookingTime.addProperty("day", date.format(DateTimeFormatter.ofPattern("EEE", Locale.US)));
        bookingTime.addProperty("month", date.format(DateTimeFormatter.ofPattern("MMM", Locale.US)));
        bookingTime.addProperty("time", displayTime(b.get("time").getAsString()));
        bookingTime.addProperty("raw_date_time", date + " " + b.get("time").getAsString());
        v.add("booking_time", bookingTime);
        JsonObject r = Restaurants.byId(b.get("res_id").getAsString());
        if (r != null) v.add("restaurant", Data.copy(r));
        boolean cancelled = CANCELLED.equals(b.get("status").getAsString());
        boolean past = LocalDateTime.of(date, time).isBefore(LocalDateTime.now());
        v.addProperty("past_booking_flag", past ? 1 : 0);
        v.addProperty("is_booking_confirmed", cancelled ? 0 : 1);
        v.addProperty("cancellable", !cancelled && !past ? 1 : 0);
        v.addProperty("modifiable", !cancelled && !past ? 1 : 0);
        v.addProperty("booking_from", "MEDIO");
        v.addProperty("continue_polling", 0);
        v.add("cancel_reasons", d.get("cancel_reasons"));
        v.add("reasons", d.get("rating_reasons"));
        String resName = r != null ? r.get("name").getAsString() : "";
        JsonObject share = new JsonObject();
        String text = "Table for " + b.get("party_size").getAsInt() + " at " + resName + " on " + date + " at " + displayTime(b.get("time").getAsString());
        share.addProperty("share_details_info", text);
        share.addProperty("share_details_info_for_social", text);
        share.addProperty("button_text", "Share booking");
        v.add("share_details_data", share);
        return v;
    }

    private static JsonObject mine(Req req) {
        synchronized (table()) {
            return Data.find(Data.where(table(), "user_id", String.valueOf(Users.currentId(req))), "order_id", req.param("order_id"));
        }
    }

    /**
     * Books res_id on date at time for party_size, or changes the booking given to them; the diner's
     * details come from the fields or the signed-in user. A taken time answers "failed".
     */
    private Reply book(Req req, JsonObject existing) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in to book a table");
        JsonObject r = bookable(req);
        if (r == null) return Reply.notFound("Bookable restaurant", req.param("res_id"));
        LocalDate date = date(req.param("date"));
        String time = req.param("time", "");
        int party = req.intParam("party_size", 0);
        JsonObject d = data();
        if (date == null || !isSlotTime(time) || party < 1 || party > d.get("max_party_size").getAsInt()) {
            return Reply.error(400, "Choose a date, a time and a party size");
        }
        JsonObject out = new JsonObject();
        JsonObject b;
        synchronized (table()) {
            String resId = r.get("id").getAsString();
            if (!free(resId, date, time, existing == null ? null : existing.get("order_id").getAsString())) {
                out.addProperty("status", "failed");
                out.addProperty("message", "This time was just taken; please pick another");
                return Reply.json(out);
            }
            b = existing;
            if (b == null) {
                b = new JsonObject();
                b.addProperty("order_id", String.valueOf(Data.nextId(table(), "order_id")));
                b.add("user_id", user.get("id"));
                b.addProperty("created_time", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                b.addProperty("rating", 0);
                b.addProperty("modified_flag", "0");
                table().add(b);
            } else {
                b.addProperty("modified_flag", "3");
            }
            String[] name = user.get("name").getAsString().split(" ", 2);
            b.add("res_id", r.get("id"));
            b.addProperty("party_size", party);
            b.addProperty("date", date.toString());
            b.addProperty("time", time);
            b.addProperty("diner_first_name", req.param("first_name", name[0]));
            b.addProperty("diner_last_name", req.param("last_name", name.length > 1 ? name[1] : ""));
            b.addProperty("diner_email", req.param("email", user.get("email").getAsString()));
            b.addProperty("diner_phone", req.param("phone", user.get("phone").getAsString()));
            b.addProperty("diner_country_code_numeric", req.param("country_isd_code", "1"));
            b.addProperty("diner_country_id_numeric", req.intParam("country_id", 1));
            b.addProperty("status", CONFIRMED);
            b.addProperty("status_color", "#5BA829");
            b.addProperty("status_description", existing == null ? "Your table is confirmed" : "Your booking is changed");
            b.addProperty("notes", req.param("notes", ""));
            b.addProperty("booking_preferences", preferences(req.param("option_ids", "")));
            b.addProperty("is_birthday", req.intParam("is_birthday", 0));
            b.addProperty("is_anniversary", req.intParam("is_anniversary", 0));
            b.addProperty("is_firsttime", req.intParam("is_firsttime", 0));
            out.addProperty("status", "success");
            out.addProperty("message", existing == null ? "Your table is booked" : "Your booking is changed");
            out.add("booking", view(b));
        }
        return Reply.json(out);
    }

    /** The display texts of the dining preference options picked (ids, comma-separated). */
    private static String preferences(String optionIds) {
        StringBuilder text = new StringBuilder();
        for (JsonElement q : data().getAsJsonObject("dining_preferences").getAsJsonArray("questions")) {
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                String id = o.getAsJsonObject().get("option_id").getAsString();
                if (("," + optionIds + ",").contains("," + id + ",")) {
                    if (text.length() > 0) text.append(", ");
                    text.append(o.getAsJsonObject().get("display_text").getAsString());
                }
            }
        }
        return text.toString();
    }

    /** Sends a booking to the restaurant as a request to confirm; it shows as sent. */
    private Reply request(Req req) {
        JsonObject b = mine(req);
        if (b == null) return Reply.notFound("Booking", req.param("order_id"));
        JsonObject out = new JsonObject();
        synchronized (table()) {
            JsonObject status = new JsonObject();
            status.addProperty("request_status_text", "Request sent");
            status.addProperty("request_status_description", "The restaurant will confirm your request");
            status.addProperty("request_status_icon_type", 1);
            b.add("booking_request_status_data", status);
            out.addProperty("status", "success");
            out.addProperty("message", "Your request is sent to the restaurant");
            out.add("booking", view(b));
        }
        return Reply.json(out);
    }

    /** BookingHistory: the diner's bookings (of res_id, if given), newest first, ten from start. */
    private Reply history(Req req) {
        JsonArray list = new JsonArray();
        synchronized (table()) {
            JsonArray all = Data.where(table(), "user_id", String.valueOf(Users.currentId(req)));
            int resId = req.intParam("res_id", 0);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject b = all.get(i).getAsJsonObject();
                if (resId == 0 || b.get("res_id").getAsInt() == resId) list.add(Data.wrap("booking", view(b)));
            }
        }
        int start = req.intParam("start", 0);
        int count = 10;
        JsonObject out = new JsonObject();
        out.add("bookings", Data.page(list, start, count));
        out.addProperty("has_more", start + count < list.size() ? 1 : 0);
        out.addProperty("polling_frequency", 0);
        out.addProperty("continue_polling", 0);
        return Reply.json(out);
    }

    /** BookingHistory with the bookings of the order ids given (comma-separated), for their status. */
    private Reply status(Req req) {
        JsonArray list = new JsonArray();
        synchronized (table()) {
            JsonArray all = Data.where(table(), "user_id", String.valueOf(Users.currentId(req)));
            for (String id : req.param("order_ids", "").split(",")) {
                JsonObject b = Data.find(all, "order_id", id.trim());
                if (b != null) list.add(Data.wrap("booking", view(b)));
            }
        }
        JsonObject out = new JsonObject();
        out.add("bookings", list);
        out.addProperty("continue_polling", 0);
        return Reply.json(out);
    }

    /** Cancels a booking of the diner that is still to come, with the reasons picked or the diner's words. */
    private Reply cancel(Req req) {
        JsonObject b = mine(req);
        if (b == null) return Reply.notFound("Booking", req.param("order_id"));
        JsonObject out = new JsonObject();
        synchronized (table()) {
            if (view(b).get("cancellable").getAsInt() != 1) return Reply.error(400, "This booking can't be cancelled");
            StringBuilder why = new StringBuilder();
            JsonArray reasons = data().getAsJsonObject("cancel_reasons").getAsJsonArray("reasons");
            for (String id : req.param("reason_id", "").split(",")) {
                JsonObject reason = Data.find(reasons, "id", id.trim());
                if (reason != null && "normal".equals(reason.get("type").getAsString())) {
                    why.append(why.length() > 0 ? ", " : "").append(reason.get("description").getAsString());
                }
            }
            String words = req.param("reason", "").trim();
            if (!words.isEmpty()) why.append(why.length() > 0 ? ", " : "").append(words);
            b.addProperty("status", CANCELLED);
            b.addProperty("status_color", "#CB202D");
            b.addProperty("status_description", why.length() > 0 ? "Cancelled: " + why : "Cancelled");
            b.addProperty("modified_flag", "2");
            out.addProperty("status", "success");
            out.addProperty("message", "Your booking is cancelled");
            out.add("booking", view(b));
        }
        return Reply.json(out);
    }

    /** Rates a visit (1 to 5), or, with visited 0 and rating 0, says the diner did not go; with tags and words. */
    private Reply rate(Req req) {
        JsonObject b = mine(req);
        if (b == null) return Reply.notFound("Booking", req.param("order_id"));
        int rating = req.intParam("rating", -1);
        boolean visited = req.intParam("visited", 1) == 1;
        if (visited ? rating < 1 || rating > 5 : rating != 0) return Reply.error(400, "Rate between 1 and 5");
        synchronized (table()) {
            if (CANCELLED.equals(b.get("status").getAsString())) return Reply.error(400, "A cancelled booking can't be rated");
            b.addProperty("rating", visited ? rating : -1);
            b.addProperty("review_text", req.param("review", ""));
            b.addProperty("rating_reason_ids", req.param("reason_ids", ""));
        }
        return Reply.ok(visited ? "Thanks for rating your visit" : "Thanks, we have told the restaurant");
    }

    /**
     * The restaurant seated the diner (order_id): the booking is marked seated, and the answer is
     * UnratedBookingsResponse, the diner's confirmed bookings not rated yet.
     */
    private Reply seated(Req req) {
        JsonObject b = mine(req);
        if (b == null) return Reply.notFound("Booking", req.param("order_id"));
        JsonArray list = new JsonArray();
        synchronized (table()) {
            if (CONFIRMED.equals(b.get("status").getAsString()) && !b.has("time_seated")) {
                b.addProperty("time_seated", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            }
            for (JsonElement e : Data.where(table(), "user_id", String.valueOf(Users.currentId(req)))) {
                JsonObject x = e.getAsJsonObject();
                if (CONFIRMED.equals(x.get("status").getAsString()) && x.get("rating").getAsInt() == 0) {
                    list.add(Data.wrap("booking", view(x)));
                }
            }
        }
        JsonObject d = data();
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.add("bookings", list);
        out.add("pre_rating_description", d.get("pre_rating_description"));
        out.add("visited_description", d.get("visited_description"));
        return Reply.json(out);
    }

    /** The verification codes sent and not used yet (user_id, phone, code). */
    private static JsonArray codes() {
        return Data.table("booking/bookings.json", "codes");
    }

    /** Sends a code to the diner's phone: the SMS gateway is not had here, so the code is kept in the data (and printed on stderr). */
    private Reply sendCode(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in");
        String phone = req.param("phone", "").trim();
        if (phone.isEmpty()) return Reply.error(400, "Enter a phone number");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (codes()) {
            JsonObject sent = Data.find(Data.where(codes(), "user_id", user.get("id").getAsString()), "phone", phone);
            if (sent == null) {
                sent = new JsonObject();
                sent.add("user_id", user.get("id"));
                sent.addProperty("phone", phone);
                codes().add(sent);
            }
            sent.addProperty("code", code);
        }
        System.err.println("[stub-server] booking verification SMS to " + phone + ": " + code);
        return Reply.ok("A code is sent to " + phone);
    }

    /** Checks the code sent to the phone. */
    private Reply verify(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in");
        synchronized (codes()) {
            JsonObject sent = Data.find(Data.where(codes(), "user_id", user.get("id").getAsString()), "phone", req.param("phone", "").trim());
            if (sent == null || !sent.get("code").getAsString().equals(req.param("code", "").trim())) {
                JsonObject out = new JsonObject();
                out.addProperty("status", "failed");
                out.addProperty("message", "The code doesn't match");
                return Reply.json(out);
            }
            codes().remove(sent);
        }
        return Reply.ok("Your phone is verified");
    }
}
