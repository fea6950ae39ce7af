package unnamed;

public class SessionState {
    /** Whether mentions are written with the user's uid ("@uid ") rather than the name. */
    public boolean atUseUid;
}
