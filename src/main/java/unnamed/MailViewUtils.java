package unnamed;

import android.app.Activity;
import android.view.View;

/** View helpers of the mail screens. */
public final class MailViewUtils {
    private MailViewUtils() {
    }

    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The height of the status bar, from the platform's dimension. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
