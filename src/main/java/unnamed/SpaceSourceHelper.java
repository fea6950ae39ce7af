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
}
