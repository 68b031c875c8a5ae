// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The stand-in's accounts (data/user/users.json, table "users"; sign-ups are added to it) and who
 * a request comes from: the X-Access-Token header the app sends (or an access_token field).
 */
public final class Users {
    private Users() {
    }

    public static JsonArray table() {
        return Data.table("user/users.json", "users");
    }

    /** The signed-in user of a request, or null for a guest or an unknown token. */
    public static JsonObject current(Req req) {
        String token = req.header("X-Access-Token");
        if (token == null || token.isEmpty()) token = req.param("access_token");
        if (token == null || token.isEmpty()) return null;
        synchronized (table()) {
            return Data.find(table(), "access_token", token);
        }
    }

    /** The current user's id, or 0 for a guest. */
    public static int currentId(Req req) {
        JsonObject u = current(req);
        return u == null ? 0 : u.get("id").getAsInt();
    }

    public static JsonObject byId(String id) {
        synchronized (table()) {
            return Data.find(table(), "id", id);
        }
    }

    /**
     * A user as others see it (UserProfile / User2 fields): a copy without password and tokens, its
     * follower and following counts from user/follows.json.
     */
    public static JsonObject publicView(JsonObject user) {
        JsonObject u = Data.copy(user);
        u.remove("password");
        u.remove("access_token");
        u.remove("social_token");
        JsonArray follows = Data.table("user/follows.json", "follows");
        synchronized (follows) {
            u.addProperty("no_of_followers", Data.where(follows, "followed_id", u.get("id").getAsString()).size());
            u.addProperty("no_of_follows", Data.where(follows, "follower_id", u.get("id").getAsString()).size());
        }
        return u;
    }

    /** A user's notification row (user/notifications.json) as the app's notification list reads it. */
    public static JsonObject notification(JsonObject x) {
        JsonObject note = new JsonObject();
        note.add("group_id", x.get("id"));
        note.add("title", x.get("title"));
        note.add("summary", x.get("text"));
        note.add("time", x.get("timestamp"));
        note.add("target", x.get("deeplink"));
        note.addProperty("unread", x.get("is_read").getAsInt() == 0 ? 1 : 0);
        return note;
    }
}
