package unnamed;

import com.alibaba.dingtalk.cspacebase.constants.EnumCSpaceSourceOperate;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.wukong.im.Conversation;

/** Says to the cloud space where files come from: the chat (source type 1, its conversation id). */
public final class SpaceSourceHelper {
    private SpaceSourceHelper() {
    }

    public static CSpaceSourceParam createSourceParam(Conversation conversation, EnumCSpaceSourceOperate operate) {
        CSpaceSourceParam param = new CSpaceSourceParam();
        param.sourceType = 1;
        param.sourceId = conversation == null ? null : conversation.conversationId();
        return param;
    }

    /** The download of a chat's space file: from the message's conversation. */
    public static CSpaceSourceParam buildDownloadParam(com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo spaceDo,
                                                       com.alibaba.wukong.im.Message message) {
        CSpaceSourceParam param = new CSpaceSourceParam();
        param.sourceType = 1;
        param.sourceId = message.conversation() == null ? null : message.conversation().conversationId();
        return param;
    }

    /** Where a message's file comes from: the message's conversation. */
    public static CSpaceSourceParam fromMessage(com.alibaba.wukong.im.Message message, EnumCSpaceSourceOperate operate) {
        return createSourceParam(message == null ? null : message.conversation(), operate);
    }
}
