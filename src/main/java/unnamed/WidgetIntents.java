package unnamed;

import android.app.PendingIntent;

/** The intent that a logged-out widget opens: the app's start, where sign-in begins. */
public final class WidgetIntents {
    private WidgetIntents() {
    }

    public static PendingIntent getLoginIntent() {
        return PendingIntentFactory.create("login", 0);
    }
}
