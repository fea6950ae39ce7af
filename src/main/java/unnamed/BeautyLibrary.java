package unnamed;

/** The native face-beauty library; this build ships none, so it never loads. */
public final class BeautyLibrary {
    private BeautyLibrary() {
    }

    public static boolean isLoaded() {
        try {
            System.loadLibrary("beauty");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
