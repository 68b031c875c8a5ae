// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pubnub.api.PubNub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Restaurants;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * Ordering (part: ordering): live order tracking (CrystalApi order/order_details, answered as
 * NewTabResponse), repeat order (OrderTabService order/reorder.json), favourite orders and the
 * restaurant wishlist (UploadManager), the ordering account page (APIService
 * order/account_details/orders and /address), the ordering app config (geto2appconfig.json), the
 * map pin of a new address (order/address/get_suggested_lat_lng.json), hygiene ratings
 * (HygieneService) and the support chat token (ChatAPIService).
 * Data: order/orders.json, order/addresses.json (shared with OrderRoutes), order/hygiene.json,
 * order/app_config.json, payment/methods.json, user/notifications.json, membership/treats.json.
 *
 * A tracked order moves as OrderRoutes' tab does: an order stays "payment pending" until paid
 * (cash, or a test's StubServer.markPaid("order", id)); a paid order moves on by the time since it
 * was paid (advance): placed, confirmed, on the way (with the rider on the map), delivered (rating asked). Once
 * delivered and its food rated, the answer carries order_summary and the app opens the summary.
 * The server's clock steps each order when its time comes (stepOrders, every second) and tells the
 * order's PubNub channel ("order_" + id, in the answer's pubnub_channels) "order_status_updated".
 */
public class OrderingRoutes implements Routes {

    @Override
    public void register(StubServer.Router r) {
        r.post("order/order_details", this::orderDetails);
        r.get("order/reorder.json", this::reorder);
        r.post("order/favorite.json", this::favorite);
        r.post("order/wishlist.json", this::wishlist);
        r.get("order/account_details/orders", this::accountOrders);
        r.get("order/account_details/address", this::accountDetails);
        r.get("geto2appconfig.json", this::appConfig);
        r.post("updateordernotificationlastread.json", this::markNotificationsRead);
        r.post("order/address/get_suggested_lat_lng.json", this::pin);
        r.get("hygiene_rating/{res_id}", this::hygiene);
        r.get("chat/get_access_token.json", this::chatToken);
        r.post("order/mark_user_preferred_item_tags.json", this::preferredTags);
        r.get("order/minttabs.json", this::activeOrders);
        Executors.newSingleThreadScheduledExecutor(t -> {
            Thread clock = new Thread(t, "stub-server-clock");
            clock.setDaemon(true);
            return clock;
        }).scheduleWithFixedDelay(OrderingRoutes::stepOrders, 1, 1, TimeUnit.SECONDS);
    }

    /** Steps each order whose time has come (advance) and publishes "order_status_updated" on its channel. */
    private static void stepOrders() {
        List<String> stepped = new ArrayList<>();
        JsonArray orders = orders();
        synchronized (orders) {
            for (JsonElement e : orders) {
                JsonObject o = e.getAsJsonObject();
                String before = o.get("payment_status") + "/" + o.get("status") + "/" + o.get("delivery_status");
                advance(o);
                if (!before.equals(o.get("payment_status") + "/" + o.get("status") + "/" + o.get("delivery_status"))) {
                    stepped.add(o.get("id").getAsString());
                }
            }
        }
        for (String id : stepped) {
            JsonObject message = new JsonObject();
            message.addProperty("id", id + "-" + System.currentTimeMillis());
            message.addProperty("type", "order_status_updated");
            message.add("data", new JsonObject());
            PubNub.publish("order_" + id, message);
        }
    }

    private static JsonArray orders() {
        return Data.table("order/orders.json", "orders");
    }

    private static JsonObject userOrder(Req req, String id) {
        return Data.find(Data.where(orders(), "user_id", String.valueOf(Users.currentId(req))), "id", id);
    }

    /** How long a paid order holds each state (placed, confirmed, on the way) before the next, in seconds. */
    public static final long STEP_SECONDS = 20;

    /**
     * A paid order's state by the time since it was paid (created_at for one paid at once, else
     * when the payment was first seen): placed, then confirmed, on the way, delivered, each held
     * STEP_SECONDS; an order never moves back.
     */
    static void advance(JsonObject o) {
        long now = System.currentTimeMillis() / 1000;
        if (o.get("payment_status").getAsInt() != 1 && Data.isPaid("order", o.get("id").getAsString())) {
            o.addProperty("payment_status", 1);
            o.addProperty("paid_at", now);
        }
        if (o.get("payment_status").getAsInt() != 1) return;
        long steps = (now - (o.has("paid_at") ? o.get("paid_at") : o.get("created_at")).getAsLong()) / STEP_SECONDS;
        if (o.get("status").getAsInt() == 1 && steps >= 1) o.addProperty("status", 2);
        if (o.get("status").getAsInt() == 2 && o.get("delivery_status").getAsInt() != 3 && steps >= 2) o.addProperty("delivery_status", 3);
        if (o.get("status").getAsInt() == 2 && o.get("delivery_status").getAsInt() == 3 && steps >= 3) {
            o.addProperty("status", 6);
            o.addProperty("delivery_status", 4);
        }
    }

