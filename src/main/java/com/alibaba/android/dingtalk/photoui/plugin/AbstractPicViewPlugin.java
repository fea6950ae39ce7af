package com.alibaba.android.dingtalk.photoui.plugin;

import com.alibaba.android.dingtalkim.base.model.ChatSceneContextMediaApp;
import com.alibaba.laiwang.photokit.browser.basebrowser.plugin.IButtonPlugin;
import com.alibaba.wukong.im.Message;

/** A button plugin of the picture viewer, which receives the context of each page shown. */
public abstract class AbstractPicViewPlugin implements IButtonPlugin {

    /** The viewer as its plugins see it. */
    public interface IHost {
        boolean isFileExpired(PluginContext pluginContext);
    }

    /** The page shown: its message, the host and the conversation's media app. */
    public static class PluginContext {
        public final Message message;
        public final IHost host;
        public ChatSceneContextMediaApp mediaExtApp;

        public PluginContext(Message message, IHost host) {
            this.message = message;
            this.host = host;
        }

        public void setMediaExtApp(ChatSceneContextMediaApp mediaExtApp) {
            this.mediaExtApp = mediaExtApp;
        }
    }

    public PluginContext context;

    public void onContext(PluginContext pluginContext) {
        context = pluginContext;
    }
}
