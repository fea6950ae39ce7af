package unnamed;

import android.app.Activity;

/** The activity in front, as the app's activity stack knows it. */
public final class TopActivityHolder {
    private static final TopActivityHolder INSTANCE = new TopActivityHolder();

    private TopActivityHolder() {
    }

    public static TopActivityHolder getInstance() {
        return INSTANCE;
    }

    public static Activity getTopActivity() {
        return ActivityStack.getTopActivity();
    }
}