    private static JsonObject button(String title, String deeplink) {
        JsonObject b = new JsonObject();
        b.addProperty("title", title);
        b.addProperty("color", "#CB202D");
        b.addProperty("deeplink", deeplink);
        return b;
    }

    private static JsonObject section() {
        JsonObject s = new JsonObject();
        s.addProperty("operation", 1);
        return s;
    }

    private static JsonObject point(JsonElement lat, JsonElement lon, String info) {
        JsonObject p = section();
        p.addProperty("latitude", lat.getAsString());
        p.addProperty("longitude", lon.getAsString());
        p.addProperty("infotext", info);
        return p;
    }

    /**
     * TabResponseWrapper: {"response": NewTabResponse} for an order of the signed-in user (404
     * otherwise), built from its state at this time.
     */
    private Reply orderDetails(Req req) {
        String id = req.param("tab_id");
        JsonObject out;
        synchronized (orders()) {
            JsonObject o = userOrder(req, id);
            if (o == null) return Reply.notFound("Order", id);
            advance(o);
            out = tabResponse(o);
        }
        return Reply.json(Data.wrap("response", out));
    }

    static JsonObject tabResponse(JsonObject o) {
        String id = o.get("id").getAsString();
        boolean paid = o.get("payment_status").getAsInt() == 1;
        int status = o.get("status").getAsInt();
        boolean onTheWay = paid && status == 2 && o.get("delivery_status").getAsInt() == 3;
        boolean delivered = status == 6;
        boolean pickup = "pickup".equals(o.get("delivery_mode").getAsString());
        String resId = o.get("res_id").getAsString();
        JsonObject res = Restaurants.byId(resId);
        JsonObject t = new JsonObject();
        t.addProperty("tab_id", o.get("id").getAsInt());
        t.addProperty("res_id", o.get("res_id").getAsInt());
        t.addProperty("order_status", paid ? status : 0);
        t.addProperty("logistics", pickup ? 0 : 1);
        t.addProperty("takeaway", pickup ? 1 : 0);
        t.addProperty("image", "");
        if (delivered && o.has("food_rating")) {
            JsonObject summary = new JsonObject();
            summary.addProperty("order_id", o.get("id").getAsInt());
            t.add("order_summary", summary);
            return t;
        }

        JsonObject details = section();
        details.addProperty("title", "Your order from " + res.get("name").getAsString());
        details.add("button", button("View order summary", "zomato://order_summary/" + id));
        // one number: the call button dials it as it is (a restaurant's mobile_phone may join several with ":")
        details.addProperty("phone", res.get("mobile_phone").getAsString().split(":")[0]);
        t.add("order_details", details);

        JsonObject st = section();
        String header;
        String subtitle;
        int icon;
        if (!paid) {
            header = "Payment pending";
            subtitle = "Complete the payment to place your order";
            icon = 0;
        } else if (delivered) {
            header = pickup ? "Picked up" : "Delivered";
            subtitle = "Enjoy your meal!";
            icon = 2;
        } else if (onTheWay) {
            header = "On the way";
            subtitle = "Sam is on the way with your order";
            icon = 1;
        } else if (status == 2) {
            header = "Order confirmed";
            subtitle = res.get("name").getAsString() + " is preparing your food";
            icon = 1;
        } else {
            header = "Order placed";
            subtitle = "Waiting for " + res.get("name").getAsString() + " to confirm";
            icon = 0;
        }
        st.addProperty("header", header);
        st.addProperty("sub_heading", "Order #" + id);
        st.addProperty("title", header);
        st.addProperty("subtitle", subtitle);
        st.addProperty("subtitle2", delivered ? "" : "Arriving in 35 min");
        st.addProperty("icon", icon);
        JsonArray channels = new JsonArray();
        channels.add("order_" + id);
        st.add("pubnub_channels", channels);
        JsonArray types = new JsonArray();
        types.add("order_status_updated");
        st.add("pubnub_types", types);
        t.add("order_status_details", st);

        if (pickup && paid && !delivered) {
            JsonObject take = section();
            take.addProperty("title", "Pick up from " + res.get("name").getAsString());
            take.add("subtitle", res.getAsJsonObject("location").get("address"));
            t.add("takeaway_details", take);
        }

        JsonObject address = Data.find(Data.table("order/addresses.json", "addresses"), "id", o.get("address_id").getAsString());
        if (onTheWay && !pickup && address != null) {
            JsonObject loc = res.getAsJsonObject("location");
            double rLat = loc.get("latitude").getAsDouble();
            double rLon = loc.get("longitude").getAsDouble();
            double cLat = address.get("latitude").getAsDouble();
            double cLon = address.get("longitude").getAsDouble();
            JsonObject track = section();
            track.add("customer", point(address.get("latitude"), address.get("longitude"), "12 min"));
            track.add("restaurant", point(loc.get("latitude"), loc.get("longitude"), res.get("name").getAsString()));
            JsonObject rider = point(new com.google.gson.JsonPrimitive(String.valueOf((rLat + cLat) / 2)),
                    new com.google.gson.JsonPrimitive(String.valueOf((rLon + cLon) / 2)), "Sam");
            rider.add("path", new JsonArray());
            track.add("rider", rider);
            JsonObject dir = section();
            dir.addProperty("title", "Directions");
            dir.addProperty("image", "");
            track.add("directions_button", dir);
            t.add("order_track_details", track);

            JsonObject delivery = section();
            delivery.addProperty("image", "");
            delivery.addProperty("rating", 4.8);
            delivery.addProperty("title", "Sam");
            delivery.addProperty("subtitle", "Your delivery partner");
            delivery.addProperty("phone", "+1 555 0300");
            delivery.addProperty("delivery_status_text", "On the way");
            delivery.addProperty("tip_added", Data.isPaid("tip", id));
            t.add("delivery_details", delivery);

            if (!Data.isPaid("tip", id)) {
                JsonObject tip = section();
                JsonObject currency = new JsonObject();
                currency.addProperty("affix", "prefix");
                currency.addProperty("symbol", "$");
                tip.add("currency", currency);
                tip.addProperty("image", "");
                tip.addProperty("title", "Tip Sam");
                tip.addProperty("subtitle", "All of your tip goes to your delivery partner");
                JsonArray amounts = new JsonArray();
                amounts.add(1);
                amounts.add(2);
                amounts.add(5);
                tip.add("tip_amount", amounts);
                t.add("tip_details", tip);
            }
        }

        if (paid) {
            JsonObject chat = section();
            chat.addProperty("title", "Need help with your order?");
            chat.addProperty("subtitle", "Chat with us");
            chat.addProperty("image", "");
            t.add("chat_support_details", chat);
        }

        if (delivered) {
            JsonObject food = section();
            food.addProperty("title", "How was the food?");
            food.addProperty("subtitle", "Rate " + res.get("name").getAsString());
            food.addProperty("image", "");
            if (o.has("food_rating")) food.add("rating", o.get("food_rating"));
            food.addProperty("show_rating", true);
            t.add("food_rating_details", food);
            if (!pickup) {
                JsonObject rider = section();
                rider.addProperty("title", "How was your delivery?");
                rider.addProperty("subtitle", "Rate Sam");
                rider.addProperty("image", "");
                if (o.has("rider_rating")) rider.add("rating", o.get("rider_rating"));
                rider.addProperty("show_rating", true);
                t.add("delivery_rating_details", rider);
            }
            if (!o.has("delivered_response")) {
                JsonObject ask = section();
                ask.addProperty("image", "");
                ask.addProperty("title", "Did you receive your order?");
                ask.addProperty("subtitle", "Let us know if something went wrong");
                ask.add("button", button("Yes, I got it", ""));
                t.add("ask_if_delivered", ask);
            }
        }
        return t;
    }

