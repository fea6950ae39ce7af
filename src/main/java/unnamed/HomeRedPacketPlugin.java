/*
 * A home lifecycle plugin. Once the home screen has been entered, it runs the base step first and
 * then unregisters the red packet listener for its context, skipping this when activity or context
 * is null.
 */
package unnamed;

import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin(value = "home_redPacket_lifecycle")
public class HomeRedPacketPlugin extends BaseHomePlugin {

    private void unregisterRedPacketListener() {
        if (activity != null && context != null) {
            RedPacketInterface.getInstance().unregisterListener(context);
        }
    }

    @Override
    public void mustDoAfterEnterHome() {
        super.mustDoAfterEnterHome();
        unregisterRedPacketListener();
    }

    @Override
    public String getTAG() {
        return "HomeRedPacketPlugin";
    }
}
