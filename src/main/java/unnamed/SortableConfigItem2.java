/*
 * Sortable config item holding its RawConfig and reading its sort index from that config's "sort"
 * entry.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class SortableConfigItem2 extends SortableConfig implements RawConfigHolder {

    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }

    @Override
    @Slot(value = "sort", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public Integer getSortIndex() {
        // Returns null until a raw config is set; after that, a missing "sort" value falls back to
        // PluginLookup's default sort for this item.
        return rawConfig == null ? null : rawConfig.getInt("sort", PluginLookup.getDefaultSort(this));
    }
}
