// Stand-in for the Firebase Realtime Database snapshot: a copy of one node of the tree. Children
// come in the real client's key order (integer keys by value first, then the rest as strings);
// getValue maps the node through Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    static String[] keys(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    public DataSnapshot child(String path) {
        DataSnapshot snapshot = this;
        for (String name : keys(path)) {
            JsonElement node = snapshot.value != null && snapshot.value.isJsonObject()
                    ? snapshot.value.getAsJsonObject().get(name) : null;
            snapshot = new DataSnapshot(name, node);
        }
        return snapshot;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet())
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
        }
        children.sort((a, b) -> compareKeys(a.key, b.key));
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson sets fields directly. The real client maps through public getters, setters or
        // fields and needs a no-argument constructor, so a class without these still reads here.
        return value == null || value.isJsonNull() ? null : new Gson().fromJson(value, valueType);
    }

    private static int compareKeys(String a, String b) {
        Integer x = asInteger(a), y = asInteger(b);
        if (x != null && y != null)
            return x.compareTo(y);
        if (x != null || y != null)
            return x != null ? -1 : 1;
        return a.compareTo(b);
    }

    private static Integer asInteger(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
