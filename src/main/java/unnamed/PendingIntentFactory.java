/*
 * Builds the widgets' PendingIntents from the app's launch intent. Each intent names the page to
 * open in the "widget_page" extra and gets its own request code.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** The intents that the home-screen widgets open: the app, at the attendance or the OA page. */
public final class PendingIntentFactory {
    public static final String EXTRA_WIDGET_PAGE = "widget_page";

    private PendingIntentFactory() {
    }

    public static PendingIntent createCheckInIntent() {
        // Extras do not make pending intents differ, so request codes 1 and 2 keep the check-in
        // and OA intents apart under FLAG_UPDATE_CURRENT.
        return create("check_in", 1);
    }

    public static PendingIntent createOAIntent() {
        return create("oa", 2);
    }

    static PendingIntent create(String page, int requestCode) {
        Context context = AppContextHolder.getInstance().getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            // When there is no launch intent, an ACTION_MAIN intent limited to the app's package
            // is used.
            intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        // NEW_TASK is needed because the widget starts the activity from outside any task.
        intent.putExtra(EXTRA_WIDGET_PAGE, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
