package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** A push client's config: the room's "publishConfig" (camera and screen-cast formats), merged key by key. */
public class ClientConfig {
    public final JSONObject publishConfig = new JSONObject();

    /** The default config: nothing set. */
    public static ClientConfig createDefault(Context context) {
        return new ClientConfig();
    }

    /** The config that a room's JSON gives; an unreadable one gives the default. */
    public static ClientConfig fromRoomConfig(String roomConfig) {
        ClientConfig config = new ClientConfig();
        try {
            JSONObject json = JSON.parseObject(roomConfig);
            JSONObject publish = json == null ? null : json.getJSONObject("publishConfig");
            if (publish != null) {
                config.publishConfig.putAll(publish);
            }
        } catch (RuntimeException e) {
            // an unreadable room config leaves the default
        }
        return config;
    }

    /** Takes the other config's values over this one's. */
    public void merge(ClientConfig other) {
        if (other != null) {
            publishConfig.putAll(other.publishConfig);
        }
    }

    /** The sources' video settings (their highest bitrate), from the room's "publishConfig". */
    public static class VideoConfigs {
        public com.alibaba.android.mozisdk.conf.config.VideoConfig camera;
        public com.alibaba.android.mozisdk.conf.config.VideoConfig screencast;
    }

    public final VideoConfigs videoConfigs = new VideoConfigs();
}
