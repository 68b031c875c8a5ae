// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Restaurants;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * Online ordering (parts: ordering nitro, ordering): the menu (APIService.getMenu), the cart priced
 * from the items sent (order/new_cart.json), placing an order (order/make_order.json, offered for
 * the missing UploadManager.makeOnlineOrder), the order tab and its tracking (OrderTabService),
 * order history (order/alltabs.json), delivery addresses (UserAddressesService, APIService) and
 * the promos a cart can use (newpromos.PromoService order/promos).
 * Data: order/menus.json, order/promos.json, order/orders.json, order/addresses.json.
 *
 * An order paid online stays unpaid (payment_status 0, status "pending") until a test calls
 * StubServer.markPaid("order", "<order id>"); a cash order is placed at once. A placed, paid
 * order moves on by the time since it was paid (OrderingRoutes.advance): confirmed, on the way, delivered.
 */
public class OrderRoutes implements Routes {

    /** The UPI app an order paid by UPI is handed to (a test's device has it installed). */
    public static final String UPI_APP = "com.example.upi";

    @Override
    public void register(StubServer.Router r) {
        r.get("order/menu.json/{resID}", this::menu);
        r.post("{orderType}/search_v3", req -> listing(req, false, true));
        r.post("{orderType}/search", req -> listing(req, true, false));
        r.get("order/suggestions.json", req -> listing(req, false, false));
        r.post("order/new_cart.json", this::cart);
        r.get("order/promos", this::promos);
        r.post("order/make_order.json", this::makeOrder);
        r.get("order/tab.json/{tabID}", req -> tab(req, null));
        r.get("order/track/{tabID}", req -> tab(req, "response"));
        // order/order_details (CrystalApi, NewTabResponse): OrderingRoutes
        r.post("order/rating/rate_order.json", req -> rate(req, "food_rating"));
        r.post("order/delivery_feedback/submit", req -> rate(req, "rider_rating"));
        r.post("order/mark_order_delivered.json", req -> rate(req, "delivered_response"));
        r.get("order/alltabs.json", this::history);
        r.get("order/address/get_user_addresses_with_subzones", this::addresses);
        r.post("order/address/upload_user_address.json", this::saveAddress);
        r.post("order/address/remove_user_address.json", this::removeAddress);
        // the checkout_url of an online payment: this stand-in takes no payment (a test's markPaid does)
        r.get("payments/checkout", req -> Reply.text("Payment pending: the stand-in server takes no payment."));
    }

    /** ZMenuInfo: the restaurant, its menus, currency, charges and the user's phone; 404 for an unknown restaurant. */
    private Reply menu(Req req) {
        String resId = req.pathParam("resID");
        JsonObject out = menuInfo(req, resId);
        return out == null ? Reply.notFound("Restaurant", resId) : Reply.json(out);
    }

    /** The ZMenuInfo of a restaurant (also a meal's restaurant on the combos page), null for an unknown one. */
    static JsonObject menuInfo(Req req, String resId) {
        JsonObject restaurant = Restaurants.byId(resId);
        JsonObject menu = Restaurants.menuOf(resId);
        if (restaurant == null || menu == null) return null;
        JsonObject charges = Data.object("order/menus.json").getAsJsonObject("charges");
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("res_id", Integer.parseInt(resId));
        JsonObject res = Data.copy(restaurant);
        res.addProperty("disable_cooking_instruction", "0");
        out.add("restaurant", res);
        JsonArray menus = Data.copy(menu.getAsJsonArray("menus"));
        for (JsonElement m : menus) {
            JsonObject mn = m.getAsJsonObject().getAsJsonObject("menu");
            for (JsonElement c : mn.getAsJsonArray("categories")) {
                for (JsonElement i : c.getAsJsonObject().getAsJsonObject("category").getAsJsonArray("items")) {
                    i.getAsJsonObject().getAsJsonObject("item").add("parent_menu_id", mn.get("id"));
                }
            }
        }
        out.add("menus", menus);
        // one cart category (the app's default 0, which every menu falls in)
        out.add("cart_categories", new JsonArray());
        out.addProperty("currency", "$");
        out.addProperty("currency_affix", "prefix");
        out.add("min_order", charges.get("min_order"));
        out.add("delivery_charge", charges.get("delivery_charge"));
        out.addProperty("is_delivering_now", restaurant.get("is_delivering_now").getAsInt());
        JsonObject user = Users.current(req);
        JsonObject u = new JsonObject();
        u.addProperty("phone", user == null ? "" : user.get("phone").getAsString());
        u.addProperty("name", user == null ? "" : user.get("name").getAsString());
        u.addProperty("delivery_alias", user == null ? "" : user.get("name").getAsString());
        u.addProperty("is_phone_verified", user != null);
        // the country calling code the phone number starts with ("+1 555 0101": "1")
        String phone = user == null ? "" : user.get("phone").getAsString();
        if (phone.startsWith("+")) u.addProperty("phone_country_code", phone.substring(1).split("[^0-9]")[0]);
        out.add("user", u);
        // the user's saved address asked for (address_id), else the one in the delivery locality
        if (user != null) {
            JsonArray mine = Data.where(addressTable(), "user_id", user.get("id").getAsString());
            JsonObject address = req.param("address_id") != null ? Data.find(mine, "id", req.param("address_id"))
                    : Data.find(mine, "delivery_subzone_id", req.param("delivery_subzone_id", ""));
            if (address != null) out.add("user_selected_address", Data.copy(address));
        }
        out.addProperty("postback_params", "");
        return out;
    }

