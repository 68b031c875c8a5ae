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
        r.post("addreviewcomment.json", this::comment);
        r.get("reviewcomments.json", req -> {
            JsonObject review = find(req.param("review_id"));
            if (review == null) return Reply.notFound("Review", req.param("review_id"));
            JsonObject out = new JsonObject();
            out.add("comments", Data.copy(Data.page(review.getAsJsonArray("comments"), req.intParam("start", 0), 20)));
            return Reply.json(out);
        });
        r.post("edit_review_comment.json", this::editComment);
        r.post("delete_review_comment.json", this::deleteComment);
        r.get("reviewmanagementcomments.json", this::managementComments);
        r.post("replytomanagementcomment.json", this::replyToManagement);
        r.get("usersearch.json", this::userSearch);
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
     * ReviewsResponse: the restaurant's reviews in tab sections (all, positive 4+, critical below
     * 3, and the viewer's own), each paged by offset/limit and with its total count; sort
     * "rating_desc", "rating_asc" or newest first.
     */
    private Reply list(Req req) {
        String resId = req.pathParam("res_id");
        JsonObject restaurant = Restaurants.byId(resId);
        if (restaurant == null) return Reply.notFound("Restaurant", resId);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (table()) {
            for (JsonElement e : Data.where(table(), "res_id", resId)) rows.add(e.getAsJsonObject());
        }
        String sort = req.param("sort", "");
        Comparator<JsonObject> byTime = Comparator.comparingLong(x -> -x.get("timestamp").getAsLong());
        Comparator<JsonObject> byRating = Comparator.comparingDouble(x -> x.get("rating").getAsDouble());
        rows.sort(sort.equals("rating_desc") ? byRating.reversed() : sort.equals("rating_asc") ? byRating : byTime);
        int offset = req.intParam("offset", 0);
        int limit = req.intParam("limit", 10);
        int viewer = Users.currentId(req);
        JsonArray sections = new JsonArray();
        sections.add(section("All Reviews", "all", rows, offset, limit, viewer, "No reviews yet"));
        List<JsonObject> positive = new ArrayList<>(rows);
        positive.removeIf(x -> x.get("rating").getAsDouble() < 4);
        sections.add(section("Positive", "positive", positive, offset, limit, viewer, "No positive reviews yet"));
        List<JsonObject> critical = new ArrayList<>(rows);
        critical.removeIf(x -> x.get("rating").getAsDouble() >= 3);
        sections.add(section("Critical", "critical", critical, offset, limit, viewer, "No critical reviews yet"));
        List<JsonObject> mine = new ArrayList<>(rows);
        mine.removeIf(x -> x.getAsJsonObject("user").get("id").getAsInt() != viewer);
        sections.add(section("My Reviews", "my_reviews", mine, offset, limit, viewer, "You have not reviewed this place yet"));
        JsonObject out = new JsonObject();
        out.add("reviews", Data.wrap("review_section", sections));
        out.add("restaurant", Data.copy(restaurant));
        return Reply.json(out);
    }

    private static JsonObject section(String name, String categoryId, List<JsonObject> rows, int offset, int limit,
                                      int viewer, String emptyMessage) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < rows.size() && page.size() < limit; i++) {
            page.add(Data.wrap("review", view(rows.get(i), viewer)));
        }
        JsonObject section = new JsonObject();
        section.addProperty("name", name);
        section.addProperty("category_id", categoryId);
        section.addProperty("total_count", rows.size());
        section.addProperty("empty_state_message", emptyMessage);
        section.add("reviews_array", page);
        return section;
    }

    /** A review written in the app (multipart: access_token, review URL-encoded, rating, res_id, with_user_string): kept. */
    private Reply write(Req req) throws Exception {
        String resId = req.pathParam("res_id");
        JsonObject restaurant = Restaurants.byId(resId);
        if (restaurant == null) return Reply.notFound("Restaurant", resId);
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in to write a review");
        double rating = req.doubleParam("rating", 0);
        if (rating <= 0 || rating > 5) return Reply.error(400, "Please rate between 1 and 5");
        String text = URLDecoder.decode(req.param("review", ""), "UTF-8");
        // the friends tagged in the text ({uid:ID}), as with_user_string names them ({"ID": name})
        JsonArray tagged = new JsonArray();
        JsonElement with = req.jsonParam("with_user_string");
        if (with != null) for (String id : with.getAsJsonObject().keySet()) {
            if (Users.byId(id) != null) tagged.add(Data.wrap("user", Users.publicView(Users.byId(id))));
        }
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
            review.add("photos", new JsonArray());
            review.addProperty("photos_count", 0);
            review.add("liked_by", new JsonArray());
            JsonObject author = Users.publicView(user);
            review.add("user", author);
            review.add("tag_struct_array", Data.wrap("users", tagged));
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
        return response("Review deleted", "review", view(review, Users.currentId(req)));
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
            comment.addProperty("is_liked", false);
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
            String action = req.param("action", "like");
            boolean unlike = "unlike".equalsIgnoreCase(action) || "unset".equalsIgnoreCase(action) || "0".equals(action);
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

    /** A comment of the review, found by its id, or null. */
    private static JsonObject findComment(JsonObject review, String commentId) {
        for (JsonElement e : review.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().getAsJsonObject("comment");
            if (c.get("id").getAsString().equals(commentId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** CommentResponse: the signed-in writer's comment gets the new text. */
    private Reply editComment(Req req) {
        JsonObject review = find(req.param("review_id"));
        if (review == null) return Reply.notFound("Review", req.param("review_id"));
        String text = req.param("comment", "").trim();
        if (text.isEmpty()) return Reply.error(400, "Comment is empty");
        JsonObject comment;
        synchronized (table()) {
            JsonObject wrapper = findComment(review, req.param("comment_id", ""));
            if (wrapper == null) return Reply.notFound("Comment", req.param("comment_id"));
            comment = wrapper.getAsJsonObject("comment");
            if (Users.currentId(req) != comment.getAsJsonObject("user").get("id").getAsInt()) return Reply.error(403, "Not your comment");
            comment.addProperty("text", text);
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("message", "Comment updated");
        r.add("comment", Data.copy(comment));
        return Reply.json(Data.wrap("response", r));
    }

    /** ApiResponse: the signed-in writer's comment is removed from the review. */
    private Reply deleteComment(Req req) {
        JsonObject review = find(req.param("review_id"));
        if (review == null) return Reply.notFound("Review", req.param("review_id"));
        synchronized (table()) {
            JsonObject wrapper = findComment(review, req.param("comment_id", ""));
            if (wrapper == null) return Reply.notFound("Comment", req.param("comment_id"));
            if (Users.currentId(req) != wrapper.getAsJsonObject("comment").getAsJsonObject("user").get("id").getAsInt()) {
                return Reply.error(403, "Not your comment");
            }
            review.getAsJsonArray("comments").remove(wrapper);
            int n = review.getAsJsonArray("comments").size();
            review.addProperty("comments_count", n);
            review.addProperty("all_comments_count", n);
        }
        return response("Comment deleted", null, null);
    }

    /** ManagementCommentsResponse: the review's management thread, paged by offset (10 a page). */
    private Reply managementComments(Req req) {
        JsonObject review = find(req.param("review_id"));
        if (review == null) return Reply.notFound("Review", req.param("review_id"));
        JsonObject out = new JsonObject();
        synchronized (table()) {
            out.add("management_comments", Data.copy(Data.page(review.getAsJsonArray("management_comments"), req.intParam("offset", 0), 10)));
        }
        return Reply.json(out);
    }

    /** ManagementCommentWrapper: the review's writer answers the restaurant; kept on the review. */
    private Reply replyToManagement(Req req) {
        JsonObject review = find(req.param("review_id"));
        if (review == null) return Reply.notFound("Review", req.param("review_id"));
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in to reply");
        String text = req.param("comment", "").trim();
        if (text.isEmpty()) return Reply.error(400, "Reply is empty");
        JsonObject comment = new JsonObject();
        comment.addProperty("text", text);
        comment.addProperty("friendly_time", "Just now");
        comment.add("user", Users.publicView(user));
        synchronized (table()) {
            review.getAsJsonArray("management_comments").add(Data.wrap("management_comment", comment));
            review.addProperty("management_comments_count", review.getAsJsonArray("management_comments").size());
        }
        return Reply.json(Data.wrap("management_comment", Data.copy(comment)));
    }

    /** UserList: the users whose name contains q, for tagging in a review. */
    private Reply userSearch(Req req) {
        String q = req.param("q", "").trim();
        JsonArray users = new JsonArray();
        if (!q.isEmpty()) {
            synchronized (Users.table()) {
                for (JsonElement e : Data.search(Users.table(), q, "name")) {
                    JsonObject u = e.getAsJsonObject();
                    JsonObject profile = new JsonObject();
                    profile.add("id", u.get("id"));
                    profile.add("name", u.get("name"));
                    profile.add("profile_image", Data.copy(u.getAsJsonObject("profile_image")));
                    users.add(Data.wrap("user", profile));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("users", users);
        return Reply.json(out);
    }
}
