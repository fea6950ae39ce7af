package owt.base.utils;

/** A check of the conference client: a failed one is reported as the app's checks do. */
public final class OwtCheck {
    private OwtCheck() {
    }

    public static void check(boolean condition, String message) {
        unnamed.RuntimeCheck2.checkCondition(condition, message);
    }
}
