package owt.conference;

/** Watches the video-only subscription channels, so that one left undisposed is found; nothing checks them here. */
public final class PCChannelGuard {
    private static final PCChannelGuard INSTANCE = new PCChannelGuard();

    public static PCChannelGuard getInstance() {
        return INSTANCE;
    }

    public void watch(ConferencePeerConnectionChannel channel) {
    }
}
