package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.user.api.SimpleEventListener;
import com.alibaba.android.user.interconnect.model.IInterconnectConfig;

/**
 * The interconnections with outside orgs, through which a user of such an org is reached. The app
 * holds none, so every user is an ordinary one: the answer is null.
 */
public final class InterconnectManager {
    private static final InterconnectManager INSTANCE = new InterconnectManager();

    private InterconnectManager() {
    }

    public static InterconnectManager getInstance() {
        return INSTANCE;
    }

    /** The interconnection that the user is reached through, or null. */
    public void loadConfig(UserProfileObject profile, SimpleEventListener<IInterconnectConfig> listener) {
        listener.onDataReceived(null);
    }

    /** The user's interconnection data: none is held, so the answer is null. */
    public void loadExtension(com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile,
                              com.alibaba.android.user.api.SimpleEventListener<com.alibaba.android.user.interconnect.model.InterconnectExtensionModel> listener) {
        if (listener != null) {
            listener.onDataReceived(null);
        }
    }

    /** The interconnected org of a domain: none is held. */
    public com.alibaba.android.user.interconnect.model.IInterconnectConfig getConfig(String domain) {
        return null;
    }
}
