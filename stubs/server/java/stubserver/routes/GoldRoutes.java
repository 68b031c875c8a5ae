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
 * Gold visits (part: app gold): the rating form of a member's visit (red/get_rating_details) and
 * its rating (red/post_visit_review.json), a visit's unlocked page (red/visit_details.json), a
 * call-back request (red/request_callback.json), the member status (red/status.json), the plan
 * page (red/plans.json), sign-up, activation codes, a visit's unlock, a Gold cart's price
 * (red/cart.json, a plan or event tickets) and purchase (red/checkout.json), which stays unpaid until a test marks it paid. Data: gold/visits.json; a rating and an activated code are kept until reset().
 */
public class GoldRoutes implements Routes {

    private static final String FILE = "gold/visits.json";

    @Override
    public void register(StubServer.Router r) {
        r.get("red/get_rating_details", this::ratingDetails);
        r.post("red/post_visit_review.json", this::rate);
        r.get("red/visit_details.json", this::visitDetails);
        r.post("red/request_callback.json", this::requestCallback);
        r.get("red/status.json", this::status);
        r.post("red/checkout.json", this::checkout);
        r.get("red/cart.json", this::priceCart);
        r.get("red/plans.json", this::plans);
        r.post("red/signup.json", this::signUp);
        r.post("red/activate_code.json", this::activateCode);
        r.post("red/unlock_visit", this::unlock);
        r.get("red/savings", this::savings);
    }

    private static final String PLANS = "gold/plans.json";

    /** {"response": GoldPlanData}: the plan page's sections, for a city (city_id) the app has. */
    private Reply plans(Req req) {
        if (req.intParam("city_id", 0) <= 0) return Reply.error(400, "city_id is required");
        return Reply.json(Data.wrap("response", Data.object(PLANS).get("page")));
    }

    /** {"response": GoldSignupData}: the sign-up is kept, and the page's row becomes a thank-you header. */
    private Reply signUp(Req req) {
        JsonObject section = new JsonObject();
        section.addProperty("section_type", "header");
        section.addProperty("image", "");
        section.addProperty("heading", "Thanks! We will write to " + req.param("email", ""));
        JsonObject data = new JsonObject();
        data.addProperty("status", "success");
        data.add("section-data", section);
        return Reply.json(Data.wrap("response", data));
    }

    /** {"response": GoldActivationData}: a known code gives its plan, kept for the user's cart of it; any other fails. */
    private Reply activateCode(Req req) {
        JsonObject data = new JsonObject();
        JsonObject code = Data.find(Data.object(PLANS).getAsJsonArray("codes"), "code", req.param("code", ""));
        if (code == null) {
            data.addProperty("status", "failed");
            data.addProperty("message", "This code is not valid");
        } else {
            JsonObject plan = new JsonObject();
            plan.add("plan_id", code.get("plan_id"));
            plan.add("amount", code.get("amount"));
            data.addProperty("status", "success");
            data.addProperty("message", "Code applied");
            data.add("data", plan);
            JsonObject activation = new JsonObject();
            activation.addProperty("user_id", Users.currentId(req));
            activation.add("plan_id", code.get("plan_id"));
            activation.add("code", code.get("code"));
            synchronized (activations()) {
                activations().add(activation);
            }
        }
        return Reply.json(Data.wrap("response", data));
    }

    /** {"response": {status, unlocked page}}: unlocks the signed-in member's next visit at res_id. */
    private Reply unlock(Req req) {
        JsonObject page = new JsonObject();
        synchronized (visits()) {
            int userId = Users.currentId(req);
            if (userId == 0) return Reply.error(401, "Log in to unlock a Gold visit");
            if (MembershipRoutes.active("gold", userId) == null) {
                page.addProperty("status", "failed");
                page.addProperty("message", "Only Gold members can unlock a visit");
                return Reply.json(Data.wrap("response", page));
            }
            int resId = req.intParam("res_id", 0);
            JsonObject visit = new JsonObject();
            visit.addProperty("visit_id", Data.nextId(visits(), "visit_id"));
            visit.addProperty("user_id", userId);
            visit.addProperty("res_id", resId);
            visit.addProperty("rating", 0);
            visits().add(visit);
            JsonObject restaurant = Restaurants.byId(String.valueOf(resId));
            JsonObject res = new JsonObject();
            res.addProperty("id", resId);
            if (restaurant != null) res.add("name", restaurant.get("name"));
            page.addProperty("status", "success");
            page.add("restaurant", res);
            page.add("visit_id", visit.get("visit_id"));
            page.addProperty("greeting_text", "Your Gold visit is unlocked");
            page.addProperty("offer_text", "Show this screen to your server");
        }
        return Reply.json(Data.wrap("response", page));
    }

