/*
 * Process-wide singleton that tracks network connectivity and the per-user database name used by
 * offline tasks, and forwards connect and disconnect events to OfflineTaskExecutor. init registers
 * the network listener at most once, guarded by the listenerRegistered flag under the instance
 * lock. switchUser resets the executor and recomputes the database name. getExecutor lazily builds
 * a shared two-thread pool.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.offline.OfflineTaskExecutor;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.NetworkListener;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class OfflineTaskManager {
    public static OfflineTaskManager instance;
    public boolean listenerRegistered = false;
    public boolean connected = false;
    public String dbName = null;
    public Executor executor = null;

    private OfflineTaskManager() {}

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two racing threads from each building one.
     */
    public static OfflineTaskManager getInstance() {
        if (instance == null) {
            synchronized (OfflineTaskManager.class) {
                if (instance == null) {
                    instance = new OfflineTaskManager();
                }
            }
        }

        return instance;
    }

    public Executor getExecutor() {
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(2);
            }
        }

        return executor;
    }

    public synchronized void init() {
        if (!listenerRegistered) {
            registerNetworkListener();
            listenerRegistered = true;
        }
    }

    /**
     * 切换用户时，设置最新的db name
     */
    public void switchUser(String uid) {
        OfflineTaskExecutor.getInstance().reset();

        if (TextUtils.isEmpty(uid)) {
            dbName = null;
        } else {
            // The name is the MD5 of "OfflineTask" joined to the uid, plus ".db", so each uid maps
            // to its own database file; an empty or null uid leaves no name at all.
            dbName = Md5Utils.md5(StringUtils4.concat("OfflineTask", uid)) + ".db";
        }

    }

    public String getDbName() {
        return dbName;
    }

    public boolean isConnected() {
        return connected;
    }

    public final void registerNetworkListener() {
        LWP.addNetworkListener(new NetworkListener.NetworkListenerAdapter() {
            @Override
            public void onConnected() {
                // Set from the network callback, so isConnected reports the latest connect or
                // disconnect event delivered by LWP.
                connected = true;
                OfflineTaskExecutor.getInstance().onNetworkConnected();
            }

            @Override
            public void onDisconnected(Exception e) {
                connected = false;
                OfflineTaskExecutor.getInstance().onNetworkDisconnected();
            }
        });
    }

    public static final String TAG = "a9b";
}
