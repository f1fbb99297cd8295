package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend, which can't be had here: an HTTP server on loopback that
 * answers the paths the app's Retrofit interfaces declare, and the URLs it builds, from a JSON
 * document store (DocumentStore) loaded from a data folder, and keeps what the app writes there.
 * Every answer is a BaseResponse {code, message, data}; a message means failure.
 * <ul>
 * <li>GET, and a POST that asks (Endpoints: a search, a query, a recognition, a certification's
 * start), answer the document or list stored for the path and keep nothing: a list is paged by
 * offset/limit (nothing stored is an empty list); an item is chosen from a list by the id in the
 * path, query or body.</li>
 * <li>Other POSTs and PUTs store the body (each element of a list body; with none, or a bare
 * string, the request's parameters) with an id, and answer the document served for the path's
 * answer ("PATH.answer") where there is one, else the stored item, its id, true, the path's list,
 * or the item as a map, as the endpoint's return type asks.</li>
 * <li>A multipart upload keeps each file in the data folder and answers its key (and URL).</li>
 * <li>DELETE removes the item (by the id in the path or query) or the document.</li>
 * <li>A GET for a file no endpoint declares (a name with an extension) answers the data folder's
 * file itself, or HTTP 404.</li>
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
    private final List<String> received = new CopyOnWriteArrayList<>();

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

    /** The requests received so far, in order, each as its method, its URI as sent and its body (JSON) where it has one. */
    public List<String> received() {
        return received;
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
        Request request = Request.read(exchange);
        received.add(request.method + " " + exchange.getRequestURI() + (request.body == null ? "" : " " + request.body));
        Endpoints.Endpoint endpoint = endpoints.match(request);
        String name = request.path.length == 0 ? "" : request.path[request.path.length - 1];
        if (request.method.equals("GET") && endpoint == null && name.contains(".")) {
            File file = store.file(request.concrete());
            boolean found = file != null && file.isFile();
            String type = URLConnection.guessContentTypeFromName(name);
            send(exchange, found ? 200 : 404, type != null ? type : "application/octet-stream",
                    found ? Files.readAllBytes(file.toPath()) : new byte[0]);
            return;
        }
        JsonObject response = new JsonObject();
        try {
            JsonElement data = answer(request, endpoint);
            response.addProperty("code", "200");
            response.add("data", data);
        } catch (Missing e) {
            response.addProperty("code", "404");
            response.addProperty("message", e.getMessage());
        }
        send(exchange, 200, "application/json; charset=UTF-8", new Gson().toJson(response).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(Request request, Endpoints.Endpoint endpoint) throws IOException, Missing {
        String[] path = request.path;
        String concrete = request.concrete();
        if (Arrays.asList(path).contains("..")) throw new Missing("No such path: " + concrete);
        Endpoints.Answer answer = endpoint == null ? Endpoints.Answer.ITEM : endpoint.answer;
        String linked = endpoint == null || endpoint.template == null ? null : Links.collection(endpoint.template, path);
        boolean byId = endpoint != null && endpoint.endsWithParameter();
        String last = byId ? path[path.length - 1] : null;
        String lastName = byId ? endpoint.parameter(path.length - 1) : "id";
        String parent = byId ? String.join("/", Arrays.copyOf(path, path.length - 1)) : concrete;

        if (request.method.equals("GET") || endpoint != null && endpoint.asks) {
            String key = linked != null ? linked
                    : answer == Endpoints.Answer.LIST || store.get(concrete) != null ? concrete : parent;
            if (key.equals(concrete)) last = null;
            JsonElement stored = store.get(key);
            if (answer == Endpoints.Answer.LIST) return stored == null ? new JsonArray() : page(stored, request.values());
            if (stored == null) throw new Missing("Nothing stored for " + concrete);
            return stored.isJsonArray() ? item(stored.getAsJsonArray(), lastName, last, request.values()) : stored;
        }
        String key = linked != null ? linked : parent;
        if (request.method.equals("DELETE")) {
            JsonElement removed = store.remove(key, last != null ? last : request.query.get("id"));
            if (removed == null) throw new Missing("Nothing stored for " + concrete);
            return removed;
        }
        if (!request.files.isEmpty()) return uploaded(request, endpoint);
        List<JsonObject> stored = new ArrayList<>();
        for (JsonObject item : items(request, endpoint)) stored.add(store.upsert(key, item, last));
        JsonElement served = store.get(concrete + ".answer");
        if (served != null) return served;
        if (answer == Endpoints.Answer.LIST) return store.get(key);
        if (answer == Endpoints.Answer.BOOLEAN) return new JsonPrimitive(true);
        if (stored.isEmpty()) return JsonNull.INSTANCE;
        if (answer == Endpoints.Answer.MAP && endpoint.textMap) return plainValues(stored.get(0));
        if (answer != Endpoints.Answer.ID) return stored.get(0);
        String id = stored.get(0).get("id").getAsString();
        return id.matches("-?\\d{1,18}") ? new JsonPrimitive(Long.parseLong(id)) : new JsonPrimitive(id);
    }

    /** What a write stores: each object of its body; with no object body, its parameters (and a bare string body). */
    private static List<JsonObject> items(Request request, Endpoints.Endpoint endpoint) {
        List<JsonObject> items = new ArrayList<>();
        JsonElement body = request.body;
        if (body != null && body.isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray()) if (element.isJsonObject()) items.add(element.getAsJsonObject());
        } else if (body != null && body.isJsonObject()) {
            items.add(body.getAsJsonObject());
        } else {
            JsonObject item = parameters(endpoint, request.path, request.query);
            if (body != null && !body.getAsString().isEmpty()) item.add("body", body);
            items.add(item);
        }
        return items;
    }

    /** Keeps each file sent in the data folder, under the upload's path, and describes it as the endpoint's answer reads it. */
    private JsonElement uploaded(Request request, Endpoints.Endpoint endpoint) throws IOException {
        JsonArray described = new JsonArray();
        for (Request.File file : request.files) {
            String name = file.name.replaceAll(".*[/\\\\]|[^\\w.-]", "");
            String key = request.concrete() + "/" + store.newId() + "/" + (name.isEmpty() ? "file" : name);
            store.keep(key, file.bytes);
            JsonObject description = new JsonObject();
            for (String field : endpoint == null ? Arrays.asList("key", "url") : Endpoints.fieldNames(endpoint.element)) {
                if (field.toLowerCase().endsWith("key")) description.addProperty(field, key);
                if (field.toLowerCase().endsWith("url")) description.addProperty(field, url() + key);
            }
            described.add(description);
        }
        return endpoint != null && endpoint.answer != Endpoints.Answer.LIST ? described.get(0) : described;
    }

    /** A document's plain values as text, as a map of text reads it. */
    private static JsonObject plainValues(JsonObject document) {
        JsonObject values = new JsonObject();
        for (Map.Entry<String, JsonElement> field : document.entrySet()) {
            if (field.getValue().isJsonPrimitive()) values.addProperty(field.getKey(), field.getValue().getAsString());
        }
        return values;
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
}
