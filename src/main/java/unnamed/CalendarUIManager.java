package unnamed;

import android.content.Context;

/** The calendar views' context and theme colours. */
public final class CalendarUIManager {
    private static final ThemeManager THEME = new ThemeManager();

    private CalendarUIManager() {
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static ThemeManager getThemeManager() {
        return THEME;
    }

    /** Colours of the current theme, from the app's resources. */
    public static final class ThemeManager {
        public int getColor(int id) {
            return getContext().getResources().getColor(id);
        }
    }
}
