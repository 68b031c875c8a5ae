// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Restaurants;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * Reviews (part: media kit; writing: app restaurant's ReviewUploader): ReviewsService,
 * ReviewLikeService, ReviewFollowService, ReviewDeleteService and the review upload calls.
 * Data: review/reviews.json (kept: written reviews, comments, likes), user/follows.json.
 */
public class ReviewRoutes implements Routes {

    @Override
    public void register(StubServer.Router r) {
        r.get("reviews.json/{res_id}/category_filtered", this::list);
        r.get("reviews.json//get/{review_id}", req -> {
            JsonObject review = find(req.pathParam("review_id"));
            return review == null ? Reply.notFound("Review", req.pathParam("review_id")) : Reply.json(view(review, Users.currentId(req)));
        });
        r.post("reviews.json/{res_id}", this::write);
        r.post("editreview.json/{review_id}", this::edit);
        r.post("delete_review.json/{review_id}", this::delete);
        r.post("delete_review.json/{review_id})", this::delete);
        r.post("addreviewcomment.json", this::comment);
        r.get("reviewcomments.json", req -> {
            JsonObject review = find(req.param("review_id"));
            if (review == null) return Reply.notFound("Review", req.param("review_id"));
            JsonObject out = new JsonObject();
            out.add("comments", Data.copy(Data.page(review.getAsJsonArray("comments"), req.intParam("start", 0), 20)));
            return Reply.json(out);
        });
        r.post("likereview.json", this::like);
        r.post("follow.json", this::follow);
    }

    private static JsonArray table() {
        return Data.table("review/reviews.json", "reviews");
    }

    private static JsonObject find(String id) {
        synchronized (table()) {
            return Data.find(table(), "id", id);
        }
    }

    /** A review as the app reads it: liked_by_user for this viewer, without the kept liker list. */
    private static JsonObject view(JsonObject review, int viewerId) {
        JsonObject v = Data.copy(review);
        JsonArray likers = v.has("liked_by") ? v.remove("liked_by").getAsJsonArray() : new JsonArray();
        v.addProperty("liked_by_user", Data.where(likers, "id", String.valueOf(viewerId)).size() > 0 ? 1 : 0);
        return v;
    }

