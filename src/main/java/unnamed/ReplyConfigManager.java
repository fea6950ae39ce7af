package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkim.menu.model.ReplyCfgModel;

import java.util.ArrayList;

/** The reply configuration, from the remote value "im/reply_config": types separated by commas. */
public final class ReplyConfigManager {
    private ReplyConfigManager() {
    }

    /** Null when the server set none. */
    public static ReplyCfgModel getReplyConfig() {
        String value = GaeaConfigInterface.getInstance().getString("im", "reply_config", null);
        if (value == null) {
            return null;
        }
        ReplyCfgModel model = new ReplyCfgModel();
        model.whiteList = new ArrayList<>();
        for (String type : value.split(",")) {
            if (!type.isEmpty()) {
                model.whiteList.add(type);
            }
        }
        return model;
    }
}
