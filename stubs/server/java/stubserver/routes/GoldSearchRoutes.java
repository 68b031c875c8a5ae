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

/**
 * Gold partner search (part: app gold search): gold/search.json answers a RedSearchResponse page
 * of the Gold partners (red_data.is_red) of the request's city, matching q (name, cuisines,
 * locality) and, when given, cuisine_id (one or more, comma-separated) or the segment "category"
 * (table booking), from start, ten a page; has_total is how many match. gold/filters.json answers
 * the search's filter categories (FilterCategoryResponse). Data: gold/search.json (its segments
 * and filters).
 */
public class GoldSearchRoutes implements Routes {

    private static final int PAGE = 10;

    @Override
    public void register(StubServer.Router r) {
        r.get("gold/search.json", this::search);
        r.get("gold/filters.json", req -> Reply.json(Data.wrap("response",
                Data.wrap("filters", Data.object("gold/search.json").get("filters")))));
    }

    private Reply search(Req req) {
        JsonArray rows = Data.where(Restaurants.inCity(Restaurants.cityOf(req)), "red_data.is_red", "1");
        rows = Data.search(rows, req.param("q"), "name", "cuisines", "location.locality");
        String cuisines = req.param("cuisine_id", "");
        if (!cuisines.isEmpty()) {
            JsonArray any = new JsonArray();
            for (String id : cuisines.split(",")) {
                for (JsonElement e : Data.where(rows, "cuisines_data.id", id.trim())) {
                    if (!any.contains(e)) any.add(e);
                }
            }
            rows = any;
        }
        if ("table_booking".equals(req.param("category", ""))) rows = Data.where(rows, "medio_support", "1");
        JsonObject out = new JsonObject();
        out.addProperty("has_total", rows.size());
        JsonArray page = new JsonArray();
        for (JsonElement e : Data.page(rows, req.intParam("start", 0), PAGE)) page.add(Data.copy(e));
        out.add("restaurants", page);
        JsonArray segments = Data.object("gold/search.json").getAsJsonArray("segments");
        String selected = req.param("category", "");
        for (JsonElement s : segments) {
            JsonObject seg = s.getAsJsonObject();
            seg.addProperty("is_applied", selected.equals(seg.get("value").getAsString()) ? 1 : 0);
        }
        out.add("segments", segments);
        return Reply.json(out);
    }
}
