/*
 * In-memory map of notifications keyed by uuid, backed by a JSON list in SharedPreferences under a
 * key built from the AuthService open id. loadAsync reads and filters the stored list on a new
 * thread, and once loaded is set later loads return at once until clear resets it. In-memory
 * removals reach storage only through removeAndSave or saveAsync, and each save writes the whole
 * map from a fresh thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.android.rimet.notification.bean.NotificationObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.auth.AuthService;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public class NotificationCache {

    /**
     * Shared by all instances and opened in private mode when the class loads.
     */
    public static SharedPreferences prefs = new SharedPreferencesWrapper(AppContextHolder.getInstance().getContext().getSharedPreferences("local_push", Context.MODE_PRIVATE));

    public Map<String, NotificationObject> notifications = new ConcurrentHashMap<>();
    /**
     * Volatile so a load on a worker thread is visible to other threads; set in a finally block,
     * so an empty store or a parse failure still counts as loaded.
     */
    public volatile boolean loaded;


    /**
     * Writes every cached entry, not just changes; apply() commits to disk asynchronously.
     */
    private void saveToLocal() {
        Collection<NotificationObject> list = notifications.values();
        String json = JsonUtils3.toJson(list);
        prefs.edit().putString(getStorageKey(), json).apply();
        TraceLogger.log("NotificationCache", "save2Local:", json);
    }

    /**
     * Only memory is cleared; the stored JSON stays, and resetting loaded lets the next load read
     * it again.
     */
    public void clear() {
        notifications.clear();
        loaded = false;
    }

    public NotificationObject get(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        return notifications.get(uuid);
    }

    @WorkerThread
    public final void loadFromLocal(Callback<Void> callback) {
        // Already loaded: report success without rereading storage.
        if (loaded) {
            CallbackUtils.onSuccess(callback, null);
            return;
        }

        try {
            String json = prefs.getString(getStorageKey(), "");
            TraceLogger.log("NotificationCache", "load:", json);
            // These early returns still run the finally block, so the callback still gets success.
            if (TextUtils.isEmpty(json)) {
                return;
            }

            List<NotificationObject> list = JsonUtils3.parseArray(json, NotificationObject.class);
            if (CollectionUtils4.isEmpty(list)) {
                return;
            }

            // drop invalid entries and persist again if any were dropped
            boolean dirty = false;
            for (Iterator<NotificationObject> iterator = list.iterator(); iterator.hasNext(); ) {
                NotificationObject notification = iterator.next();
                // An entry is kept only if NotificationChecker accepts it and its uuid is
                // non-empty; anything else is dropped and marks the store dirty.
                if (!NotificationChecker.isInvalid(notification)) {
                    if (!TextUtils.isEmpty(notification.uuid)) {
                        notifications.put(notification.uuid, notification);
                        continue;
                    }
                }

                iterator.remove();
                dirty = true;
            }

            if (dirty) {
                // Rewrites storage from the map, which holds only the kept entries.
                saveAsync();
            }
        } finally {
            loaded = true;
            CallbackUtils.onSuccess(callback, null);
        }
    }

    public NotificationObject removeAndSave(String uuid) {
        // Saves only when something was removed; a null or empty uuid returns null without saving.
        NotificationObject result = remove(uuid);
        if (result != null) {
            saveAsync();
        }
        return result;
    }

    public NotificationObject remove(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        return notifications.remove(uuid);
    }

    private void loadInternal(Callback callback) {
        loadFromLocal(callback);
    }

    public Collection<NotificationObject> getAll() {
        // A live view of the map's values, so later changes show through it.
        return notifications.values();
    }

    @NotNull
    public final String getStorageKey() {
        // The key changes with the open id, so each account reads and writes its own entry.
        return StringUtils4.concat("local_push", "_", AuthService.getInstance().getOpenId());
    }

    public void loadAsync(Callback<Void> callback) {
        // Each call starts a new thread; saveAsync does the same.
        ActivityUtils.createThread("NotificationCache").start(() -> loadInternal(callback));
    }

    public void saveAsync() {
        ActivityUtils.createThread("NotificationCache").start(() -> saveToLocal());
    }
}
