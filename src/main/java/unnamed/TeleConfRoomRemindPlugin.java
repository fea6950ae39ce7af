/*
 * Registers, under a cached plugin key, a factory whose call ignores its argument and returns a
 * new ConfMessageHandler as the conference room remind service.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginCacheType;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.moban.interfaces.ICallablePlugin;

@RegisterPlugin(cacheType = PluginCacheType.CACHE, value = "tele_conf_room_remind_plugin")
public class TeleConfRoomRemindPlugin implements ICallablePlugin<Void, ConfRoomRemindService> {

    @Override
    public ConfRoomRemindService call(Void arg) {
        return new ConfMessageHandler();
    }
}
