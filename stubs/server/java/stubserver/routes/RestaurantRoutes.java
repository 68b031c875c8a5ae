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
 * The restaurant page (part: app restaurant): RestaurantService (info, ads, recently viewed,
 * recommendation, one post). Data: restaurant/restaurants.json, restaurant/user_state.json, order/menus.json
 * (text and daily menus), review/reviews.json (the page's reviews), restaurant/hyperpure.json (HyperPure
 * supplies), restaurant/posts.json (the restaurants' posts), restaurant/editorial.json (editorial reviews and
 * chefs).
 */
public class RestaurantRoutes implements Routes {

    @Override
    public void register(StubServer.Router r) {
        r.get("restaurant/{resID}/info", this::info);
        r.get("restaurant/{resID}/ads", req -> {
            if (Restaurants.byId(req.pathParam("resID")) == null) return Reply.notFound("Restaurant", req.pathParam("resID"));
            JsonObject out = new JsonObject();
            out.add("mobile_ads", new JsonArray());
            return Reply.json(out);
        });
        r.get("lastviewedrestaurants.json", this::lastViewed);
        r.post("user_restaurant_recommendation.json", this::recommend);
        r.post("beenthere.json", req -> mark(req, "been_there", "action", "Marked as been there", "Removed from been there"));
        r.post("followrestaurant.json", req -> mark(req, "followed", "action", "Following", "Unfollowed"));
        r.post("rate.json", this::rate);
        r.get("hyperpure/{resId}", this::hyperpure);
        r.get("restaurant_post", this::post);
        r.get("editorial_review/{res_id}", this::editorialReview);
        r.get("get_location_videos", this::locationVideos);
    }

    /**
     * LocationVideosResponse: the videos of the editorial reviews of the city's restaurants (each a
     * VerticalVideoSnippetData with its restaurant and review), paged by start and count.
     */
    private Reply locationVideos(Req req) {
        JsonObject data = Data.object("restaurant/editorial.json");
        JsonArray videos = new JsonArray();
        for (JsonElement e : Restaurants.inCity(Restaurants.cityOf(req))) {
            JsonObject editorial = editorialOf(e.getAsJsonObject().get("id").getAsString());
            if (editorial == null) continue;
            JsonObject review = editorial.getAsJsonObject("editorial_review");
            for (JsonElement section : review.getAsJsonArray("sections")) {
                if (!section.getAsJsonObject().has("videos")) continue;
                for (JsonElement v : section.getAsJsonObject().getAsJsonArray("videos")) {
                    JsonObject video = Data.copy(v.getAsJsonObject());
                    video.addProperty("type", "video");
                    video.add("thumbnail", Data.wrap("url", video.remove("thumb")));
                    video.add("title", e.getAsJsonObject().get("name"));
                    video.add("subtitle", Data.field(section, "header.title"));
                    video.add("restaurant", Data.copy(e));
                    video.add("editorial_review", review);
                    videos.add(video);
                }
            }
        }
        JsonObject out = Data.copy(data.getAsJsonObject("location_videos"));
        out.addProperty("total_count", videos.size());
        out.add("videos", Data.page(videos, req.intParam("start", 0), req.intParam("count", 10)));
        return Reply.json(out);
    }

    /** The restaurant's editorial review and chefs (restaurant/editorial.json), or null. */
    private static JsonObject editorialOf(String resId) {
        return Data.find(Data.object("restaurant/editorial.json").getAsJsonArray("editorial"), "res_id", resId);
    }

    /**
     * EditorialReviewResponse: the restaurant's editorial review with the restaurant; 404 for an
     * unknown restaurant or one without a review.
     */
    private Reply editorialReview(Req req) {
        String resId = req.pathParam("res_id");
        JsonObject restaurant = Restaurants.byId(resId);
        if (restaurant == null) return Reply.notFound("Restaurant", resId);
        JsonObject editorial = editorialOf(resId);
        if (editorial == null) return Reply.notFound("Editorial review of restaurant", resId);
        JsonObject out = new JsonObject();
        out.add("editorial_review", editorial.get("editorial_review"));
        out.add("restaurant", Data.copy(restaurant));
        return Reply.json(out);
    }

