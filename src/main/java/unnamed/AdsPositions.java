package unnamed;

/** The in-app ad slots by page. */
public final class AdsPositions {
    public static final String OA_PAGE = "oa_page";

    private AdsPositions() {
    }
}
