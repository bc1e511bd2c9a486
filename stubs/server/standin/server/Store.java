/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the state, collections of JSON
 * objects with ids, loaded from the seed file, and the uploaded files.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * In-memory state: named collections ("organizations", "workers", "codes", ...) of JSON objects,
 * each with a numeric "id", in insertion order; plus uploaded files by stored path. The seed file
 * is a JSON object whose members are arrays of objects, one per collection; the files in the folder
 * {@link #SERVED_FILES} beside it are served too.
 * Objects handed out are the live ones: change them under the store's lock (the server runs
 * every request under it).
 */
public class Store {

    /** System property naming the seed file. */
    public static final String SEED_PROPERTY = "standin.seed";
    /** The seed file relative to the working directory when the property is not set. */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    /** The folder beside the seed whose files are served at their paths in it (the seed's pictures, pages). */
    public static final String SERVED_FILES = "files";

    private final Path seed;
    private final Map<String, LinkedHashMap<Long, JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private String address = "";

    public Store(Path seed) {
        this.seed = seed;
        reset();
    }

    /** The seed file named by -Dstandin.seed, else stubs/server/seed.json under the working directory. */
    public static Path defaultSeed() {
        String property = System.getProperty(SEED_PROPERTY);
        return Paths.get(property != null && !property.isEmpty() ? property : DEFAULT_SEED).toAbsolutePath();
    }

    public Path seed() {
        return seed;
    }

    /** Forgets everything and loads the seed file again. */
    public synchronized void reset() {
        collections.clear();
        files.clear();
        String text;
        try {
            text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read seed " + seed
                    + " (set -D" + SEED_PROPERTY + "=<file>)", e);
        }
        JsonObject root = new JsonParser().parse(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                if (item.isJsonObject()) {
                    add(e.getKey(), item.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    private LinkedHashMap<Long, JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** The names of the collections that hold or held objects. */
    public synchronized List<String> collections() {
        return new ArrayList<>(collections.keySet());
    }

    /** The object with that id, or null. */
    public synchronized JsonObject get(String collection, long id) {
        return collection(collection).get(id);
    }

    /** All objects of a collection, in insertion order (a copy of the list, live objects). */
    public synchronized List<JsonObject> all(String collection) {
        return new ArrayList<>(collection(collection).values());
    }

    public synchronized int size(String collection) {
        return collection(collection).size();
    }

    public synchronized List<JsonObject> find(String collection, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : collection(collection).values()) {
            if (test.test(o)) {
                found.add(o);
            }
        }
        return found;
    }

    /** The first object whose field, read as text, equals value (numbers compare by value), or null. */
    public synchronized JsonObject findFirst(String collection, String field, Object value) {
        for (JsonObject o : collection(collection).values()) {
            if (matches(o, field, value)) {
                return o;
            }
        }
        return null;
    }

    /** All objects whose field equals value, as findFirst compares. */
    public synchronized List<JsonObject> findAll(String collection, String field, Object value) {
        return find(collection, o -> matches(o, field, value));
    }

    /** Whether the object's field, read as text, equals value (numbers compare by value). */
    public static boolean matches(JsonObject o, String field, Object value) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) {
            return value == null;
        }
        if (value == null || !e.isJsonPrimitive()) {
            return false;
        }
        if (e.getAsJsonPrimitive().isNumber() || value instanceof Number) {
            try {
                return Double.parseDouble(e.getAsString()) == Double.parseDouble(value.toString());
            } catch (NumberFormatException ex) {
                return false;
            }
        }
        return e.getAsString().equals(value.toString());
    }

    /** Adds the object, giving it the next free id when it has none; returns it. */
    public synchronized JsonObject add(String collection, JsonObject object) {
        LinkedHashMap<Long, JsonObject> c = collection(collection);
        long id;
        if (object.has("id") && !object.get("id").isJsonNull()) {
            id = object.get("id").getAsLong();
        } else {
            id = nextId(collection);
            object.addProperty("id", id);
        }
        c.put(id, object);
        return object;
    }

    /** One more than the highest id in the collection (1 when empty). */
    public synchronized long nextId(String collection) {
        long max = 0;
        for (Long id : collection(collection).keySet()) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    public synchronized JsonObject remove(String collection, long id) {
        return collection(collection).remove(id);
    }

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The bytes kept under the path, else those of the file at that path in files/ beside the seed, or null. */
    public synchronized byte[] file(String path) {
        byte[] kept = files.get(path);
        if (kept != null) {
            return kept;
        }
        Path served = seed.resolveSibling(SERVED_FILES).resolve(path);
        if (!Files.isRegularFile(served)) {
            return null;
        }
        try {
            return Files.readAllBytes(served);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read " + served, e);
        }
    }

    /** Where the server answers (http://127.0.0.1:PORT/), set when it starts listening. */
    public synchronized String address() {
        return address;
    }

    synchronized void address(String address) {
        this.address = address;
    }

    public synchronized Map<String, byte[]> files() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(files));
    }

    /** The collection as a JSON array (deep copies), for looking at the state. */
    public synchronized JsonArray dump(String collection) {
        JsonArray array = new JsonArray();
        for (JsonObject o : collection(collection).values()) {
            array.add(o.deepCopy());
        }
        return array;
    }

    // Small readers for the handlers.

    public static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    public static long orZero(Long value) {
        return value == null ? 0 : value;
    }

    public static Long number(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return null;
        }
        try {
            return (long) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return null;
        }
    }
}
