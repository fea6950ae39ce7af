package unnamed;

import com.alibaba.wukong.im.Message;

/** Logs which link each chat picture was loaded from. */
public final class ImageLoadMonitor {
    private ImageLoadMonitor() {
    }

    public static void record(Message message, String url, String digest) {
        ImLogger2.log("image load ", message.messageId(), " ", digest, " ", url);
    }
}
