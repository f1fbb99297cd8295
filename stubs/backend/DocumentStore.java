package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in for the app's backend (see BackendServer): a JSON document store. Each
 * key (an API path such as "bdc/users/address") holds one document or one list of documents; it
 * is read from the file "KEY.json" under the data folder when first asked for, and written back
 * there on each change.
 */
final class DocumentStore {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().serializeNulls().create();

    private final File folder;
    private final Map<String, JsonElement> documents = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    DocumentStore(File folder) {
        this.folder = folder;
    }

    /** The document under key, read from its file the first time. */
    synchronized JsonElement get(String key) throws IOException {
        JsonElement document = documents.get(key);
        File file = new File(folder, key + ".json");
        if (document == null && file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                document = new JsonParser().parse(reader);
            }
            documents.put(key, document);
        }
        return document;
    }

    /**
     * Stores an object into the list under key (a document stored there is replaced): it merges
     * into the element with its id, else is added with an id of its own. Answers the stored object.
     */
    synchronized JsonObject upsert(String key, JsonObject item, String id) throws IOException {
        if (!item.has("id") || item.get("id").isJsonNull()) {
            item.addProperty("id", id != null ? id : newId());
        }
        JsonElement stored = get(key);
        if (stored != null && stored.isJsonObject()) {
            documents.put(key, item);
        } else {
            JsonArray list = stored != null && stored.isJsonArray() ? stored.getAsJsonArray() : new JsonArray();
            JsonObject existing = find(list, "id", item.get("id").getAsString());
            if (existing == null) {
                list.add(item);
            } else {
                for (Map.Entry<String, JsonElement> field : item.entrySet()) existing.add(field.getKey(), field.getValue());
                item = existing;
            }
            documents.put(key, list);
        }
        save(key);
        return item;
    }

    /** A new id, greater than every one given before. */
    String newId() {
        return String.valueOf(nextId.incrementAndGet());
    }

    /** The data folder's file at path (a file kept as it came, not a document); null for a path out of the folder. */
    File file(String path) {
        return Arrays.asList(path.split("/")).contains("..") ? null : new File(folder, path);
    }

    /** Keeps bytes (an uploaded file) as the data folder's file at path. */
    synchronized void keep(String path, byte[] bytes) throws IOException {
        write(new File(folder, path), out -> out.write(bytes));
    }

    /** Removes the list element with this id, or (id null) the whole document; answers what went. */
    synchronized JsonElement remove(String key, String id) throws IOException {
        JsonElement stored = get(key);
        JsonElement removed = null;
        if (id != null && stored != null && stored.isJsonArray()) {
            removed = find(stored.getAsJsonArray(), "id", id);
            stored.getAsJsonArray().remove(removed);
        } else if (id == null) {
            removed = documents.remove(key);
        }
        if (removed != null) save(key);
        return removed;
    }

    /** The element of list whose field (or id) equals value; null if none. */
    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            if (!element.isJsonObject()) continue;
            JsonObject object = element.getAsJsonObject();
            if (matches(object.get(field), value) || matches(object.get("id"), value)) return object;
        }
        return null;
    }

    private static boolean matches(JsonElement element, String value) {
        return element != null && element.isJsonPrimitive() && element.getAsString().equals(value);
    }

    private void save(String key) throws IOException {
        File file = new File(folder, key + ".json");
        JsonElement document = documents.get(key);
        if (document == null) {
            Files.deleteIfExists(file.toPath());
            return;
        }
        write(file, out -> {
            Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
            GSON.toJson(document, writer);
            writer.flush();
        });
    }

    private interface Content {
        void writeTo(OutputStream out) throws IOException;
    }

    private static void write(File file, Content content) throws IOException {
        file.getParentFile().mkdirs();
        // Written beside the file, then moved over it, so that a reader sees the old or the new file whole.
        File written = File.createTempFile(file.getName(), ".part", file.getParentFile());
        try (OutputStream out = Files.newOutputStream(written.toPath())) {
            content.writeTo(out);
        }
        Files.move(written.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
