package unnamed;

public class LivePageTracker {
    public static void onLinkMicChanged(Boolean a0) { }
    public static void onPageCreated(String a0) { }
}
