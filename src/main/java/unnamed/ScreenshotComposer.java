package unnamed;

/** Lays the parts of a screenshot on it. */
public final class ScreenshotComposer {
    private ScreenshotComposer() {
    }

    /** Where a part goes: its margin from the picture's edges, in pixels. */
    public static class Options {
        public int margin;
    }
}
