// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Restaurants;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * Endpoints the server part's audit found called and unanswered (part: server): a user's photos
 * and reviews (userdetails.json type photos, reviews: the profile's tabs) and whom they follow or
 * are followed by (type follows, followedBy; user/follows.json); a restaurant photo's upload
 * (PhotoUploader2: uploadrestaurantphotocomplete.json, kept in the restaurant's album, so it shows
 * in its albums and among the user's photos; its image kept and served at its url, uploads/ID.jpg)
 * and like (likephoto.json); the pictures of the data (images/NAME.png, plain placeholders in
 * data/images: photos, menu pages, a video's thumb); the user's profile photo
 * (upload_profile_pic.json, its image kept and served at uploads/ID.jpg too); the restaurants offered for a review (review_suggestions.json); a
 * restaurant's photo menu (MenuLoadTask: restaurant_menu.json). Data: media/photos.json (kept
 * albums), review/reviews.json, restaurant/user_state.json, restaurant/menu_photos.json.
 */
public class ServerRoutes implements Routes {

    private static final String PHOTOS = "media/photos.json";
    /** The uploaded photos' images by photo id, as sent. */
    private static final Map<String, byte[]> UPLOADED = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer.Router r) {
        r.get("userdetails.json/{user_id}?type=photos", this::userPhotos);
        r.get("userdetails.json/{user_id}?type=reviews", this::userReviews);
        r.get("userdetails.json/{user_id}?type=follows", req -> userFollows(req, "follower_id", "followed_id", "follows", "no_of_follows"));
        r.get("userdetails.json/{user_id}?type=followedBy", req -> userFollows(req, "followed_id", "follower_id", "followed_by", "no_of_followers"));
        r.post("uploadrestaurantphotocomplete.json", this::uploadPhoto);
        r.get("uploads/{photo_id}.jpg", this::uploadedImage);
        r.get("images/{name}.png", req -> {
            File image = new File(Data.dir(), "images/" + req.pathParam("name") + ".png");
            return image.isFile() ? Reply.png(Files.readAllBytes(image.toPath())) : Reply.notFound("Image", req.path);
        });
        r.post("likephoto.json", this::likePhoto);
        r.post("upload_profile_pic.json", this::profilePhoto);
        r.get("review_suggestions.json", this::reviewSuggestions);
        r.get("restaurant_menu.json", this::photoMenu);
    }

    /** The restaurants' photo albums as they stand now (uploads included): a copy. */
    public static JsonArray albums() {
        JsonArray albums = Data.table(PHOTOS, "albums");
        synchronized (albums) {
            return Data.copy(albums);
        }
    }

    /** UserProfile with "photos": a page (start, count) of the user's photos, newest first, each with its restaurant. */
    private Reply userPhotos(Req req) {
        JsonObject u = Users.byId(req.pathParam("user_id"));
        if (u == null) return Reply.notFound("User", req.pathParam("user_id"));
        JsonArray mine = new JsonArray();
        for (JsonElement a : albums()) {
            JsonObject r = Restaurants.byId(a.getAsJsonObject().get("res_id").getAsString());
            for (JsonElement p : a.getAsJsonObject().getAsJsonArray("photos")) {
                JsonObject photo = p.getAsJsonObject().getAsJsonObject("photo");
                if (!u.get("id").getAsString().equals(photo.getAsJsonObject("user").get("id").getAsString())) continue;
                photo.add("restaurant", r);
                mine.add(p);
            }
        }
        java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
        mine.forEach(sorted::add);
        sorted.sort((a, b) -> Long.compare(stamp(b), stamp(a)));
        JsonArray all = new JsonArray();
        sorted.forEach(all::add);
        JsonObject out = StartRoutes.userView(u, req.intParam("browser_id", Users.currentId(req)));
        out.add("photos", Data.page(all, req.intParam("start", 0), req.intParam("count", 10)));
        out.addProperty("no_of_photos", all.size());
        return Reply.json(out);
    }

    private static long stamp(JsonElement photoItem) {
        return photoItem.getAsJsonObject().getAsJsonObject("photo").get("timestamp").getAsLong();
    }

    /** UserProfile with "reviews": a page (start, count) of the user's reviews, newest first. */
    private Reply userReviews(Req req) {
        JsonObject u = Users.byId(req.pathParam("user_id"));
        if (u == null) return Reply.notFound("User", req.pathParam("user_id"));
        JsonArray reviews = Data.table("review/reviews.json", "reviews");
        JsonArray all = new JsonArray();
        synchronized (reviews) {
            JsonArray mine = Data.where(reviews, "user.id", u.get("id").getAsString());
            for (int i = mine.size() - 1; i >= 0; i--) all.add(Data.wrap("review", Data.copy(mine.get(i))));
        }
        JsonObject out = StartRoutes.userView(u, req.intParam("browser_id", Users.currentId(req)));
        out.add("reviews", Data.page(all, req.intParam("start", 0), req.intParam("count", 10)));
        out.addProperty("no_of_reviews", all.size());
        return Reply.json(out);
    }

    /**
     * UserProfile with one page (start, count) of the users whom the user follows (self
     * follower_id) or who follow them (self followed_id) under key, and their number under countKey.
     */
    private Reply userFollows(Req req, String self, String other, String key, String countKey) {
        JsonObject u = Users.byId(req.pathParam("user_id"));
        if (u == null) return Reply.notFound("User", req.pathParam("user_id"));
        int viewer = req.intParam("browser_id", Users.currentId(req));
        JsonArray rows = Data.table("user/follows.json", "follows");
        JsonArray mine;
        synchronized (rows) {
            mine = Data.copy(Data.where(rows, self, u.get("id").getAsString()));
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : mine) {
            JsonObject them = Users.byId(e.getAsJsonObject().get(other).getAsString());
            if (them != null) all.add(Data.wrap("user", StartRoutes.userView(them, viewer)));
        }
        JsonObject out = StartRoutes.userView(u, viewer);
        out.add(key, Data.page(all, req.intParam("start", 0), req.intParam("count", 10)));
        out.addProperty(countKey, all.size());
        return Reply.json(out);
    }

    /**
     * PhotoUploadEnvelope: a signed-in user's photo (the multipart's photo file, or an existing
     * photo_id: "exists") for a known restaurant, kept in its first album (a Food album if it has
     * none) and counted in the user's and the restaurant's photos.
     */
    private Reply uploadPhoto(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Log in to add photos");
        String resId = req.param("res_id", "");
        JsonObject restaurant = Restaurants.byId(resId);
        if (restaurant == null) return Reply.notFound("Restaurant", resId);
        JsonObject response = new JsonObject();
        String photoId = req.param("photo_id");
        JsonArray albums = Data.table(PHOTOS, "albums");
        synchronized (albums) {
            if (photoId != null) {
                JsonObject known = findPhoto(albums, photoId);
                if (known == null) return Reply.notFound("Photo", photoId);
                response.addProperty("status", "exists");
                response.add("photo", Data.copy(known));
                return Reply.json(Data.wrap("response", response));
            }
            byte[] image = req.file("photo");
            if (image == null) return Reply.error(400, "No photo sent");
            JsonObject album = Data.find(albums, "res_id", resId);
            if (album == null) {
                album = new JsonObject();
                album.addProperty("res_id", restaurant.get("id").getAsInt());
                album.addProperty("category_id", "food");
                album.addProperty("name", "Food");
                album.add("photos", new JsonArray());
                albums.add(album);
            }
            JsonObject photo = new JsonObject();
            int id = 0;
            for (JsonElement a : albums) id = Math.max(id, Data.nextId(a.getAsJsonObject().getAsJsonArray("photos"), "photo.id"));
            photo.addProperty("id", String.valueOf(id));
            photo.addProperty("url", "${BASE}uploads/" + id + ".jpg");
            photo.addProperty("thumb_url", "${BASE}uploads/" + id + ".jpg");
            UPLOADED.put(String.valueOf(id), image);
            photo.addProperty("caption", req.param("caption", ""));
            photo.addProperty("friendly_time", "just now");
            photo.addProperty("timestamp", System.currentTimeMillis() / 1000);
            photo.addProperty("likes_count", 0);
            photo.addProperty("comments_count", 0);
            photo.addProperty("is_liked", 0);
            photo.addProperty("is_zomato_photo", false);
            photo.addProperty("owner_upload", false);
            JsonObject by = new JsonObject();
            for (String key : new String[]{"id", "name", "is_verified", "profile_image"}) by.add(key, user.get(key));
            photo.add("user", by);
            album.getAsJsonArray("photos").add(Data.wrap("photo", photo));
            response.addProperty("status", "success");
            response.add("photo", Data.copy(photo));
        }
        synchronized (Users.table()) {
            user.addProperty("no_of_photos", user.get("no_of_photos").getAsInt() + 1);
            response.add("user_photos_count", user.get("no_of_photos"));
        }
        synchronized (Restaurants.table()) {
            restaurant.addProperty("user_photo_count", restaurant.get("user_photo_count").getAsInt() + 1);
            restaurant.addProperty("photo_count", restaurant.get("photo_count").getAsInt() + 1);
            response.add("restaurant_user_photos_count", restaurant.get("user_photo_count"));
            response.add("restaurant_zomato_photos_count", restaurant.get("zomato_photo_count"));
        }
        return Reply.json(Data.wrap("response", response));
    }

    /** The image of an uploaded photo or profile photo still kept (a reset forgets it), as it was sent. */
    private Reply uploadedImage(Req req) {
        String id = req.pathParam("photo_id");
        JsonArray albums = Data.table(PHOTOS, "albums");
        synchronized (albums) {
            byte[] image = UPLOADED.get(id);
            boolean kept = findPhoto(albums, id) != null || Data.find(Users.table(), "profile_image.large", "${BASE}uploads/" + id + ".jpg") != null;
            return image == null || !kept ? Reply.notFound("Photo", id) : Reply.jpeg(image);
        }
    }

    /** {"photo": Photo}: a signed-in user's like (action like / unlike) of a known photo, kept. */
    private Reply likePhoto(Req req) {
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Log in to like photos");
        String photoId = req.param("photo_id", "");
        JsonArray albums = Data.table(PHOTOS, "albums");
        synchronized (albums) {
            JsonObject photo = findPhoto(albums, photoId);
            if (photo == null) return Reply.notFound("Photo", photoId);
            boolean like = "like".equals(req.param("action"));
            if (like != (photo.get("is_liked").getAsInt() == 1)) {
                photo.addProperty("is_liked", like ? 1 : 0);
                photo.addProperty("likes_count", photo.get("likes_count").getAsInt() + (like ? 1 : -1));
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", "success");
            out.add("photo", Data.copy(photo));
            return Reply.json(out);
        }
    }

    /** The signed-in user's new profile photo (the multipart's photo file): its image kept and served at their profile_image's url, uploads/ID.jpg. */
    private Reply profilePhoto(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Please log in");
        byte[] sent = req.file("photo");
        if (sent == null) return Reply.error(400, "No photo sent");
        String id = "user" + user.get("id").getAsString() + "-" + UPLOADED.size();
        UPLOADED.put(id, sent);
        String path = "${BASE}uploads/" + id + ".jpg";
        synchronized (Users.table()) {
            JsonObject image = user.getAsJsonObject("profile_image");
            image.addProperty("thumb_exists", true);
            image.addProperty("thumb", path);
            image.addProperty("large", path);
        }
        return Reply.ok("Profile photo updated");
    }

    private static JsonObject findPhoto(JsonArray albums, String photoId) {
        for (JsonElement a : albums) {
            JsonObject item = Data.find(a.getAsJsonObject().getAsJsonArray("photos"), "photo.id", photoId);
            if (item != null) return item.getAsJsonObject("photo");
        }
        return null;
    }

    /**
     * RestaurantsResponse: what the signed-in user may review, the restaurants they viewed (latest
     * first) or marked been there, less those they reviewed. A guest is refused.
     */
    private Reply reviewSuggestions(Req req) {
        int userId = Users.currentId(req);
        if (userId == 0) return Reply.error(401, "Log in to write a review");
        String uid = String.valueOf(userId);
        Set<String> reviewed = new HashSet<>();
        JsonArray reviews = Data.table("review/reviews.json", "reviews");
        synchronized (reviews) {
            for (JsonElement e : Data.where(reviews, "user.id", uid)) reviewed.add(e.getAsJsonObject().get("res_id").getAsString());
        }
        JsonArray list = new JsonArray();
        for (String table : new String[]{"viewed", "been_there"}) {
            JsonArray rows = Data.table("restaurant/user_state.json", table);
            synchronized (rows) {
                JsonArray mine = Data.where(rows, "user_id", uid);
                for (int i = mine.size() - 1; i >= 0; i--) {
                    String resId = mine.get(i).getAsJsonObject().get("res_id").getAsString();
                    JsonObject r = Restaurants.byId(resId);
                    if (r != null && reviewed.add(resId)) list.add(Restaurants.wrap(r));
                }
            }
        }
        return Reply.json(Data.wrap("restaurants", list));
    }

    /** MenuClassified: the photo menu sections of res_id; 404 for an unknown restaurant. */
    private Reply photoMenu(Req req) {
        String resId = req.param("res_id", "");
        if (Restaurants.byId(resId) == null) return Reply.notFound("Restaurant", resId);
        JsonObject menu = Data.find(Data.object("restaurant/menu_photos.json").getAsJsonArray("menus"), "res_id", resId);
        JsonObject out = new JsonObject();
        out.add("menu_classified", menu == null ? new JsonArray() : menu.get("menu_classified"));
        return Reply.json(out);
    }
}
