package unnamed;

import android.app.Activity;

/** The activity that a screen-less sign-in runs for. */
public class ActivityContext {
    public final Activity activity;

    public ActivityContext(Activity activity) {
        this.activity = activity;
    }
}
