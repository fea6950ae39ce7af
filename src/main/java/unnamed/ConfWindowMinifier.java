package unnamed;

import android.app.Activity;

/** Minifies a meeting's page: the page goes to the background while the meeting goes on. */
public class ConfWindowMinifier {
    private final Activity activity;

    public ConfWindowMinifier(Activity activity) {
        this.activity = activity;
    }

    public void minify() {
        if (activity != null) {
            activity.moveTaskToBack(true);
        }
    }
}
