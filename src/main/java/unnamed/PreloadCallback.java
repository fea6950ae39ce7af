package unnamed;

import com.alibaba.wukong.im.Message;

import java.util.List;

/** Hears that a page of the chat's messages is ready to show (their cards preloaded, or the wait timed out). */
public interface PreloadCallback {
    void onMessagesLoaded(List<Message> messages);
}