    private static Reply response(String message, String key, JsonElement value) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("message", message);
        if (key != null) r.add(key, value);
        return Reply.json(Data.wrap("response", r));
    }

    /**
     * ReviewsResponse: the restaurant's reviews, paged by offset/limit; sort "rating_desc",
     * "rating_asc" or newest first; category "positive" (4+) / "critical" (below 3).
     */
    private Reply list(Req req) {
        String resId = req.pathParam("res_id");
        JsonObject restaurant = Restaurants.byId(resId);
        if (restaurant == null) return Reply.notFound("Restaurant", resId);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (table()) {
            for (JsonElement e : Data.where(table(), "res_id", resId)) rows.add(e.getAsJsonObject());
        }
        String category = req.param("category", "");
        rows.removeIf(x -> category.equals("positive") && x.get("rating").getAsDouble() < 4
                || category.equals("critical") && x.get("rating").getAsDouble() >= 3);
        String sort = req.param("sort", "");
        Comparator<JsonObject> byTime = Comparator.comparingLong(x -> -x.get("timestamp").getAsLong());
        Comparator<JsonObject> byRating = Comparator.comparingDouble(x -> x.get("rating").getAsDouble());
        rows.sort(sort.equals("rating_desc") ? byRating.reversed() : sort.equals("rating_asc") ? byRating : byTime);
        JsonArray page = new JsonArray();
        int offset = req.intParam("offset", 0);
        int limit = req.intParam("limit", 10);
        int viewer = Users.currentId(req);
        for (int i = Math.max(0, offset); i < rows.size() && page.size() < limit; i++) {
            page.add(Data.wrap("review", view(rows.get(i), viewer)));
        }
        JsonObject out = new JsonObject();
        out.add("reviews", page);
        out.add("restaurant", Data.copy(restaurant));
        out.addProperty("reviews_count", rows.size());
        return Reply.json(out);
    }

    /** A review written in the app (multipart: access_token, review URL-encoded, rating, res_id): kept. */
    private Reply write(Req req) throws Exception {
        String resId = req.pathParam("res_id");
        JsonObject restaurant = Restaurants.byId(resId);
        if (restaurant == null) return Reply.notFound("Restaurant", resId);
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in to write a review");
        double rating = req.doubleParam("rating", 0);
        if (rating <= 0 || rating > 5) return Reply.error(400, "Please rate between 1 and 5");
        String text = URLDecoder.decode(req.param("review", ""), "UTF-8");
        JsonObject review = Data.copy(table().get(0).getAsJsonObject());
        synchronized (table()) {
            review.addProperty("id", Data.nextId(table(), "id"));
            review.addProperty("res_id", Integer.parseInt(resId));
            review.addProperty("rating", rating);
            review.addProperty("rating_text", rating >= 4.5 ? "Excellent" : rating >= 4 ? "Very Good" : rating >= 3 ? "Good" : rating >= 2 ? "Average" : "Poor");
            review.addProperty("review_text", text);
            review.addProperty("review_time_friendly", "Just now");
            review.addProperty("timestamp", System.currentTimeMillis() / 1000);
            review.addProperty("likes", 0);
            review.addProperty("comments_count", 0);
            review.addProperty("all_comments_count", 0);
            review.add("comments", new JsonArray());
            review.add("liked_by", new JsonArray());
            JsonObject author = Users.publicView(user);
            review.add("user", author);
            JsonObject rs = new JsonObject();
            for (String k : new String[]{"id", "name", "location", "thumb"}) rs.add(k, restaurant.get(k));
            review.add("restaurant", rs);
            table().add(review);
        }
        return response("Your review has been posted", "review", view(review, user.get("id").getAsInt()));
    }

    private Reply edit(Req req) throws Exception {
        JsonObject review = find(req.pathParam("review_id"));
        if (review == null) return Reply.notFound("Review", req.pathParam("review_id"));
        if (Users.currentId(req) != review.getAsJsonObject("user").get("id").getAsInt()) return Reply.error(403, "Not your review");
        synchronized (table()) {
            if (req.param("review") != null) review.addProperty("review_text", URLDecoder.decode(req.param("review"), "UTF-8"));
            if (req.param("rating") != null) review.addProperty("rating", req.doubleParam("rating", review.get("rating").getAsDouble()));
        }
        return response("Your review has been updated", "review", view(review, Users.currentId(req)));
    }

    private Reply delete(Req req) {
        JsonObject review = find(req.pathParam("review_id"));
        if (review == null) return Reply.notFound("Review", req.pathParam("review_id"));
        if (Users.currentId(req) != review.getAsJsonObject("user").get("id").getAsInt()) return Reply.error(403, "Not your review");
        synchronized (table()) {
            table().remove(review);
        }
        return response("Review deleted", null, null);
    }

    /** CommentResponse: the comment is kept on the review. */
    private Reply comment(Req req) {
        JsonObject review = find(req.param("review_id"));
        if (review == null) return Reply.notFound("Review", req.param("review_id"));
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in to comment");
        String text = req.param("comment", "").trim();
        if (text.isEmpty()) return Reply.error(400, "Comment is empty");
        JsonObject comment = new JsonObject();
        synchronized (table()) {
            comment.addProperty("id", review.get("id").getAsInt() * 10 + review.getAsJsonArray("comments").size() + 1);
            comment.addProperty("text", text);
            comment.addProperty("friendly_time", "Just now");
            comment.add("user", Users.publicView(user));
            comment.addProperty("is_liked", 0);
            comment.addProperty("likers", 0);
            review.getAsJsonArray("comments").add(Data.wrap("comment", comment));
            int n = review.getAsJsonArray("comments").size();
            review.addProperty("comments_count", n);
            review.addProperty("all_comments_count", n);
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("message", "Comment added");
        r.add("comment", Data.copy(comment));
        r.add("comment_id", comment.get("id"));
        return Reply.json(Data.wrap("response", r));
    }

    /** Like / unlike (action "like" or "unlike") by the signed-in user; likes counted from the likers. */
    private Reply like(Req req) {
        JsonObject review = find(req.param("review_id"));
        if (review == null) return Reply.notFound("Review", req.param("review_id"));
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Please log in to like a review");
        synchronized (table()) {
            if (!review.has("liked_by")) review.add("liked_by", new JsonArray());
            JsonArray likers = review.getAsJsonArray("liked_by");
            JsonObject me = Data.find(likers, "id", String.valueOf(userId));
            boolean unlike = "unlike".equalsIgnoreCase(req.param("action", "like")) || "0".equals(req.param("action"));
            if (unlike && me != null) {
                likers.remove(me);
                review.addProperty("likes", Math.max(0, review.get("likes").getAsInt() - 1));
            } else if (!unlike && me == null) {
                JsonObject l = new JsonObject();
                l.addProperty("id", userId);
                likers.add(l);
                review.addProperty("likes", review.get("likes").getAsInt() + 1);
            }
        }
        return response("Done", "review", view(review, userId));
    }

    /** Follow / unfollow (action "follow" or "unfollow") a user: kept in user/follows.json. */
    private Reply follow(Req req) {
        JsonObject target = Users.byId(req.param("followed_id"));
        if (target == null) return Reply.notFound("User", req.param("followed_id"));
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Please log in to follow");
        JsonArray follows = Data.table("user/follows.json", "follows");
        boolean unfollow = "unfollow".equalsIgnoreCase(req.param("action", "follow")) || "0".equals(req.param("action"));
        synchronized (follows) {
            JsonObject existing = Data.find(Data.where(follows, "follower_id", String.valueOf(userId)), "followed_id", req.param("followed_id"));
            if (unfollow && existing != null) {
                follows.remove(existing);
            } else if (!unfollow && existing == null) {
                JsonObject f = new JsonObject();
                f.addProperty("follower_id", userId);
                f.addProperty("followed_id", target.get("id").getAsInt());
                follows.add(f);
            }
        }
        return response(unfollow ? "Unfollowed" : "Following", "user", StartRoutes.userView(target, userId));
    }
}
