/*
 * Builds and fills the string maps of tracking args that go with a live's play-flow events.
 * buildArgs makes a fresh map from a live's uuid, cid and anchor id, and the put and add methods
 * write more entries into a map the caller holds. putArgs and addArgs do nothing on a null map,
 * while buildArgs and the link-mic setters dereference their arguments directly.
 */
package unnamed;

import java.util.Map;

/** Adds the tracking args of a live to the params of its play-flow events. */
public final class HolmesArgsHelper {
    private HolmesArgsHelper() {
    }

    /**
     * Entries of trackArgs replace any entries of params that have the same key.
     */
    public static void putArgs(Map<String, String> params, Map<String, String> trackArgs) {
        if (params != null && trackArgs != null) {
            params.putAll(trackArgs);
        }
    }

    public static void addArgs(Map<String, String> params, boolean artc) {
        if (params != null) {
            params.put("artc", String.valueOf(artc));
        }
    }

    /** The args of a live that the holmes worker reports. */
    public static java.util.Map<String, String> buildArgs(com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo) {
        java.util.Map<String, String> args = new java.util.HashMap<>();
        args.put("liveUuid", liveInfo.liveUuid);
        args.put("cid", liveInfo.cid);
        // The anchor id is stored as its String.valueOf text, so every value in the map is a
        // string.
        args.put("anchorId", String.valueOf(liveInfo.anchorId));
        return args;
    }

    public static java.util.Map<String, String> buildBizArgs(com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo) {
        return buildArgs(liveInfo);
    }

    public static void putLinkMicEnabled(java.util.Map<String, String> args, boolean enabled) {
        // Writes "1" or "0", unlike addArgs, which writes String.valueOf of its flag as "true" or
        // "false".
        args.put("linkMic", enabled ? "1" : "0");
    }

    public static void putLinkMic(java.util.Map<String, String> args, boolean enabled) {
        putLinkMicEnabled(args, enabled);
    }
}
