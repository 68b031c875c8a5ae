// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** An answer of the stand-in server. "${BASE}" in a body becomes the server's base URL. */
public final class Reply {
    final int code;
    final String body;
    final String contentType;
    /** A binary body (a picture), answered as it stands in place of body; null for text. */
    byte[] bytes;

    private Reply(int code, String body, String contentType) {
        this.code = code;
        this.body = body;
        this.contentType = contentType;
    }

    public static Reply json(JsonElement body) {
        return new Reply(200, Data.GSON.toJson(body), "application/json; charset=utf-8");
    }

    public static Reply json(int code, JsonElement body) {
        return new Reply(code, Data.GSON.toJson(body), "application/json; charset=utf-8");
    }

    /** A data file (path under stubs/server/data) answered as it stands, without its "_stand_in" note. */
    public static Reply file(String path) {
        return json(Data.read(path));
    }

    /** {"status": "success", "message": message}, the plain acknowledgement the app's StatusResponse reads. */
    public static Reply ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        return json(o);
    }

    /**
     * The error shape: HTTP code (404 for an unknown id, 400 for a bad request) with
     * {"status": "failed", "message": message, "code": code}. Retrofit hands the app a null body and
     * its callbacks take their failure path.
     */
    public static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("message", message);
        o.addProperty("code", code);
        return json(code, o);
    }

    /** 404 for an id that the data doesn't hold. */
    public static Reply notFound(String what, Object id) {
        return error(404, what + " " + id + " not found");
    }

    /** A PNG picture, answered as its bytes stand. */
    public static Reply png(byte[] png) {
        Reply r = new Reply(200, "", "image/png");
        r.bytes = png;
        return r;
    }

    /** A JPEG picture (a photo a user uploaded), answered as its bytes stand. */
    public static Reply jpeg(byte[] jpeg) {
        Reply r = new Reply(200, "", "image/jpeg");
        r.bytes = jpeg;
        return r;
    }

    public static Reply text(String body) {
        return new Reply(200, body, "text/plain; charset=utf-8");
    }
}
