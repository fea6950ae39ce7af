/*
 * Defines shortcut 105 with titles and an icon read from string resources. Opening it launches the
 * shortcut and reports the click together with its current state.
 */
package unnamed;

import android.app.Activity;

public class LaterHandleShortcut extends ShortcutBase {

    @Override
    public ShortcutTitles getTitles() {
        ShortcutTitles titles = new ShortcutTitles();
        // Chained assignment: title and multiTypeTitle get the same string.
        titles.multiTypeTitle = titles.title = StringResUtils.getString(StringRes4.dt_conversation_shortcut_laterhandle_mutil_type_title);
        titles.highlightTitle = StringResUtils.getString(StringRes4.dt_conversation_shortcut_laterhandle_highlight_title);
        titles.normalTitle = StringResUtils.getString(StringRes4.dt_conversation_shortcut_laterhandle_normal_title);
        return titles;
    }

    @Override
    public String getIcon() {
        return StringResUtils.getString(StringRes4.icon_later_shortway_line);
    }

    @Override
    public void openShortcut(Activity activity) {
        ShortcutLauncher.open(activity, getShortcutId());
        // 105L matches the id passed to super in the constructor.
        ShortcutStats.reportClick(105L, getState());
    }
    public LaterHandleShortcut() {
        super(105L);
    }

    @Override
    public int getState() {
        // 1 when ShortcutManager holds this shortcut id, otherwise 0.
        return ShortcutManager.getInstance().contains(getShortcutId()) ? 1 : 0;
    }
}
