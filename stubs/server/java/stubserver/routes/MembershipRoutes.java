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
 * Memberships (parts: app gold for Gold, ordering nitro for Treats). Gold: the plans
 * (red/plans, offered for the missing RedApiService), a purchase (red/purchase) and its status
 * (red/purchase_status). Treats: treats.json (APIService.getTreats), treats/purchase,
 * treats/purchase_status, treats/renewal. Data: membership/.
 *
 * Every purchase answers unpaid (status "pending", payment_status 0) until a test calls
 * StubServer.markPaid("gold" or "treats", purchase_id); only then is the membership active.
 */
public class MembershipRoutes implements Routes {

    @Override
    public void register(StubServer.Router r) {
        r.get("red/plans", this::goldPlans);
        r.post("red/purchase", req -> purchase(req, "gold", "membership/gold.json"));
        r.get("red/purchase_status", req -> status(req, "gold"));
        r.get("treats.json", this::treats);
        r.post("treats/purchase", this::treatsPurchase);
        r.get("treats/purchase_status", req -> status(req, "treats"));
        r.post("treats/renewal", this::renewal);
    }

    private static JsonArray purchases() {
        return Data.table("membership/purchases.json", "purchases");
    }

    /** The user's paid purchase of a kind (marked by the test), or null. Marks the Gold member on the way. */
    static JsonObject active(String kind, int userId) {
        synchronized (purchases()) {
            for (JsonElement e : Data.where(Data.where(purchases(), "kind", kind), "user_id", String.valueOf(userId))) {
                JsonObject p = e.getAsJsonObject();
                if (Data.isPaid(kind, p.get("purchase_id").getAsString())) {
                    if (kind.equals("gold")) {
                        JsonObject u = Users.byId(String.valueOf(userId));
                        if (u != null) u.addProperty("is_user_red", 1);
                    }
                    return p;
                }
            }
        }
        return null;
    }

    /** GoldPlanResponse: {"response": {"status", "red_config", "sections": [plans, benefits], "plans", "membership"}}. */
    private Reply goldPlans(Req req) {
        JsonObject gold = Data.object("membership/gold.json");
        JsonObject member = active("gold", Users.currentId(req));
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.add("red_config", gold.get("red_config"));
        JsonArray sections = new JsonArray();
        JsonObject plans = new JsonObject();
        plans.addProperty("section_type", "plans");
        plans.add("data", gold.get("plans"));
        sections.add(plans);
        JsonObject benefits = new JsonObject();
        benefits.addProperty("section_type", "benefits");
        benefits.add("data", gold.get("benefits"));
        sections.add(benefits);
        JsonObject partners = new JsonObject();
        partners.addProperty("section_type", "partners");
        JsonArray list = new JsonArray();
        for (JsonElement e : Data.where(Restaurants.inCity(Restaurants.cityOf(req)), "red_data.is_red", "1")) list.add(Restaurants.wrap(e.getAsJsonObject()));
        partners.add("data", list);
        sections.add(partners);
        r.add("sections", sections);
        r.add("plans", gold.get("plans"));
        r.addProperty("is_user_red", member != null ? 1 : 0);
        if (member != null) r.add("membership", Data.copy(member));
        JsonObject out = new JsonObject();
        out.add("response", r);
        return Reply.json(out);
    }

    /** A purchase of plan_id: kept, answered "pending" with its purchase_id and checkout_url; 404 for an unknown plan. */
    private Reply purchase(Req req, String kind, String dataFile) {
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Please log in to buy a membership");
        JsonObject data = Data.object(dataFile);
        JsonArray plans = data.has("plans") ? data.getAsJsonArray("plans") : new JsonArray();
        if (data.has("plan")) plans.add(data.get("plan"));
        JsonObject plan = Data.find(plans, "plan_id", req.param("plan_id"));
        if (plan == null) return Reply.notFound("Plan", req.param("plan_id"));
        JsonObject p = new JsonObject();
        synchronized (purchases()) {
            p.addProperty("purchase_id", kind + "-" + (purchases().size() + 1));
            p.addProperty("kind", kind);
            p.addProperty("user_id", userId);
            p.add("plan", Data.copy(plan));
            p.addProperty("auto_renew", 1);
            purchases().add(p);
        }
        return Reply.json(statusOf(p, kind));
    }

