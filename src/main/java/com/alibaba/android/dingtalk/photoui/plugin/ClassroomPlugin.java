package com.alibaba.android.dingtalk.photoui.plugin;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.wukong.im.Message;

/** The viewer's "video tutorial" action: opens the online classroom's page for the picture's chat. */
public class ClassroomPlugin {

    /** The page that asks, and the message whose conversation the classroom is for. */
    public static class ClassroomParams {
        public final Activity activity;
        public final Message message;

        public ClassroomParams(Activity activity, Message message) {
            this.activity = activity;
            this.message = message;
        }
    }

    public void launch(ClassroomParams params) {
        Uri.Builder uri = Uri.parse("dingtalk://dingtalkclient/page/classroom/create").buildUpon();
        if (params.message != null && params.message.conversation() != null) {
            uri.appendQueryParameter("cid", params.message.conversation().conversationId());
        }
        MainModuleInterface.getInstance().openDeepLink(params.activity, uri.build(), null);
    }
}
