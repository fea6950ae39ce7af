package com.alibaba.android.dingtalk.live.player;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import unnamed.VideoKitConfig;

/** Applies the server's player settings to a player's config: the play config map and the hardware-decode switches. */
public final class ConfigBinder {
    /** Whether H.264 and H.265 are decoded in hardware. */
    public static class HardwareDecodeConfig {
        public boolean avcDecode;
        public boolean hevcDecode;
    }

    private ConfigBinder() {
    }

    /** Reads {"avc":true,"hevc":false}; what is missing or unreadable is off. */
    public static HardwareDecodeConfig toHardwareDecodeConfig(String json) {
        HardwareDecodeConfig config = new HardwareDecodeConfig();
        try {
            JsonElement root = json == null ? null : JsonParser.parseString(json);
            if (root != null && root.isJsonObject()) {
                JsonObject object = root.getAsJsonObject();
                config.avcDecode = object.has("avc") && object.get("avc").getAsBoolean();
                config.hevcDecode = object.has("hevc") && object.get("hevc").getAsBoolean();
            }
        } catch (RuntimeException e) {
            return config;
        }
        return config;
    }

    /** A play config is a map of the config's fields: decodeType, cacheType, backgroundPlay. */
    public static void bind(VideoKitConfig config, Object playConfig) {
        if (config == null || !(playConfig instanceof Map)) {
            return;
        }
        Map<?, ?> values = (Map<?, ?>) playConfig;
        if (values.get("decodeType") instanceof Number) {
            config.decodeType = ((Number) values.get("decodeType")).intValue();
        }
        if (values.get("cacheType") instanceof Number) {
            config.cacheType = ((Number) values.get("cacheType")).intValue();
        }
        if (values.get("backgroundPlay") instanceof Boolean) {
            config.backgroundPlay = (Boolean) values.get("backgroundPlay");
        }
    }

    public static void applyConfig(VideoKitConfig config, Object profile) {
        bind(config, profile);
    }
}
