/*
 * A SortableConfig whose sort index comes from the RawConfig it holds. The framework fills that
 * config through the RawConfigHolder setter.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class SortableRawConfigBlock extends SortableConfig implements RawConfigHolder {
    public RawConfig rawConfig;

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }

    @Override
    @Slot(value = "sort", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public Integer getSortIndex() {
        // Returns null until a RawConfig is set. After that it reads the "sort" int, passing
        // PluginLookup's default sort for this block as the fallback value.
        return rawConfig == null ? null : rawConfig.getInt("sort", PluginLookup.getDefaultSort(this));
    }
}
