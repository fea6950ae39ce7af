/*
 * Hands out one MiniWidgetDXEngine per Context and counts who holds it. obtainEngine records the
 * user and creates the engine on first demand; releaseEngine drops both maps' entries once the
 * context's last user leaves. Both are synchronized, so the two maps change together.
 */
package unnamed;

import android.content.Context;

import com.alibaba.lightapp.runtime.dinamicx.miniwidget.MiniWidgetDXEngine;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** One mini-widget DinamicX engine per context, shared by its users and dropped when the last lets go. */
public final class MiniWidgetEngineManager {
    /**
     * WeakHashMap keys let an entry go once its Context is no longer strongly reachable, even
     * without a release.
     */
    private static final Map<Context, MiniWidgetDXEngine> ENGINES = new WeakHashMap<>();
    private static final Map<Context, Set<Object>> USERS = new WeakHashMap<>();

    private MiniWidgetEngineManager() {
    }

    public static synchronized MiniWidgetDXEngine obtainEngine(Context context, Object user) {
        USERS.computeIfAbsent(context, key -> new java.util.HashSet<>()).add(user);
        return ENGINES.computeIfAbsent(context, key -> new MiniWidgetDXEngine());
    }

    /**
     * For example, A and B obtain for ctx and get the same engine. A releases, so B keeps it. B
     * releases, so both entries go, and the next obtain builds a new engine. Releasing an unknown
     * user or context changes nothing.
     */
    public static synchronized void releaseEngine(Context context, Object user) {
        Set<Object> users = USERS.get(context);
        if (users != null && users.remove(user) && users.isEmpty()) {
            USERS.remove(context);
            ENGINES.remove(context);
        }
    }
}
