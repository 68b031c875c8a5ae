// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in's restaurants (data/restaurant/restaurants.json, table "restaurants"), which every
 * part's routes answer from, and the menus (data/order/menus.json).
 */
public final class Restaurants {
    private Restaurants() {
    }

    public static JsonArray table() {
        return Data.table("restaurant/restaurants.json", "restaurants");
    }

    /** The restaurant with this id, or null. */
    public static JsonObject byId(String id) {
        return Data.find(table(), "id", id);
    }

    /** {"restaurant": copy of r}: the RestaurantWrapper / CollectionItem shape lists use. */
    public static JsonObject wrap(JsonObject r) {
        JsonObject w = new JsonObject();
        w.add("restaurant", Data.copy(r));
        return w;
    }

    /** The restaurant's cost for two as its screens show it: "$40 for two". */
    public static String costForTwo(JsonObject r) {
        return r.get("currency").getAsString() + r.get("average_cost_for_two").getAsInt() + " for two";
    }

    /** The restaurants of a city (0 = all). */
    public static JsonArray inCity(int cityId) {
        return cityId <= 0 ? table() : Data.where(table(), "location.city_id", String.valueOf(cityId));
    }

    /** The city a request is about: city_id, else the X-City-Id header, else the entity's city; 0 if none. */
    public static int cityOf(Req req) {
        int city = req.intParam("city_id", 0);
        if (city <= 0) {
            try {
                city = Integer.parseInt(req.header("X-City-Id"));
            } catch (RuntimeException ignored) {
            }
        }
        if (city <= 0) {
            JsonObject loc = Data.find(Data.table("location/locations.json", "locations"), "entity_id", req.param("entity_id"));
            if (loc != null) city = loc.getAsJsonObject("city").get("id").getAsInt();
        }
        return Math.max(city, 0);
    }

    /** The menus entry of a restaurant ({"res_id", "menus", "daily_menus"}), or null. */
    public static JsonObject menuOf(String resId) {
        return Data.find(Data.object("order/menus.json").getAsJsonArray("menus"), "res_id", resId);
    }

    /** A menu item by id, from any restaurant's menu (the ZMenuItem object), or null. */
    public static JsonObject menuItem(JsonObject menuEntry, String itemId) {
        if (menuEntry == null || itemId == null) return null;
        for (JsonElement m : menuEntry.getAsJsonArray("menus")) {
            for (JsonElement c : m.getAsJsonObject().getAsJsonObject("menu").getAsJsonArray("categories")) {
                for (JsonElement i : c.getAsJsonObject().getAsJsonObject("category").getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject().getAsJsonObject("item");
                    if (itemId.equals(item.get("id").getAsString())) return item;
                }
            }
        }
        return null;
    }
}
