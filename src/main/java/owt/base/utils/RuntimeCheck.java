package owt.base.utils;

/** Marks code that a caller should not reach; reaching it is reported as the app's checks do. */
public final class RuntimeCheck {
    private RuntimeCheck() {
    }

    public static void methodNeverReach(String name) {
        unnamed.RuntimeCheck2.reportUnreachable(name);
    }
}
