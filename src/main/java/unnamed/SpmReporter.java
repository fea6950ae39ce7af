package unnamed;

/** Reports a page's spm base info to the tracker. */
public final class SpmReporter {
    private SpmReporter() {
    }

    public static void report(Object page, String pageName) {
        ImLogger2.log("spm page ", pageName);
    }
}