    /** The restaurant's posts (ZMerchantPost: post_type and post), in the data's order. */
    private static JsonArray postsOf(String resId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.where(Data.object("restaurant/posts.json").getAsJsonArray("posts"), "res_id", resId)) {
            JsonObject post = new JsonObject();
            post.add("post_type", e.getAsJsonObject().get("post_type"));
            post.add("post", e.getAsJsonObject().get("post"));
            out.add(post);
        }
        return out;
    }

    /**
     * ZMerchantPostHeavy: the restaurant's post of that id (and type, when given) with the
     * restaurant; 404 for an unknown restaurant or post.
     */
    private Reply post(Req req) {
        String resId = req.param("res_id", "");
        JsonObject restaurant = Restaurants.byId(resId);
        if (restaurant == null) return Reply.notFound("Restaurant", resId);
        String postId = req.param("post_id", "");
        String type = req.param("post_type", "");
        for (JsonElement e : Data.where(Data.object("restaurant/posts.json").getAsJsonArray("posts"), "res_id", resId)) {
            JsonObject row = e.getAsJsonObject();
            if (postId.equals(row.get("post_id").getAsString())
                    && (type.isEmpty() || type.equals(row.get("post_type").getAsString()))) {
                JsonObject out = new JsonObject();
                out.add("post_type", row.get("post_type"));
                out.add("post", row.get("post"));
                out.add("restaurant", Data.copy(restaurant));
                return Reply.json(out);
            }
        }
        // an event of the events list (discovery/events.json) held at the restaurant
        JsonObject event = type.isEmpty() || type.equals("event") ? DiscoveryRoutes.eventPost(postId, restaurant) : null;
        if (event == null) return Reply.notFound("Post", postId);
        JsonObject out = new JsonObject();
        out.addProperty("post_type", "event");
        out.add("post", event);
        out.add("restaurant", Data.copy(restaurant));
        return Reply.json(out);
    }

    /**
     * Keeps (1) or drops (0) the signed-in user's mark on a restaurant in the table of that name.
     * 401 for a guest, 404 for an unknown restaurant.
     */
    private Reply mark(Req req, String table, String flag, String onMessage, String offMessage) {
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Please log in");
        String resId = req.param("res_id");
        if (resId == null || Restaurants.byId(resId) == null) return Reply.notFound("Restaurant", resId);
        boolean on = req.intParam(flag, 0) == 1;
        JsonArray rows = Data.table("restaurant/user_state.json", table);
        synchronized (rows) {
            JsonObject row = Data.find(Data.where(rows, "user_id", String.valueOf(userId)), "res_id", resId);
            if (on && row == null) {
                row = new JsonObject();
                row.addProperty("user_id", userId);
                row.addProperty("res_id", Integer.parseInt(resId));
                rows.add(row);
            } else if (!on && row != null) {
                rows.remove(row);
            }
        }
        return Reply.ok(on ? onMessage : offMessage);
    }

    /**
     * VoteResult: the signed-in user's rating of a visit (status 1, rating out of 10) or its
     * removal (status 0); votes counts the restaurant's ratings.
     */
    private Reply rate(Req req) {
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Please log in to rate");
        String resId = req.param("res_id");
        if (resId == null || Restaurants.byId(resId) == null) return Reply.notFound("Restaurant", resId);
        int rating = req.intParam("rating", 0);
        boolean rated = req.intParam("status", 0) == 1;
        if (rated && (rating < 1 || rating > 10)) return Reply.error(400, "Rating must be 1 to 10");
        JsonArray rows = Data.table("restaurant/user_state.json", "ratings");
        int votes;
        synchronized (rows) {
            JsonObject row = Data.find(Data.where(rows, "user_id", String.valueOf(userId)), "res_id", resId);
            if (row != null) rows.remove(row);
            if (rated) {
                row = new JsonObject();
                row.addProperty("user_id", userId);
                row.addProperty("res_id", Integer.parseInt(resId));
                row.addProperty("rating", rating);
                rows.add(row);
            }
            votes = Data.where(rows, "res_id", resId).size();
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("status", 1);
        vote.addProperty("votes", votes);
        vote.addProperty("message", rated ? "Thanks for rating" : "Rating removed");
        return Reply.json(Data.wrap("response", vote));
    }

    /**
     * RestaurantExtras: the restaurant, its text and daily menus, its posts, its HyperPure line, its editorial review
     * and chefs, its latest reviews (also
     * as the page's highlighted reviews) and the
     * user's own, similar restaurants (same city, a shared cuisine), the page's section order, a bookable place's free
     * times around the finder choices sent (book_slots for date, party_size, session). Viewing is kept for
     * lastviewedrestaurants.json. 404 for an unknown id.
     */
    /** The restaurant page's sections, in the order the page shows them (RestaurantExtras.section_ordering). */
    private static final String[] PAGE_SECTIONS = {"info", "business_action", "menu", "buffet", "brunch", "posts", "photos", "reviews", "details"};

    private Reply info(Req req) {
        String id = req.pathParam("resID");
        JsonObject found = Restaurants.byId(id);
        if (found == null) return Reply.notFound("Restaurant", id);
        JsonObject res = Data.copy(found);
        int userId = Users.currentId(req);
        if (userId > 0) {
            JsonArray viewed = Data.table("restaurant/user_state.json", "viewed");
            synchronized (viewed) {
                JsonObject v = new JsonObject();
                v.addProperty("user_id", userId);
                v.addProperty("res_id", res.get("id").getAsInt());
                viewed.add(v);
            }
        }
        // the signed-in user's kept marks: bookmarked (order/wishlist.json), been there (beenthere.json)
        JsonObject mark = res.getAsJsonObject("user");
        mark.addProperty("wishlist", String.valueOf(marked(Data.table("order/app_config.json", "wishlist"), userId, id)));
        mark.addProperty("beenthere", String.valueOf(marked(Data.table("restaurant/user_state.json", "been_there"), userId, id)));
        // and its been-there and bookmark counts follow the kept marks (the data's counts hold those the data files start with)
        res.addProperty("been_there_count", res.get("been_there_count").getAsInt() + marks(Data.table("restaurant/user_state.json", "been_there"), id)
                - marks(Data.object("restaurant/user_state.json").getAsJsonArray("been_there"), id));
        res.addProperty("wishlisters_count", res.get("wishlisters_count").getAsInt() + marks(Data.table("order/app_config.json", "wishlist"), id)
                - marks(Data.object("order/app_config.json").getAsJsonArray("wishlist"), id));
        // a bookable place's free times around the page's finder choices (date, party_size, session), as search rows carry them
        if (req.param("date") != null && res.has("medio_support") && res.get("medio_support").getAsInt() == 1) res.add("book_slots", BookingRoutes.bookSlots(id, req));
        JsonObject photoMenu = Data.find(Data.object("restaurant/menu_photos.json").getAsJsonArray("menus"), "res_id", id);
        if (photoMenu != null) res.add("menu_classified", photoMenu.get("menu_classified"));
        JsonObject menu = Restaurants.menuOf(id);
        if (menu != null) {
            res.add("text_menus", textMenus(menu));
            res.add("daily_menus", menu.get("daily_menus"));
        }
        JsonArray reviews = Data.table("review/reviews.json", "reviews");
        JsonArray latest = new JsonArray();
        JsonArray mine = new JsonArray();
        synchronized (reviews) {
            for (JsonElement e : Data.where(reviews, "res_id", id)) {
                JsonObject w = new JsonObject();
                w.add("review", Data.copy(e));
                if (latest.size() < 3) latest.add(w);
                if (userId > 0 && String.valueOf(userId).equals(Data.field(e, "user.id").getAsString())) mine.add(w);
            }
            res.addProperty("all_reviews_count", Data.where(reviews, "res_id", id).size());
        }
        res.add("reviews", latest);
        JsonObject highlighted = new JsonObject();
        highlighted.addProperty("title", "Latest reviews");
        highlighted.add("reviews", latest);
        res.add("highlighted_reviews", highlighted);
        res.add("my_review", mine);
        res.addProperty("has_my_review", mine.size() > 0 ? 1 : 0);
        JsonArray similar = new JsonArray();
        for (JsonElement e : Restaurants.inCity(res.getAsJsonObject("location").get("city_id").getAsInt())) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) continue;
            for (JsonElement c : res.getAsJsonArray("cuisines_data")) {
                if (Data.where(e.getAsJsonObject().getAsJsonArray("cuisines_data"), "id", c.getAsJsonObject().get("id").getAsString()).size() > 0) {
                    similar.add(Data.copy(e));
                    break;
                }
            }
        }
        res.add("posts", postsOf(id));
        JsonObject supplies = Data.find(Data.object("restaurant/hyperpure.json").getAsJsonArray("hyperpure"), "res_id", id);
        if (supplies != null) {
            JsonObject line = new JsonObject();
            line.add("subtext", supplies.get("subtext"));
            line.add("icon_url", supplies.get("icon_url"));
            res.add("hyperpure", line);
        }
        JsonObject editorial = editorialOf(id);
        if (editorial != null) {
            res.add("editorial_review", editorial.get("editorial_review"));
            res.add("chef_details", editorial.get("chef_details"));
        }
        JsonObject hygiene = Data.find(Data.object("order/hygiene.json").getAsJsonArray("ratings"), "res_id", id);
        if (hygiene != null) res.add("hygiene_ratings", hygiene.get("hygiene_rating"));
        res.add("similar_restaurants", similar);
        JsonObject red = res.getAsJsonObject("red_data");
        if (red != null && red.get("is_red").getAsInt() == 1 && MembershipRoutes.active("gold", userId) != null) {
            // a Gold member at a partner: the page's Gold action and the pre-unlock page it opens
            red.addProperty("is_user_red", 1);
            red.addProperty("title", "Unlock your Gold visit");
            red.addProperty("deeplink", "zomato://gold_home");
            JsonObject unlock = new JsonObject();
            JsonObject at = new JsonObject();
            at.add("id", res.get("id"));
            at.add("name", res.get("name"));
            unlock.add("restaurant", at);
            unlock.addProperty("is_eligible", true);
            unlock.addProperty("unlock_button_text", "Unlock Gold");
            unlock.addProperty("unlock_button_subtext", red.get("visits_left").getAsInt() + " visits left");
            JsonObject you = new JsonObject();
            JsonObject me = Users.byId(String.valueOf(userId));
            you.add("name", me.get("name"));
            // the country calling code the user's phone starts with ("+1 555 0101": "1"), and the user's country id
            String phone = me.get("phone").getAsString();
            if (phone.startsWith("+")) you.addProperty("phone_country_code", phone.substring(1).split("[^0-9]")[0]);
            you.addProperty("phone_country_id", me.get("phone_country_id").getAsString());
            unlock.add("user_details", you);
            red.add("unlock_page_data", unlock);
        }
        res.addProperty("similar_restaurants_title", "Similar restaurants");
        JsonArray sections = new JsonArray();
        for (String key : PAGE_SECTIONS) sections.add(key);
        res.add("section_ordering", sections);
        return Reply.json(res);
    }

    /** Whether the kept table of marks holds one of that user on that restaurant. */
    private static boolean marked(JsonArray rows, int userId, String resId) {
        synchronized (rows) {
            return Data.find(Data.where(rows, "user_id", String.valueOf(userId)), "res_id", resId) != null;
        }
    }

    /** How many marks of the table are on that restaurant. */
    private static int marks(JsonArray rows, String resId) {
        synchronized (rows) {
            return Data.where(rows, "res_id", resId).size();
        }
    }

    /** TextMenu list from the ordering menu: categories with their dishes. */
    private static JsonArray textMenus(JsonObject menu) {
        JsonArray out = new JsonArray();
        for (JsonElement m : menu.getAsJsonArray("menus")) {
            JsonObject zm = m.getAsJsonObject().getAsJsonObject("menu");
            JsonArray cats = new JsonArray();
            for (JsonElement c : zm.getAsJsonArray("categories")) {
                JsonObject cat = c.getAsJsonObject().getAsJsonObject("category");
                JsonArray dishes = new JsonArray();
                for (JsonElement i : cat.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject().getAsJsonObject("item");
                    JsonObject dish = new JsonObject();
                    dish.addProperty("dish_id", item.get("id").getAsInt());
                    dish.add("name", item.get("name"));
                    dish.add("price", item.get("display_item_price"));
                    dish.add("description", item.get("desc"));
                    JsonObject dw = new JsonObject();
                    dw.add("dish", dish);
                    dishes.add(dw);
                }
                JsonObject tc = new JsonObject();
                tc.addProperty("category_id", cat.get("id").getAsInt());
                tc.add("name", cat.get("name"));
                tc.add("dishes", dishes);
                JsonObject cw = new JsonObject();
                cw.add("text_menu_category", tc);
                cats.add(cw);
            }
            JsonObject tm = new JsonObject();
            tm.addProperty("text_menu_id", zm.get("id").getAsInt());
            tm.add("name", zm.get("name"));
            tm.add("text_menu_categories", cats);
            JsonObject tw = new JsonObject();
            tw.add("text_menu", tm);
            out.add(tw);
        }
        return out;
    }

    /** ResponseParser.RestaurantsResponse: the user's viewed restaurants, latest first, once each. */
    private Reply lastViewed(Req req) {
        String userId = req.param("user_id", String.valueOf(Users.currentId(req)));
        JsonArray viewed = Data.table("restaurant/user_state.json", "viewed");
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        synchronized (viewed) {
            JsonArray mine = Data.where(viewed, "user_id", userId);
            for (int i = mine.size() - 1; i >= 0; i--) {
                String resId = mine.get(i).getAsJsonObject().get("res_id").getAsString();
                JsonObject r = Restaurants.byId(resId);
                if (r != null && seen.add(resId)) list.add(Restaurants.wrap(r));
            }
        }
        JsonObject out = new JsonObject();
        out.add("restaurants", list);
        return Reply.json(out);
    }

    /** Keeps the user's recommendation (action, res_id); 404 for an unknown restaurant. */
    private Reply recommend(Req req) {
        if (Restaurants.byId(req.param("res_id")) == null) return Reply.notFound("Restaurant", req.param("res_id"));
        JsonArray recs = Data.table("restaurant/user_state.json", "recommendations");
        synchronized (recs) {
            JsonObject rec = new JsonObject();
            rec.addProperty("user_id", Users.currentId(req));
            rec.addProperty("res_id", req.intParam("res_id", 0));
            rec.addProperty("action", req.intParam("action", 0));
            recs.add(rec);
        }
        return Reply.ok("Thanks for your recommendation");
    }

    /**
     * HyperPureResponse.Envelope: {"data": {"hyperpure": ...}} for a restaurant that sources from
     * HyperPure; 404 for an unknown restaurant or one that doesn't.
     */
    private Reply hyperpure(Req req) {
        String resId = req.pathParam("resId");
        if (Restaurants.byId(resId) == null) return Reply.notFound("Restaurant", resId);
        JsonObject row = Data.find(Data.object("restaurant/hyperpure.json").getAsJsonArray("hyperpure"), "res_id", resId);
        if (row == null) return Reply.notFound("HyperPure supplies of restaurant", resId);
        JsonObject hyperpure = Data.copy(row);
        hyperpure.remove("res_id");
        JsonObject out = new JsonObject();
        out.add("data", Data.wrap("hyperpure", hyperpure));
        out.addProperty("status", "success");
        return Reply.json(out);
    }
}
