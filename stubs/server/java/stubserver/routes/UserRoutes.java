// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Restaurants;
import stubserver.Req;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

import java.util.ArrayList;
import java.util.List;

/**
 * The app user part's endpoints (part: app user). Background location tracking: the geofence
 * configuration (GeoFenceNetworkInterface.syncGeoFenceConfiguration) and the transitions it reports
 * (sendGeoFenceDwellEvent); suggesting a missing place and the user's suggested places
 * (AddPlaceService); reporting wrong restaurant information (ReportError.ReportErrorService); the
 * user's bookmarks and been-there restaurants (userdetails.json with type wishlist, beenthere). Data:
 * user/geofences.json, user/added_places.json, user/error_reports.json, user/notifications.json. The
 * user's notification settings and privacy preferences (Settings) are kept on the user; deleting the
 * account (AccountSettingsActivity) removes the user.
 */
public class UserRoutes implements Routes {

    private static final String GEOFENCES = "user/geofences.json";
    private static final String ADDED_PLACES = "user/added_places.json";
    private static final String ERROR_REPORTS = "user/error_reports.json";

    @Override
    public void register(StubServer.Router r) {
        r.get("geofence/get_configuration", this::geofenceConfiguration);
        r.get("geofence/visited_geofence", this::visitedGeofence);
        r.post("add_place.json", this::addPlace);
        r.get("added_places.json", this::addedPlaces);
        r.post("report_error.json", this::reportError);
        r.get("leaderboard.json", this::leaderboard);
        r.get("notifications.json", this::notifications);
        r.post("editprofile.json", this::editProfile);
        r.get("notification_settings.json", this::notificationSettings);
        r.post("notification_settings.json", this::notificationSettings);
        r.post("privacy_settings", this::privacySettings);
        r.post("delete_account.json", this::deleteAccount);
        r.get("userdetails.json/{user_id}?type=wishlist",
                req -> userList(req, Data.table("order/app_config.json", "wishlist"), "wishlist", "no_of_wishlists"));
        r.get("userdetails.json/{user_id}?type=beenthere",
                req -> userList(req, Data.table("restaurant/user_state.json", "been_there"), "beenthere", "no_of_beenthere"));
    }

