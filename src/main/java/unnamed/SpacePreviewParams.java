package unnamed;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;

import java.util.List;

/** What the file preview opens: the file, its message and conversation, the page's extras and allowed actions. */
public class SpacePreviewParams {
    public SpaceDo spaceDo;
    public long conversationLongId;
    public long messageId;
    public String conversationId;
    public Bundle extras;
    public CSpaceSourceParam source;
    /** The only actions the page offers; null for all. */
    public List<String> actions;
    public boolean download;

    public void setSpaceDo(SpaceDo spaceDo) {
        this.spaceDo = spaceDo;
    }

    public void setConversationLongId(long conversationLongId) {
        this.conversationLongId = conversationLongId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setSource(CSpaceSourceParam source) {
        this.source = source;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
