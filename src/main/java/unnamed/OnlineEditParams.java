package unnamed;

import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;

/** An online edit of a chat's file: the file, its message and conversation, its last edit and its source. */
public class OnlineEditParams {
    public String conversationId;
    public long startTime;
    public String fileId;
    public String spaceId;
    public String messageId;
    public String extraInfo;
    public long lastEditTime;
    public String editExtra;
    public int spaceType;
    public String fileName;
    public boolean encrypted;
    public CSpaceSourceParam source;
}
