// Replacement for Firebase Realtime Database's DatabaseReference: a path in <stubs.data>/database.json,
// read on one background thread in the order asked (as Firebase's run loop); listeners are called on the
// main thread. A relative "file:" URL in the JSON is given resolved against the data folder.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import stubs.StubsData;

public class DatabaseReference {
    private static final Executor READS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "database-reads");
        t.setDaemon(true);
        return t;
    });
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> keys = new ArrayList<>(Arrays.asList(path));
        for (String key : pathString.split("/")) if (!key.isEmpty()) keys.add(key);
        return new DatabaseReference(keys.toArray(new String[0]));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        READS.execute(() -> {
            Object value;
            // Each call rereads and parses the whole file.
            try (Reader reader = new FileReader(StubsData.file("database.json"))) {
                value = toValue(JsonParser.parseReader(reader));
            } catch (Exception e) {
                // Any failure to read or parse the file reaches onCancelled here, whereas in
                // Firebase that callback reports a read refused by the server, such as a denied
                // permission.
                DatabaseError error = new DatabaseError(String.valueOf(e));
                main.post(() -> listener.onCancelled(error));
                return;
            }
            for (String key : path) {
                if (value instanceof Map) value = ((Map<?, ?>) value).get(key);
                else if (value instanceof List && key.matches("\\d+") && Integer.parseInt(key) < ((List<?>) value).size())
                    value = ((List<?>) value).get(Integer.parseInt(key));
                else value = null;
            }
            DataSnapshot snapshot = new DataSnapshot(value);
            main.post(() -> listener.onDataChange(snapshot));
        });
    }

    /** JSON as Firebase gives it: objects as maps, arrays as lists, whole numbers as Long. */
    private static Object toValue(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                Object value = toValue(e.getValue());
                if (value != null) map.put(e.getKey(), value);
            }
            return map.isEmpty() ? null : map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) list.add(toValue(e));
            return list;
        }
        if (json.getAsJsonPrimitive().isBoolean()) return json.getAsBoolean();
        if (json.getAsJsonPrimitive().isString()) {
            String s = json.getAsString();
            return s.startsWith("file:") && !s.startsWith("file:/") ? StubsData.file(s.substring(5)).toURI().toString() : s;
        }
        String number = json.getAsString();
        try {
            return Long.valueOf(number);
        } catch (NumberFormatException e) {
            return Double.valueOf(number);
        }
    }
}
