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
 * The restaurant page's photo pager (part: restaurant kit): CategoryPhotosNetworkService and
 * FetchPhotoDetailsService. Data: media/photos.json (the restaurants' photo albums).
 */
public class RestaurantKitRoutes implements Routes {

    @Override
    public void register(StubServer.Router r) {
        r.get("restaurant/{resid}/categoryphotos", this::categoryPhotos);
        r.get("photo.json/{photoId}", this::photo);
    }

    /**
     * PhotoAlbumsResponse: one album holding the restaurant's photos of "category" (all of them
     * for an empty category or "all"), paged by offset/limit; total_photo_count is the whole count.
     */
    private Reply categoryPhotos(Req req) {
        String resId = req.pathParam("resid");
        if (Restaurants.byId(resId) == null) return Reply.notFound("Restaurant", resId);
        String category = req.param("category", "");
        boolean all = category.isEmpty() || category.equals("all");
        JsonArray photos = new JsonArray();
        String name = "All";
        for (JsonElement e : Data.where(albums(), "res_id", resId)) {
            JsonObject album = e.getAsJsonObject();
            if (!all && !category.equals(album.get("category_id").getAsString())) continue;
            if (!all) name = album.get("name").getAsString();
            photos.addAll(album.getAsJsonArray("photos"));
        }
        JsonObject album = new JsonObject();
        album.addProperty("name", name);
        album.addProperty("category_id", all ? "all" : category);
        album.addProperty("total_photo_count", photos.size());
        album.add("photos", Data.page(photos, req.intParam("offset", 0), req.intParam("limit", 10)));
        JsonArray out = new JsonArray();
        out.add(album);
        return Reply.json(Data.wrap("photo_albums", out));
    }

    /** Photo: the photo of that id from any album; 404 for an unknown id. */
    private Reply photo(Req req) {
        String id = req.pathParam("photoId");
        for (JsonElement e : albums()) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("photos")) {
                JsonObject photo = p.getAsJsonObject().getAsJsonObject("photo");
                if (id.equals(photo.get("id").getAsString())) return Reply.json(Data.copy(photo));
            }
        }
        return Reply.notFound("Photo", id);
    }

    private static JsonArray albums() {
        return ServerRoutes.albums();
    }
}
