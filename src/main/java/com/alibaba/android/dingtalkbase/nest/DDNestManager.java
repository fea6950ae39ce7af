package com.alibaba.android.dingtalkbase.nest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's Nest engine: one instance, started once, that builds its registered modules with the
 * instance's handle. The engine's native core is not in this build; its modules' stand-ins run in
 * process, and the instance's handle is 1.
 */
public final class DDNestManager {
    private static final DDNestManager INSTANCE = new DDNestManager();
    private static final long INSTANCE_HANDLE = 1L;
    private final List<NestModuleBase> modules = new CopyOnWriteArrayList<>();
    private volatile boolean prepared;
    private volatile long handle;

    private DDNestManager() {
    }

    public static DDNestManager getInstance() {
        return INSTANCE;
    }

    /** Readies the engine to start. */
    public void prepare() {
        prepared = true;
    }

    /** Starts the engine's instance once, after prepare, and builds each module registered so far. */
    public void ensureInitialized() {
        synchronized (this) {
            if (!prepared || handle != 0L) {
                return;
            }
            handle = INSTANCE_HANDLE;
            for (NestModuleBase module : modules) {
                module.initModule(handle);
            }
        }
    }

    public boolean isNestAvailable() {
        return handle != 0L;
    }

    public synchronized void registerModule(NestModuleBase module) {
        if (module == null || modules.contains(module)) {
            return;
        }
        modules.add(module);
        if (handle != 0L) {
            module.initModule(handle);
        }
    }
}
