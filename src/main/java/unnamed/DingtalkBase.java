package unnamed;

import android.app.Application;

/** The base module: the application that the app's start handed over. */
public final class DingtalkBase {
    private static final DingtalkBase INSTANCE = new DingtalkBase();

    private DingtalkBase() {
    }

    public static DingtalkBase getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AppContextHolder.getInstance().getApplication();
    }
}