    /** The signed-in user's edited profile (EditProfile): the given fields replace theirs; kept. Answers the kept vanity_url. */
    private Reply editProfile(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in");
        String name = req.param("name", "").trim();
        if (name.isEmpty()) return Reply.error(400, "Please enter your name");
        synchronized (Users.table()) {
            user.addProperty("name", name);
            for (String key : new String[]{"phone", "bio", "city_id", "vanity_url"}) {
                String value = req.param(key);
                if (value != null) user.addProperty(key, value.trim());
            }
            String city = req.param("city");
            if (city != null) user.addProperty("city_name", city.trim());
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("message", "Profile updated");
        out.add("vanity_url", user.get("vanity_url"));
        return Reply.json(out);
    }

    /**
     * The signed-in user's notification settings (NotificationSettingsResponse): {"response": {status,
     * message, settings: {Email: {KEY: 0|1}, Device: {...}}}}, every flag on until changed; a POST
     * (channel Email or Device, key, value) changes one and answers the settings kept.
     */
    private Reply notificationSettings(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in");
        synchronized (Users.table()) {
            if (!user.has("notification_settings")) {
                JsonObject settings = new JsonObject();
                for (String channel : new String[]{"Email", "Device"}) {
                    JsonObject flags = new JsonObject();
                    for (String key : new String[]{"REVIEW_ACTIVITY", "PHOTO_ACTIVITY", "USER_FOLLOW", "FRIEND_JOINED",
                            "ZOMATO_UPDATES", "ACTIVITY_ACTIVITY", "WEEKLY_NEWSLETTER"}) {
                        flags.addProperty(key, 1);
                    }
                    settings.add(channel, flags);
                }
                user.add("notification_settings", settings);
            }
            JsonObject settings = user.getAsJsonObject("notification_settings");
            String channel = req.param("channel");
            if ("POST".equals(req.method) && channel != null && settings.has(channel)) {
                settings.getAsJsonObject(channel).addProperty(req.param("key", ""), req.intParam("value", 1));
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", "success");
            out.addProperty("message", "POST".equals(req.method) ? "Notification settings saved" : "");
            out.add("settings", Data.copy(settings));
            return Reply.json(Data.wrap("response", out));
        }
    }

    /** The signed-in user's privacy preferences (PrivacyPreferencesInterface): the JSON body's fields are kept. */
    private Reply privacySettings(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in");
        synchronized (Users.table()) {
            if (!user.has("privacy_settings")) user.add("privacy_settings", new JsonObject());
            JsonObject body = req.jsonObject();
            if (body == null) return Reply.error(400, "No preferences given");
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : body.entrySet()) {
                user.getAsJsonObject("privacy_settings").add(e.getKey(), e.getValue());
            }
        }
        return Reply.ok("Privacy settings saved");
    }

    /**
     * The signed-in user's account deleted: the user leaves the users table, so their token and their
     * sign-in are refused until the stand-in is reset. {"response": {status, message}}.
     */
    private Reply deleteAccount(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in");
        synchronized (Users.table()) {
            Users.table().remove(user);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("message", "Your account has been deleted");
        return Reply.json(Data.wrap("response", out));
    }

    /**
     * A user as the viewer sees them, with one page (start, count) of one of their restaurant lists
     * (the rows of rows that name them) under key, narrowed and sorted by the filter sheet's choices
     * the request makes (cuisine_id, min_rating, sort and order), the list's size under countKey,
     * and the sheet's choices for the whole list (available_filters).
     */
    private Reply userList(Req req, JsonArray rows, String key, String countKey) {
        JsonObject u = Users.byId(req.pathParam("user_id"));
        if (u == null) return Reply.notFound("User", req.pathParam("user_id"));
        JsonObject out = StartRoutes.userView(u, req.intParam("browser_id", Users.currentId(req)));
        JsonArray mine;
        synchronized (rows) {
            mine = Data.where(rows, "user_id", u.get("id").getAsString());
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : mine) {
            JsonObject r = Restaurants.byId(e.getAsJsonObject().get("res_id").getAsString());
            if (r != null) all.add(r);
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : DiscoveryRoutes.byChoices(all, req)) chosen.add(e.getAsJsonObject());
        if (req.param("sort") != null) chosen.sort(DiscoveryRoutes.sorter(req.param("sort"), req.param("order"), 0, 0));
        int start = req.intParam("start", 0);
        int count = req.intParam("count", 10);
        JsonArray page = new JsonArray();
        for (int i = start; i < chosen.size() && i < start + count; i++) {
            page.add(Data.wrap("restaurant", chosen.get(i)));
        }
        out.add(key, page);
        out.addProperty(countKey, chosen.size());
        out.add("available_filters", DiscoveryRoutes.filterChoices(req, all, req.param("sort", "popularity"), "popularity"));
        return Reply.json(out);
    }

    /** The signed-in user's in-app notifications (user/notifications.json), as the inbox reads them. */
    private Reply notifications(Req req) {
        String uid = String.valueOf(Users.currentId(req));
        JsonArray notes = new JsonArray();
        JsonArray n = Data.table("user/notifications.json", "notifications");
        synchronized (n) {
            for (com.google.gson.JsonElement e : Data.where(n, "user_id", uid)) {
                JsonObject x = e.getAsJsonObject();
                JsonObject note = Users.notification(x);
                notes.add(Data.wrap("notification", note));
            }
        }
        return Reply.json(Data.wrap("notifications", notes));
    }

    /** The users of the asking city (city_id, default the signed-in user's), highest foodie level first. */
    private Reply leaderboard(Req req) {
        int cityId = Restaurants.cityOf(req);
        JsonObject me = Users.current(req);
        if (cityId == 0 && me != null && me.has("city_id")) cityId = me.get("city_id").getAsInt();
        java.util.List<JsonObject> ranked = new java.util.ArrayList<>();
        synchronized (Users.table()) {
            for (com.google.gson.JsonElement e : Users.table()) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("city_id") && u.get("city_id").getAsInt() == cityId) ranked.add(u);
            }
        }
        ranked.sort((a, b) -> b.get("foodie_level_num").getAsInt() - a.get("foodie_level_num").getAsInt());
        JsonArray users = new JsonArray();
        for (JsonObject u : ranked) {
            JsonObject foodie = new JsonObject();
            for (String key : new String[]{"id", "name", "foodie_level", "foodie_level_num", "foodie_color"}) {
                if (u.has(key)) foodie.add(key, u.get(key));
            }
            users.add(foodie);
        }
        return Reply.json(Data.wrap("users", users));
    }

