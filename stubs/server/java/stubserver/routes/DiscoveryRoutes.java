// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Restaurants;
import stubserver.Routes;
import stubserver.StubServer;

import javax.imageio.ImageIO;

/**
 * Discovery (part: app discovery; the Go Out tab of app start): restaurant search
 * (search_restaurants.json, SearchRepositoryImpl / SearchNetworkInterface), type-ahead
 * (SearchSuggestionApi), popular and trending searches, the For You cards (tabbed/for_you),
 * cuisines (tabbed/cuisine), collections (list tabbed/collections, details
 * get_user_collection_details.json). Data: restaurant/, discovery/, location/.
 */
public class DiscoveryRoutes implements Routes {

    private static final String SCHEME = "zomato://";

    @Override
    public void register(StubServer.Router r) {
        r.get("search_restaurants.json", this::search);
        r.post("search_restaurants.json", this::search);
        r.get("autosuggest_restaurants.json", this::suggest);
        r.get("get_popular_searches.json", this::popular);
        r.post("trending_search", this::trending);
        r.get("pre_search_results", this::preSearch);
        r.get("pre_search_rails", this::preSearchRails);
        r.get("search_interstitial", this::interstitial);
        r.get("tabbed/for_you", this::forYou);
        r.get("tabbed/cuisine", this::cuisines);
        // the collections list: its screen (CollectionListScreen) is missing; this is the path offered for it
        r.get("tabbed/collections", this::collections);
        r.get("get_user_collection_details.json", this::collection);
        r.get("brand_page.json", this::brandPage);
        r.get("tabbed/event", this::events);
        r.get("images/placeholder.png", req -> Reply.png(placeholder()));
    }

    /** The stand-in has no art: its one picture (a brand's logo) is a plain white disc in a clear 96 px square. */
    private static byte[] placeholder() throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                if ((x - 47.5) * (x - 47.5) + (y - 47.5) * (y - 47.5) <= 24 * 24) image.setRGB(x, y, 0xffffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * SearchResponse2. The city of entity_id/city_id (all cities if none); q matches name,
     * cuisines, locality and dishes known for; suggestion_id "cuisine_ID" / "subzone_ID" /
     * "collection_ID"; filters cuisine_id (comma list), category=delivery, table_booking=1,
     * gold=1, veg=1, min_rating; sort rating / cost / distance (lat, lon) / popularity, order
     * asc|desc; paged by start/count. The rows are one visual group, the section the results list
     * shows them in. A table finder search (table_booking=1 with date, party_size, session) gives
     * each place its free times around the time asked (book_slots, BookingRoutes.bookSlots).
     */
    private Reply search(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : filter(req)) rows.add(e.getAsJsonObject());
        double lat = req.doubleParam("lat", 0);
        double lon = req.doubleParam("lon", 0);
        String sort = req.param("sort", lat != 0 ? "distance" : "popularity");
        rows.sort(sorter(sort, req.param("order"), lat, lon));
        JsonArray page = new JsonArray();
        int start = req.intParam("start", 0);
        int count = req.intParam("count", 10);
        for (int i = Math.max(0, start); i < rows.size() && page.size() < count; i++) {
            JsonObject w = Restaurants.wrap(rows.get(i));
            w.getAsJsonObject("restaurant").addProperty("visual_group", 1);
            if ("1".equals(req.param("table_booking"))) {
                w.getAsJsonObject("restaurant").add("book_slots", BookingRoutes.bookSlots(rows.get(i).get("id").getAsString(), req));
            }
            if (lat != 0 || lon != 0) {
                w.getAsJsonObject("restaurant").addProperty("distance_from_loc", String.format(Locale.US, "%.1f km", km(rows.get(i), lat, lon)));
            }
            page.add(w);
        }
        JsonObject out = new JsonObject();
        out.addProperty("results_found", rows.size());
        out.add("restaurants", page);
        JsonObject group = new JsonObject();
        group.addProperty("id", 1);
        group.addProperty("title", rows.size() + (rows.size() == 1 ? " restaurant" : " restaurants"));
        JsonArray groups = new JsonArray();
        groups.add(group);
        out.add("visual_groups", groups);
        out.addProperty("title", req.param("q", req.param("title", "Restaurants")));
        out.addProperty("search_id", "search-" + Integer.toHexString((req.path + rows.size()).hashCode()));
        out.addProperty("postback_params", "");
        out.add("available_quick_search_filters", filterChoices(req, Restaurants.inCity(Restaurants.cityOf(req)), sort, lat != 0 ? "distance" : "popularity"));
        return Reply.json(out);
    }

    /** The order of a sort choice (rating, cost, distance from lat/lon, else popularity), reversed when order isn't its natural one. */
    static Comparator<JsonObject> sorter(String sort, String order, double lat, double lon) {
        Comparator<JsonObject> c;
        switch (sort) {
            case "rating":
                c = Comparator.comparingDouble(x -> -x.getAsJsonObject("user_rating").get("rating").getAsDouble());
                break;
            case "cost":
                c = Comparator.comparingInt(x -> x.get("average_cost_for_two").getAsInt());
                break;
            case "distance":
                c = Comparator.comparingDouble(x -> km(x, lat, lon));
                break;
            default:
                c = Comparator.comparingInt(x -> -Integer.parseInt(x.getAsJsonObject("user_rating").get("votes").getAsString()));
        }
        String natural = sort.equals("cost") || sort.equals("distance") ? "asc" : "desc";
        return order != null && !order.equals(natural) ? c.reversed() : c;
    }

