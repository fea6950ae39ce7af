package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkim.base.model.OpenVideoParams;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A video message's local files: the cache entry in its local extras ("video_cache_url", "_name",
 * "_type") and the original file it was sent from ("local_video_path").
 */
public final class MessageClickHandler {
    private MessageClickHandler() {
    }

    public static CacheInfo getCacheInfo(Message message) {
        Map<String, String> extras = message.localExtras();
        if (extras == null || !extras.containsKey("video_cache_url")) {
            return null;
        }
        CacheInfo info = new CacheInfo();
        info.url = extras.get("video_cache_url");
        info.name = extras.get("video_cache_name");
        info.type = extras.get("video_cache_type");
        return info;
    }

    /** The local original, when it is still on disk. */
    public static OpenVideoParams resolveOpenParams(Message message, MessageContent.CommonVideoContent content) {
        Map<String, String> extras = message.localExtras();
        String path = extras == null ? null : extras.get("local_video_path");
        OpenVideoParams params = new OpenVideoParams();
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            params.mLocalUrl = path;
        }
        return params;
    }

    /** Records whether the player got the local original. */
    public static void markLocalVideoUsed(Message message, MessageContent.CommonVideoContent content, boolean used) {
        Map<String, String> extras = new HashMap<>();
        extras.put("local_video_used", used ? "1" : "0");
        message.updateLocalExtrasByKeys(extras, false);
    }
}
