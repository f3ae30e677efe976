// Replacement for Play asset delivery's AssetPackManager: a pack is the folder
// <stubs.data>/assetpacks/<pack>/. fetch reports DOWNLOADING then COMPLETED on the main thread
// (FAILED when the folder is missing), and the pack has a location once its COMPLETED state is out.
package com.google.android.play.core.assetpacks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.StubsData;

public class AssetPackManager {
    private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Pack state lives only in this instance's memory, so it is lost with the process and is not
     * shared with other managers, unlike Play, where a completed pack stays installed across
     * launches.
     */
    private final Set<String> fetched = ConcurrentHashMap.newKeySet();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public Task<AssetPackStates> fetch(List<String> packNames) {
        for (String name : packNames) {
            File dir = packDir(name);
            if (dir.isDirectory()) {
                long size = FileUtils.sizeOfDirectory(dir);
                report(new AssetPackState(name, AssetPackStatus.DOWNLOADING, 0, size));
                report(new AssetPackState(name, AssetPackStatus.COMPLETED, size, size));
            } else {
                report(new AssetPackState(name, AssetPackStatus.FAILED, 0, 0));
            }
        }
        // The states are read before the posted reports run, so a pack fetched for the first time
        // is reported here as NOT_INSTALLED with 0 bytes.
        return getPackStates(packNames);
    }

    public AssetPackLocation getPackLocation(String packName) {
        File dir = packDir(packName);
        return fetched.contains(packName) && dir.isDirectory() ? new AssetPackLocation(dir.getAbsolutePath()) : null;
    }

    // Packs without a folder are left out of the states.
    public Task<AssetPackStates> getPackStates(List<String> packNames) {
        Map<String, AssetPackState> states = new HashMap<>();
        for (String name : packNames) {
            File dir = packDir(name);
            if (dir.isDirectory()) {
                long size = FileUtils.sizeOfDirectory(dir);
                boolean done = fetched.contains(name);
                states.put(name, new AssetPackState(name, done ? AssetPackStatus.COMPLETED : AssetPackStatus.NOT_INSTALLED, done ? size : 0, size));
            }
        }
        return Tasks.forResult(new AssetPackStates(states));
    }

    private void report(AssetPackState state) {
        mainHandler.post(() -> {
            if (state.status() == AssetPackStatus.COMPLETED) fetched.add(state.name());
            for (AssetPackStateUpdateListener listener : listeners) listener.onStateUpdate(state);
        });
    }

    private static File packDir(String name) {
        return StubsData.file("assetpacks/" + name);
    }
}