    /** {"response": UnlockPage} of the signed-in member's visit. */
    private Reply visitDetails(Req req) {
        JsonObject page = new JsonObject();
        synchronized (visits()) {
            JsonObject v = visit(req);
            if (v == null) return Reply.notFound("Visit", req.param("visit_id", ""));
            JsonObject restaurant = Restaurants.byId(v.get("res_id").getAsString());
            JsonObject res = new JsonObject();
            res.add("id", v.get("res_id"));
            if (restaurant != null) {
                res.add("name", restaurant.get("name"));
                if (restaurant.has("locality_verbose")) res.add("locality_verbose", restaurant.get("locality_verbose"));
            }
            page.add("restaurant", res);
            page.add("visit_id", v.get("visit_id"));
            page.addProperty("greeting_text", "Your Gold visit is unlocked");
            page.addProperty("offer_text", "Show this screen to your server");
            page.addProperty("visit_time_string", "Valid for today");
            page.addProperty("please_note", "One Gold offer per visit");
        }
        return Reply.json(Data.wrap("response", page));
    }

    /** The member's Gold visits page (the drawer's saving link): a line a visit, its restaurant. */
    private Reply savings(Req req) {
        StringBuilder page = new StringBuilder("Your Gold visits\n");
        synchronized (visits()) {
            for (JsonElement v : Data.where(visits(), "user_id", String.valueOf(Users.currentId(req)))) {
                page.append("Visit ").append(Data.field(v, "visit_id").getAsString()).append(": ")
                        .append(Restaurants.byId(Data.field(v, "res_id").getAsString()).get("name").getAsString()).append('\n');
            }
        }
        return Reply.text(page.toString());
    }

    /** {"response": {title, text}}: the call-back is booked for the number sent. */
    private Reply requestCallback(Req req) {
        JsonObject message = new JsonObject();
        message.addProperty("title", "Call back requested");
        message.addProperty("text", "We will call you at " + req.param("phone", "") + " shortly");
        return Reply.json(Data.wrap("response", message));
    }

    /** {"response": RedStatus}: a user with Gold visits is a member. */
    private Reply status(Req req) {
        JsonObject status = new JsonObject();
        synchronized (visits()) {
            status.addProperty("is_user_red",
                    Data.where(visits(), "user_id", String.valueOf(Users.currentId(req))).size() > 0 ? 1 : 0);
        }
        return Reply.json(Data.wrap("response", status));
    }

    /**
     * {"response": {bill_info, total_amount}}: event tickets (cart_type 1, event_id,
     * ticket_quantity) priced from gold/tickets.json, a row for the tickets and the total; an event
     * sold without Gold is refused (notSold). A plan (cart_type 0, plan_id) is priced from the plan page's plans and codes.
     */
    private Reply priceCart(Req req) {
        if (!"1".equals(req.param("cart_type", ""))) return pricePlan(req);
        JsonObject tickets = Data.object("gold/tickets.json");
        JsonObject price = Data.find(tickets.getAsJsonArray("tickets"), "event_id", req.param("event_id", ""));
        JsonObject event = Data.find(Data.object("discovery/events.json").getAsJsonArray("events"), "event_id", req.param("event_id", ""));
        if (price == null || event == null) return notSold(req.param("event_id", ""));
        int quantity = req.intParam("ticket_quantity", 0);
        double total = quantity * price.get("ticket_price").getAsDouble();
        String shown = tickets.get("currency").getAsString() + String.format("%,.0f", total);
        JsonArray bill = new JsonArray();
        bill.add(billRow("tickets", quantity + " x " + event.get("title").getAsString(), total, shown));
        bill.add(billRow("grand_total", "Total", total, shown));
        JsonObject cart = new JsonObject();
        cart.add("bill_info", bill);
        cart.addProperty("total_amount", total);
        return Reply.json(Data.wrap("response", cart));
    }

    /**
     * A plan of gold/plans.json (plan_id): a row for the plan and the total, at the amount of the code
     * the signed-in user activated for it (red/activate_code.json), else at its own; 404 for another plan.
     */
    private Reply pricePlan(Req req) {
        String id = req.param("plan_id", "");
        JsonObject section = Data.find(Data.object(PLANS).getAsJsonObject("page").getAsJsonArray("sections"), "items.plan_id", id);
        if (section == null) return Reply.notFound("Plan", id);
        JsonObject plan = Data.find(section.getAsJsonArray("items"), "plan_id", id);
        JsonObject activated;
        synchronized (activations()) {
            activated = Data.find(Data.where(activations(), "user_id", String.valueOf(Users.currentId(req))), "plan_id", id);
        }
        JsonObject code = activated == null ? null : Data.find(Data.object(PLANS).getAsJsonArray("codes"), "code", activated.get("code").getAsString());
        JsonObject price = code != null ? code : plan;
        double total = price.get("amount").getAsDouble();
        String shown = price.get("formatted_buy_amount").getAsString();
        JsonArray bill = new JsonArray();
        bill.add(billRow("plan", "Gold, " + plan.get("title").getAsString(), total, shown));
        bill.add(billRow("grand_total", "Total", total, shown));
        JsonObject cart = new JsonObject();
        cart.add("bill_info", bill);
        cart.addProperty("total_amount", total);
        return Reply.json(Data.wrap("response", cart));
    }