    private static JsonObject statusOf(JsonObject p, String kind) {
        boolean paid = Data.isPaid(kind, p.get("purchase_id").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("status", paid ? "success" : "pending");
        out.addProperty("payment_status", paid ? 1 : 0);
        out.add("purchase_id", p.get("purchase_id"));
        out.add("plan", p.get("plan"));
        out.addProperty("message", paid ? "Welcome! Your membership is active" : "Payment pending");
        out.addProperty("checkout_url", "${BASE}payments/checkout?purchase_id=" + p.get("purchase_id").getAsString());
        return out;
    }

    private Reply status(Req req, String kind) {
        String id = req.param("purchase_id");
        JsonObject p;
        synchronized (purchases()) {
            p = Data.find(Data.where(purchases(), "user_id", String.valueOf(Users.currentId(req))), "purchase_id", id);
        }
        if (p == null) return Reply.notFound("Purchase", id);
        active(kind, Users.currentId(req));
        return Reply.json(statusOf(p, kind));
    }

    /**
     * TreatsResponse.Container: the header, the plan and its button, the steps, the partner
     * restaurants, and the user's subscription (with its auto-renewal) once a purchase is paid.
     */
    private Reply treats(Req req) {
        JsonObject data = Data.object("membership/treats.json");
        JsonObject member = active("treats", Users.currentId(req));
        JsonObject plan = data.getAsJsonObject("plan");
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("message", "");
        r.add("header", data.get("header"));
        r.add("plan", plan);
        r.add("treats_steps", data.get("treats_steps"));
        JsonArray partners = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("partner_restaurant_ids")) {
            JsonObject res = Restaurants.byId(id.getAsString());
            if (res != null) partners.add(Data.copy(res));
        }
        JsonObject restaurantsData = new JsonObject();
        restaurantsData.addProperty("type", "partner");
        restaurantsData.addProperty("total", partners.size());
        restaurantsData.add("partner_restaurants", partners);
        JsonObject pr = new JsonObject();
        pr.addProperty("heading", "Partner restaurants");
        pr.add("restaurants_data", restaurantsData);
        r.add("partner_restaurants", pr);
        JsonArray subs = new JsonArray();
        if (member != null) {
            JsonObject s = new JsonObject();
            s.add("heading", plan.get("heading"));
            s.add("duration", plan.get("duration"));
            s.add("membership", plan.get("membership"));
            s.add("validity", plan.get("validity"));
            s.addProperty("is_active", 1);
            s.addProperty("show_renewal_toggle", 1);
            s.add("grant_renewal", member.get("auto_renew"));
            s.add("purchase_id", member.get("purchase_id"));
            JsonObject renewal = Data.copy(data.getAsJsonObject("renewal"));
            renewal.add("payment_object", new JsonObject());
            s.add("renewal", renewal);
            subs.add(s);
        }
        r.add("user_subscription", subs);
        if (member == null) r.add("plan_button", data.get("plan_button"));
        JsonObject out = new JsonObject();
        out.add("response", r);
        return Reply.json(out);
    }

    /**
     * TreatsPurchaseResponse.Container for a Treats purchase: the purchase as an order (its tab,
     * status "pending" with the checkout URL until a test marks it paid).
     */
    private Reply treatsPurchase(Req req) {
        Reply purchase = purchase(req, "treats", "membership/treats.json");
        JsonObject p;
        synchronized (purchases()) {
            p = Data.find(Data.where(purchases(), "user_id", String.valueOf(Users.currentId(req))), "purchase_id",
                    "treats-" + purchases().size());
        }
        if (p == null) return purchase;
        JsonObject status = statusOf(p, "treats");
        JsonObject tab = new JsonObject();
        tab.add("id", p.get("purchase_id"));
        tab.addProperty("payment_method", req.param("payment_method_type", "card"));
        status.add("tab", tab);
        status.addProperty("code", 0);
        status.add("track_id", p.get("purchase_id"));
        JsonObject out = new JsonObject();
        out.add("response", status);
        return Reply.json(out);
    }

    /** Turns the active Treats subscription's auto-renewal on or off (grant_renewal 1/0); 404 without one. */
    private Reply renewal(Req req) {
        JsonObject member = active("treats", Users.currentId(req));
        if (member == null) return Reply.notFound("Subscription of user", Users.currentId(req));
        synchronized (purchases()) {
            member.addProperty("auto_renew", req.intParam("grant_renewal", 0) == 1 ? 1 : 0);
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("message", member.get("auto_renew").getAsInt() == 1 ? "Auto-renewal is on" : "Auto-renewal is off");
        JsonObject out = new JsonObject();
        out.add("response", r);
        return Reply.json(out);
    }
}
