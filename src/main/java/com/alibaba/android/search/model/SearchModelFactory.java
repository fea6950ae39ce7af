package com.alibaba.android.search.model;

import com.alibaba.android.search.model.idl.objects.GroupMessageObject;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

/** Makes the search pages' row models from the server's search objects. */
public final class SearchModelFactory {
    private static final SearchModelFactory INSTANCE = new SearchModelFactory();

    public static SearchModelFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A conversation's merged message row, with the text the object carries; null when the
     * conversation is not known on this device.
     */
    public BaseModel buildGroupMsgModel(GroupMessageObject object, String keyword, SearchQueryLogModel queryLog) {
        Conversation conversation = IMEngine.getIMService(ConversationService.class).getConversationFromMemory(object.cid);
        if (conversation == null) {
            return null;
        }
        MergeMsgModel model = new MergeMsgModel(conversation, object.msgCount, object.latestTime);
        model.content = object.content;
        return model;
    }
}