    /** The sort choices of the filter sheet: text, sort, order. */
    private static final String[][] SORTS = {{"Popularity", "popularity", "desc"}, {"Distance", "distance", "asc"},
            {"Rating: high to low", "rating", "desc"}, {"Cost: low to high", "cost", "asc"}, {"Cost: high to low", "cost", "desc"}};

    /**
     * The filter sheet's choices (FilterResponseObject) for what a search already takes: sort and
     * order, min_rating, cuisine_id (the cuisines of rows); each marked applied as the request asks
     * (sorted by sort, in its natural order unless it names one; defaultSort when none is chosen).
     */
    static JsonObject filterChoices(Req req, JsonArray rows, String sort, String defaultSort) {
        String order = req.param("order", sort.equals("cost") || sort.equals("distance") ? "asc" : "desc");
        JsonArray sorts = new JsonArray();
        for (String[] c : SORTS) {
            boolean applied = c[1].equals(sort) && c[2].equals(order);
            sorts.add(choice(c[0], "sort", c[1] + " " + c[2], applied, c[1].equals(defaultSort), "sort", c[1], "order", c[2]));
        }
        JsonArray ratings = new JsonArray();
        ratings.add(choice("Rating 4.0+", "min_rating", "4", "4".equals(req.param("min_rating")), false, "min_rating", "4"));
        JsonArray cuisines = new JsonArray();
        List<String> picked = java.util.Arrays.asList(req.param("cuisine_id", "").split(","));
        for (JsonElement e : Data.object("discovery/cuisines.json").getAsJsonArray("cuisines")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            if (Data.where(rows, "cuisines_data.id", id).size() == 0) continue;
            cuisines.add(choice(e.getAsJsonObject().get("name").getAsString(), "cuisine_id", id, picked.contains(id), false, "cuisine_id", id));
        }
        JsonArray categories = new JsonArray();
        categories.add(category("Sort by", "sort", 1, sorts));
        categories.add(category("Quick filters", "other", 1, ratings));
        categories.add(category("Cuisines", "cuisines", 0, cuisines));
        return Data.wrap("categories", categories);
    }

    /** A choice of the filter sheet (FilterParams) with the request parameters it sets (name, value, ...). */
    private static JsonObject choice(String text, String key, String value, boolean applied, boolean isDefault, String... params) {
        JsonObject p = new JsonObject();
        p.addProperty("text", text);
        p.addProperty("key", key);
        p.addProperty("value", value);
        // a sort choice's toggle shows a tick when picked (FilterParams.icon: the icon font's code point, in hex)
        if (key.equals("sort")) p.addProperty("icon", "2713");
        p.addProperty("is_applied", applied ? 1 : 0);
        p.addProperty("is_default", isDefault ? 1 : 0);
        JsonObject map = new JsonObject();
        for (int i = 0; i + 1 < params.length; i += 2) map.addProperty(params[i], params[i + 1]);
        p.add("params", map);
        return Data.wrap("filter_param", p);
    }

