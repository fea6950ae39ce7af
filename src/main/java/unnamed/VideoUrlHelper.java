package unnamed;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/** Picks a video message's urls. */
public final class VideoUrlHelper {
    private VideoUrlHelper() {
    }

    /** The first of the urls that is not blank. */
    public static String resolveUrl(String... urls) {
        for (String url : urls) {
            if (!PathUtils.isBlankText(url)) {
                return url;
            }
        }
        return null;
    }

    public static String getVideoUrl(MessageContent.CommonVideoContent content, Message message) {
        return content.url();
    }
}
