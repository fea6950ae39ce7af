package unnamed;

/** What the native-library loader is told of the player's state: it may not swap libraries under a running player. */
public final class DynamicSoLoader {
    private static boolean playing;
    private static boolean floatWindow;
    private static boolean floatWindowShown;
    private static boolean background;
    private static boolean active;

    private DynamicSoLoader() {
    }

    public static void setPlaying(boolean value) {
        playing = value;
    }

    public static void setFloatWindow(boolean value) {
        floatWindow = value;
    }

    public static void setFloatWindowShown(boolean value) {
        floatWindowShown = value;
    }

    public static void setBackground(boolean value) {
        background = value;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    /** At start no player uses the libraries. */
    public static void init() {
        playing = false;
        floatWindow = false;
        floatWindowShown = false;
        background = false;
        active = false;
    }
}
