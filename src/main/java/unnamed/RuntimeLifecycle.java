package unnamed;

/** Counts the light-app runtime's containers that are alive. */
public final class RuntimeLifecycle {
    private static int alive;

    private RuntimeLifecycle() {
    }

    public static synchronized void onCreate() {
        alive++;
    }

    public static synchronized void onDestroy() {
        if (alive > 0) {
            alive--;
        }
    }
}
