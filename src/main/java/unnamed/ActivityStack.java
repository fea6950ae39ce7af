package unnamed;

import android.util.Log;
import android.view.View;

/** Records the clicks of the app's pages. */
public final class ActivityStack {
    private ActivityStack() {
    }

    public static void checkClick(View view) {
        Log.d("ActivityStack", "click " + view.getId());
    }
}
