/*
 * Keeps one helper per meeting session in a WeakHashMap, so a helper holding the page's container
 * and content host can be dropped once its session is no longer referenced elsewhere. Callers set
 * the two views, read them back, and call release to clear them.
 */
package unnamed;

import android.view.ViewGroup;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Map;
import java.util.WeakHashMap;

/** The running page's views that the meeting's widgets attach to (its container and content host), while the page is started. */
public final class ConfBindingHelper {
    /**
     * Lookups match sessions by their equals and hashCode. Only getInstance is synchronised; the
     * view setters and getters are not.
     */
    private static final Map<IConfSession, ConfBindingHelper> HELPERS = new WeakHashMap<>();
    private ViewGroup container;
    private ViewGroup contentHost;

    private ConfBindingHelper() {
    }

    /**
     * A null session gives null rather than a helper. Otherwise the same helper comes back for the
     * same session until that session is collected.
     */
    public static synchronized ConfBindingHelper getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        ConfBindingHelper helper = HELPERS.get(session);
        if (helper == null) {
            helper = new ConfBindingHelper();
            HELPERS.put(session, helper);
        }
        return helper;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContentHost() {
        return contentHost;
    }

    public void setContentHost(ViewGroup contentHost) {
        this.contentHost = contentHost;
    }

    /** Lets the views go. */
    public void release() {
        container = null;
        contentHost = null;
    }
}
