package unnamed;

import android.app.Activity;

/**
 * A shortcut at the top of the conversation list, by its id.
 */
public abstract class ShortcutBase {
    private final long shortcutId;

    public ShortcutBase(long shortcutId) {
        this.shortcutId = shortcutId;
    }

    public long getShortcutId() {
        return shortcutId;
    }

    public abstract ShortcutTitles getTitles();

    public abstract String getIcon();

    public abstract void openShortcut(Activity activity);

    /** 1 when the user has the shortcut in the list, else 0. */
    public abstract int getState();
}
