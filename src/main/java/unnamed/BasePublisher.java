package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;

/** A component of a media client that publishes its streams: attached to the client, configured by the room. */
public class BasePublisher {
    public McsClientInterface attachedClient;
    public JSONObject config;

    public void attach(McsClientInterface client) {
        attachedClient = client;
    }

    /** The room's config (its "publishConfig"). */
    public void applyConfig(JSONObject roomConfig) {
        config = roomConfig;
    }

    public void onDestroy() {
        attachedClient = null;
    }

    /** The engine's session config, which the publisher's threading follows. */
    public owt.base.OwtSessionConfig getSessionConfig() {
        return com.alibaba.android.mozisdk.mozi.client.MCS.e().b();
    }
}
