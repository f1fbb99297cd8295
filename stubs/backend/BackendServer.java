package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend, which can't be had here: an HTTP server on loopback that
 * answers the paths ApiService declares from a JSON document store (DocumentStore) loaded from a
 * data folder, and keeps what the app writes there. Every answer is a BaseResponse
 * {code, message, data}; a message means failure.
 * <ul>
 * <li>GET answers the document or list stored for the path: a list is paged by offset/limit
 * (nothing stored is an empty list); an item is chosen from a list by the id in the path or query.</li>
 * <li>POST and PUT store the body (or, with none, the request's parameters) with an id, and answer
 * the stored item, its id or true, as the endpoint's return type asks; a POST that returns a list
 * is a query and answers the stored list.</li>
 * <li>DELETE removes the item (by the id in the path or query) or the document.</li>
 * </ul>
 * An endpoint ending in a path parameter finds its item in, writes and deletes in its parent
 * path's list;
 * Links names the collection where the app writes and reads under different paths.
 * Start: {@code java -cp CLASSPATH backend.BackendServer PORT DATA_DIR}.
 */
public final class BackendServer {
    private final HttpServer server;
    private final DocumentStore store;
    private final Endpoints endpoints;
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswered;

    /** Starts on the loopback address; port 0 takes a free one. */
    public BackendServer(int port, File dataFolder) throws IOException, ClassNotFoundException {
        store = new DocumentStore(dataFolder);
        endpoints = new Endpoints();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's Retrofit service takes, ending in '/'. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Whether no request is being answered and none was answered in the last millis. */
    public boolean quiet(long millis) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: backend.BackendServer PORT DATA_DIR");
            System.exit(2);
        }
        BackendServer backend = new BackendServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Backend stand-in at " + backend.url() + ", data in " + new File(args[1]).getAbsolutePath());
    }

    /** A request the store has nothing for; its text becomes the answer's message. */
    private static final class Missing extends Exception {
        Missing(String message) {
            super(message);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            respond(exchange);
        } finally {
            lastAnswered = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private void respond(HttpExchange exchange) throws IOException {
        JsonObject response = new JsonObject();
        try {
            JsonElement data = answer(exchange.getRequestMethod(), Endpoints.segments(exchange.getRequestURI().getPath()),
                    query(exchange.getRequestURI().getRawQuery()), body(exchange));
            response.addProperty("code", "200");
            response.add("data", data);
        } catch (Missing e) {
            response.addProperty("code", "404");
            response.addProperty("message", e.getMessage());
        }
        byte[] bytes = new Gson().toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String method, String[] path, Map<String, String> query, JsonElement body)
            throws IOException, Missing {
        String concrete = String.join("/", path);
        if (Arrays.asList(path).contains("..")) throw new Missing("No such path: " + concrete);
        Endpoints.Endpoint endpoint = endpoints.match(method, path);
        Endpoints.Answer answer = endpoint == null ? Endpoints.Answer.ITEM : endpoint.answer;
        String linked = endpoint == null ? null : Links.collection(endpoint.template, path);
        boolean byId = endpoint != null && endpoint.endsWithParameter();
        String last = byId ? path[path.length - 1] : null;
        String lastName = byId ? endpoint.parameter(path.length - 1) : "id";
        String parent = byId ? String.join("/", Arrays.copyOf(path, path.length - 1)) : concrete;

        if (method.equals("GET") || answer == Endpoints.Answer.LIST && !method.equals("DELETE")) {
            String key = linked != null ? linked
                    : answer == Endpoints.Answer.LIST || store.get(concrete) != null ? concrete : parent;
            if (key.equals(concrete)) last = null;
            JsonElement stored = store.get(key);
            if (answer == Endpoints.Answer.LIST) return stored == null ? new JsonArray() : page(stored, query);
            if (stored == null) throw new Missing("Nothing stored for " + concrete);
            return stored.isJsonArray() ? item(stored.getAsJsonArray(), lastName, last, query) : stored;
        }
        String key = linked != null ? linked : parent;
        if (method.equals("DELETE")) {
            JsonElement removed = store.remove(key, last != null ? last : query.get("id"));
            if (removed == null) throw new Missing("Nothing stored for " + concrete);
            return removed;
        }
        if (body != null && !body.isJsonObject()) {
            store.put(key, body);
            return body;
        }
        JsonObject item = body != null ? body.getAsJsonObject() : parameters(endpoint, path, query);
        JsonObject stored = store.upsert(key, item, last);
        if (answer == Endpoints.Answer.BOOLEAN) return new JsonPrimitive(true);
        if (answer != Endpoints.Answer.ID) return stored;
        String id = stored.get("id").getAsString();
        return id.matches("-?\\d{1,18}") ? new JsonPrimitive(Long.parseLong(id)) : new JsonPrimitive(id);
    }

    /** The list element chosen by the path's last parameter, else by an id in the query, else the latest. */
    private static JsonElement item(JsonArray list, String field, String id, Map<String, String> query) throws Missing {
        if (id != null) return found(DocumentStore.find(list, field, id), id);
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            if (parameter.getKey().equals("id") || parameter.getKey().endsWith("Id")) {
                return found(DocumentStore.find(list, parameter.getKey(), parameter.getValue()), parameter.getValue());
            }
        }
        return found(list.size() == 0 ? null : list.get(list.size() - 1), "");
    }

    private static JsonElement found(JsonElement element, String id) throws Missing {
        if (element == null) throw new Missing("Nothing stored with id " + id);
        return element;
    }

    /** The part of a stored list that offset and limit ask for; a document is answered whole. */
    private static JsonElement page(JsonElement stored, Map<String, String> query) {
        if (!stored.isJsonArray()) return stored;
        JsonArray list = stored.getAsJsonArray();
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        int end = query.containsKey("limit") ? Math.min(list.size(), offset + Integer.parseInt(query.get("limit"))) : list.size();
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < end; i++) page.add(list.get(i));
        return page;
    }

    /** A write with no body stores its path and query parameters, by name. */
    private static JsonObject parameters(Endpoints.Endpoint endpoint, String[] path, Map<String, String> query) {
        JsonObject item = new JsonObject();
        for (int i = 0; endpoint != null && i < path.length; i++) {
            if (endpoint.parameter(i) != null) item.addProperty(endpoint.parameter(i), path[i]);
        }
        for (Map.Entry<String, String> parameter : query.entrySet()) item.addProperty(parameter.getKey(), parameter.getValue());
        return item;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            query.put(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return query;
    }

    /** A JSON body, parsed; any other body (multipart, none) is null. */
    private static JsonElement body(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        if (type == null || !type.contains("json") || bytes.size() == 0) return null;
        JsonElement body = new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        return body.isJsonNull() ? null : body;
    }
}
