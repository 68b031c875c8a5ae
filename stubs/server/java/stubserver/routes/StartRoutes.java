// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.Arrays;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * The start: app start check (start.json), the home tabs (tabbed/home, NewHomeService), location
 * search (LocationSearchService), the user (UserNetworkService), log-in / sign-up / forgot password
 * (LoginService), device, push and analytics calls. Data: app/, home/tabs/, location/, user/.
 */
public class StartRoutes implements Routes {

    @Override
    public void register(StubServer.Router r) {
        r.get("start.json", this::start);
        r.get("tabbed/home", this::home);
        r.get("tabbed/location_search.json", this::locationSearch);
        r.get("userdetails.json/{user_id}", this::user);
        r.get("get_unread_notification_count.json", this::unreadCount);
        r.post("auth.json", req -> login(req, Data.find(Users.table(), "email", req.param("email")), req.param("password")));
        r.post("auth.json?isGoogle=true", req -> login(req, Data.find(Users.table(), "social_token", req.param("id_token")), null));
        r.post("auth.json?isFacebook=true", req -> login(req, Data.find(Users.table(), "social_token", req.param("fb_token")), null));
        r.post("signup.json", this::signUp);
        r.post("forgot_password.json", this::forgotPassword);
        r.post("guest_login.json", this::guestLogin);
        r.get("interstitial.json", this::showcase);
        r.get("interstitial.json/{campaign_id}/viewed", this::showcaseViewed);
        // TrackResponse: {"response": {"status": ...}}; a device needs its push token, a track its id
        r.post("add_user_device.json", req -> trackStatus(!req.param("device_token", "").isEmpty()));
        r.post("push_received.json", req -> trackStatus(!req.param("track_id", "").isEmpty()));
        // analytics (JumboNetworkInterface), when the run points the jumbo_url preference here: it
        // reads the answer as a JSON string, so it gets one counting the events of app_payload
        r.post("jumbo/event", req -> Reply.json(new JsonPrimitive(
                "received " + req.jsonObject().getAsJsonArray("app_payload").size() + " events")));
    }

    /** NotificationCampaign: the first campaign of city_id for app_runs not yet viewed by the user; else is_campaign_present 0. */
    private Reply showcase(Req req) {
        JsonArray viewed = Data.table("app/campaigns.json", "viewed");
        String who = String.valueOf(Users.currentId(req));
        for (JsonElement e : Data.where(Data.object("app/campaigns.json").getAsJsonArray("campaigns"), "city_id", req.param("city_id", ""))) {
            JsonObject c = e.getAsJsonObject();
            boolean seen;
            synchronized (viewed) {
                seen = Data.find(Data.where(viewed, "user", who), "campaign_id", c.get("campaign_id").getAsString()) != null;
            }
            if (!seen && req.intParam("app_runs", 0) >= c.get("min_app_runs").getAsInt()) {
                JsonObject out = Data.copy(c);
                out.remove("city_id");
                out.remove("min_app_runs");
                out.addProperty("is_campaign_present", 1);
                return Reply.json(out);
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("is_campaign_present", 0);
        return Reply.json(none);
    }

    private Reply showcaseViewed(Req req) {
        JsonArray viewed = Data.table("app/campaigns.json", "viewed");
        synchronized (viewed) {
            JsonObject v = new JsonObject();
            v.addProperty("user", String.valueOf(Users.currentId(req)));
            v.addProperty("campaign_id", req.pathParam("campaign_id"));
            viewed.add(v);
        }
        return Reply.ok("Viewed");
    }

    /** AppBlockerConfig: the blocker only for an app_version below the data's min_app_version. */
    private Reply start(Req req) {
        JsonObject data = Data.object("app/start.json");
        JsonObject out = new JsonObject();
        if (req.intParam("app_version", Integer.MAX_VALUE) < data.get("min_app_version").getAsInt()) {
            out.add("app_blocker", data.get("app_blocker"));
        }
        out.add("password_hint", data.get("password_hint"));
        out.add("is_geofence_enabled", data.get("is_geofence_enabled"));
        String token = req.header("X-Access-Token");
        out.addProperty("is_access_token_valid", token == null || token.isEmpty() || Users.current(req) != null);
        return Reply.json(out);
    }

    /** HomeData: the tabs of data/home/tabs, the location the request describes, the user's state. */
    private Reply home(Req req) {
        JsonObject out = new JsonObject();
        JsonArray tabs = new JsonArray();
        File[] files = new File(Data.dir(), "home/tabs").listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) tabs.add(Data.object("home/tabs/" + f.getName()).get("tab"));
        }
        out.add("tabs", tabs);
        JsonObject location = resolveLocation(req);
        if (location != null) out.add("location", location);
        JsonObject user = Users.current(req);
        if (user != null) MembershipRoutes.active("gold", user.get("id").getAsInt());
        JsonObject red = new JsonObject();
        int member = user != null && user.has("is_user_red") ? user.get("is_user_red").getAsInt() : 0;
        red.addProperty("is_red", 1);
        red.addProperty("is_user_red", member);
        red.addProperty("title", "Gold");
        red.addProperty("description", member == 1 ? "Your Gold membership is active" : "Join Gold for 1+1 on food");
        if (member == 1) red.addProperty("red_saving_link", "${BASE}red/savings?access_token=" + user.get("access_token").getAsString());
        out.add("red_data", red);
        // no Zomaland festival section on Home
        JsonObject zomaland = new JsonObject();
        zomaland.addProperty("visible", 0);
        out.add("zomaland_data", zomaland);
        // the drawer's Treats rows: the ordering membership plan (membership/treats.json)
        JsonObject treat = Data.copy(Data.object("membership/treats.json").getAsJsonObject("header"));
        treat.addProperty("subscription_id", Data.object("membership/treats.json").getAsJsonObject("plan").get("plan_id").getAsString());
        JsonArray treats = new JsonArray();
        treats.add(treat);
        out.add("treats_data", treats);
        out.addProperty("unread_notifications", user == null ? 0 : unread(user.get("id").getAsString()));
        out.addProperty("can_skip_tour", 1);
        return Reply.json(out);
    }