    /**
     * GsonGenericReorderResponseContainer for one of the user's orders: code 0 (all items still on
     * the menu), 2 (some are gone: can_proceed, the message names them) or 3 (the restaurant isn't
     * delivering now).
     */
    private Reply reorder(Req req) {
        String id = req.param("tab_id");
        JsonObject o;
        synchronized (orders()) {
            o = userOrder(req, id);
            if (o == null) return Reply.notFound("Order", id);
            o = Data.copy(o);
        }
        String resId = o.get("res_id").getAsString();
        JsonObject res = Restaurants.byId(resId);
        JsonObject menu = Restaurants.menuOf(resId);
        int missing = 0;
        for (String[] it : OrderRoutes.orderedItems(o.get("items"))) {
            if (Restaurants.menuItem(menu, it[0]) == null) missing++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.add("tab", OrderRoutes.render(o));
        if (res.get("is_delivering_now").getAsInt() != 1) {
            r.addProperty("code", 3);
            r.addProperty("message", res.get("name").getAsString() + " is not delivering right now");
        } else if (missing > 0) {
            r.addProperty("code", 2);
            r.addProperty("can_proceed", true);
            r.addProperty("message", missing + (missing == 1 ? " item is" : " items are") + " no longer available");
        } else {
            r.addProperty("code", 0);
            r.addProperty("message", "");
        }
        return Reply.json(Data.wrap("response", r));
    }

    /** StatusResponse: marks (favorite=1) or unmarks one of the user's orders a favourite; kept. */
    private Reply favorite(Req req) {
        if (Users.current(req) == null) return Reply.error(401, "Please log in");
        String id = req.param("tab_id");
        boolean fav = req.intParam("favorite", 0) == 1;
        synchronized (orders()) {
            JsonObject o = userOrder(req, id);
            if (o == null) return Reply.notFound("Order", id);
            o.addProperty("is_favorite", fav ? 1 : 0);
        }
        return Reply.ok(fav ? "Added to favourite orders" : "Removed from favourite orders");
    }

    /** StatusResponse: adds (add=1) or removes a restaurant on the user's wishlist; kept. */
    private Reply wishlist(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in");
        String resId = req.param("res_id");
        if (resId == null || Restaurants.byId(resId) == null) return Reply.notFound("Restaurant", resId);
        JsonArray list = Data.table("order/app_config.json", "wishlist");
        boolean add = req.intParam("add", 0) == 1;
        synchronized (list) {
            JsonObject row = Data.find(Data.where(list, "user_id", user.get("id").getAsString()), "res_id", resId);
            if (add && row == null) {
                row = new JsonObject();
                row.add("user_id", user.get("id"));
                row.addProperty("res_id", Integer.parseInt(resId));
                list.add(row);
            } else if (!add && row != null) {
                list.remove(row);
            }
        }
        return Reply.ok(add ? "Added to wishlist" : "Removed from wishlist");
    }

    /** AccountOrdersResponse: the user's orders newest first (ZTab), and the favourite ones. */
    private Reply accountOrders(Req req) {
        if (Users.current(req) == null) return Reply.error(401, "Please log in");
        JsonArray all = new JsonArray();
        JsonArray fav = new JsonArray();
        synchronized (orders()) {
            JsonArray mine = Data.where(orders(), "user_id", String.valueOf(Users.currentId(req)));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = mine.get(i).getAsJsonObject();
                all.add(OrderRoutes.render(o));
                if (o.get("is_favorite").getAsInt() == 1) fav.add(OrderRoutes.render(o));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("message", "");
        r.add("all_orders", Data.page(all, 0, 3));
        r.add("favorite_orders", Data.page(fav, 0, 3));
        r.addProperty("orders_count", all.size());
        r.addProperty("favourite_orders_count", fav.size());
        return Reply.json(Data.wrap("response", r));
    }

    /**
     * AddressPaymentResponse: the user's saved addresses, saved cards and wallets (as payment
     * categories) and in-app notifications with the unread count, and the Treats plan.
     */
    private Reply accountDetails(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in");
        String uid = user.get("id").getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("message", "");
        JsonArray addresses = new JsonArray();
        JsonArray table = Data.table("order/addresses.json", "addresses");
        synchronized (table) {
            for (JsonElement e : Data.where(table, "user_id", uid)) addresses.add(Data.copy(e));
        }
        r.add("addresses", addresses);
        r.addProperty("address_count", addresses.size());

        JsonArray methods = new JsonArray();
        JsonArray cards = Data.table("payment/methods.json", "cards");
        JsonArray used = new JsonArray();
        synchronized (cards) {
            for (JsonElement e : Data.where(cards, "user_id", uid)) {
                // payment/methods.json keeps cards as SavedCard fields already
                used.add(Data.wrap("card", Data.copy(e.getAsJsonObject())));
            }
        }
        JsonObject cardCat = new JsonObject();
        cardCat.addProperty("type", "card");
        cardCat.addProperty("title", "Cards");
        cardCat.add("user_used_payments", used);
        methods.add(cardCat);
        JsonArray wallets = Data.table("payment/methods.json", "wallets");
        // linked wallets as subtypes of their payment category (Zomato Credits a category of its own)
        JsonObject walletCats = new JsonObject();
        synchronized (wallets) {
            for (JsonElement e : Data.where(wallets, "user_id", uid)) {
                JsonObject w = e.getAsJsonObject();
                String category = w.has("payment_category") ? w.get("payment_category").getAsString() : "wallet";
                JsonObject s = new JsonObject();
                s.add("type", w.has("type") ? w.get("type") : w.get("wallet_type"));
                s.add("display_text", w.has("title") ? w.get("title") : w.get("name"));
                s.addProperty("image_url", "");
                s.addProperty("payment_category", category);
                s.addProperty("status", 1);
                s.addProperty("subtitle", String.format(java.util.Locale.US, "Balance %s%.2f",
                        w.has("currency") ? w.get("currency").getAsString() : "$", w.has("balance") ? w.get("balance").getAsDouble() : 0));
                JsonObject linked = Data.copy(w);
                linked.add("description", s.get("subtitle"));
                s.add("linked_wallet", linked);
                if (!walletCats.has(category)) {
                    JsonObject walletCat = new JsonObject();
                    walletCat.addProperty("type", category);
                    walletCat.add("title", "zomato_credits".equals(category) ? s.get("display_text") : new com.google.gson.JsonPrimitive("Wallets"));
                    walletCat.add("subtypes", new JsonArray());
                    walletCats.add(category, walletCat);
                    methods.add(walletCat);
                }
                walletCats.getAsJsonObject(category).getAsJsonArray("subtypes").add(s);
            }
        }
        r.add("payment_methods", methods);
        r.addProperty("show_more_payments", 0);

        JsonArray notes = new JsonArray();
        int unread = 0;
        JsonArray n = Data.table("user/notifications.json", "notifications");
        synchronized (n) {
            for (JsonElement e : Data.where(n, "user_id", uid)) {
                JsonObject x = e.getAsJsonObject();
                JsonObject note = Users.notification(x);
                if (x.get("is_read").getAsInt() == 0) unread++;
                notes.add(Data.wrap("notification", note));
            }
        }
        r.add("notifications", notes);
        r.addProperty("notification_count", unread);
        // Treats is offered in every city of the stand-in's data: its row opens the plan
        r.addProperty("is_treats_in_city", 1);
        JsonArray treats = new JsonArray();
        treats.add(Data.copy(Data.object("membership/treats.json").get("header")));
        r.add("treats", treats);
        r.addProperty("is_treats_user_subscribed", false);
        return Reply.json(Data.wrap("response", r));
    }

    /** AppConfigResponse: the ordering config, with the signed-in user's order count. */
    private Reply appConfig(Req req) {
        JsonObject c = Data.object("order/app_config.json").getAsJsonObject("config");
        int uid = Users.currentId(req);
        int count = 0;
        synchronized (orders()) {
            count = Data.where(orders(), "user_id", String.valueOf(uid)).size();
        }
        c.addProperty("total_orders_count", count);
        c.addProperty("access_token_invalid", 0);
        return Reply.json(Data.wrap("response", c));
    }

    /** Marks the user's in-app notifications read (group_key names one, else all); kept. */
    private Reply markNotificationsRead(Req req) {
        JsonArray n = Data.table("user/notifications.json", "notifications");
        String group = req.param("group_key");
        synchronized (n) {
            for (JsonElement e : Data.where(n, "user_id", String.valueOf(Users.currentId(req)))) {
                JsonObject x = e.getAsJsonObject();
                if (group == null || group.isEmpty() || group.equals(x.get("id").getAsString())) x.addProperty("is_read", 1);
            }
        }
        return Reply.ok("Marked read");
    }

    /**
     * PinLocationResponse: the pin of the address being added, where it was dropped (or at the
     * centre of the delivery subzone when no coordinates were sent), of the user's address being
     * edited (address_id) at its own point, with a temporary address id; an error when no locality
     * delivers within 100 km.
     */
    private Reply pin(Req req) {
        double lat = req.doubleParam("addr_lat", 0);
        double lon = req.doubleParam("addr_lon", 0);
        JsonObject edited = Data.find(Data.where(Data.table("order/addresses.json", "addresses"), "user_id",
                String.valueOf(Users.currentId(req))), "id", req.param("address_id"));
        if (edited != null) {
            lat = edited.get("latitude").getAsDouble();
            lon = edited.get("longitude").getAsDouble();
        }
        JsonArray locations = Data.table("location/locations.json", "locations");
        // no fix yet: the sub-zone asked for, else the place the app stands at
        String zone = "0".equals(req.param("delivery_subzone_id", "0")) ? req.param("place_id") : req.param("delivery_subzone_id");
        JsonObject loc = lat == 0 && lon == 0 ? Data.find(locations, "entity_id", zone)
                : StartRoutes.nearest(locations, lat, lon);
        if (loc == null) return Reply.error(400, "We don't deliver to this location yet");
        if (lat == 0 && lon == 0) {
            lat = loc.get("entity_latitude").getAsDouble();
            lon = loc.get("entity_longitude").getAsDouble();
        }
        JsonObject r = new JsonObject();
        r.addProperty("temp_add_id", "temp-" + Math.abs((lat + "," + lon).hashCode()));
        r.addProperty("latitude", String.valueOf(lat));
        r.addProperty("longitude", String.valueOf(lon));
        JsonObject screen = new JsonObject();
        screen.addProperty("title", "Set delivery location");
        screen.addProperty("subtitle", "Delivering in " + loc.get("entity_name").getAsString());
        screen.addProperty("subtitle_color", "#5BA829");
        r.add("screen", screen);
        JsonObject map = new JsonObject();
        map.addProperty("title", "Move the pin to your door");
        map.addProperty("default_zoom", 16);
        r.add("map", map);
        return Reply.json(Data.wrap("response", r));
    }

    /**
     * HygieneRatingResponse: {"status", "hygiene_data"} with the audit of the restaurant and the
     * restaurant itself; a restaurant without an audit answers without hygiene_data; 404 for an
     * unknown restaurant.
     */
    private Reply hygiene(Req req) {
        String resId = req.pathParam("res_id");
        JsonObject res = Restaurants.byId(resId);
        if (res == null) return Reply.notFound("Restaurant", resId);
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        JsonObject data = Data.find(Data.object("order/hygiene.json").getAsJsonArray("ratings"), "res_id", resId);
        if (data != null) {
            JsonObject compact = new JsonObject();
            for (String k : new String[]{"id", "name", "thumb", "location", "cuisines", "user_rating"}) compact.add(k, res.get(k));
            data.add("restaurant", compact);
            out.add("hygiene_data", data);
        } else {
            out.addProperty("message", res.get("name").getAsString() + " has no hygiene audit yet");
        }
        return Reply.json(out);
    }

    /** ChatResponse: {"response": {"token"}} for the signed-in user; 401 for a guest. */
    private Reply chatToken(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in to chat with us");
        JsonObject t = new JsonObject();
        t.addProperty("token", "chat-" + user.get("id").getAsString());
        t.addProperty("status", "success");
        return Reply.json(Data.wrap("response", t));
    }

    /** Keeps the menu food-preference tags (tag_ids, comma-separated) the user switched on or off. */
    private Reply preferredTags(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.ok("Preference noted for this session");
        boolean on = req.intParam("switch_on", 0) == 1;
        user.addProperty("preferred_item_tags", on ? req.param("tag_ids", "") : "");
        return Reply.ok(on ? "Preference saved" : "Preference cleared");
    }

    /**
     * ZTabsCollection.Response (OrderStatusService): the user's orders under way (placed and paid,
     * not yet delivered) as "tabs", and the delivered ones not yet rated as "unrated_orders".
     */
    private Reply activeOrders(Req req) {
        if (Users.current(req) == null) return Reply.error(401, "Please log in");
        JsonArray active = new JsonArray();
        JsonArray unrated = new JsonArray();
        synchronized (orders()) {
            JsonArray mine = Data.where(orders(), "user_id", String.valueOf(Users.currentId(req)));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = mine.get(i).getAsJsonObject();
                boolean paid = o.get("payment_status").getAsInt() == 1 || Data.isPaid("order", o.get("id").getAsString());
                int status = o.get("status").getAsInt();
                if (paid && status != 6) active.add(Data.wrap("tab", OrderRoutes.render(o)));
                else if (status == 6 && !o.has("food_rating")) unrated.add(Data.wrap("tab", OrderRoutes.render(o)));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.add("tabs", active);
        r.add("unrated_orders", unrated);
        r.addProperty("has_more", 0);
        return Reply.json(Data.wrap("response", r));
    }
}
