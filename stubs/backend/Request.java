package backend;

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
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's backend (see BackendServer): a request as the stand-in reads
 * it, its path, query and body: JSON, form fields, or multipart parts (their fields in the body,
 * their files apart).
 */
final class Request {
    /** How the body came: none, JSON, form fields, or multipart parts. */
    enum Kind { NONE, JSON, FORM, PARTS }

    /** A file sent in a multipart body. */
    static final class File {
        final String name;
        final byte[] bytes;

        File(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    final String method;
    final String[] path;
    final Map<String, String> query;
    final Kind kind;
    /** The JSON body, the form or multipart fields as an object, or null. */
    final JsonElement body;
    final List<File> files = new ArrayList<>();

    private Request(String method, String[] path, Map<String, String> query, Kind kind, JsonElement body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.kind = kind;
        this.body = body;
    }

    static Request read(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        String method = exchange.getRequestMethod();
        // As sent: a path that begins with "//" would read as a host.
        String[] uri = exchange.getRequestURI().toString().split("[?#]", 3);
        String[] path = Endpoints.segments(URLDecoder.decode(uri[0].replace("+", "%2B"), "UTF-8"));
        Map<String, String> query = form(uri.length > 1 ? uri[1] : null);
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        if (type == null || bytes.size() == 0) return new Request(method, path, query, Kind.NONE, null);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            return new Request(method, path, query, Kind.FORM, object(form(text)));
        }
        if (type.startsWith("multipart/")) return parts(method, path, query, type, bytes.toByteArray());
        if (!type.contains("json")) return new Request(method, path, query, Kind.NONE, null);
        JsonElement body = new JsonParser().parse(text);
        return new Request(method, path, query, body.isJsonNull() ? Kind.NONE : Kind.JSON, body.isJsonNull() ? null : body);
    }

    String concrete() {
        return String.join("/", path);
    }

    /** The query's values, then the body's plain values where the query has none of that name. */
    Map<String, String> values() {
        Map<String, String> values = new LinkedHashMap<>(query);
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()) values.putIfAbsent(field.getKey(), field.getValue().getAsString());
            }
        }
        return values;
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    /** Splits a multipart body at its boundary: parts with a file name are files, the others fields. */
    private static Request parts(String method, String[] path, Map<String, String> query, String type, byte[] bytes) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        JsonObject fields = new JsonObject();
        Request request = new Request(method, path, query, Kind.PARTS, fields);
        if (!boundary.find()) return request;
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(bytes, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(bytes, delimiter, headersStart);
            int headersEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(bytes, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(bytes, headersEnd + 4, next - 2);
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (fileName.find()) {
                request.files.add(new File(fileName.group(1), content));
            } else if (name.find()) {
                fields.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        return request;
    }

    private static int indexOf(byte[] bytes, byte[] part, int from) {
        outer:
        for (int i = from; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static JsonObject object(Map<String, String> values) {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, String> value : values.entrySet()) object.addProperty(value.getKey(), value.getValue());
        return object;
    }

    /** name=value pairs joined by '&', decoded (a query or a form body). */
    static Map<String, String> form(String raw) throws UnsupportedEncodingException {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            values.put(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return values;
    }
}
