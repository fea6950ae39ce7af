package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import java.util.Map;

/** One generated config of GeneratedPluginRegistry: its id, the slot it fills and its values. */
public class ConfigEntry extends RawConfig {
    public final String id;
    public final String slotName;

    public ConfigEntry(String id, String slotName, Map<String, Object> dataMap) {
        this.id = id;
        this.slotName = slotName;
        if (dataMap != null) {
            data.putAll(dataMap);
        }
    }
}
