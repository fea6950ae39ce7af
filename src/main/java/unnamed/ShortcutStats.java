package unnamed;

/**
 * Counts the taps on conversation shortcuts, with whether the shortcut was in the list.
 */
public class ShortcutStats {
    public static void reportClick(long shortcutId, int state) {
        CallbackWrapper.getInstance().uploadClickPropsWithSpmD("conversation_shortcut_" + shortcutId + "_" + state);
    }
}
