package unnamed;

/** Whether the live's beauty filter is on, kept across lives. */
public final class BeautyState {
    private BeautyState() {
    }

    public static boolean isEnabled() {
        return KeyValueStore.getBoolean("sp_key_live_beauty_enabled", false);
    }

    public static void setEnabled(boolean enabled) {
        KeyValueStore.putBoolean("sp_key_live_beauty_enabled", enabled);
    }

    /** The beauty of one live's camera: the link-mic client's, or else the session's. */
    private com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface client;
    private com.alibaba.android.mcslive.ILiveSession session;

    public BeautyState(com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface client) {
        this.client = client;
    }

    public BeautyState(com.alibaba.android.mcslive.ILiveSession session) {
        this.session = session;
    }

    /** Turns the camera's beauty on or off, and keeps the choice for later lives. */
    public void setBeautyEnable(boolean enable) {
        if (client != null) {
            client.setBeautyEnable(enable);
        } else if (session != null) {
            session.setBeautyEnable(enable);
        }
        setEnabled(enable);
    }
}
