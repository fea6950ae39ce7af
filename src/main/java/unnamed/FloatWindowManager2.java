package unnamed;

import android.content.Context;

/** Keeps which float window the app shows over other apps (by its type), if any. */
public final class FloatWindowManager2 {
    private static FloatWindowManager2 instance;

    private int shownType;

    private FloatWindowManager2() {
    }

    public static synchronized FloatWindowManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindowManager2();
        }
        return instance;
    }

    public synchronized void show(int type) {
        shownType = type;
    }

    public synchronized void hide() {
        shownType = 0;
    }
}
