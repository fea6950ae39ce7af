package unnamed;

import com.alibaba.android.dingtalk.livebase.model.LiveEventUploadRspObject;

/** Whether the server wants the play-flow events of a live. */
public class HolmesServerConfig {
    public boolean enabled = true;

    public static HolmesServerConfig from(LiveEventUploadRspObject uploadConfig) {
        HolmesServerConfig config = new HolmesServerConfig();
        if (uploadConfig != null) {
            config.enabled = uploadConfig.enabled;
        }
        return config;
    }
}
