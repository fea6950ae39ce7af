package unnamed;

import java.util.Map;

/** Adds the tracking args of a live to the params of its play-flow events. */
public final class HolmesArgsHelper {
    private HolmesArgsHelper() {
    }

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
}
