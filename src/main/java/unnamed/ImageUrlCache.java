package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The link that each sent picture was last shown from, by its message link. */
public final class ImageUrlCache {
    private static final ImageUrlCache INSTANCE = new ImageUrlCache();
    private final Map<String, String> urls = new ConcurrentHashMap<>();

    private ImageUrlCache() {
    }

    public static ImageUrlCache getInstance() {
        return INSTANCE;
    }

    public void put(String messageUrl, String shownUrl) {
        if (messageUrl != null && shownUrl != null) {
            urls.put(messageUrl, shownUrl);
        }
    }
}
