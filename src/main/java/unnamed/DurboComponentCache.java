package unnamed;

import com.alibaba.android.dingtalk.wave.card.durbo.IDurboComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The DinamicX components of a controller's Durbo cards kept for reuse, by template (name and
 * version): a card that is drawn again takes one of its template's components instead of building
 * a new one. Each template keeps at most MAX_PER_TEMPLATE.
 */
public class DurboComponentCache {
    public static final int MAX_PER_TEMPLATE = 8;
    private final HashMap<String, List<IDurboComponent>> components = new HashMap<>();

    private static String key(TemplateInfo templateInfo) {
        return templateInfo.getName() + "@" + templateInfo.getVersion();
    }

    /** Keeps the component for its template; false when the template keeps enough already. */
    public boolean canReuse(TemplateInfo templateInfo, IDurboComponent component) {
        List<IDurboComponent> kept = components.get(key(templateInfo));
        if (kept == null) {
            kept = new ArrayList<>();
            components.put(key(templateInfo), kept);
        }
        if (kept.contains(component)) {
            return true;
        }
        if (kept.size() >= MAX_PER_TEMPLATE) {
            return false;
        }
        kept.add(component);
        return true;
    }

    /** A kept component of the template, taken out of the cache, or null. */
    public IDurboComponent take(TemplateInfo templateInfo) {
        List<IDurboComponent> kept = components.get(key(templateInfo));
        return kept == null || kept.isEmpty() ? null : kept.remove(kept.size() - 1);
    }

    /** Releases every kept component. */
    public void release() {
        for (List<IDurboComponent> kept : components.values()) {
            for (IDurboComponent component : kept) {
                component.release();
            }
        }
        components.clear();
    }

    /** A kept component of the template, taken out of the cache, or null. */
    public IDurboComponent getComponent(TemplateInfo templateInfo) {
        return take(templateInfo);
    }
}
