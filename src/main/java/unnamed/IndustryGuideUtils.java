package unnamed;

/** The industry guide for users without an org. */
public final class IndustryGuideUtils {
    private IndustryGuideUtils() {
    }

    /** Whether the remote configuration turns the industry guide on. */
    public static boolean shouldShowGuide() {
        return ConfigHelper.isOn("industry_guide");
    }
}
