// Stand-in for the Firebase Realtime Database client: one JSON tree per process, held in memory.
// When the system property firebase.database names a JSON file, the tree is loaded from it on
// first use; otherwise it starts empty. Writes go into the tree, so later reads see them.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final JsonObject root;

    private FirebaseDatabase(JsonObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            JsonObject root = new JsonObject();
            String file = System.getProperty("firebase.database");
            if (file != null) {
                try (Reader reader = new FileReader(file)) {
                    root = JsonParser.parseReader(reader).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
            instance = new FirebaseDatabase(root);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized DataSnapshot read(String path) {
        return new DataSnapshot(null, root.deepCopy()).child(path);
    }

    /** Puts value, as Gson writes it, at path; null removes the node. */
    synchronized void write(String path, Object value) {
        JsonElement json = value == null ? null : new Gson().toJsonTree(value);
        String[] keys = DataSnapshot.keys(path);
        if (keys.length == 0) {
            for (String key : new ArrayList<>(root.keySet()))
                root.remove(key);
            if (json != null)
                json.getAsJsonObject().entrySet().forEach(entry -> root.add(entry.getKey(), entry.getValue()));
            return;
        }
        JsonObject parent = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement child = parent.get(keys[i]);
            if (child == null || !child.isJsonObject()) {
                if (json == null)
                    return;
                child = new JsonObject();
                parent.add(keys[i], child);
            }
            parent = child.getAsJsonObject();
        }
        if (json == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            parent.add(keys[keys.length - 1], json);
        }
    }
}
