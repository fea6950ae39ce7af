/*
 * Captures module lists, a byte total and a cancel flag at construction, then forwards them to
 * static helpers on a_2 when its three interface callbacks fire. No callback changes the captured
 * fields, so each call works from the values present at construction.
 */
package unnamed;

import com.google.android.play.core.splitinstall.d;
import com.google.android.play.core.splitinstall.testing.a_2;

import java.util.List;

public final class PendingInstallCallback implements d {

    public final a_2 fakeManager;
    public final List installedModules;
    public final List pendingModules;
    public final long totalBytes;
    public final boolean cancelled;
    public final List requestedModules;

    public PendingInstallCallback(
            a_2 fakeManager,
            List installedModules,
            List pendingModules,
            long totalBytes,
            boolean cancelled,
            List requestedModules) {
        this.fakeManager = fakeManager;
        this.installedModules = installedModules;
        this.pendingModules = pendingModules;
        this.totalBytes = totalBytes;
        this.cancelled = cancelled;
        this.requestedModules = requestedModules;
    }

    @Override
    public final void a() {
        // The captured installed and pending lists are appended to the collections returned by
        // a_2.h and a_2.i, so repeated calls add duplicates.
        a_2.h(fakeManager).addAll(installedModules);
        a_2.i(fakeManager).addAll(pendingModules);
        // totalBytes is passed as both numeric arguments.
        a_2.j(fakeManager, totalBytes, totalBytes);
    }

    @Override
    public final void b() {
        // When the callback was built with cancelled true, b() does nothing.
        if (!cancelled) {
            a_2.k(fakeManager, requestedModules, installedModules, pendingModules, totalBytes);
        }
    }

    @Override
    public final void c(int state) {
        // The state code passes through unchanged.
        a_2.l(fakeManager, state);
    }
}