    /**
     * RestaurantSuggestionResponse (HomeService): the restaurants delivering (or, for the pickup
     * "{orderType}/search" or mode takeaway/pickup, offering takeaway) in the city of delivery_subzone_id, of the place
     * chosen (place_id) or of the locality nearest lat/lon, nearest first; q filters by name and cuisine; paged by shown_res_count. The rows stand
     * under "restaurants", or for the delivery home (search_v3, homeResult) as the "result" rows it reads.
     */
    private Reply listing(Req req, boolean pickupSearch, boolean homeResult) {
        JsonArray locations = Data.table("location/locations.json", "locations");
        JsonObject loc = Data.find(locations, "entity_id", req.param("delivery_subzone_id"));
        // else the place the user chose (place_id, with no device fix: lat/lon 0)
        if (loc == null) loc = Data.find(locations, "entity_id", req.param("place_id"));
        double lat = req.doubleParam("lat", 0);
        double lon = req.doubleParam("lon", 0);
        if (loc == null) loc = StartRoutes.nearest(locations, lat, lon);
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        int total = 0;
        String sort = req.param("sort", "");
        if (!sort.equals("rating") && !sort.equals("cost") && !sort.equals("popularity")) sort = "distance";
        if (loc != null) {
            if (lat == 0 && lon == 0) {
                lat = loc.get("entity_latitude").getAsDouble();
                lon = loc.get("entity_longitude").getAsDouble();
            }
            boolean pickup = pickupSearch || "takeaway".equals(req.param("mode")) || "pickup".equals(req.param("mode"));
            JsonArray rows = Data.where(Restaurants.inCity(loc.getAsJsonObject("city").get("id").getAsInt()), pickup ? "has_takeaway" : "has_online_delivery", "1");
            rows = Data.search(rows, req.param("q"), "name", "cuisines");
            // the filter sheet's choices (sort/order, min_rating, cuisine_id), nearest first unless sorted otherwise
            out.add("filter_object", DiscoveryRoutes.filterChoices(req, rows, sort, "distance"));
            out.addProperty("should_show_filters", true);
            rows = DiscoveryRoutes.byChoices(rows, req);
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : rows) sorted.add(e.getAsJsonObject());
            sorted.sort(DiscoveryRoutes.sorter(sort, req.param("order"), lat, lon));
            total = sorted.size();
            int start = req.intParam("shown_res_count", 0);
            for (int i = start; i < sorted.size() && list.size() < 10; i++) {
                JsonObject row = Restaurants.wrap(sorted.get(i));
                if (!pickup) deliveryTexts(row.getAsJsonObject("restaurant"));
                list.add(row);
            }
            out.add("place", Data.copy(loc.getAsJsonObject("place")));
            out.addProperty("has_more", start + list.size() < total ? 1 : 0);
            out.addProperty("shown_res_count", start + list.size());
        } else {
            out.addProperty("empty_message", "We don't deliver here yet");
            out.addProperty("has_more", 0);
        }
        if (homeResult) {
            // search_v3, the delivery home: its rows under "result", each {"type": "restaurant", "data": {"restaurant": ...}}
            JsonArray result = new JsonArray();
            for (JsonElement e : list) {
                JsonObject row = new JsonObject();
                row.addProperty("type", "restaurant");
                row.add("data", e);
                result.add(row);
            }
            out.add("result", result);
        } else {
            out.add("restaurants", list);
        }
        out.addProperty("total_results", total);
        out.addProperty("restaurants_header_text", total + (total == 1 ? " restaurant" : " restaurants"));
        out.addProperty("postback_params", "");
        return Reply.json(out);
    }

    /** A delivery row's cost for two and delivery time, from the restaurant's own, as the TextViewObjects the row shows. */
    private static void deliveryTexts(JsonObject r) {
        r.add("o2_cft_obj", textView(Restaurants.costForTwo(r)));
        r.add("o2_ddt_obj", textView(r.get("average_delivery_time_display").getAsString()));
    }

    /** A TextViewObject with only its title's text ({"title": {"text": ...}}): no icon, the row's own colour. */
    private static JsonObject textView(String text) {
        JsonObject title = new JsonObject();
        title.addProperty("text", text);
        JsonObject out = new JsonObject();
        out.add("title", title);
        return out;
    }

    /**
     * The {item_id, quantity, choices} of an order JSON's items, wherever they sit in it (items with quantity > 0);
     * choices: the item_ids chosen in the item's groups (a kept order's "choices"), comma separated.
     */
    static List<String[]> orderedItems(JsonElement order) {
        List<String[]> out = new ArrayList<>();
        collect(order, out);
        return out;
    }

    private static void collect(JsonElement e, List<String[]> out) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(x, out);
            return;
        }
        JsonObject o = e.getAsJsonObject();
        JsonElement id = o.has("item_id") ? o.get("item_id") : o.get("id");
        if (o.has("quantity") && id != null && id.isJsonPrimitive()) {
            int q = o.get("quantity").getAsInt();
            List<String> choices = new ArrayList<>();
            chosen(o.get("groups"), choices);
            if (q > 0) out.add(new String[]{id.getAsString(), String.valueOf(q), o.has("choices") ? o.get("choices").getAsString() : String.join(",", choices)});
            return;
        }
        for (java.util.Map.Entry<String, JsonElement> x : o.entrySet()) collect(x.getValue(), out);
    }

    /** The ids of the items in the groups ({"id", "items": [item...]}), and in their items' groups. */
    private static void chosen(JsonElement groups, List<String> out) {
        if (groups == null || !groups.isJsonArray()) return;
        for (JsonElement g : groups.getAsJsonArray()) {
            if (!g.getAsJsonObject().has("items")) continue;
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                out.add((item.has("item_id") ? item.get("item_id") : item.get("id")).getAsString());
                chosen(item.get("groups"), out);
            }
        }
    }

    /** The price of the choice with that id among the menu item's groups (at any depth), or null. */
    private static Double choicePrice(JsonElement e, String id) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return null;
        List<JsonElement> inner = new ArrayList<>();
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(inner::add);
        } else {
            JsonObject o = e.getAsJsonObject();
            if (o.has("price") && id.equals(o.get("id").getAsString())) return o.get("price").getAsDouble();
            o.entrySet().forEach(x -> inner.add(x.getValue()));
        }
        for (JsonElement x : inner) {
            Double p = choicePrice(x, id);
            if (p != null) return p;
        }
        return null;
    }

    private static JsonObject line(String type, String name, double cost) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("item_name", name);
        item.addProperty("total_cost", round(cost));
        item.addProperty("display_cost", money(cost));
        item.addProperty("is_hidden", 0);
        return Data.wrap("item", item);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%s$%.2f", v < 0 ? "-" : "", Math.abs(v));
    }

    /**
     * Prices an order from the menu (a dish with the prices of the choices picked in its groups; one
     * with a choice its groups don't offer is not available): {"order": {"items": [...]}, "subtotal", "total",
     * "message", "status", "items_not_available", "promo"...}. Dish lines with unit and total cost,
     * subtotal2, voucher_discount for a valid promo, tax, delivery charge, total_user.
     */
    static JsonObject price(String resId, List<String[]> items, String voucher, boolean pickup) {
        return price(resId, items, voucher, pickup, 0);
    }

    /** The tip (the total_cost of the order JSON's "tip" line) an order JSON carries, or 0. */
    static double tipOf(JsonElement e) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return 0;
        double tip = 0;
        JsonElement type = e.isJsonObject() ? e.getAsJsonObject().get("type") : null;
        if (type != null && type.isJsonPrimitive() && type.getAsString().equals("tip")) {
            return e.getAsJsonObject().has("total_cost") ? e.getAsJsonObject().get("total_cost").getAsDouble() : 0;
        }
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : toArray(e.getAsJsonObject())) tip = Math.max(tip, tipOf(x));
        return tip;
    }

    private static JsonArray toArray(JsonObject o) {
        JsonArray a = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> x : o.entrySet()) a.add(x.getValue());
        return a;
    }

    /** The rider tip a cart offers (RunnrTip): its amounts, the one picked as default_tip_amount; cash takes no tip. */
    static JsonObject runnrTip(int picked) {
        JsonObject currency = new JsonObject();
        currency.addProperty("affix", "prefix");
        currency.addProperty("symbol", "$");
        JsonObject popup = new JsonObject();
        popup.addProperty("title", "Tips are paid online");
        popup.addProperty("message", "Pay online to add a tip, or go on without one");
        popup.addProperty("continue_button", "Continue without tip");
        popup.addProperty("choose_another_button", "Pay online");
        JsonArray amounts = new JsonArray();
        amounts.add(1);
        amounts.add(2);
        amounts.add(5);
        JsonObject tip = new JsonObject();
        tip.add("currency", currency);
        tip.addProperty("default_tip_amount", picked);
        tip.addProperty("title", "Tip your delivery partner");
        tip.addProperty("sub_title", "All of your tip goes to them");
        tip.addProperty("header_title", "Thank your rider with a tip");
        tip.addProperty("header_sub_title", "All of your tip goes to your delivery partner");
        tip.addProperty("tip_image", "");
        tip.add("tip_amount", amounts);
        tip.add("tip_popup", popup);
        return tip;
    }

    /** price(), with a rider tip added to the bill and the total. */
    static JsonObject price(String resId, List<String[]> items, String voucher, boolean pickup, double tipAmount) {
        JsonObject menu = Restaurants.menuOf(resId);
        JsonObject charges = Data.object("order/menus.json").getAsJsonObject("charges");
        JsonArray lines = new JsonArray();
        JsonArray missing = new JsonArray();
        double subtotal = 0;
        for (String[] it : items) {
            JsonObject m = Restaurants.menuItem(menu, it[0]);
            double unit = m == null ? 0 : m.get("price").getAsDouble();
            for (String c : it[2].isEmpty() || m == null ? new String[0] : it[2].split(",")) {
                Double p = choicePrice(m.get("groups"), c);
                unit += p == null ? Double.NaN : p;
            }
            if (m == null || Double.isNaN(unit)) {
                missing.add(it[0]);
                continue;
            }
            int q = Integer.parseInt(it[1]);
            JsonObject item = new JsonObject();
            item.addProperty("type", "dish");
            item.addProperty("id", it[0]);
            item.addProperty("item_id", it[0]);
            item.add("item_name", m.get("name"));
            item.addProperty("quantity", q);
            item.addProperty("unit_cost", unit);
            item.addProperty("total_cost", round(unit * q));
            item.addProperty("display_cost", money(unit * q));
            lines.add(Data.wrap("item", item));
            subtotal += unit * q;
        }
        lines.add(line("subtotal2", "Subtotal", subtotal));
        String promoMessage = "";
        double discount = 0;
        if (voucher != null && !voucher.isEmpty()) {
            JsonObject promo = Data.find(Data.object("order/promos.json").getAsJsonArray("promos"), "code", voucher.toUpperCase(Locale.ROOT));
            if (promo == null) {
                promoMessage = "Invalid promo code";
            } else if (subtotal < promo.get("min_subtotal").getAsDouble()) {
                promoMessage = "Add items worth " + money(promo.get("min_subtotal").getAsDouble() - subtotal) + " more to use " + promo.get("code").getAsString();
            } else {
                discount = Math.min(subtotal * promo.get("percent").getAsDouble() / 100, promo.get("max_discount").getAsDouble());
                promoMessage = promo.get("code").getAsString() + " applied";
                lines.add(line("voucher_discount", "Promo (" + promo.get("code").getAsString() + ")", -discount));
            }
        }
        double tax = (subtotal - discount) * charges.get("tax_percent").getAsDouble() / 100;
        lines.add(line("tax", "Taxes", tax));
        double delivery = pickup || subtotal == 0 ? 0 : charges.get("delivery_charge").getAsDouble();
        if (delivery > 0) lines.add(line("charge", "Delivery charge", delivery));
        if (tipAmount > 0) lines.add(line("tip", "Rider tip", tipAmount));
        double total = subtotal - discount + tax + delivery + tipAmount;
        lines.add(line("total_user", "Grand Total", total));
        // the amount to pay, read apart from the bill (hidden from it)
        JsonObject grand = line("grand_total", "Grand Total", total);
        grand.getAsJsonObject("item").addProperty("is_hidden", 1);
        lines.add(grand);
        double min = charges.get("min_order").getAsDouble();
        JsonObject cart = new JsonObject();
        boolean ok = items.size() > 0 && missing.size() == 0 && (pickup || subtotal >= min);
        cart.addProperty("status", ok ? "success" : "failed");
        cart.addProperty("code", ok ? 0 : 1);
        cart.addProperty("message", missing.size() > 0 ? "Some items are not available"
                : items.isEmpty() ? "Your cart is empty"
                : !pickup && subtotal < min ? "Minimum order is " + money(min) + "; add " + money(min - subtotal) + " more" : "");
        JsonObject order = new JsonObject();
        order.add("items", lines);
        cart.add("order", order);
        cart.add("items_not_available", missing);
        cart.addProperty("subtotal", round(subtotal));
        cart.addProperty("total", round(total));
        cart.addProperty("should_show_promo_field", 1);
        // the cart's promo row (PromoCodeDetails): apply one, the one applied, or why it doesn't apply
        JsonObject details = new JsonObject();
        if (voucher != null && !voucher.isEmpty()) {
            JsonObject p = new JsonObject();
            p.addProperty("code", voucher);
            p.addProperty("message", promoMessage);
            p.addProperty("is_applied", discount > 0 ? 1 : 0);
            p.addProperty("valid", discount > 0 ? 1 : 0);
            p.addProperty("description", promoMessage);
            p.addProperty("discount_amount", round(discount));
            cart.add("promo", p);
            details.addProperty("state", discount > 0 ? "applied" : "error");
            details.addProperty("title", voucher.toUpperCase(Locale.ROOT));
            details.addProperty("subtitle", promoMessage);
            if (discount > 0) {
                details.addProperty("right_title", money(-discount));
                details.addProperty("right_button_title", "Remove");
            } else {
                details.addProperty("button_title", "Try another");
            }
        } else {
            details.addProperty("state", "apply");
            details.addProperty("title", "Apply promo code");
        }
        cart.add("promo_code_details", details);
        int cancelSeconds = menu == null || !menu.has("cancel_order_time") ? 0 : menu.get("cancel_order_time").getAsInt();
        cart.addProperty("show_order_cancel", cancelSeconds > 0 ? 1 : 0);
        cart.addProperty("cancel_order_time", cancelSeconds);
        if (!pickup) cart.add("runnr_tip", runnrTip((int) tipAmount));
        JsonObject instructions = new JsonObject();
        instructions.addProperty("cart_title", "Add cooking instructions");
        instructions.addProperty("popup_title", "Cooking instructions");
        instructions.addProperty("placeholder_text", "E.g. less spicy, no onions");
        instructions.addProperty("help_text", "The restaurant will try to follow them");
        cart.add("special_instructions", instructions);
        return cart;
    }

    /**
     * Vouchers (newpromos.PromoService): every promo of order/promos.json, valid when the cart's
     * subtotal reaches its minimum.
     */
    private Reply promos(Req req) {
        double subtotal = req.doubleParam("subtotal", 0);
        JsonArray data = new JsonArray();
        for (JsonElement e : Data.object("order/promos.json").getAsJsonArray("promos")) {
            JsonObject promo = e.getAsJsonObject();
            double min = promo.get("min_subtotal").getAsDouble();
            JsonObject v = new JsonObject();
            v.add("offer_id", promo.get("offer_id"));
            v.add("voucher_code", promo.get("code"));
            v.add("title", promo.get("description"));
            v.addProperty("sub_title", subtotal >= min ? "On orders of " + money(min) + " or more"
                    : "Add items worth " + money(min - subtotal) + " more to use " + promo.get("code").getAsString());
            v.addProperty("image", "");
            v.addProperty("apply_text", "APPLY");
            v.addProperty("know_more_text", "Details");
            v.add("terms", promo.get("terms"));
            JsonObject row = new JsonObject();
            row.add("voucher", v);
            row.addProperty("is_valid", subtotal >= min ? 1 : 0);
            data.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return Reply.json(out);
    }

    /** CalculateCart.Container for res_id, the order JSON ("order" field) and voucher_code. */
    private Reply cart(Req req) {
        String resId = req.param("res_id");
        if (resId == null || Restaurants.byId(resId) == null) return Reply.notFound("Restaurant", resId);
        // cash takes a promo only where the restaurant allows it (can_apply_promo_on_cash): the order then sends none
        JsonElement onCash = Restaurants.byId(resId).get("can_apply_promo_on_cash");
        boolean cashNoPromo = "cash".equalsIgnoreCase(req.param("payment_method_type", "")) && (onCash == null || onCash.getAsInt() != 1);
        String voucher = req.param("voucher_code");
        JsonObject cart = price(resId, orderedItems(req.jsonParam("order")), cashNoPromo ? null : voucher, "1".equals(req.param("is_pickup")) || "pickup".equals(req.param("delivery_mode")), tipOf(req.jsonParam("order")));
        if (cashNoPromo && voucher != null && !voucher.isEmpty()) {
            // the code asked for is refused, with the reason, in the promo row's error state
            JsonObject details = cart.getAsJsonObject("promo_code_details");
            details.addProperty("state", "error");
            details.addProperty("title", voucher.toUpperCase(Locale.ROOT));
            details.addProperty("subtitle", "Promo codes can't be used with cash on delivery");
            details.addProperty("button_title", "Try another");
        }
        return Reply.json(Data.wrap("response", cart));
    }

    private static JsonArray orders() {
        return Data.table("order/orders.json", "orders");
    }

    /**
     * MakeOnlineOrderResponse. Cash: status "success", the order placed (status 1, paid on
     * delivery). Any other payment_method_type: status "pending" with a checkout_url; the order stays
     * unpaid until the test's StubServer.markPaid("order", id). UPI is paid in a UPI app: flow "upi"
     * and the link that opens UPI_APP (its result comes back to the cart as request 7997). A cart
     * that doesn't price answers "failed" with its message.
     */
    private Reply makeOrder(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in to order");
        String resId = req.param("res_id");
        if (resId == null || Restaurants.byId(resId) == null) return Reply.notFound("Restaurant", resId);
        boolean pickup = "pickup".equals(req.param("delivery_mode")) || "takeaway".equals(req.param("delivery_mode"));
        List<String[]> items = orderedItems(req.jsonParam("order"));
        double tip = tipOf(req.jsonParam("order"));
        JsonObject priced = price(resId, items, req.param("voucher_code"), pickup, tip);
        JsonObject out = new JsonObject();
        if (!"success".equals(priced.get("status").getAsString())) {
            out.addProperty("status", "failed");
            out.addProperty("code", 1);
            out.add("message", priced.get("message"));
            return Reply.json(out);
        }
        String method = req.param("payment_method_type", "cash");
        boolean cash = method.equalsIgnoreCase("cash") || method.equalsIgnoreCase("cod");
        JsonObject order = new JsonObject();
        JsonArray orders = orders();
        synchronized (orders) {
            order.addProperty("id", Data.nextId(orders, "id"));
            order.addProperty("user_id", user.get("id").getAsInt());
            order.addProperty("res_id", Integer.parseInt(resId));
            JsonArray its = new JsonArray();
            for (String[] it : items) {
                JsonObject o = new JsonObject();
                o.addProperty("item_id", it[0]);
                o.addProperty("quantity", Integer.parseInt(it[1]));
                o.addProperty("choices", it[2]);
                its.add(o);
            }
            order.add("items", its);
            order.addProperty("address_id", req.intParam("address_id", 0));
            order.addProperty("payment_method", cash ? "cash" : method);
            order.addProperty("payment_status", cash ? 1 : 0);
            order.addProperty("status", 1);
            order.addProperty("delivery_status", 0);
            order.addProperty("created_at", System.currentTimeMillis() / 1000);
            order.addProperty("delivery_mode", pickup ? "pickup" : "delivery");
            order.addProperty("is_favorite", 0);
            order.addProperty("voucher_code", req.param("voucher_code", ""));
            order.addProperty("tip", tip);
            orders.add(order);
        }
        out.addProperty("status", cash ? "success" : "pending");
        out.addProperty("code", 0);
        out.addProperty("message", cash ? "Order placed" : "Complete the payment to place your order");
        out.add("tab", render(order));
        out.add("order", priced.get("order"));
        if (!cash) out.addProperty("checkout_url", "${BASE}payments/checkout?order_id=" + order.get("id").getAsString());
        if (method.equalsIgnoreCase("upi")) {
            out.addProperty("flow_type", "upi");
            JsonObject link = new JsonObject();
            link.addProperty("url", "upi://pay?tr=" + order.get("id").getAsString());
            link.addProperty("package_name", UPI_APP);
            link.addProperty("request_code", 7997);
            out.add("intent", link);
        }
        if (method.equalsIgnoreCase("bank_transfer") || req.param("recharge_method_type", "").equalsIgnoreCase("bank_transfer")) {
            // the account to transfer the order's total to; the order stays unpaid until a test marks it paid
            out.addProperty("flow_type", "bank_transfer");
            JsonObject account = new JsonObject();
            account.addProperty("account_name", "Order Payments");
            account.addProperty("account_number", "0001000" + order.get("id").getAsString());
            account.addProperty("account_name_title", "Account name");
            account.addProperty("account_number_title", "Account number");
            account.addProperty("account_expiry_text", "Valid for 10 minutes");
            JsonObject transfer = new JsonObject();
            transfer.add("account_details", account);
            transfer.addProperty("transfer_amount_text", String.format("$%.2f", priced.get("total").getAsDouble()));
            transfer.addProperty("amount", Math.round(priced.get("total").getAsDouble()));
            transfer.addProperty("transfer_instruction_text", "Use your bank's app to transfer the amount");
            out.add("bank_transfer", transfer);
        }
        out.addProperty("track_id", order.get("id").getAsString());
        return Reply.json(out);
    }

    /** A kept order as the app reads it (ZTab), paid once the test marked it, in its state at this time. */
    static JsonObject render(JsonObject o) {
        OrderingRoutes.advance(o);
        String id = o.get("id").getAsString();
        boolean paid = o.get("payment_status").getAsInt() == 1 || Data.isPaid("order", id);
        JsonObject r = Restaurants.byId(o.get("res_id").getAsString());
        List<String[]> items = orderedItems(o.get("items"));
        JsonObject priced = price(o.get("res_id").getAsString(), items, o.get("voucher_code").getAsString(), "pickup".equals(o.get("delivery_mode").getAsString()),
                o.has("tip") ? o.get("tip").getAsDouble() : 0);
        JsonObject tab = new JsonObject();
        tab.addProperty("hash_id", id);
        tab.addProperty("id", id);
        JsonObject res = new JsonObject();
        for (String k : new String[]{"id", "name", "thumb", "location", "mobile_phone", "cuisines", "is_delivering_now"}) res.add(k, r.get(k));
        // how it delivers (ZMenuInfo fields), which repeating the order reads
        JsonObject modes = new JsonObject();
        modes.addProperty("accepts_online_payment", 1);
        modes.addProperty("has_delivery_mode", 1);
        modes.add("has_pickup_mode", r.get("has_takeaway"));
        modes.add("min_order", Data.object("order/menus.json").getAsJsonObject("charges").get("min_order"));
        res.add("delivery_info", modes);
        tab.add("restaurant", res);
        // the order's summary lists its dishes (the cart's answer keeps them out of its bill)
        for (JsonElement line : priced.getAsJsonObject("order").getAsJsonArray("items")) {
            JsonObject item = line.getAsJsonObject().getAsJsonObject("item");
            if ("dish".equals(item.get("type").getAsString())) item.addProperty("is_hidden", 0);
        }
        tab.add("order", priced.get("order"));
        tab.addProperty("total_cost", String.valueOf(priced.get("total").getAsDouble()));
        tab.addProperty("currency", "$");
        tab.addProperty("currency_affix", "prefix");
        int status = o.get("status").getAsInt();
        int delivery = o.get("delivery_status").getAsInt();
        tab.addProperty("status", status);
        tab.addProperty("delivery_status", delivery);
        tab.addProperty("payment_status", paid ? 1 : 0);
        tab.add("payment_method", o.get("payment_method"));
        tab.addProperty("status_text", !paid ? "Payment Incomplete" : status == 6 ? "Delivered" : status == 2 && delivery == 3 ? "On the way"
                : status == 2 ? "Order confirmed" : "Order placed");
        tab.add("delivery_label", tab.get("status_text"));
        tab.add("created_at", o.get("created_at"));
        tab.addProperty("created_at_str", java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", Locale.US)
                .format(java.time.Instant.ofEpochSecond(o.get("created_at").getAsLong()).atZone(java.time.ZoneId.systemDefault())));
        tab.addProperty("payment_text", "cash".equals(o.get("payment_method").getAsString()) ? "Cash on delivery" : paid ? "Paid online" : "Payment pending");
        tab.add("user_phone", Users.byId(o.get("user_id").getAsString()).get("phone"));
        tab.add("is_favorite", o.get("is_favorite"));
        tab.add("delivery_mode", o.get("delivery_mode"));
        tab.addProperty("is_order_trackable", paid && status != 6 ? 1 : 0);
        tab.addProperty("is_active_order", paid && status != 6);
        tab.addProperty("show_reorder_button", status == 6);
        JsonObject address = Data.find(Data.table("order/addresses.json", "addresses"), "id", o.get("address_id").getAsString());
        if (address != null) {
            tab.add("delivery_address", address.get("address"));
            tab.add("delivery_address_obj", Data.copy(address));
        }
        StringBuilder dishes = new StringBuilder();
        for (String[] it : items) {
            JsonObject m = Restaurants.menuItem(Restaurants.menuOf(o.get("res_id").getAsString()), it[0]);
            if (m != null) dishes.append(dishes.length() > 0 ? ", " : "").append(it[1]).append(" x ").append(m.get("name").getAsString());
        }
        tab.addProperty("dish_string", dishes.toString());
        tab.addProperty("delivery_time_text", status == 6 ? "Delivered" : "35 min");
        return tab;
    }

    /**
     * An order of the user as {"status": "success", "tab": ZTab} (TabResponse), or that nested
     * under outer ("response": TrackOrderResponse, CrystalApi's TabResponseWrapper), in its state at this time.
     */
    private Reply tab(Req req, String outer) {
        String id = req.param("tabID", req.param("tab_id"));
        JsonArray orders = orders();
        JsonObject out;
        synchronized (orders) {
            JsonObject o = Data.find(orders, "id", id);
            if (o == null || o.get("user_id").getAsInt() != Users.currentId(req)) return Reply.notFound("Order", id);
            OrderingRoutes.advance(o);
            out = Data.wrap("tab", render(o));
        }
        out.addProperty("status", "success");
        return Reply.json(outer == null ? out : Data.wrap(outer, out));
    }

    /** Keeps a rating (1 to 5) or the delivered answer (status) on an order of the user. */
    private Reply rate(Req req, String field) {
        JsonArray orders = orders();
        synchronized (orders) {
            JsonObject o = Data.find(Data.where(orders, "user_id", String.valueOf(Users.currentId(req))), "id", req.param("tab_id"));
            if (o == null) return Reply.notFound("Order", req.param("tab_id"));
            if (field.equals("delivered_response")) {
                o.addProperty(field, req.param("status", ""));
            } else {
                int rating = req.intParam("rating", 0);
                if (rating < 1 || rating > 5) return Reply.error(400, "Rate between 1 and 5");
                o.addProperty(field, rating);
            }
        }
        return Reply.ok("Thanks for your feedback");
    }

    /** OrderHistoryResponse: {"response": {"tabs": [{"tab": ZTab}], "has_more", "status"}}; filter=favorite keeps favourites; start/count. */
    private Reply history(Req req) {
        int userId = Users.currentId(req);
        JsonArray list = new JsonArray();
        JsonArray orders = orders();
        synchronized (orders) {
            JsonArray mine = Data.where(orders, "user_id", String.valueOf(userId));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = mine.get(i).getAsJsonObject();
                boolean fav = "favorite".equals(req.param("filter")) || "favorites".equals(req.param("type"));
                if (fav && o.get("is_favorite").getAsInt() != 1) continue;
                list.add(Data.wrap("tab", render(o)));
            }
        }
        int start = req.intParam("start", 0);
        int count = req.intParam("count", 10);
        JsonObject r = new JsonObject();
        r.add("tabs", Data.page(list, start, count));
        r.add("unrated_orders", new JsonArray());
        r.addProperty("has_more", start + count < list.size() ? 1 : 0);
        r.addProperty("status", "success");
        return Reply.json(Data.wrap("response", r));
    }

    private static JsonArray addressTable() {
        return Data.table("order/addresses.json", "addresses");
    }

    /** {"response": {"status", "user": {"addresses": [{"address": UserAddress}]}}}: the user's saved addresses. */
    private Reply addresses(Req req) {
        JsonArray list = new JsonArray();
        synchronized (addressTable()) {
            for (JsonElement e : Data.where(addressTable(), "user_id", String.valueOf(Users.currentId(req)))) list.add(Data.wrap("address", Data.copy(e)));
        }
        JsonObject user = new JsonObject();
        user.add("addresses", list);
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.add("user", user);
        return Reply.json(Data.wrap("response", r));
    }

    /**
     * GsonGenericAddAddressResponseContainer: adds the address (or updates address_id of the
     * user), placed in the nearest locality to addr_lat/addr_lon; kept.
     */
    private Reply saveAddress(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in to save an address");
        String text = req.param("address", "").trim();
        if (text.isEmpty()) return Reply.error(400, "Please enter the address");
        double lat = req.doubleParam("addr_lat", 0);
        double lon = req.doubleParam("addr_lon", 0);
        JsonObject loc = StartRoutes.nearest(Data.table("location/locations.json", "locations"), lat, lon);
        if (loc == null) {
            JsonObject sub = Data.find(Data.table("location/locations.json", "locations"), "entity_id", req.param("delivery_subzone_id", req.param("place_id")));
            loc = sub;
        }
        JsonObject r = new JsonObject();
        if (loc == null) {
            r.addProperty("status", "failed");
            r.addProperty("message", "We don't deliver to this location yet");
            r.addProperty("error_message", "We don't deliver to this location yet");
            return Reply.json(Data.wrap("response", r));
        }
        JsonObject a;
        synchronized (addressTable()) {
            a = Data.find(Data.where(addressTable(), "user_id", user.get("id").getAsString()), "id", req.param("address_id"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", Data.nextId(addressTable(), "id"));
                a.add("user_id", user.get("id"));
                addressTable().add(a);
            }
            a.addProperty("alias", req.param("alias", "Other"));
            a.addProperty("address", text);
            a.addProperty("instructions", req.param("address_special_instructions", ""));
            a.add("subzone_id", loc.get("entity_id"));
            a.add("subzone_name", loc.get("entity_name"));
            a.add("delivery_subzone_id", loc.get("entity_id"));
            a.add("delivery_subzone_name", loc.get("entity_name"));
            a.add("city_id", loc.getAsJsonObject("city").get("id"));
            a.add("entity_id", loc.get("entity_id"));
            a.addProperty("entity_type", "subzone");
            a.addProperty("latitude", lat != 0 ? lat : loc.get("entity_latitude").getAsDouble());
            a.addProperty("longitude", lon != 0 ? lon : loc.get("entity_longitude").getAsDouble());
            a.addProperty("is_delivery_location_for_restaurant", 1);
            a.addProperty("is_order_location", 1);
            a.add("place", Data.copy(loc.getAsJsonObject("place")));
        }
        r.addProperty("status", "success");
        r.addProperty("message", "Address saved");
        r.add("address_id", a.get("id"));
        r.add("address_data", Data.copy(a));
        return Reply.json(Data.wrap("response", r));
    }

    private Reply removeAddress(Req req) {
        synchronized (addressTable()) {
            JsonObject a = Data.find(Data.where(addressTable(), "user_id", String.valueOf(Users.currentId(req))), "id", req.param("address_id"));
            if (a == null) return Reply.notFound("Address", req.param("address_id"));
            addressTable().remove(a);
        }
        // FbTokenResponse (APIService.deleteAddress): {"response": {"status", "message"}}
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("message", "Address removed");
        return Reply.json(Data.wrap("response", out));
    }
}
