package com.alibaba.dingtalk.cspacebase.space;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.wukong.im.Conversation;

import java.util.List;

import unnamed.ServiceManager;

/** The cloud-space module's interface to the rest of the app; the app's start registers its implementation. */
public abstract class SpaceInterface {

    public static SpaceInterface getInstance() {
        return ServiceManager.getInstance().getService(SpaceInterface.class);
    }

    /** The org that owns the space; 0 for a personal space. */
    public abstract long getOrgIdBySpaceId(String spaceId);

    /** Whether the file can be shared to a chat as it is, without copying it into the chat's space. */
    public abstract boolean canShareDirectly(SpaceDo spaceDo);

    /** Shares the file to the conversation; the listener hears the shared file. */
    public abstract void shareSpace(SpaceDo spaceDo, Conversation conversation, ApiEventListener<SpaceDo> listener);

    /** Copies the files into the conversation's space; the listener hears each copy. */
    public abstract void transferSpaces(Activity activity, Conversation conversation, List<SpaceDo> spaces,
                                        CSpaceSourceParam source, ApiEventListener listener);

    /** Downloads a cloud-space file; the listener hears its local path. */
    public abstract void downloadFile(com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam param,
                                      com.alibaba.dingtalk.cspacebase.SpaceDownloadListener listener);
}