    /**
     * The location tabbed/home answers: by entity_id (+ entity_type) when sent, else the nearest
     * locality to lat/lon (within 100 km; farther answers no location). A delivery address
     * (address_id) keeps its id and is_order_location.
     */
    static JsonObject resolveLocation(Req req) {
        JsonArray all = Data.table("location/locations.json", "locations");
        JsonObject found = null;
        String entityId = req.param("entity_id");
        if (entityId != null && !entityId.equals("0")) {
            JsonArray matches = Data.where(all, "entity_id", entityId);
            String type = req.param("entity_type");
            found = type == null ? null : Data.find(matches, "entity_type", type);
            if (found == null && matches.size() > 0) found = matches.get(0).getAsJsonObject();
        } else if (req.param("lat") != null) {
            found = nearest(all, req.doubleParam("lat", 0), req.doubleParam("lon", 0));
        }
        if (found == null) return null;
        JsonObject loc = Data.copy(found);
        int addressId = req.intParam("address_id", 0);
        if (addressId > 0) {
            loc.addProperty("address_id", addressId);
            loc.addProperty("is_order_location", req.intParam("is_order_location", 1));
        }
        return loc;
    }

    /** The nearest locality (entity_type subzone) within 100 km, or null. */
    public static JsonObject nearest(JsonArray locations, double lat, double lon) {
        JsonObject best = null;
        double bestKm = 100;
        for (JsonElement e : Data.where(locations, "entity_type", "subzone")) {
            JsonObject l = e.getAsJsonObject();
            double km = km(lat, lon, l.get("entity_latitude").getAsDouble(), l.get("entity_longitude").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = l;
            }
        }
        return best;
    }

    /** Great-circle distance in km. */
    public static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** {"status": "success", "location_suggestions": [ZomatoLocation]}: q matched on names, type=city, city_id, count. */
    private Reply locationSearch(Req req) {
        JsonArray all = Data.table("location/locations.json", "locations");
        JsonArray found = Data.search(all, req.param("q"), "entity_name", "entity_name_alias", "city.name", "place.place_name");
        if ("city".equals(req.param("type"))) found = Data.where(found, "entity_type", "city");
        String cityId = req.param("city_id");
        if (cityId != null) found = Data.where(found, "city.id", cityId);
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.add("location_suggestions", Data.copy(Data.page(found, 0, req.intParam("count", 50))));
        return Reply.json(out);
    }

    /** UserProfile of {user_id} (as browser_id, else the signed-in user, sees it); 404 for an unknown id. */
    private Reply user(Req req) {
        JsonObject u = Users.byId(req.pathParam("user_id"));
        if (u == null) return Reply.notFound("User", req.pathParam("user_id"));
        return Reply.json(userView(u, req.intParam("browser_id", Users.currentId(req))));
    }

