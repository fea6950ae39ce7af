package com.alibaba.android.mozisdk.conf.config;

import com.alibaba.fastjson.JSONObject;

/** A publisher's settings: the room's "publishConfig", by source ("camera", "screencast"). */
public class PublishConfig {
    public final JSONObject sources = new JSONObject();

    public static PublishConfig createDefault() {
        return new PublishConfig();
    }

    /** The settings that a room's "publishConfig" gives; none without one. */
    public static PublishConfig resolve(JSONObject publishConfig) {
        if (publishConfig == null) {
            return null;
        }
        PublishConfig config = new PublishConfig();
        config.sources.putAll(publishConfig);
        return config;
    }

    /** Takes the other settings over the target's, source by source. */
    public static void merge(PublishConfig target, PublishConfig other) {
        if (target != null && other != null) {
            target.sources.putAll(other.sources);
        }
    }
}
