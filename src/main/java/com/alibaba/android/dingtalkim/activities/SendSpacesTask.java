/*
 * Sends a batch of picked items into the current conversation. Items that are not SpaceDo go
 * straight to messageSender. SpaceDo items take one of three routes: direct send, direct share or
 * transfer. Shareable and transferable spaces are gathered in two lists kept on ChatMsgActivity
 * and handled after the loop. eventKey, fromValue and toValue are read only by SpaceListener.
 */
package com.alibaba.android.dingtalkim.activities;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.dingtalk.cspacebase.constants.EnumCSpaceSourceOperate;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.SpaceSourceHelper;

public class SendSpacesTask implements Runnable {
    private static transient IpChange $ipChange;

    public SendSpacesTask(final ChatMsgActivity$15 owner, final ArrayList spaces, final String eventKey, final String fromValue, final String toValue) {
        this.owner = owner;
        this.spaces = spaces;
        this.eventKey = eventKey;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1118086470")) {
            ipChange.ipc$dispatch("-1118086470", new Object[]{this});
            return;
        }
        // canSendMessage is checked for each item, and any item is silently skipped whenever it
        // refuses.
        for (final Object next : this.spaces) {
            if (ChatMsgActivity.canSendMessage(this.owner.chatActivity)) {
                if (next instanceof SpaceDo) {
                    final SpaceDo spaceDo = (SpaceDo)next;
                    // In conversations that take spaces directly, each SpaceDo is sent at once and
                    // never reaches either list.
                    if (ConversationUtils.shouldSendSpaceDirectly(this.owner.chatActivity.conversation)) {
                        // A missing or "0" orgId is replaced by the decimal string of
                        // getOrgIdBySpaceId for that spaceId.
                        if (TextUtils.isEmpty(spaceDo.orgId) || "0".equals(spaceDo.orgId)) {
                            spaceDo.orgId = Long.toString(SpaceInterface.getInstance().getOrgIdBySpaceId(spaceDo.spaceId));
                        }
                        this.owner.chatActivity.messageSender.send(spaceDo);
                        continue;
                    }
                    if (SpaceInterface.getInstance().canShareDirectly(spaceDo)) {
                        // The lists live on the activity and are created on first use, so items
                        // added here join whatever the lists already hold.
                        if (ChatMsgActivity.getShareSpaceList(this.owner.chatActivity) == null) {
                            ChatMsgActivity.setShareSpaceList(this.owner.chatActivity, new LinkedList<>());
                        }
                        ChatMsgActivity.getShareSpaceList(this.owner.chatActivity).add(spaceDo);
                        continue;
                    }
                    if (ChatMsgActivity.getSpaceList(this.owner.chatActivity) == null) {
                        ChatMsgActivity.setSpaceList(this.owner.chatActivity, new LinkedList<>());
                    }
                    ChatMsgActivity.getSpaceList(this.owner.chatActivity).add(spaceDo);
                }
                else {
                    this.owner.chatActivity.messageSender.send(next);
                }
            }
        }
        // The same check as in the loop decides whether the lists are handled at all.
        if (ConversationUtils.shouldSendSpaceDirectly(this.owner.chatActivity.conversation)) {
            return;
        }
        if (ChatMsgActivity.getShareSpaceList(this.owner.chatActivity) != null && ChatMsgActivity.getShareSpaceList(this.owner.chatActivity).size() > 0) {
            // pollFirst removes each entry as it is shared, so spaces are shared in the order they
            // were added and the list is empty afterwards.
            while (!ChatMsgActivity.getShareSpaceList(this.owner.chatActivity).isEmpty()) {
                final SpaceDo spaceDo = ChatMsgActivity.getShareSpaceList(this.owner.chatActivity).pollFirst();
                if (spaceDo != null) {
                    SpaceInterface.getInstance().shareSpace(spaceDo, this.owner.chatActivity.conversation, null);
                }
            }
        }
        if (ChatMsgActivity.getSpaceList(this.owner.chatActivity) != null && ChatMsgActivity.getSpaceList(this.owner.chatActivity).size() > 0) {
            // The remaining spaces move in one transferSpaces call with a TRANSFER_DENTRY source
            // param. Results arrive in SpaceListener.
            final CSpaceSourceParam param = SpaceSourceHelper.createSourceParam(this.owner.chatActivity.conversation, EnumCSpaceSourceOperate.TRANSFER_DENTRY);
            final SpaceInterface spaceInterface = SpaceInterface.getInstance();
            final ChatMsgActivity activity = this.owner.chatActivity;
            spaceInterface.transferSpaces(activity, activity.conversation, ChatMsgActivity.getSpaceList(activity), param, new SpaceListener(this));
        }
    }

    public final ArrayList spaces;
    public final ChatMsgActivity$15 owner;
    public final String eventKey;
    public final String fromValue;
    public final String toValue;
}
