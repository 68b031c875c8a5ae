// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's data: JSON files under stubs/server/data (or -Dstubserver.data), and what
 * requests keep (tables that posts add to, paid marks) until {@link StubServer#reset()}.
 * Every data file is a JSON object whose "_stand_in" key says what it is; read() drops that key.
 */
public final class Data {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final Map<String, JsonArray> tables = new HashMap<>();
    private static final Set<String> paid = new HashSet<>();

    private Data() {
    }

    /** The data directory: -Dstubserver.data, else stubs/server/data under the working directory or a parent. */
    public static File dir() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return new File(p);
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data");
            if (f.isDirectory()) return f;
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dstubserver.data");
    }

    /** A fresh copy of a data file's JSON (path relative to the data directory), without "_stand_in". */
    public static JsonElement read(String path) {
        try {
            String text = new String(Files.readAllBytes(new File(dir(), path).toPath()), StandardCharsets.UTF_8);
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) e.getAsJsonObject().remove("_stand_in");
            return e;
        } catch (IOException e) {
            throw new IllegalStateException("data file " + path, e);
        }
    }

    /** read(path) as an object. */
    public static JsonObject object(String path) {
        return read(path).getAsJsonObject();
    }

    /**
     * A kept table: the array under key in a data file, loaded on first use; what a route adds to
     * it shows in later answers until reset. Synchronize on the returned array while changing it.
     */
    public static JsonArray table(String path, String key) {
        synchronized (tables) {
            String id = path + "#" + key;
            JsonArray t = tables.get(id);
            if (t == null) {
                t = object(path).getAsJsonArray(key);
                tables.put(id, t);
            }
            return t;
        }
    }

    /** The first object in array whose field key (a dotted path, e.g. "restaurant.id"; through arrays, any item) equals value, or null. */
    public static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : array) {
            if (matches(field(e, key), value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The objects whose field key equals value. */
    public static JsonArray where(JsonArray array, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array) {
            if (matches(field(e, key), value)) out.add(e);
        }
        return out;
    }

    /**
     * The objects any of whose fields keys (dotted paths; arrays are searched through) contain
     * query, case-insensitively. An empty or null query keeps all.
     */
    public static JsonArray search(JsonArray array, String query, String... keys) {
        if (query == null || query.trim().isEmpty()) return array;
        String q = query.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : array) {
            for (String k : keys) {
                if (contains(field(e, k), q)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    /** The value at a dotted path ("restaurant.location.city"; through an array, the array of its items' values), or null. */
    public static JsonElement field(JsonElement e, String dotted) {
        int dot = dotted.indexOf('.');
        String k = dot < 0 ? dotted : dotted.substring(0, dot);
        if (e != null && e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                JsonElement v = field(x, dotted);
                if (v != null) out.add(v);
            }
            return out;
        }
        if (e == null || !e.isJsonObject()) return null;
        JsonElement v = e.getAsJsonObject().get(k);
        return dot < 0 ? v : field(v, dotted.substring(dot + 1));
    }

    /** A page of an array: count items from start. */
    public static JsonArray page(JsonArray array, int start, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < array.size() && out.size() < count; i++) out.add(array.get(i));
        return out;
    }

    /** One more than the largest numeric field key in the table (1 for an empty one). */
    public static int nextId(JsonArray table, String key) {
        int max = 0;
        for (JsonElement e : table) {
            JsonElement v = field(e, key);
            if (v != null && v.isJsonPrimitive()) {
                try {
                    max = Math.max(max, Integer.parseInt(v.getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return max + 1;
    }

    /** A deep copy (answers must not hand out the kept objects to be changed). */
    public static <T extends JsonElement> T copy(T e) {
        @SuppressWarnings("unchecked") T c = (T) e.deepCopy();
        return c;
    }

    /** {key: e}: the one-key wrappers the app's lists and envelopes use ({"restaurant": ...}, {"response": ...}). */
    public static JsonObject wrap(String key, JsonElement e) {
        JsonObject o = new JsonObject();
        o.add(key, e);
        return o;
    }

    /** Parses JSON text. */
    public static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    static void markPaid(String kind, String id) {
        synchronized (paid) {
            paid.add(kind + ":" + id);
        }
    }

    /** Whether a test marked this purchase paid (StubServer.markPaid). Nothing else marks one. */
    public static boolean isPaid(String kind, String id) {
        synchronized (paid) {
            return paid.contains(kind + ":" + id);
        }
    }

    static void reset() {
        synchronized (tables) {
            tables.clear();
        }
        synchronized (paid) {
            paid.clear();
        }
    }

    /** A value equals value, or (an array of values from a dotted path) one of its items does. */
    private static boolean matches(JsonElement v, String value) {
        if (v == null || value == null) return false;
        if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) if (matches(x, value)) return true;
            return false;
        }
        return v.isJsonPrimitive() && same(v.getAsString(), value);
    }

    private static boolean same(String a, String b) {
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean contains(JsonElement v, String q) {
        if (v == null || v.isJsonNull()) return false;
        if (v.isJsonPrimitive()) return v.getAsString().toLowerCase(Locale.ROOT).contains(q);
        if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) if (contains(x, q)) return true;
            return false;
        }
        for (Map.Entry<String, JsonElement> x : v.getAsJsonObject().entrySet()) if (contains(x.getValue(), q)) return true;
        return false;
    }
}