    private static JsonObject category(String name, String type, int expanded, JsonArray choices) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("type", type);
        c.addProperty("is_expanded", expanded);
        c.add("filter_params", choices);
        return Data.wrap("category", c);
    }

    /** The restaurants a search request asks for, unsorted. */
    static JsonArray filter(Req req) {
        JsonArray rows = Restaurants.inCity(Restaurants.cityOf(req));
        rows = Data.search(rows, req.param("q"), "name", "cuisines", "location.locality", "known_for");
        String suggestion = req.param("suggestion_id", "");
        int sep = suggestion.lastIndexOf('_');
        if (sep > 0) {
            String kind = suggestion.substring(0, sep);
            String id = suggestion.substring(sep + 1);
            if (kind.equals("cuisine")) rows = Data.where(rows, "cuisines_data.id", id);
            if (kind.equals("subzone")) rows = Data.where(rows, "subzone_id", id);
            if (kind.equals("collection")) rows = inCollection(rows, id);
        }
        return byChoices(rows, req);
    }

    /** The rows of any cuisine of cuisine_id (a comma list) rated min_rating or more, as the request asks. */
    static JsonArray byChoices(JsonArray rows, Req req) {
        String cuisines = req.param("cuisine_id", req.param("cuisines", ""));
        if (!cuisines.isEmpty()) {
            JsonArray any = new JsonArray();
            for (JsonElement e : rows) {
                for (String id : cuisines.split(",")) {
                    if (Data.where(e.getAsJsonObject().getAsJsonArray("cuisines_data"), "id", id.trim()).size() > 0) {
                        any.add(e);
                        break;
                    }
                }
            }
            rows = any;
        }
        if ("delivery".equals(req.param("category"))) rows = Data.where(rows, "has_online_delivery", "1");
        if ("1".equals(req.param("table_booking"))) rows = Data.where(rows, "medio_support", "1");
        if ("1".equals(req.param("gold"))) rows = Data.where(rows, "red_data.is_red", "1");
        if ("1".equals(req.param("veg"))) rows = Data.where(rows, "is_pure_veg", "1");
        double minRating = req.doubleParam("min_rating", 0);
        if (minRating > 0) {
            JsonArray rated = new JsonArray();
            for (JsonElement e : rows) {
                if (Data.field(e, "user_rating.rating").getAsDouble() >= minRating) rated.add(e);
            }
            rows = rated;
        }
        return rows;
    }

    private static JsonArray inCollection(JsonArray rows, String collectionId) {
        JsonObject coll = Data.find(Data.object("discovery/collections.json").getAsJsonArray("collections"), "user_collection_id", collectionId);
        JsonArray out = new JsonArray();
        if (coll == null) return out;
        for (JsonElement id : coll.getAsJsonArray("res_ids")) {
            JsonObject r = Data.find(rows, "id", id.getAsString());
            if (r != null) out.add(r);
        }
        return out;
    }

    private static double km(JsonObject r, double lat, double lon) {
        JsonObject l = r.getAsJsonObject("location");
        return StartRoutes.km(lat, lon, l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble());
    }

    /**
     * SuggestionItem.SuggestionListResponse for q: restaurants (RESTAURANT, res_id), cuisines
     * (CUISINE, suggestion_id cuisine_ID), collections (COLLECTION), and with include_locations
     * localities (SUBZONE, with entity and coordinates). An empty q suggests nothing.
     */
    private Reply suggest(Req req) {
        String q = req.param("q", "").trim();
        JsonArray out = new JsonArray();
        if (!q.isEmpty()) {
            int city = Restaurants.cityOf(req);
            for (JsonElement e : Data.search(Restaurants.inCity(city), q, "name")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject s = suggestion("RESTAURANT", "res_" + r.get("id").getAsString(), r.get("name").getAsString(),
                        r.getAsJsonObject("location").get("locality_verbose").getAsString());
                s.add("res_id", r.get("id"));
                s.addProperty("query_type", "restaurant");
                s.add("query_id", r.get("id"));
                out.add(Data.wrap("suggestion", s));
            }
            for (JsonElement e : Data.search(Data.object("discovery/cuisines.json").getAsJsonArray("cuisines"), q, "name")) {
                JsonObject c = e.getAsJsonObject();
                int n = Data.where(Restaurants.inCity(city), "cuisines_data.id", c.get("id").getAsString()).size();
                if (n > 0) {
                    JsonObject s = suggestion("CUISINE", "cuisine_" + c.get("id").getAsString(), c.get("name").getAsString(), n + (n == 1 ? " place" : " places"));
                    s.addProperty("query_type", "cuisine");
                    s.addProperty("query_id", c.get("id").getAsInt());
                    out.add(Data.wrap("suggestion", s));
                }
            }
            for (JsonElement e : Data.search(Data.object("discovery/collections.json").getAsJsonArray("collections"), q, "name", "tags")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject s = suggestion("COLLECTION", "collection_" + c.get("user_collection_id").getAsString(), c.get("name").getAsString(), c.get("description").getAsString());
                s.add("query_id", c.get("user_collection_id"));
                s.addProperty("query_type", "collection");
                out.add(Data.wrap("suggestion", s));
            }
            if ("true".equals(req.param("include_locations"))) {
                JsonArray locs = Data.where(Data.table("location/locations.json", "locations"), "entity_type", "subzone");
                for (JsonElement e : Data.search(locs, q, "entity_name")) {
                    JsonObject l = e.getAsJsonObject();
                    JsonObject s = suggestion("SUBZONE", "subzone_" + l.get("entity_id").getAsString(), l.get("entity_name").getAsString(), l.get("entity_name_alias").getAsString());
                    for (String k : new String[]{"entity_type", "entity_id", "entity_name", "entity_latitude", "entity_longitude"}) s.add(k, l.get(k));
                    s.addProperty("query_type", "subzone");
                    s.add("query_id", l.get("entity_id"));
                    out.add(Data.wrap("suggestion", s));
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("suggestions", out);
        return Reply.json(res);
    }

    private static JsonObject suggestion(String type, String id, String text, String subtext) {
        JsonObject s = new JsonObject();
        s.addProperty("suggestion_type", type);
        s.addProperty("suggestion_id", id);
        s.addProperty("suggestion", text);
        s.addProperty("subtext", subtext);
        s.addProperty("deeplink", "");
        // the row's tag (its kind, in a colour) and its picture (no image: the row's own icon)
        JsonObject tag = new JsonObject();
        tag.addProperty("text", type.charAt(0) + type.substring(1).toLowerCase(Locale.ROOT));
        tag.addProperty("color", "#696969");
        s.add("tag", tag);
        JsonObject image = new JsonObject();
        image.add("images", new JsonArray());
        image.addProperty("bg_color", "#f5f5f5");
        s.add("image_data", image);
        return s;
    }

    /** The city's popular search terms: {"status", "popular_searches": [{"suggestion": text}]}. */
    private Reply popular(Req req) {
        JsonObject city = Data.find(Data.object("discovery/popular.json").getAsJsonArray("popular"), "city_id", String.valueOf(Restaurants.cityOf(req)));
        JsonArray out = new JsonArray();
        if (city != null) {
            for (JsonElement t : city.getAsJsonArray("terms")) {
                JsonObject s = suggestion("QUERY", "", t.getAsString(), "");
                out.add(Data.wrap("suggestion", s));
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("status", "success");
        res.add("popular_searches", out);
        return Reply.json(res);
    }

    /**
     * ForYouResponse: cards of the request's city, paged by start/count: top rated, delivering,
     * table booking (restaurant tiles) and brands with several outlets.
     */
    private Reply forYou(Req req) {
        int city = Restaurants.cityOf(req);
        JsonArray rows = Restaurants.inCity(city);
        JsonArray cards = new JsonArray();
        List<JsonObject> top = new ArrayList<>();
        for (JsonElement e : rows) {
            if (Data.field(e, "user_rating.rating").getAsDouble() >= 4.0) top.add(e.getAsJsonObject());
        }
        top.sort(Comparator.comparingDouble(x -> -x.getAsJsonObject("user_rating").get("rating").getAsDouble()));
        addRestaurantCard(cards, "top_rated", "Top rated", "The best places around you", toArray(top));
        addRestaurantCard(cards, "delivery", "Delivering now", "Order in from these", Data.where(rows, "is_delivering_now", "1"));
        addRestaurantCard(cards, "table_booking", "Book a table", "Reserve in seconds", Data.where(rows, "medio_support", "1"));
        Map<String, JsonArray> chains = new LinkedHashMap<>();
        for (JsonElement e : Restaurants.table()) {
            String chain = e.getAsJsonObject().get("chain_id").getAsString();
            if (!chain.equals("0")) chains.computeIfAbsent(chain, k -> new JsonArray()).add(e);
        }
        JsonArray brands = new JsonArray();
        for (JsonArray outlets : chains.values()) {
            JsonObject first = outlets.get(0).getAsJsonObject();
            JsonObject b = new JsonObject();
            b.add("brand_name", first.get("name"));
            b.addProperty("num_found", outlets.size());
            b.addProperty("outlet_text", outlets.size() + " outlets");
            b.addProperty("image_url", "${BASE}images/placeholder.png");
            b.addProperty("brand_color", "#cb202d");
            b.addProperty("text_color", "#ffffff");
            b.addProperty("deeplink_url", SCHEME + "brand/" + first.get("chain_id").getAsString()
                    + "?brand_name=" + first.get("name").getAsString().replace(" ", "%20"));
            brands.add(b);
        }
        if (brands.size() > 0) {
            JsonObject card = card("brands", "Popular brands", "Chains with several outlets", "CARD_TYPE_BRANDTILE_SCROLLER");
            card.add("brands", brands);
            cards.add(card);
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", "For You");
        out.add("cards", Data.page(cards, req.intParam("start", 0), req.intParam("count", 10)));
        return Reply.json(out);
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonObject card(String id, String title, String subtitle, String type) {
        JsonObject card = new JsonObject();
        card.addProperty("recommendation_card_id", id);
        card.addProperty("title", title);
        card.addProperty("subtitle", subtitle);
        card.addProperty("card_type", type);
        card.addProperty("deeplink", "");
        card.addProperty("main_image", "");
        return card;
    }

    /** A CARD_TYPE_RESTAURANT_SCROLLER card whose res_tiles (AdTile) are the restaurants. */
    private static void addRestaurantCard(JsonArray cards, String id, String title, String subtitle, JsonArray rows) {
        if (rows.size() == 0) return;
        JsonArray tiles = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.add("heading_text", r.get("name"));
            t.add("location_text", r.getAsJsonObject("location").get("locality"));
            t.add("description_text", r.get("cuisines"));
            t.add("highlight_text", r.get("known_for"));
            t.addProperty("image_path", "");
            t.addProperty("entity_id", r.get("id").getAsString());
            t.addProperty("entity_type", "restaurant");
            t.add("latitude", r.getAsJsonObject("location").get("latitude"));
            t.add("longitude", r.getAsJsonObject("location").get("longitude"));
            t.add("rating", Data.copy(r.getAsJsonObject("user_rating")));
            t.addProperty("deeplink", SCHEME + "r/" + r.get("id").getAsString());
            tiles.add(t);
        }
        JsonObject card = card(id, title, subtitle, "CARD_TYPE_RESTAURANT_SCROLLER");
        card.addProperty("count_items", rows.size());
        card.add("res_tiles", tiles);
        cards.add(card);
    }

    /** CuisineResponse: the cuisines served in the request's city, with their number of places, paged; each links to its search in the request's place. */
    private Reply cuisines(Req req) {
        int city = Restaurants.cityOf(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.object("discovery/cuisines.json").getAsJsonArray("cuisines")) {
            JsonObject c = e.getAsJsonObject();
            int n = Data.where(Restaurants.inCity(city), "cuisines_data.id", c.get("id").getAsString()).size();
            if (n == 0) continue;
            JsonObject item = Data.copy(c);
            item.addProperty("subtitle", n + (n == 1 ? " place" : " places"));
            item.addProperty("count", n);
            item.addProperty("image", "");
            item.addProperty("deeplink", SCHEME + "search?cuisine_id=" + c.get("id").getAsString()
                    + (city > 0 ? "&entity_id=" + req.param("entity_id", String.valueOf(city)) + "&entity_type=" + req.param("entity_type", "city") : "")
                    + "&title=" + c.get("name").getAsString().replace(" ", "%20"));
            out.add(item);
        }
        JsonObject res = new JsonObject();
        res.add("cuisines", Data.page(out, req.intParam("start", 0), req.intParam("count", 50)));
        return Reply.json(res);
    }

    /** A collection as a list shows it (CollectionInfo / UserCollection fields), counted in a city (0 = all). */
    private static JsonObject collectionInfo(JsonObject c, int city) {
        JsonObject info = Data.copy(c);
        JsonArray res = inCollection(Restaurants.inCity(city), c.get("user_collection_id").getAsString());
        info.remove("res_ids");
        info.addProperty("num_restaurants", res.size());
        info.addProperty("is_bookmarked", 0);
        info.addProperty("share_url", "");
        return info;
    }

    /** {"user_collections": [{"user_collection": ...}]}: the collections with places in the request's city, paged. */
    private Reply collections(Req req) {
        int city = Restaurants.cityOf(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.object("discovery/collections.json").getAsJsonArray("collections")) {
            JsonObject info = collectionInfo(e.getAsJsonObject(), city);
            if (info.get("num_restaurants").getAsInt() > 0) out.add(Data.wrap("user_collection", info));
        }
        JsonObject res = new JsonObject();
        res.addProperty("status", "success");
        res.addProperty("total_collections", out.size());
        res.add("user_collections", Data.page(out, req.intParam("start", 0), req.intParam("count", 20)));
        return Reply.json(res);
    }

    /** UserCollection of user_collection_id with its collection_items in the request's city, paged; 404 if unknown. */
    private Reply collection(Req req) {
        String id = req.param("user_collection_id");
        JsonObject c = Data.find(Data.object("discovery/collections.json").getAsJsonArray("collections"), "user_collection_id", id);
        if (c == null) return Reply.notFound("Collection", id);
        int city = Restaurants.cityOf(req);
        JsonObject out = collectionInfo(c, city);
        JsonArray items = new JsonArray();
        for (JsonElement r : Data.page(inCollection(Restaurants.inCity(city), id), req.intParam("start", 0), req.intParam("count", 20))) {
            JsonObject item = Restaurants.wrap(r.getAsJsonObject());
            item.addProperty("entity_type", "restaurant");
            items.add(Data.wrap("collection_item", item));
        }
        out.add("collection_items", items);
        return Reply.json(out);
    }

    /**
     * BrandPageResponse: the outlets of chain brand_id (in the request's city, all cities if none
     * has one), nearest first when lat/lon are given, paged by start/count; 404 for an unknown brand.
     */
    private Reply brandPage(Req req) {
        String brand = req.param("brand_id", "");
        JsonArray all = Data.where(Restaurants.table(), "chain_id", brand);
        if (brand.isEmpty() || brand.equals("0") || all.size() == 0) return Reply.notFound("Brand", brand);
        JsonArray rows = Data.where(all, "location.city_id", String.valueOf(Restaurants.cityOf(req)));
        if (rows.size() == 0) rows = all;
        double lat = req.doubleParam("lat", 0);
        double lon = req.doubleParam("lon", 0);
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : rows) sorted.add(e.getAsJsonObject());
        boolean near = lat != 0 || lon != 0;
        if (near) sorted.sort(Comparator.comparingDouble(x -> km(x, lat, lon)));
        JsonArray page = new JsonArray();
        for (JsonElement e : Data.page(toArray(sorted), req.intParam("start", 0), req.intParam("count", 10))) {
            JsonObject r = Data.copy(e.getAsJsonObject());
            if (near) r.addProperty("distance_from_loc", String.format(Locale.US, "%.1f km", km(e.getAsJsonObject(), lat, lon)));
            page.add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("num_found", rows.size());
        out.addProperty("brand_color", "#cb202d");
        out.addProperty("brand_logo", "");
        out.addProperty("ccp_image", "");
        out.addProperty("should_show_distance", near);
        out.addProperty("outlet_sorted_text", near ? "Sorted by distance" : "");
        out.add("brand_page_restaurant", Data.copy(sorted.get(0)));
        out.add("restaurants", page);
        return Reply.json(out);
    }

    private static final long DAY = 24L * 60 * 60;

    /**
     * EventResponse {"data": EventsSection}: the events held in city_id (all cities if none) on any
     * day from start_date's to end_date's (epoch seconds; today when absent), of collection ctl_id
     * if given (a collection's page, titled with its name: its events from start_date's day on), soonest first, 5 a page
     * from callback_data's start; the event collections (ctls) with the first page.
     */
    private Reply events(Req req) {
        long now = System.currentTimeMillis() / 1000;
        long today = now - Math.floorMod(now, DAY);
        long from = dayOf(req.param("start_date"), now);
        String ctl = req.param("ctl_id", "");
        long to = ctl.isEmpty() ? dayOf(req.param("end_date"), from) + DAY - 1 : Long.MAX_VALUE;
        int city = Restaurants.cityOf(req);
        int start = 0;
        String callback = req.param("callback_data");
        if (callback != null && !callback.isEmpty()) {
            start = new com.google.gson.JsonParser().parse(callback).getAsJsonObject().get("start").getAsInt();
        }
        JsonObject data = Data.object("discovery/events.json");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            JsonObject res = Restaurants.byId(ev.get("res_id").getAsString());
            if (res == null) continue;
            if (city > 0 && res.getAsJsonObject("location").get("city_id").getAsInt() != city) continue;
            if (!ctl.isEmpty() && !ev.getAsJsonArray("ctl_ids").toString().matches(".*\\b" + ctl + "\\b.*")) continue;
            long first = today + ev.get("first_day").getAsLong() * DAY;
            long last = today + ev.get("last_day").getAsLong() * DAY + DAY - 1;
            if (last < from || first > to) continue;
            found.add(event(ev, res, first, last));
        }
        found.sort(Comparator.comparingLong(x -> x.get("start_epoch").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = start; i < found.size() && page.size() < 5; i++) page.add(found.get(i));
        boolean more = start + page.size() < found.size();
        JsonObject events = new JsonObject();
        events.addProperty("has_more", more ? 1 : 0);
        events.add("payload", page);
        JsonObject section = new JsonObject();
        section.add("events", events);
        section.add("ctls", start == 0 && ctl.isEmpty() ? data.getAsJsonArray("ctls") : new JsonArray());
        JsonObject named = Data.find(data.getAsJsonArray("ctls"), "ctl_id", ctl);
        section.addProperty("ctl_title", named != null ? named.get("name").getAsString() : "Events");
        if (more) {
            JsonObject next = new JsonObject();
            next.addProperty("start", start + page.size());
            section.add("callback_data", next);
        }
        JsonObject out = new JsonObject();
        out.add("data", section);
        return Reply.json(out);
    }

    /** The start (00:00 UTC) of the day of an epoch-seconds parameter, or of fallback. */
    private static long dayOf(String seconds, long fallback) {
        long t = fallback;
        if (seconds != null && !seconds.isEmpty()) {
            try {
                t = Long.parseLong(seconds);
            } catch (NumberFormatException ignored) {
            }
        }
        return t - Math.floorMod(t, DAY);
    }

    /** The event of that id held at restaurant res, as its post page reads it (Event), or null. */
    static JsonObject eventPost(String eventId, JsonObject res) {
        JsonObject ev = Data.find(Data.object("discovery/events.json").getAsJsonArray("events"), "event_id", eventId);
        if (ev == null || !ev.get("res_id").getAsString().equals(res.get("id").getAsString())) return null;
        long now = System.currentTimeMillis() / 1000;
        long today = now - Math.floorMod(now, DAY);
        return event(ev, res, today + ev.get("first_day").getAsLong() * DAY, today + ev.get("last_day").getAsLong() * DAY + DAY - 1);
    }

    /** An event as the app reads it (AdsItem / Event), held at restaurant res. */
    private static JsonObject event(JsonObject ev, JsonObject res, long first, long last) {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
        java.text.SimpleDateFormat shown = new java.text.SimpleDateFormat("EEE, d MMM", Locale.US);
        day.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        shown.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        java.util.Date firstDay = new java.util.Date(first * 1000);
        java.util.Date lastDay = new java.util.Date(last * 1000);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"event_id", "title", "description", "display_time", "types"}) out.add(k, ev.get(k));
        out.addProperty("start_date", day.format(firstDay));
        out.addProperty("end_date", day.format(lastDay));
        String dates = first / DAY == last / DAY ? shown.format(firstDay) : shown.format(firstDay) + " - " + shown.format(lastDay);
        out.addProperty("display_date", dates);
        out.addProperty("friendly_timing_str", dates + ", " + ev.get("display_time").getAsString());
        java.text.SimpleDateFormat full = new java.text.SimpleDateFormat("EEEE, d MMMM", Locale.US);
        full.setTimeZone(shown.getTimeZone());
        String longDates = first / DAY == last / DAY ? full.format(firstDay) : full.format(firstDay) + " - " + full.format(lastDay);
        out.addProperty("friendly_timing_str_long", longDates + ", " + ev.get("display_time").getAsString());
        out.addProperty("start_epoch", first);
        out.addProperty("is_active", 1);
        out.addProperty("is_valid", 1);
        out.addProperty("share_url", "");
        out.add("restaurant", Data.copy(res));
        out.add("photos", new JsonArray());
        out.add("ads_meta_data", new JsonArray());
        return out;
    }

    private static JsonObject text(String text, String color) {
        JsonObject t = new JsonObject();
        t.addProperty("text", text);
        t.addProperty("color", color);
        return t;
    }

    private static JsonObject section(String title, String type, JsonArray results) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.addProperty("type", type);
        s.add("results", results);
        return s;
    }

    /** A restaurant with the deep link its card opens (DeeplinkRestaurant / DeeplinkContent). */
    private static JsonObject linked(JsonElement r) {
        JsonObject out = Data.copy(r.getAsJsonObject());
        out.addProperty("deeplink", SCHEME + "r/" + out.get("id").getAsString());
        String chain = out.get("chain_id").getAsString();
        out.addProperty("fallback_deeplink", chain.equals("0") ? "" : SCHEME + "brand?id=" + chain);
        // the cost a card shows (GenericCFT: its first cost entry)
        JsonObject cost = new JsonObject();
        cost.addProperty("cost_text", Restaurants.costForTwo(out));
        cost.addProperty("is_numeric", 1);
        JsonArray costs = new JsonArray();
        costs.add(cost);
        JsonObject cft = new JsonObject();
        cft.add("cft_objects", costs);
        out.add("generic_cft", cft);
        return out;
    }

    /**
     * SearchAdsResponse for the search page before anything is typed: quick links to the city's
     * cuisines (each with a plain placeholder icon, images/cuisine.png), its popular searches, and
     * its collections as tiles.
     */
    private Reply preSearch(Req req) {
        int city = Restaurants.cityOf(req);
        JsonArray quick = new JsonArray();
        for (JsonElement e : Data.object("discovery/cuisines.json").getAsJsonArray("cuisines")) {
            JsonObject c = e.getAsJsonObject();
            if (Data.where(Restaurants.inCity(city), "cuisines_data.id", c.get("id").getAsString()).size() == 0) continue;
            JsonObject item = new JsonObject();
            item.add("title", c.get("name"));
            item.add("keyword", c.get("name"));
            item.addProperty("icon", "${BASE}images/cuisine.png");
            item.addProperty("deeplink", SCHEME + "search?cuisine_id=" + c.get("id").getAsString()
                    + "&title=" + c.get("name").getAsString().replace(" ", "%20"));
            item.addProperty("track_id", "cuisine_" + c.get("id").getAsString());
            quick.add(item);
        }
        JsonArray dropdown = new JsonArray();
        JsonObject popular = Data.find(Data.object("discovery/popular.json").getAsJsonArray("popular"), "city_id", String.valueOf(city));
        if (popular != null) {
            for (JsonElement t : popular.getAsJsonArray("terms")) {
                JsonObject item = new JsonObject();
                item.add("keyword", t);
                item.addProperty("icon", "");
                item.addProperty("deeplink", SCHEME + "search?q=" + t.getAsString().replace(" ", "%20"));
                item.addProperty("track_id", "popular");
                dropdown.add(item);
            }
        }
        JsonArray tiles = new JsonArray();
        for (JsonElement e : Data.object("discovery/collections.json").getAsJsonArray("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (inCollection(Restaurants.inCity(city), c.get("user_collection_id").getAsString()).size() == 0) continue;
            JsonObject item = new JsonObject();
            item.add("keyword", c.get("name"));
            item.add("subtext", c.get("description"));
            item.addProperty("icon", "");
            item.addProperty("deeplink", SCHEME + "c/" + c.get("user_collection_id").getAsString());
            item.addProperty("track_id", "collection_" + c.get("user_collection_id").getAsString());
            tiles.add(item);
        }
        JsonArray sections = new JsonArray();
        sections.add(section("Cuisines", "quick_links", quick));
        sections.add(section("Popular searches", "search_dropdown", dropdown));
        sections.add(section("Collections", "generic_tile", tiles));
        JsonObject results = new JsonObject();
        results.add("sections", sections);
        JsonObject out = new JsonObject();
        out.add("meta", new JsonObject());
        out.add("results", results);
        return Reply.json(out);
    }

    /** SearchBarCardContainer: a rail of the city's top rated places, for the list under the search bar. */
    private Reply preSearchRails(Req req) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonElement e : Restaurants.inCity(Restaurants.cityOf(req))) top.add(e.getAsJsonObject());
        top.sort(Comparator.comparingDouble(x -> -x.getAsJsonObject("user_rating").get("rating").getAsDouble()));
        JsonArray rail = new JsonArray();
        for (JsonObject r : top) rail.add(linked(r));
        JsonArray cards = new JsonArray();
        if (rail.size() > 0) {
            JsonObject header = new JsonObject();
            header.add("title", text("Top rated near you", "#2d2d2d"));
            header.add("subtitle", text("Places people love", "#696969"));
            header.addProperty("deeplink", SCHEME + "search?sort=rating");
            JsonObject card = new JsonObject();
            card.add("header", header);
            card.add("restaurants", rail);
            cards.add(card);
        }
        JsonObject results = new JsonObject();
        results.add("search_bar_cards", cards);
        JsonObject out = new JsonObject();
        out.add("results", results);
        return Reply.json(out);
    }

    /** An ad tile (AdTile) of a restaurant. */
    private static JsonObject tile(JsonObject r) {
        JsonObject t = new JsonObject();
        t.add("heading_text", r.get("name"));
        t.add("location_text", r.getAsJsonObject("location").get("locality"));
        t.add("description_text", r.get("cuisines"));
        t.addProperty("image_path", "");
        t.addProperty("entity_id", r.get("id").getAsString());
        t.addProperty("entity_type", "restaurant");
        t.add("rating", Data.copy(r.getAsJsonObject("user_rating")));
        t.addProperty("deeplink", SCHEME + "r/" + r.get("id").getAsString());
        return t;
    }

    /**
     * SearchInterstitialResponse. type "restaurant": the restaurant of id (404 if unknown) and the
     * other places of its city that share a cuisine with it; any other type: the places of the
     * request's city that match q.
     */
    private Reply interstitial(Req req) {
        String type = req.param("type", "");
        String q = req.param("q", "");
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        JsonArray related = new JsonArray();
        if (type.equals("restaurant")) {
            JsonObject res = Restaurants.byId(req.param("id", ""));
            if (res == null) return Reply.notFound("Restaurant", req.param("id"));
            JsonObject entity = new JsonObject();
            entity.add("id", res.get("id"));
            entity.addProperty("type", "restaurant");
            entity.add("data", Data.copy(res));
            out.add("entity", entity);
            out.add("page_title", res.get("name"));
            int city = res.getAsJsonObject("location").get("city_id").getAsInt();
            for (JsonElement e : Restaurants.inCity(city)) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("id").equals(res.get("id"))) continue;
                for (JsonElement c : res.getAsJsonArray("cuisines_data")) {
                    if (Data.where(r.getAsJsonArray("cuisines_data"), "id", c.getAsJsonObject().get("id").getAsString()).size() > 0) {
                        related.add(tile(r));
                        break;
                    }
                }
            }
        } else {
            out.addProperty("page_title", q);
            for (JsonElement e : Data.search(Restaurants.inCity(Restaurants.cityOf(req)), q, "name", "cuisines", "known_for")) {
                related.add(tile(e.getAsJsonObject()));
            }
        }
        JsonArray list = new JsonArray();
        if (related.size() > 0) {
            JsonObject section = new JsonObject();
            section.addProperty("title", type.equals("restaurant") ? "You may also like" : "Places for " + q);
            section.addProperty("subtitle", "");
            section.addProperty("type", "ads_restaurants");
            section.add("entities", related);
            list.add(section);
        }
        out.add("list", list);
        return Reply.json(out);
    }

    private static JsonObject element(String type, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.add("data", data);
        return e;
    }

    /**
     * TrendingResponse for the request's place: a header, the popular searches as tags, a rail of
     * the top rated places, the best rated one on its own, and a card per collection; two pages
     * (postback_params "page=2" asks for the second), has_more on the first.
     */
    private Reply trending(Req req) {
        int city = Restaurants.cityOf(req);
        boolean second = "page=2".equals(req.param("postback_params", ""));
        JsonArray results = new JsonArray();
        List<JsonObject> top = new ArrayList<>();
        for (JsonElement e : Restaurants.inCity(city)) top.add(e.getAsJsonObject());
        top.sort(Comparator.comparingDouble(x -> -x.getAsJsonObject("user_rating").get("rating").getAsDouble()));
        if (!second) {
            JsonArray head = new JsonArray();
            JsonObject header = new JsonObject();
            header.add("title", text("Trending near you", "#2d2d2d"));
            head.add(element("header", header));
            results.add(head);
            JsonObject popular = Data.find(Data.object("discovery/popular.json").getAsJsonArray("popular"), "city_id", String.valueOf(city));
            if (popular != null) {
                JsonArray tags = new JsonArray();
                for (JsonElement t : popular.getAsJsonArray("terms")) {
                    JsonObject tag = new JsonObject();
                    tag.add("text", t);
                    tag.addProperty("deeplink", SCHEME + "search?q=" + t.getAsString().replace(" ", "%20"));
                    tags.add(tag);
                }
                JsonObject data = new JsonObject();
                data.add("tags", tags);
                JsonArray row = new JsonArray();
                row.add(element("displayTags", data));
                results.add(row);
            }
            if (!top.isEmpty()) {
                JsonArray rail = new JsonArray();
                for (JsonObject r : top) rail.add(linked(r));
                JsonObject sub = new JsonObject();
                sub.add("title", text("Top rated", "#2d2d2d"));
                sub.add("subtitle", text("Loved around you", "#696969"));
                sub.addProperty("deeplink", SCHEME + "search?sort=rating");
                JsonObject railData = new JsonObject();
                railData.add("restaurants", rail);
                JsonArray row = new JsonArray();
                row.add(element("subheader", sub));
                row.add(element("rail", railData));
                results.add(row);
            }
        } else {
            if (!top.isEmpty()) {
                JsonObject single = new JsonObject();
                single.add("restaurant", linked(top.get(0)));
                JsonArray row = new JsonArray();
                row.add(element("element", single));
                results.add(row);
            }
            for (JsonElement e : Data.object("discovery/collections.json").getAsJsonArray("collections")) {
                JsonObject c = e.getAsJsonObject();
                if (inCollection(Restaurants.inCity(city), c.get("user_collection_id").getAsString()).size() == 0) continue;
                JsonObject card = new JsonObject();
                card.add("title", text(c.get("name").getAsString(), "#2d2d2d"));
                card.add("subtitle", text(c.get("description").getAsString(), "#696969"));
                card.addProperty("deeplink", SCHEME + "c/" + c.get("user_collection_id").getAsString());
                card.addProperty("banner_image_url", "");
                JsonArray row = new JsonArray();
                row.add(element("card", card));
                results.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        out.addProperty("postback_params", second ? "" : "page=2");
        out.addProperty("has_more", second ? 0 : 1);
        return Reply.json(out);
    }
}
