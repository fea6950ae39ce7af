package unnamed;

/** Records the live pages opened and the link-mic changes on them. */
public final class LivePageTracker {
    private LivePageTracker() {
    }

    public static void onPageCreated(String pageName) {
        PraiseTracker.trackEvent("page_created", pageName);
    }

    public static void onLinkMicChanged(Boolean linked) {
        PraiseTracker.trackEvent("link_mic_changed", String.valueOf(linked));
    }
}
