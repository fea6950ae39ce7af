package unnamed;

/** Builds the tracking ids of the chat's controls. */
public final class ChatTracker {
    private ChatTracker() {
    }

    /** The control's id under the page's id: "page.control". */
    public static String buildSpm(String page, String control) {
        return page + "." + control;
    }
}