    /** Keeps a signed-in user's report on a known restaurant; it must name what is wrong. */
    private Reply reportError(Req req) {
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Log in to report an error");
        String resId = req.param("res_id", "");
        JsonObject restaurant = Restaurants.byId(resId);
        if (restaurant == null) return Reply.notFound("Restaurant", resId);
        String reasons = req.param("reasons", "").trim();
        if (reasons.isEmpty()) return Reply.error(400, "Say what is wrong");
        JsonObject report = new JsonObject();
        report.addProperty("user_id", userId);
        report.addProperty("res_id", Integer.parseInt(resId));
        report.addProperty("reasons", reasons);
        report.addProperty("comment", req.param("comment", "").trim());
        JsonArray reports = Data.table(ERROR_REPORTS, "reports");
        synchronized (reports) {
            report.addProperty("id", Data.nextId(reports, "id"));
            reports.add(report);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("message", "Thanks! We will check " + restaurant.get("name").getAsString() + "'s details.");
        return Reply.json(out);
    }

    /** Keeps a signed-in user's suggestion as pending; a guest is refused and a place needs a name and an address. */
    private Reply addPlace(Req req) {
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Log in to add a place");
        String name = req.param("name", "").trim();
        String address = req.param("address", "").trim();
        if (name.isEmpty() || address.isEmpty()) return Reply.error(400, "A place needs a name and an address");
        JsonObject place = new JsonObject();
        place.addProperty("user_id", userId);
        place.addProperty("name", name);
        place.addProperty("phone", req.param("phone", "").trim());
        place.addProperty("address", address);
        place.addProperty("is_owner", req.intParam("is_owner", 0));
        place.addProperty("owner_contact", req.param("owner_contact", "").trim());
        place.addProperty("status", "pending");
        JsonArray places = Data.table(ADDED_PLACES, "places");
        synchronized (places) {
            place.addProperty("id", Data.nextId(places, "id"));
            places.add(place);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("message", "Thanks! We will review " + name + " and list it soon.");
        out.add("place", place);
        return Reply.json(out);
    }

    /** The signed-in user's suggestions, newest first. */
    private Reply addedPlaces(Req req) {
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Log in to see your added places");
        JsonArray mine = new JsonArray();
        JsonArray places = Data.table(ADDED_PLACES, "places");
        synchronized (places) {
            for (int i = places.size() - 1; i >= 0; i--) {
                JsonObject p = places.get(i).getAsJsonObject();
                if (p.get("user_id").getAsInt() == userId) mine.add(p);
            }
        }
        return Reply.json(Data.wrap("places", mine));
    }

    /**
     * The app sends the version it holds: the same version answers is_latest_version without the
     * fences (the app keeps its own), any other the whole configuration.
     */
    private Reply geofenceConfiguration(Req req) {
        JsonObject config = Data.object(GEOFENCES).getAsJsonObject("config");
        String version = config.get("geofence_version").getAsString();
        boolean latest = version.equals(req.param("version", ""));
        config.addProperty("is_latest_version", latest ? 1 : 0);
        if (latest) config.remove("geofences");
        return Reply.json(Data.wrap("response", config));
    }

    /** Keeps the reported transition (fence id, enter / exit / dwell, user) and does not kill tracking. */
    private Reply visitedGeofence(Req req) {
        String fenceId = req.param("geofence_id", "");
        JsonObject config = Data.object(GEOFENCES).getAsJsonObject("config");
        if (Data.find(config.getAsJsonArray("geofences"), "geofence_id", fenceId) == null) {
            return Reply.notFound("Geofence", fenceId);
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("geofence_id", fenceId);
        visit.addProperty("event_type", req.param("event_type", ""));
        visit.addProperty("user_id", Users.currentId(req));
        JsonArray visits = Data.table(GEOFENCES, "visits");
        synchronized (visits) {
            visits.add(visit);
        }
        JsonObject killSwitch = new JsonObject();
        killSwitch.addProperty("kill_geofence", 0);
        return Reply.json(Data.wrap("response", killSwitch));
    }
}
