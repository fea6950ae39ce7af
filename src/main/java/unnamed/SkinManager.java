package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's skin: the main and sub colours and other values of the org's theme. An Editor
 * collects changes and apply() takes them in at once.
 */
public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private volatile int version;
    private volatile boolean prepared;

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    /** Makes the skin ready to take values. */
    public void prepare() {
        prepared = true;
    }

    public String get(String key) {
        return values.get(key);
    }

    public Editor edit() {
        return new Editor();
    }

    /** Marks the applied values as the skin to show; each refresh is a new version. */
    public void refresh() {
        version++;
    }

    public int getVersion() {
        return version;
    }

    /** Changes to the skin, taken in by apply(). */
    public class Editor {
        private final Map<String, String> changes = new HashMap<>();

        public Editor setMainColor(String color) {
            return put("main_color", color);
        }

        public Editor setSubColor(String color) {
            return put("sub_color", color);
        }

        public Editor put(String key, String value) {
            changes.put(key, value);
            return this;
        }

        public void apply() {
            for (Map.Entry<String, String> e : changes.entrySet()) {
                if (e.getValue() == null) {
                    values.remove(e.getKey());
                } else {
                    values.put(e.getKey(), e.getValue());
                }
            }
        }
    }

    private final java.util.Set<com.alibaba.android.dingtalkui.skin.IDtSkinView> skinViews = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** The views that draw themselves in the skin. */
    public synchronized void register(com.alibaba.android.dingtalkui.skin.IDtSkinView view) {
        skinViews.add(view);
    }

    public synchronized void unregister(com.alibaba.android.dingtalkui.skin.IDtSkinView view) {
        skinViews.remove(view);
    }

    /** The skin is set up and has values to draw with. */
    public boolean isSkinSupported() {
        return prepared && !values.isEmpty();
    }
}
