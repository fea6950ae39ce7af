package unnamed;

import java.util.Locale;

/** Helpers for activities, views and the device that most screens call. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True where the app's language is Chinese. */
    public static boolean isChineseLocale() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    /** A named worker thread, started with its work. */
    public static final class NamedThread {
        private final String name;

        NamedThread(String name) {
            this.name = name;
        }

        public void start(Runnable work) {
            new Thread(work, name).start();
        }
    }

    public static NamedThread createThread(String name) {
        return new NamedThread(name);
    }

    /** True where the app's language writes no spaces between words (Chinese, Japanese). */
    public static boolean isNoSpaceLocale() {
        String language = Locale.getDefault().getLanguage();
        return Locale.CHINESE.getLanguage().equals(language) || Locale.JAPANESE.getLanguage().equals(language);
    }

    public static boolean isActivityAlive(android.app.Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static NamedThread newThread(String name) {
        return new NamedThread(name);
    }

    public static int dp2px(android.content.Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void showToast(int textId) {
        showToastText(AppContextHolder.getInstance().getContext().getString(textId));
    }

    public static void showToastText(String text) {
        android.widget.Toast.makeText(AppContextHolder.getInstance().getContext(), text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Shows a failed call's reason, or its code where it gives no reason. */
    public static void showErrorToast(String code, String reason) {
        showToastText(reason == null || reason.isEmpty() ? code : reason);
    }
}