    /** A user as viewerId sees it: publicView with is_followed from user/follows.json and the count of the places marked been there. */
    static JsonObject userView(JsonObject user, int viewerId) {
        JsonObject u = Users.publicView(user);
        JsonArray follows = Data.table("user/follows.json", "follows");
        synchronized (follows) {
            boolean followed = Data.find(Data.where(follows, "follower_id", String.valueOf(viewerId)), "followed_id", u.get("id").getAsString()) != null;
            u.addProperty("is_followed", followed ? 1 : 0);
        }
        JsonArray beenThere = Data.table("restaurant/user_state.json", "been_there");
        synchronized (beenThere) {
            u.addProperty("no_of_beenthere", Data.where(beenThere, "user_id", u.get("id").getAsString()).size());
        }
        return u;
    }

    private Reply unreadCount(Req req) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("count", unread(String.valueOf(Users.currentId(req))));
        return Reply.json(out);
    }

    /** Unread notifications of a user (data/user/notifications.json, table "notifications"). */
    static int unread(String userId) {
        JsonArray n = Data.table("user/notifications.json", "notifications");
        synchronized (n) {
            return Data.where(Data.where(n, "user_id", userId), "is_read", "0").size();
        }
    }

    /**
     * LoginResult: {"response": LoginResponse}. status 1 with the user's id, name, email, counts and
     * access_token; status 0 with a message for an unknown account or a wrong password.
     */
    private Reply login(Req req, JsonObject user, String password) {
        if (user == null || (password != null && !password.equals(user.get("password").getAsString()))) {
            return loginFailure(password == null ? "This account is not signed up" : "Incorrect email or password");
        }
        return Reply.json(loginResult(user));
    }

    private Reply signUp(Req req) {
        String email = req.param("email", "");
        String password = req.param("password", "");
        String name = req.param("name", "");
        if (!email.contains("@")) return loginFailure("Please enter a valid email");
        if (password.length() < 6) return loginFailure("Password must be at least 6 characters");
        if (name.trim().isEmpty()) return loginFailure("Please enter your name");
        JsonArray users = Users.table();
        JsonObject user;
        synchronized (users) {
            if (Data.find(users, "email", email) != null) return loginFailure("An account with this email already exists");
            user = Data.copy(users.get(0).getAsJsonObject());
            int id = Data.nextId(users, "id");
            for (String k : new String[]{"no_of_followers", "no_of_reviews", "no_of_photos", "no_of_wishlists",
                    "no_of_beenthere", "no_of_favorites", "no_of_ratings", "no_of_follows", "no_of_collections", "has_ordered", "is_user_red"}) {
                user.addProperty(k, 0);
            }
            user.addProperty("id", id);
            user.addProperty("name", name);
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("access_token", "token-" + id);
            user.addProperty("social_token", "");
            user.addProperty("bio", "");
            user.addProperty("phone", "");
            user.addProperty("foodie_level", "Newbie");
            user.addProperty("foodie_level_num", 1);
            users.add(user);
        }
        return Reply.json(loginResult(user));
    }

    static JsonObject loginResult(JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("message", "Welcome, " + user.get("name").getAsString());
        r.addProperty("user_id", user.get("id").getAsInt());
        r.add("email", user.get("email"));
        r.add("name", user.get("name"));
        r.add("access_token", user.get("access_token"));
        r.addProperty("thumb", user.getAsJsonObject("profile_image").get("thumb").getAsString());
        JsonObject shown = Users.publicView(user);
        for (String k : new String[]{"no_of_reviews", "no_of_blog_posts", "no_of_followers", "foodie_level", "foodie_color", "is_verified"}) {
            r.add(k, shown.get(k));
        }
        r.addProperty("chat_token", "chat-" + user.get("id").getAsInt());
        JsonObject out = new JsonObject();
        out.add("response", r);
        return out;
    }

    private static Reply trackStatus(boolean success) {
        JsonObject r = new JsonObject();
        r.addProperty("status", success ? "success" : "failed");
        JsonObject out = new JsonObject();
        out.add("response", r);
        return Reply.json(out);
    }

    private static Reply loginFailure(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        r.addProperty("message", message);
        r.addProperty("error_message", message);
        JsonObject out = new JsonObject();
        out.add("response", r);
        return Reply.json(out);
    }

    /** LoginErrorResponse: success for a known email, else failed with a message. */
    private Reply forgotPassword(Req req) {
        String email = req.param("email", "");
        boolean known = Data.find(Users.table(), "email", email) != null;
        JsonObject r = new JsonObject();
        r.addProperty("status", known ? "success" : "failed");
        r.addProperty("message", known ? "A link to reset your password was sent to " + email : "No account uses " + email);
        JsonObject out = new JsonObject();
        out.add("response", r);
        return Reply.json(out);
    }

    /** RegisterResponse: a fresh guest uuid. */
    private Reply guestLogin(Req req) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("uuid", java.util.UUID.randomUUID().toString());
        JsonObject out = new JsonObject();
        out.add("response", r);
        return Reply.json(out);
    }
}
