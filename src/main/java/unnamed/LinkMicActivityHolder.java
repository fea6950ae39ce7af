package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The page that the viewer's link mic shows its dialogs over, while one links. */
public final class LinkMicActivityHolder {
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    private LinkMicActivityHolder() {
    }

    public static void setActivity(Activity page) {
        activity = new WeakReference<>(page);
    }

    public static Activity getActivity() {
        return activity.get();
    }
}
