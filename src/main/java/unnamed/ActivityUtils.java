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

    /** dp to pixels at the screen density of the context, rounded. */
    public static int dipToPx(android.content.Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /** The wall-clock time in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** A worker that runs tasks on a background thread of that name. */
    public static NamedWorker createWorker(String name) {
        return new NamedWorker(name);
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

    /** True for an activity that is there and neither finishing nor destroyed. */
    public static boolean isActivityValid(android.app.Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The app's default language is Chinese. */
    public static boolean isDefaultLanguage() {
        return isChineseLocale();
    }

    /** English is the alternate language. */
    public static boolean isAlternateLanguage() {
        return Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    public static boolean isMultiLanguageEnabled() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("general", "multi_language_enable", false);
    }

    /** The local switch for shooting with the Taopai SDK. */
    public static boolean isTaopaiShootingSwitchOn() {
        return PreferenceStore.getBoolean("pref_key_taopai_shooting", false);
    }

    /** Whether the activity flags that the server set hold the given bit. */
    public static boolean hasFlag(int flag) {
        String flags = com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getString("general", "activity_flags", "0");
        return (NumberParser.parseInt(flags, 0) & flag) != 0;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The server's time; this build has no clock offset from a server, so the device time. */
    public static long getServerTime() {
        return System.currentTimeMillis();
    }

    public static int dp2px(android.content.Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight(android.content.Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether the activity draws under the status bar (a translucent status bar). */
    public static boolean isImmersive(android.app.Activity activity) {
        return activity != null && (activity.getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }
}
