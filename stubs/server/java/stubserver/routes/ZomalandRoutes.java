// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Restaurants;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * Zomaland, the event (part: app gold), for zomaland.network.NetworkService: the shows of an event
 * (zomaland/shows), a food pop-up's restaurants (zomaland/res_collection), the user's tickets
 * (zomaland/tickets), the cart (zomaland/event/{id}/cart), booking (zomaland/event/{id}/book) and a
 * booking's summary (zomaland/booking/{id}/details). Data: zomaland/zomaland.json.
 *
 * A booking answers unpaid ("pending", with the payment page to go to) until a test calls
 * StubServer.markPaid("zomaland", order_id); only then is it confirmed and are its tickets issued.
 */
public class ZomalandRoutes implements Routes {

    private static final String FILE = "zomaland/zomaland.json";

    @Override
    public void register(StubServer.Router r) {
        r.get("zomaland/shows", this::shows);
        r.get("zomaland/res_collection", this::resCollection);
        r.get("zomaland/tickets", this::tickets);
        r.post("zomaland/event/{id}/cart", this::cart);
        r.post("zomaland/event/{id}/book", this::book);
        r.get("zomaland/booking/{id}/details", this::details);
    }

    private static JsonObject event(String id) {
        return Data.find(Data.object(FILE).getAsJsonArray("events"), "id", id);
    }

    private static JsonArray bookings() {
        return Data.table(FILE, "bookings");
    }

    private static String money(JsonObject event, double amount) {
        return event.get("currency").getAsString() + String.format(java.util.Locale.ENGLISH, "%.2f", amount);
    }

    /** SectionPage: the event's sections of the asked type, and the other food zones. */
    private Reply shows(Req req) {
        String eventId = req.param("event_id", "");
        if (event(eventId) == null) return Reply.notFound("Event", eventId);
        JsonObject data = Data.object(FILE);
        JsonArray sections = new JsonArray();
        for (JsonElement e : Data.where(Data.where(data.getAsJsonArray("shows"), "event_id", eventId), "type", req.param("type", ""))) {
            JsonObject s = new JsonObject();
            s.add("title", e.getAsJsonObject().get("title"));
            s.add("data", e.getAsJsonObject().get("data"));
            sections.add(s);
        }
        JsonObject page = new JsonObject();
        page.addProperty("status", "success");
        page.add("sections", sections);
        page.add("collections", data.get("food_zones"));
        return Reply.json(page);
    }

    /** CollectionPage: a food pop-up of the event with its restaurants. */
    private Reply resCollection(Req req) {
        String eventId = req.param("event_id", "");
        String collectionId = req.param("collection_id", "");
        JsonObject data = Data.object(FILE);
        JsonObject popUp = Data.find(Data.where(data.getAsJsonArray("pop_ups"), "event_id", eventId), "collection_id", collectionId);
        if (popUp == null) return Reply.notFound("Collection", collectionId);
        JsonObject page = new JsonObject();
        page.addProperty("status", "success");
        for (String key : new String[] {"title", "subtitle", "subtitle2", "top_image", "info_banner"}) page.add(key, popUp.get(key));
        JsonArray restaurants = new JsonArray();
        for (JsonElement id : popUp.getAsJsonArray("res_ids")) {
            JsonObject r = Restaurants.byId(id.getAsString());
            if (r != null) restaurants.add(r);
        }
        page.add("restaurants", restaurants);
        page.add("collections", data.get("food_zones"));
        return Reply.json(page);
    }

