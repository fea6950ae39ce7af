package com.alibaba.dingtalk.cspacebase.space;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.wukong.im.Conversation;

import java.util.List;

/** Asks the members of a chat to close a file that they edit, so that the user can edit it: the file, its message and the members. */
public class RemindOnlineCollaboratorArgs {
    public String conversationId;
    public Conversation conversation;
    public String msgId;
    public int objectType;
    public String objectId;
    public String objectContainerId;
    public List<UserIdentityObject> memberList;
}