    /** {"response": {status "failed", message}}: the event's tickets are not sold through Gold (gold/tickets.json). */
    private static Reply notSold(String eventId) {
        JsonObject event = Data.find(Data.object("discovery/events.json").getAsJsonArray("events"), "event_id", eventId);
        JsonObject refusal = new JsonObject();
        refusal.addProperty("status", "failed");
        refusal.addProperty("message", "Tickets for " + (event == null ? "event " + eventId : event.get("title").getAsString()) + " are not sold through Gold");
        return Reply.json(Data.wrap("response", refusal));
    }

    private static JsonObject billRow(String type, String title, double amount, String shown) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("title", title);
        row.addProperty("amount", amount);
        row.addProperty("display_amount", shown);
        return row;
    }

    /**
     * {"response": {heading}}: a Gold cart's purchase, a plan (cart_type 0, plan_id) or event
     * tickets (cart_type 1, event_id, ticket_quantity; priced from gold/tickets.json, an event sold without
     * Gold refused); it answers unpaid until a test marks it
     * paid: StubServer.markPaid("gold", "userId:planId") or ("gold_event", "userId:eventId").
     */
    private Reply checkout(Req req) {
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Log in to buy");
        JsonObject checkout = new JsonObject();
        if ("1".equals(req.param("cart_type", ""))) {
            String eventId = req.param("event_id", "");
            JsonObject prices = Data.object("gold/tickets.json");
            JsonObject price = Data.find(prices.getAsJsonArray("tickets"), "event_id", eventId);
            if (price == null) return notSold(eventId);
            String tickets = req.param("ticket_quantity", "");
            String amount = prices.get("currency").getAsString()
                    + String.format("%,.0f", req.intParam("ticket_quantity", 0) * price.get("ticket_price").getAsDouble());
            checkout.addProperty("heading", Data.isPaid("gold_event", userId + ":" + eventId)
                    ? tickets + " tickets booked" : "Payment pending for " + tickets + " tickets, " + amount);
        } else {
            String planId = req.param("plan_id", "");
            checkout.addProperty("heading", Data.isPaid("gold", userId + ":" + planId)
                    ? "Welcome to Gold" : "Payment pending for plan " + planId);
        }
        return Reply.json(Data.wrap("response", checkout));
    }

    private static JsonArray visits() {
        return Data.table(FILE, "visits");
    }

    /** The codes users activated (user_id, plan_id, code), kept until reset. */
    private static JsonArray activations() {
        return Data.table(FILE, "activations");
    }

    /** The signed-in member's visit, or null. */
    private static JsonObject visit(Req req) {
        JsonObject v = Data.find(visits(), "visit_id", req.param("visit_id", ""));
        if (v == null || v.get("user_id").getAsInt() != Users.currentId(req)) return null;
        return v;
    }

    /** {"feedback_form": VisitFeedbackForm} for a visit of the signed-in member. */
    private Reply ratingDetails(Req req) {
        JsonObject form = new JsonObject();
        synchronized (visits()) {
            JsonObject v = visit(req);
            if (v == null) return Reply.notFound("Visit", req.param("visit_id", ""));
            JsonObject restaurant = Restaurants.byId(v.get("res_id").getAsString());
            String name = restaurant == null ? "the restaurant" : restaurant.get("name").getAsString();
            form.add("visit_id", v.get("visit_id"));
            form.addProperty("display_text", "How was your Gold visit to " + name + "?");
            form.addProperty("use_feedback_text", "Your rating helps other members");
            form.addProperty("what_went_wrong", "What went wrong?");
            form.add("feedback", Data.object(FILE).get("reasons"));
        }
        return Reply.json(Data.wrap("feedback_form", form));
    }

    /** {"response": {status, message, expiry_text}}: a visit is rated once, from 1 to 5. */
    private Reply rate(Req req) {
        JsonObject response = new JsonObject();
        synchronized (visits()) {
            JsonObject v = visit(req);
            int rating = req.intParam("rating", 0);
            if (v == null) {
                response.addProperty("status", "failed");
                response.addProperty("message", "Visit " + req.param("visit_id", "") + " not found");
            } else if (v.get("rating").getAsInt() > 0) {
                response.addProperty("status", "failed");
                response.addProperty("message", "This visit is already rated");
            } else if (rating < 1 || rating > 5) {
                response.addProperty("status", "failed");
                response.addProperty("message", "Pick a rating from 1 to 5");
            } else {
                v.addProperty("rating", rating);
                v.addProperty("reason_id", req.param("reason_id", ""));
                v.addProperty("message", req.param("message", ""));
                response.addProperty("status", "success");
                response.addProperty("message", "Thanks for rating your Gold visit");
                response.addProperty("expiry_text", "");
            }
        }
        return Reply.json(Data.wrap("response", response));
    }
}
