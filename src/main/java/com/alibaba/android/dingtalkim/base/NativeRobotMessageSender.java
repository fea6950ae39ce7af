package com.alibaba.android.dingtalkim.base;

import com.alibaba.wukong.Callback;
import com.selrovel.idl.client.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RobotIService;
import unnamed.ServiceLocator;

/** Sends a text message to a chat robot through the server, as the robot's webhook takes it. */
public class NativeRobotMessageSender {
    /** A robot's text message. */
    public static class RobotMessage {
        public String content;

        /** The message as a robot takes it ({"msgtype":"text","text":{"content":...}}); null when it can't be written. */
        public JSONObject toJson() {
            try {
                return new JSONObject().put("msgtype", "text").put("text", new JSONObject().put("content", content));
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public void send(String robotId, RobotMessage message, final Callback<Void> callback) {
        JSONObject json = message.toJson();
        if (json == null) {
            if (callback != null) {
                callback.onException("400", "bad robot message");
            }
            return;
        }
        ServiceLocator.get(RobotIService.class).sendRobotMessage(robotId, json.toString(), new RequestHandler<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        });
    }
}
