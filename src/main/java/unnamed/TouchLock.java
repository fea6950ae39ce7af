package unnamed;

/** Whether the user is touching the week view's blocks (a press, then a move), so that refreshes may wait. */
public final class TouchLock {
    private static volatile int state;

    private TouchLock() {
    }

    public static void onTouchStart() {
        state = 1;
    }

    public static void onTouchMove() {
        state = 2;
    }
}
