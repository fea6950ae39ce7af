package unnamed;

/** A toast that only the debug running mode's callers show; it says what went wrong. */
public final class DebugToast {
    private DebugToast() {
    }

    public static void show(String text) {
        ToastUtils2.showToast(text);
    }
}
