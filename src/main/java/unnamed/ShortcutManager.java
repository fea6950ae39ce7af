package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The shortcuts the user keeps at the top of the conversation list, by id.
 */
public class ShortcutManager {
    private static final ShortcutManager INSTANCE = new ShortcutManager();
    private final Set<Long> shortcuts = new CopyOnWriteArraySet<>();

    public static ShortcutManager getInstance() {
        return INSTANCE;
    }

    public boolean contains(long shortcutId) {
        return shortcuts.contains(shortcutId);
    }

    /** Adds a shortcut to the list or takes it out, as the user does in the list's settings. */
    public void setAdded(long shortcutId, boolean added) {
        if (added) {
            shortcuts.add(shortcutId);
        } else {
            shortcuts.remove(shortcutId);
        }
    }
}
