package unnamed;

/** Holds the anchor's running live session, if any. */
public class AnchorManager2 {
    private static final AnchorManager2 INSTANCE = new AnchorManager2();
    private Object session;

    public static AnchorManager2 getInstance() {
        return INSTANCE;
    }

    public boolean hasLiveSession() {
        return session != null;
    }

    public void endSession() {
        session = null;
    }

    /** Stops the anchor's live: the session ends. */
    public void stop() {
        endSession();
    }

    public void reset() {
        endSession();
    }
}
