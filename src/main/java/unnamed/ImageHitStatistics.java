/*
 * Logs the first reported cache hit for each url in the process and ignores repeats; every context
 * gets the one shared instance.
 */
package unnamed;

import android.content.Context;

import com.alibaba.wukong.im.Message;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Which chat pictures were shown from the cache: each url once, logged. */
public final class ImageHitStatistics {
    private static final ImageHitStatistics INSTANCE = new ImageHitStatistics();
    private final Set<String> committed = new CopyOnWriteArraySet<>();

    private ImageHitStatistics() {
    }

    public static ImageHitStatistics get(Context context) {
        return INSTANCE;
    }

    public void hitAndCommit(String url, Message message) {
        // add is true only for a url not yet in the set, so even concurrent callers log it just
        // once.
        if (committed.add(url)) {
            ImLogger2.log("image hit ", url, " mid ", message.messageId());
        }
    }
}
