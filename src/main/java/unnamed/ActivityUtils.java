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
}
