/*
 * Keeps one view per id in a process-wide singleton. Callers record a shown view under its id, ask
 * whether an id is recorded, and dismiss by id. Dismissing drops the entry and closes the view
 * when it is one of the two floating-window view types.
 */
package unnamed;

import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The floating DING cards on screen, by DING id: one is dismissed when its DING is handled. */
public final class FloatViewManager {
    private static final FloatViewManager INSTANCE = new FloatViewManager();
    private final Map<String, View> shown = new ConcurrentHashMap<>();

    private FloatViewManager() {
    }

    public static FloatViewManager getInstance() {
        return INSTANCE;
    }

    public void show(String dingId, View view) {
        shown.put(dingId, view);
    }

    public boolean isShowing(String dingId) {
        return dingId != null && shown.containsKey(dingId);
    }

    public void dismiss(String dingId) {
        // ConcurrentHashMap rejects null keys, so a null id is answered here without touching the
        // map.
        View view = dingId == null ? null : shown.remove(dingId);
        if (view instanceof com.alibaba.android.ding.widget.floatingwindow.FloatingWindowView) {
            ((com.alibaba.android.ding.widget.floatingwindow.FloatingWindowView) view).dismiss();
        } else if (view instanceof com.alibaba.android.ding.widget.floatingwindow.FloatingWindowViewV2) {
            ((com.alibaba.android.ding.widget.floatingwindow.FloatingWindowViewV2) view).dismiss();
        }
    }
}
