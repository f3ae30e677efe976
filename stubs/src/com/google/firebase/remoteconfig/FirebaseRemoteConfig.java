// Replacement for Firebase Remote Config: defaults come from the <defaultsMap> XML resource,
// fetched values from <stubs.data>/remote_config.json (a flat JSON object of key -> value).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;
import org.xmlpull.v1.XmlPullParser;
import stubs.StubsData;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private volatile Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored and every fetch rereads the file, whereas Firebase applies
        // them, including the minimum fetch interval that throttles fetches.
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser xml = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
                if (e == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (e == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = xml.getText();
                    else if ("value".equals(tag)) value = xml.getText();
                } else if (e == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) read.put(key, value == null ? "" : value);
                    if ("entry".equals(xml.getName())) key = value = null;
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** Reads the fetched values in the background and activates them; fails when the file can't be read. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(ForkJoinPool.commonPool(), () -> {
            Map<String, String> fetched = new HashMap<>();
            try (Reader reader = new FileReader(StubsData.file("remote_config.json"))) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    // A nested object or array as a value throws, which fails the task.
                    fetched.put(e.getKey(), e.getValue().getAsString());
                }
            }
            boolean changed = !fetched.equals(activated);
            // Activated values live only in memory for this process, unlike Firebase, which keeps
            // them across launches.
            activated = fetched;
            return changed;
        });
    }

    /** The activated value, else the default, else 0 (a value that is no number counts as absent). */
    public long getLong(String key) {
        Long value = asLong(activated.get(key));
        if (value == null) {
            synchronized (defaults) {
                value = asLong(defaults.get(key));
            }
        }
        return value == null ? 0L : value;
    }

    private static Long asLong(String value) {
        try {
            return value == null ? null : Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
