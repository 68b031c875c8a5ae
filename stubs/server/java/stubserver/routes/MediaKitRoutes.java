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
 * Restaurant photo albums (part: media kit): RestaurantService.getMerchantAlbums and
 * PhotoService.getCategoryPhotos. Data: media/photos.json.
 */
public class MediaKitRoutes implements Routes {

    @Override
    public void register(StubServer.Router r) {
        r.get("restaurant/{resID}/merchantalbums", this::albums);
    }

    /**
     * AlbumList: the restaurant's albums, or only the album of "category"; each album's photos are
     * paged by offset/limit and carry the album's total_photo_count.
     */
    private Reply albums(Req req) {
        String resId = req.pathParam("resID");
        if (Restaurants.byId(resId) == null) return Reply.notFound("Restaurant", resId);
        String category = req.param("category", "");
        int offset = req.intParam("offset", 0);
        int limit = req.intParam("limit", 24);
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.where(ServerRoutes.albums(), "res_id", resId)) {
            JsonObject album = e.getAsJsonObject();
            if (!category.isEmpty() && !category.equals(album.get("category_id").getAsString())) continue;
            JsonArray photos = album.getAsJsonArray("photos");
            JsonObject a = new JsonObject();
            a.add("name", album.get("name"));
            a.add("category_id", album.get("category_id"));
            a.addProperty("total_photo_count", photos.size());
            a.add("photos", Data.page(photos, offset, limit));
            out.add(a);
        }
        if (!category.isEmpty() && out.size() == 0) return Reply.notFound("Album", category);
        return Reply.json(Data.wrap("merchant_albums", out));
    }
}
