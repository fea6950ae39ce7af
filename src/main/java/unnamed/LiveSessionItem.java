package unnamed;

import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

/** A live running in a conversation, with the conversation's id and title. */
public class LiveSessionItem {
    public LivePlayObject livePlayObject;
    public String title;
    public String conversationId;
}
