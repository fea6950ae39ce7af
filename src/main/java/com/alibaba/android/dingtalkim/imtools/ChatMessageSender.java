package com.alibaba.android.dingtalkim.imtools;

import android.net.Uri;

import com.alibaba.android.dingtalkbase.models.dos.namecard.NamecardDo;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.google.gson.JsonObject;

import unnamed.ImLogger;

/** Sends the chat's messages to its conversation: texts, name cards, cloud-space files, files and places. */
public class ChatMessageSender {
    private final Conversation conversation;

    public ChatMessageSender(Conversation conversation) {
        this.conversation = conversation;
    }

    /** Only a conversation that one is still a member of takes messages. */
    public boolean canSend() {
        return conversation != null && conversation.status() == Conversation.ConversationStatus.NORMAL;
    }

    public void sendText(String text, Callback<Message> callback) {
        IMEngine.getIMService(MessageBuilder.class).buildTextMessage(text).sendTo(conversation, callback);
    }

    /** Sends a built message; the flags (resend, silent) are the SDK's send options. */
    public void sendMessage(Message message, boolean resend, boolean silent) {
        message.sendTo(conversation, log("message"));
    }

    /** Sends a name card, a cloud-space file or a local file (a Uri) as its message type. */
    public void send(Object item) {
        JsonObject fields = new JsonObject();
        int type;
        if (item instanceof NamecardDo) {
            NamecardDo card = (NamecardDo) item;
            type = IMInterface.SendMessageObject.MSG_CONTENT_TYPE_NAMECARD;
            fields.addProperty("uid", card.uid);
            fields.addProperty("name", card.name);
            fields.addProperty("phone", card.phone);
            fields.addProperty("avatarMediaId", card.avatarMediaId);
        } else if (item instanceof SpaceDo) {
            type = IMInterface.SendMessageObject.MSG_CONTENT_TYPE_SPACE_FILE;
            fields = new com.google.gson.Gson().toJsonTree(item).getAsJsonObject();
        } else if (item instanceof Uri) {
            type = IMInterface.SendMessageObject.MSG_CONTENT_TYPE_PERSONAL_SPACE_FILE;
            fields.addProperty("uri", item.toString());
        } else {
            ImLogger.log("ChatMessageSender", "nothing to send for", item);
            return;
        }
        IMEngine.getIMService(MessageBuilder.class).buildCustomMessage(type, fields.toString())
                .sendTo(conversation, log(String.valueOf(type)));
    }

    /** Sends a place: its map picture, latitude, longitude and name. */
    public void sendLocation(String image, double latitude, double longitude, String title) {
        JsonObject fields = new JsonObject();
        fields.addProperty("image", image);
        fields.addProperty("latitude", latitude);
        fields.addProperty("longitude", longitude);
        fields.addProperty("title", title);
        IMEngine.getIMService(MessageBuilder.class)
                .buildCustomMessage(IMInterface.SendMessageObject.MSG_CONTENT_TYPE_GEO, fields.toString())
                .sendTo(conversation, log("location"));
    }

    private static Callback<Message> log(final String what) {
        return new Callback<Message>() {
            @Override
            public void onSuccess(Message result) {
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger.log("ChatMessageSender", "send failed", what, code, reason);
            }

            @Override
            public void onProgress(Message data, int progress) {
            }
        };
    }

    /** Sends the text that a forward appends after the forwarded message. */
    public void sendAppendInfo(com.alibaba.android.dingtalkim.forward.ForwardAppendInfo info) {
        if (com.alibaba.android.dingtalkim.forward.ForwardAppendInfo.shouldSend(info)) {
            sendText(info.text, log("append info"));
        }
    }

    /** Sends a picked picture (local path, original, name); local says whether the original file is sent. */
    public void sendImage(String url, String originUrl, String fileName, int local) {
        java.util.Map<String, String> extension = new java.util.HashMap<>();
        if (originUrl != null) {
            extension.put("originUrl", originUrl);
        }
        extension.put("local", String.valueOf(local));
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(url, bounds);
        IMEngine.getIMService(MessageBuilder.class).buildImageMessage(url, null, url, new java.io.File(url).length(), 1,
                Math.max(0, bounds.outWidth), Math.max(0, bounds.outHeight), extension, null, fileName)
                .sendTo(conversation, log("image"));
    }

    /** Sends a picture as it is, without asking for its original. */
    public void sendImageDirectly(String url, int local) {
        sendImage(url, url, new java.io.File(url).getName(), local);
    }
}
