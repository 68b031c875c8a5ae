// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A request to the stand-in server: path (without the base URL's "/v2/"), {name} path parameters,
 * query parameters, form fields (url-encoded or the text parts of a multipart body) and a JSON body.
 */
public final class Req {
    public final String method;
    /** Path relative to the base URL, e.g. "restaurant/16774318/info". */
    public final String path;
    public final String body;
    /** The body's bytes as sent (a multipart's files are binary). */
    byte[] bytes = new byte[0];
    final String[] segments;
    Map<String, String> pathParams = Collections.emptyMap();
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> form;
    private final Map<String, String> headers = new LinkedHashMap<>();

    private Req(String method, String rawPath, String rawQuery, String contentType, String body) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.segments = segments(rawPath);
        for (int i = 0; i < segments.length; i++) segments[i] = decode(segments[i].replace("+", "%2B"));
        this.path = String.join("/", segments);
        this.body = body;
        this.query = parseForm(rawQuery);
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            form = parseForm(body);
        } else if (ct.startsWith("multipart/form-data")) {
            form = parseMultipart(body, contentType);
        } else {
            form = new LinkedHashMap<>();
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders().getFirst("Content-Type"), new String(out.toByteArray(), StandardCharsets.UTF_8));
        r.bytes = out.toByteArray();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().isEmpty() ? "" : h.getValue().get(0));
        }
        return r;
    }

    /** Path segments, with empty ones (a "//" in a declared path) dropped. */
    static String[] segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        if (!out.isEmpty() && out.get(0).equals("v2")) out.remove(0);
        return out.toArray(new String[0]);
    }

    /** A {name} of the route's path, e.g. pathParam("res_id"). */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The first value of a form field, or null. */
    public String form(String name) {
        List<String> v = form.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Every value of a field sent several times (query or form), e.g. "items[]". */
    public List<String> all(String name) {
        List<String> out = new ArrayList<>();
        if (query.containsKey(name)) out.addAll(query.get(name));
        if (form.containsKey(name)) out.addAll(form.get(name));
        return out;
    }

    /** A path parameter, else query parameter, else form field, else a top-level field of a JSON body; or null. */
    public String param(String name) {
        String v = pathParams.get(name);
        if (v == null) v = query(name);
        if (v == null) v = form(name);
        if (v == null) {
            JsonObject o = jsonObject();
            if (o != null && o.has(name) && !o.get(name).isJsonNull()) {
                JsonElement e = o.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return v;
    }

    /** param(name), or def when absent or empty. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** param(name) as an int, or def when absent or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** param(name) as a double, or def. */
    public double doubleParam(String name, double def) {
        try {
            return Double.parseDouble(param(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A request header (name in any case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The bytes of the multipart body's file part of that name (name="photo"; filename=...), or null. */
    public byte[] file(String name) {
        String ct = header("Content-Type");
        if (ct == null || !ct.contains("boundary=")) return null;
        String all = new String(bytes, StandardCharsets.ISO_8859_1); // one char a byte
        int head = all.indexOf("name=\"" + name + "\"; filename=");
        if (head < 0) return null;
        int start = all.indexOf("\r\n\r\n", head) + 4;
        int end = all.indexOf("\r\n--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim(), start);
        return all.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The body parsed as JSON, or null when it isn't JSON. */
    public JsonElement json() {
        try {
            return body.isEmpty() ? null : new JsonParser().parse(body);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The body as a JSON object, or null. */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A field (query, form, JSON) that itself holds JSON text, parsed; or null. */
    public JsonElement jsonParam(String name) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? null : new JsonParser().parse(v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, List<String>> parseForm(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = decode(e < 0 ? kv : kv.substring(0, e));
            String v = e < 0 ? "" : decode(kv.substring(e + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static Map<String, List<String>> parseMultipart(String body, String contentType) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find() || head.contains("filename=")) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            out.computeIfAbsent(m.group(1), x -> new ArrayList<>()).add(value);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
