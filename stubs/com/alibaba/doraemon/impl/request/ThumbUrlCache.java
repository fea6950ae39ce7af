// Stand-in for the base framework's thumbnail address cache (the maker's outside code): the
// thumbnail file of a media-store id, kept in memory.
package com.alibaba.doraemon.impl.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ThumbUrlCache {
    private static final ThumbUrlCache INSTANCE = new ThumbUrlCache();
    private final Map<Long, String> paths = new ConcurrentHashMap<>();

    private ThumbUrlCache() {
    }

    public static ThumbUrlCache getInstance() {
        return INSTANCE;
    }

    public void put(long mediaId, String path) {
        paths.put(mediaId, path);
    }

    public String get(long mediaId) {
        return paths.get(mediaId);
    }
}
