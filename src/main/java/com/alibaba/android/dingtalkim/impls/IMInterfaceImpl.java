package com.alibaba.android.dingtalkim.impls;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.CreateConvParam;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageSendInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.GroupConversationCreator;

/** The IM module's implementation of its plugin "module_im", registered by the app's start. */
public class IMInterfaceImpl extends IMInterface {
    /** The extension key that marks a tip (system) message with its type. */
    public static final String EXTENSION_SYSTEM_TYPE = "system_msg_type";

    @Override
    public void createConversation(Activity activity, CreateConvParam param, ApiEventListener<Conversation> listener) {
        new GroupConversationCreator().createConversation(param, listener);
    }

    @Override
    public Message createMessage(List<UserProfileObject> profiles, int type) {
        long me = UserEngineInterface.getInstance().getCurrentUid();
        String inviter = "";
        for (UserProfileObject profile : profiles) {
            if (profile != null && profile.uid == me) {
                inviter = profile.nick;
            }
        }
        String text = AppContextHolder.getInstance().getContext().getString(
                type == 11 ? R.string.im_org_group_created_tip : R.string.im_group_created_tip,
                inviter, buildNameString(profiles, false));
        MessageBuilder builder = IMEngine.getIMService(MessageBuilder.class);
        Message message = builder.buildTextMessage(text);
        MessageSendInfo info = new MessageSendInfo();
        info.extension = Collections.singletonMap(EXTENSION_SYSTEM_TYPE, String.valueOf(type));
        builder.appendAttributes(message, info);
        return message;
    }

    @Override
    public String buildNameString(List<UserProfileObject> profiles, boolean withMe) {
        return TextUtils.join(", ", names(profiles, withMe));
    }

    @Override
    public String buildNameList(List<UserProfileObject> profiles, boolean withMe) {
        return TextUtils.join("\n", names(profiles, withMe));
    }

    private static List<String> names(List<UserProfileObject> profiles, boolean withMe) {
        long me = UserEngineInterface.getInstance().getCurrentUid();
        List<String> names = new ArrayList<>();
        if (profiles != null) {
            for (UserProfileObject profile : profiles) {
                if (profile != null && (withMe || profile.uid != me) && !TextUtils.isEmpty(profile.nick)) {
                    names.add(profile.nick);
                }
            }
        }
        return names;
    }

    /** Sends a message that was left unsent into its own conversation again. */
    @Override
    public void resendMessage(Message message) {
        if (message != null && message.conversation() != null) {
            message.sendTo(message.conversation(), null);
        }
    }

    /** The messages of the ids (those the device holds). */
    @Override
    public void fetchMessages(List<Long> messageIds, final ApiEventListener<List<Message>> listener) {
        com.alibaba.wukong.im.IMEngine.getIMService(com.alibaba.wukong.im.MessageService.class).getMessages(messageIds,
                new com.alibaba.wukong.Callback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        listener.onDataReceived(messages);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }

                    @Override
                    public void onProgress(List<Message> data, int progress) {
                    }
                });
    }
}