    /** TicketPage: the signed-in user's tickets, with those of the user's paid bookings. */
    private Reply tickets(Req req) {
        String userId = String.valueOf(Users.currentId(req));
        JsonArray tickets = Data.where(Data.object(FILE).getAsJsonArray("tickets"), "user_id", userId);
        synchronized (bookings()) {
            for (JsonElement e : Data.where(bookings(), "user_id", userId)) {
                JsonObject b = e.getAsJsonObject();
                if (Data.isPaid("zomaland", b.get("order_id").getAsString())) tickets.add(ticketOf(b));
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("status", "success");
        page.add("tickets", tickets);
        page.addProperty("explore_url", "zomato://zomaland");
        return Reply.json(page);
    }

    private static JsonObject ticketOf(JsonObject booking) {
        JsonObject event = event(booking.get("event_id").getAsString());
        int orderId = booking.get("order_id").getAsInt();
        int count = 0;
        StringBuilder what = new StringBuilder();
        for (JsonElement e : booking.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            count += item.get("quantity").getAsInt();
            if (what.length() > 0) what.append(", ");
            what.append(item.get("title").getAsString()).append(" x ").append(item.get("quantity").getAsInt());
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", orderId);
        t.add("title", event.get("name"));
        t.addProperty("subtitle", what.toString());
        t.add("date", event.get("date"));
        t.add("time", event.get("time"));
        t.addProperty("guest", count + (count == 1 ? " guest" : " guests"));
        t.addProperty("qr_code", "ZL-" + event.get("id").getAsString() + "-" + orderId);
        t.addProperty("ticket_code", "ZL" + event.get("id").getAsString() + orderId);
        t.addProperty("category", what.toString());
        t.addProperty("seat", "Free seating");
        t.add("venue", event.getAsJsonObject("venue").get("name"));
        t.add("address", event.get("address"));
        t.add("latitude", event.get("latitude"));
        t.add("longitude", event.get("longitude"));
        t.addProperty("quantity", count);
        t.addProperty("availability_status", 1);
        return t;
    }

    /** The asked tickets priced from the event (unknown ids and counts past max_count left out). */
    private static JsonArray priced(JsonObject event, JsonElement selected) {
        JsonArray items = new JsonArray();
        if (selected == null || !selected.isJsonArray()) return items;
        for (JsonElement e : selected.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            JsonObject t = Data.find(event.getAsJsonArray("ticket_items"), "ticket_id", s.get("ticket_id").getAsString());
            int count = s.has("count") ? s.get("count").getAsInt() : 0;
            if (t == null || count <= 0 || t.get("sold_out").getAsInt() == 1 || count > t.get("max_count").getAsInt()) continue;
            JsonObject item = new JsonObject();
            item.add("ticket_id", t.get("ticket_id"));
            item.add("title", t.get("title"));
            item.addProperty("quantity", count);
            item.addProperty("price", t.get("price").getAsDouble());
            item.addProperty("total", t.get("price").getAsDouble() * count);
            items.add(item);
        }
        return items;
    }

    /** BookingPage: the event with every ticket type, the chosen counts and the total to pay. */
    private Reply cart(Req req) {
        String eventId = req.pathParam("id");
        JsonObject event = event(eventId);
        if (event == null) return Reply.notFound("Event", eventId);
        JsonArray chosen = priced(event, req.jsonParam("selected_ticket_items"));
        double total = 0;
        JsonArray ticketItems = new JsonArray();
        for (JsonElement e : event.getAsJsonArray("ticket_items")) {
            JsonObject t = Data.copy(e.getAsJsonObject());
            JsonObject c = Data.find(chosen, "ticket_id", t.get("ticket_id").getAsString());
            int quantity = c == null ? 0 : c.get("quantity").getAsInt();
            double price = t.get("price").getAsDouble();
            total += price * quantity;
            t.addProperty("quantity", quantity);
            t.addProperty("price_formatted", money(event, price));
            t.addProperty("total_price_formatted", money(event, price * quantity));
            ticketItems.add(t);
        }
        JsonObject details = new JsonObject();
        for (String key : new String[] {"name", "image_url", "venue", "currency", "currency_affix"}) details.add(key, event.get(key));
        details.add("ticket_items", ticketItems);
        JsonObject buy = new JsonObject();
        buy.addProperty("title", "Pay " + money(event, total));
        buy.addProperty("subtitle", total > 0 ? "Total " + money(event, total) : "Pick your tickets");
        JsonObject page = new JsonObject();
        page.addProperty("status", "success");
        page.add("event", details);
        page.add("buy_button", buy);
        page.addProperty("footer_text", "");
        return Reply.json(page);
    }

    /** PaymentOrderResponse: a new booking of the chosen tickets, unpaid until a test marks it paid. */
    private Reply book(Req req) {
        String eventId = req.pathParam("id");
        JsonObject event = event(eventId);
        if (event == null) return Reply.notFound("Event", eventId);
        JsonArray items = priced(event, req.jsonParam("selected_ticket_items"));
        if (items.size() == 0) return Reply.error(400, "Pick at least one ticket");
        JsonObject booking = new JsonObject();
        synchronized (bookings()) {
            booking.addProperty("order_id", Data.nextId(bookings(), "order_id"));
            booking.addProperty("event_id", event.get("id").getAsInt());
            booking.addProperty("user_id", Users.currentId(req));
            booking.add("items", items);
            bookings().add(booking);
        }
        String orderId = booking.get("order_id").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", booking.get("order_id").getAsInt());
        reply.addProperty("track_id", orderId);
        if (Data.isPaid("zomaland", orderId)) {
            reply.addProperty("status", "success");
        } else {
            reply.addProperty("status", "pending");
            reply.addProperty("checkout_url", "${BASE}payments/pay?track_id=" + orderId);
            reply.addProperty("response_url", "${BASE}payments/complete_payment.json?track_id=" + orderId);
        }
        return Reply.json(reply);
    }

    /** OrderResponse: a booking's tickets and total; confirmed only once paid. */
    private Reply details(Req req) {
        String orderId = req.pathParam("id");
        JsonObject booking;
        synchronized (bookings()) {
            booking = Data.find(bookings(), "order_id", orderId);
        }
        if (booking == null) return Reply.notFound("Booking", orderId);
        JsonObject event = event(booking.get("event_id").getAsString());
        boolean paid = Data.isPaid("zomaland", orderId);
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement e : booking.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("item_type", "ticket");
            line.add("title", item.get("title"));
            line.add("quantity", item.get("quantity"));
            line.addProperty("total_price_formatted", money(event, item.get("total").getAsDouble()));
            total += item.get("total").getAsDouble();
            lines.add(line);
        }
        JsonObject order = new JsonObject();
        order.add("order_details", lines);
        order.addProperty("total_formatted", money(event, total));
        JsonObject info = new JsonObject();
        for (String key : new String[] {"name", "image_url", "venue"}) info.add(key, event.get(key));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", paid ? "success" : "pending");
        reply.add("order", order);
        reply.add("event", info);
        reply.addProperty("title", paid ? "Booking confirmed" : "Payment pending");
        reply.addProperty("image", "");
        return Reply.json(reply);
    }
}
