// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Restaurants;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * Online ordering (part ordering nitro): the ordering search (before typing: popular searches and
 * restaurants; while typing: restaurants, cuisines and dishes matching the query, and more
 * restaurants on "see all"), a brand's outlets, the combos (meals) page, the Treats plan's price
 * for a purchase, and the personal details step (the user's details, sending a number to verify).
 * Data: restaurant/restaurants.json, order/menus.json, membership/treats.json.
 */
public class NitroRoutes implements Routes {

    @Override
    public void register(StubServer.Router r) {
        r.get("order/pre_search_results", this::preSearch);
        r.get("{orderType}/suggestions_v2.json?", this::suggestions);
        r.get("order/brands", this::brands);
        r.post("order/combos", this::combos);
        r.get("treats/plan_info", this::treatsPlanInfo);
        r.get("order/get_user_info.json", this::userInfo);
        r.post("order/number_verification.json/send_verification_code", this::verifyPhone);
    }

    private static JsonObject titleText(String text, String color) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("color", color);
        return o;
    }

    /** The restaurants delivering in the request's city (all cities when it names none). */
    private static JsonArray delivering(Req req) {
        return Data.where(Restaurants.inCity(Restaurants.cityOf(req)), "has_online_delivery", "1");
    }

    /** PopularSearchResponse: popular cuisines to search, and the popular restaurants as a rail. */
    private Reply preSearch(Req req) {
        JsonArray restaurants = delivering(req);
        JsonArray results = new JsonArray();

        JsonObject popular = new JsonObject();
        popular.addProperty("type", "POPULAR_SEARCHES");
        popular.add("title", titleText("Popular searches", "#2D2D2D"));
        popular.add("icon", titleText("", "#2D2D2D"));
        JsonArray searches = new JsonArray();
        for (String cuisine : cuisines(restaurants, "")) {
            JsonObject item = new JsonObject();
            item.addProperty("entity_type", "cuisine");
            item.addProperty("entity_id", cuisine.toLowerCase(Locale.US));
            item.add("title", titleText(cuisine, "#2D2D2D"));
            item.add("tag", titleText("Cuisine", "#9C9C9C"));
            item.addProperty("image", "");
            item.addProperty("deeplink", "zomato://order?q=" + cuisine);
            item.addProperty("show_placeholder", 0);
            searches.add(item);
        }
        popular.add("data", searches);
        results.add(popular);

        JsonObject rail = new JsonObject();
        rail.addProperty("type", "POPULAR_RESTAURANTS");
        rail.add("title", titleText("Popular restaurants", "#2D2D2D"));
        rail.add("icon", titleText("", "#2D2D2D"));
        JsonArray railData = new JsonArray();
        for (JsonElement e : restaurants) {
            JsonObject res = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("entity_type", "restaurant");
            item.addProperty("entity_id", res.get("id").getAsString());
            item.add("title", titleText(res.get("name").getAsString(), "#2D2D2D"));
            item.add("tag", titleText(res.get("cuisines").getAsString(), "#9C9C9C"));
            item.addProperty("image", "");
            item.addProperty("deeplink", "zomato://order/" + res.get("id").getAsString());
            item.add("restaurant", Data.copy(res));
            railData.add(item);
        }
        rail.add("data", railData);
        results.add(rail);

        JsonObject out = new JsonObject();
        out.add("results", results);
        return Reply.json(out);
    }

    /** The distinct cuisines of the restaurants, in order, that contain the query (all for ""). */
    private static Set<String> cuisines(JsonArray restaurants, String query) {
        Set<String> out = new LinkedHashSet<>();
        String q = query.toLowerCase(Locale.US);
        for (JsonElement e : restaurants) {
            for (String c : e.getAsJsonObject().get("cuisines").getAsString().split(",")) {
                String cuisine = c.trim();
                if (!cuisine.isEmpty() && cuisine.toLowerCase(Locale.US).contains(q)) out.add(cuisine);
            }
        }
        return out;
    }

    private static JsonObject section(String type, String title, JsonArray data) {
        JsonObject s = new JsonObject();
        s.addProperty("id", type.hashCode());
        s.addProperty("type", type);
        s.addProperty("title", title);
        s.add("data", data);
        return s;
    }

    private static JsonObject restaurantItem(JsonObject res) {
        JsonObject item = new JsonObject();
        item.addProperty("name", res.get("name").getAsString());
        item.addProperty("link", "zomato://order/" + res.get("id").getAsString());
        JsonObject data = new JsonObject();
        data.add("restaurant", Data.copy(res));
        item.add("data", data);
        return item;
    }

    /**
     * SearchResponse for q: the restaurants whose name or cuisines match (the first three, with a
     * footer offering the rest), the matching cuisines and the matching dishes of their menus.
     * With see_all=1 it answers the matching restaurants not in exclude_ids ("[1, 2]").
     */
    private Reply suggestions(Req req) {
        String q = req.param("q", "");
        JsonArray restaurants = Data.search(delivering(req), q, "name", "cuisines");
        JsonArray results = new JsonArray();
        if (req.intParam("see_all", 0) == 1) {
            Set<String> excluded = new HashSet<>();
            for (String id : req.param("exclude_ids", "").replaceAll("[\\[\\]\\s]", "").split(",")) excluded.add(id);
            JsonArray data = new JsonArray();
            for (JsonElement e : restaurants) {
                if (!excluded.contains(e.getAsJsonObject().get("id").getAsString())) data.add(restaurantItem(e.getAsJsonObject()));
            }
            results.add(section("restaurant", "Restaurants", data));
        } else if (q.length() > 0) {
            JsonArray data = new JsonArray();
            for (int i = 0; i < restaurants.size() && i < 3; i++) data.add(restaurantItem(restaurants.get(i).getAsJsonObject()));
            if (data.size() > 0) {
                JsonObject section = section("restaurant", "Restaurants", data);
                if (restaurants.size() > 3) {
                    JsonObject footer = new JsonObject();
                    footer.addProperty("text", "See all " + restaurants.size() + " restaurants");
                    footer.addProperty("more_count", restaurants.size() - 3);
                    section.add("footer", footer);
                }
                results.add(section);
            }
            JsonArray cuisineData = new JsonArray();
            int id = 1;
            for (String cuisine : cuisines(delivering(req), q)) {
                JsonObject item = new JsonObject();
                item.addProperty("name", cuisine);
                item.addProperty("link", "zomato://order?q=" + cuisine);
                JsonObject data2 = new JsonObject();
                data2.addProperty("cuisine_id", id++);
                data2.addProperty("cuisine_count", String.valueOf(Data.search(delivering(req), cuisine, "cuisines").size()));
                data2.addProperty("image", "");
                item.add("data", data2);
                cuisineData.add(item);
            }
            if (cuisineData.size() > 0) results.add(section("cuisine", "Cuisines", cuisineData));
            JsonArray dishes = new JsonArray();
            for (JsonElement e : delivering(req)) {
                String resId = e.getAsJsonObject().get("id").getAsString();
                JsonObject menu = Restaurants.menuOf(resId);
                if (menu == null) continue;
                for (JsonElement m : menu.getAsJsonArray("menus")) {
                    for (JsonElement c : m.getAsJsonObject().getAsJsonObject("menu").getAsJsonArray("categories")) {
                        for (JsonElement i : c.getAsJsonObject().getAsJsonObject("category").getAsJsonArray("items")) {
                            JsonObject item = i.getAsJsonObject().getAsJsonObject("item");
                            if (item.get("name").getAsString().toLowerCase(Locale.US).contains(q.toLowerCase(Locale.US))) {
                                JsonObject dish = new JsonObject();
                                dish.add("name", item.get("name"));
                                dish.addProperty("link", "zomato://order/" + resId);
                                dishes.add(dish);
                            }
                        }
                    }
                }
            }
            if (dishes.size() > 0) results.add(section("o2_dish", "Dishes", dishes));
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        out.addProperty("card_version", 1.1);
        return Reply.json(out);
    }

    /** BrandsApiResponse: the outlets of the chain chain_id (or of the res_ids given) delivering here. */
    private Reply brands(Req req) {
        JsonArray outlets = new JsonArray();
        String chain = req.param("chain_id", "0");
        Set<String> ids = new HashSet<>();
        for (String id : req.param("res_ids", "").split(",")) ids.add(id.trim());
        for (JsonElement e : delivering(req)) {
            JsonObject res = e.getAsJsonObject();
            boolean inChain = res.has("chain_id") && !"0".equals(chain) && chain.equals(res.get("chain_id").getAsString());
            if (inChain || ids.contains(res.get("id").getAsString())) outlets.add(Restaurants.wrap(res));
        }
        if (outlets.size() == 0) return Reply.notFound("Brand", chain);
        JsonObject first = outlets.get(0).getAsJsonObject().getAsJsonObject("restaurant");
        JsonObject out = new JsonObject();
        out.add("title", first.get("name"));
        out.addProperty("image_url", "");
        out.add("cuisines", first.get("cuisines"));
        out.addProperty("outlets", outlets.size() + (outlets.size() == 1 ? " outlet" : " outlets"));
        out.addProperty("brand_color", "#E53935");
        out.add("restaurants", outlets);
        return Reply.json(out);
    }

    /**
     * CombosResponse: the menus (ZMenuInfo: restaurant and menus) of the restaurants delivering in
     * the city, two restaurants a page, skipping processed_res_ids; q filters by cuisine.
     */
    private Reply combos(Req req) {
        Set<String> processed = new HashSet<>(req.all("processed_res_ids[]"));
        JsonArray restaurants = Data.search(delivering(req), req.param("q", ""), "cuisines");
        JsonArray combos = new JsonArray();
        JsonArray processedOut = new JsonArray();
        int left = 0;
        for (JsonElement e : restaurants) {
            JsonObject res = e.getAsJsonObject();
            String id = res.get("id").getAsString();
            JsonObject menu = Restaurants.menuOf(id);
            if (processed.contains(id) || menu == null) continue;
            if (combos.size() == 2) {
                left++;
                continue;
            }
            // the restaurant's menu info, as its menu answers it (with the user the cart reads)
            combos.add(OrderRoutes.menuInfo(req, id));
            processedOut.add(Integer.parseInt(id));
        }
        for (String id : processed) processedOut.add(Integer.parseInt(id));
        JsonObject favourite = new JsonObject();
        favourite.addProperty("page_top_title", "Meals near you");
        favourite.addProperty("page_top_sub_title", "Quick meals from restaurants delivering here");
        favourite.addProperty("name", "Meals");
        JsonObject out = new JsonObject();
        out.add("restaurants_combos", combos);
        out.add("processed_res_ids", processedOut);
        out.addProperty("has_more", left > 0 ? 1 : 0);
        out.add("favourite", favourite);
        out.addProperty("empty_message", combos.size() == 0 ? "No meals here yet" : "");
        out.addProperty("postback_params", "");
        return Reply.json(out);
    }

    /**
     * TreatsPlanInfo.TreatsPlanInfoDataContainer for plan_id: the plan as a menu item, its bill
     * (the plan, tax and the total to pay), the payment methods and whether promos apply; 404 for
     * an unknown plan; 401 for a guest.
     */
    private Reply treatsPlanInfo(Req req) {
        if (Users.currentId(req) == 0) return Reply.error(401, "Please log in to buy a membership");
        JsonObject plan = Data.object("membership/treats.json").getAsJsonObject("plan");
        if (!plan.get("plan_id").getAsString().equals(req.param("plan_id"))) return Reply.notFound("Plan", req.param("plan_id"));
        double price = plan.get("price").getAsDouble();
        double tax = Math.round(price * 0.05 * 100) / 100.0;
        JsonObject item = new JsonObject();
        item.add("id", plan.get("plan_id"));
        item.add("name", plan.get("heading"));
        item.addProperty("price", price);
        item.add("display_item_price", plan.get("display_price"));
        item.add("price_display_text", plan.get("membership"));
        JsonObject active = new JsonObject();
        active.add("item", item);
        JsonArray bill = new JsonArray();
        bill.add(billLine("dish", plan.get("heading").getAsString(), price));
        bill.add(billLine("tax", "Taxes", tax));
        bill.add(billLine("total_user", "Total", price + tax));
        JsonObject r = new JsonObject();
        r.add("active_plan", active);
        r.addProperty("code", 0);
        r.addProperty("message", "");
        r.add("plan_bill_summary", bill);
        r.addProperty("should_hide_promo_field", 1);
        JsonObject out = new JsonObject();
        out.add("response", r);
        return Reply.json(out);
    }

    private static JsonObject billLine(String type, String name, double cost) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("item_name", name);
        item.addProperty("total_cost", Math.round(cost * 100) / 100.0);
        item.addProperty("display_cost", String.format(Locale.US, "$%.2f", cost));
        JsonObject w = new JsonObject();
        w.add("item", item);
        return w;
    }

    /** OrderPrerequisites: the signed-in user's name and phone, and whether the phone is verified. */
    private Reply userInfo(Req req) {
        JsonObject user = Users.current(req);
        JsonObject u = new JsonObject();
        u.addProperty("name", user == null ? "" : user.get("name").getAsString());
        u.addProperty("phone", user == null ? "" : user.get("phone").getAsString());
        u.addProperty("is_phone_verified", user == null ? 0 : 1);
        JsonObject out = new JsonObject();
        out.add("user", u);
        return Reply.json(out);
    }

    /**
     * Sending a number to verify: the signed-in user's own number counts as verified; any other
     * number starts a verification (a request id, and code 1234 to enter, which the device checks)
     * and becomes the user's number; a short number fails.
     */
    private Reply verifyPhone(Req req) {
        String phone = req.param("phone", "").replaceAll("[^0-9+]", "");
        JsonObject out = new JsonObject();
        if (phone.length() < 6) {
            out.addProperty("status", "failed");
            out.addProperty("message", "Please enter a valid phone number");
            return Reply.json(out);
        }
        JsonObject user = Users.current(req);
        boolean own = user != null && phone.equals(user.get("phone").getAsString().replaceAll("[^0-9+]", ""));
        // the number the device verifies with this code is kept as the user's (menus answer it)
        if (user != null && !own) {
            synchronized (Users.table()) {
                user.addProperty("phone", phone);
            }
        }
        out.addProperty("status", "success");
        out.addProperty("message", own ? "Phone number verified" : "We have sent a code to " + phone);
        out.addProperty("verification_phone", phone);
        out.addProperty("verification_country_id", req.intParam("country_id", 1));
        out.addProperty("verification_request_id", own ? 0 : phone.hashCode() & 0xffff);
        out.addProperty("verification_code", own ? "" : "1234");
        out.addProperty("verified", own ? 1 : 0);
        out.addProperty("already_used", 0);
        return Reply.json(out);
    }
}
