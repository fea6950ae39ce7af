// Stand-in for Play Core's fake split-install manager (outside code, the app store's testing kit, not
// served by a registry; the SDK's short name a, here a_2): it keeps the installed and the pending
// modules, and the modules, bytes and status of its session, as the install flow sets them. No app
// store stands behind it.
package com.google.android.play.core.splitinstall.testing;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** The session's status once its modules are installed. */
    public static final int INSTALLED = 5;

    public final List<Object> installedModules = new ArrayList<>();
    public final List<Object> pendingModules = new ArrayList<>();
    public final List<Object> sessionModules = new ArrayList<>();
    public long bytesDownloaded;
    public long totalBytes;
    public int status;

    public static List h(a_2 manager) {
        return manager.installedModules;
    }

    public static List i(a_2 manager) {
        return manager.pendingModules;
    }

    /** The session's bytes: downloaded, of total. */
    public static void j(a_2 manager, long bytesDownloaded, long totalBytes) {
        manager.bytesDownloaded = bytesDownloaded;
        manager.totalBytes = totalBytes;
    }

    /** The session is done: the requested modules are installed, the pending ones among them. */
    public static void k(a_2 manager, List requested, List installed, List pending, long totalBytes) {
        manager.pendingModules.removeAll(pending);
        manager.installedModules.addAll(pending);
        manager.sessionModules.clear();
        manager.sessionModules.addAll(requested);
        j(manager, totalBytes, totalBytes);
        manager.status = INSTALLED;
    }

    public static void l(a_2 manager, int state) {
        manager.status = state;
    }
}
