package unnamed;

import com.alibaba.wukong.im.Message;

/** Hears each message that the chat fetched, to keep it in a cache. */
public interface MessageCacheListener {
    void onMessageFetched(Message message);
}
