package unnamed;

import com.alibaba.wukong.im.Message;

import java.util.HashMap;
import java.util.Map;

/** The extra fields that a chat picture's load statistics carry: its url and message. */
public final class ImageStatExtras {
    private ImageStatExtras() {
    }

    public static Map<String, String> build(String url, Message message) {
        Map<String, String> extra = new HashMap<>();
        extra.put("url", url);
        extra.put("mid", String.valueOf(message.messageId()));
        return extra;
    }
}
