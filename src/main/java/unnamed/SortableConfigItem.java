/*
 * Item model whose sort index comes from an attached raw config, exposed to the slot framework as
 * the "sort" slot.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class SortableConfigItem extends BaseItemModel implements RawConfigHolder {

    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        return this.rawConfig;
    }

    @Override
    @Slot(value = "sort", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public Integer getSortIndex() {
        // Null until setRawConfig supplies a config; then the config's "sort" int, defaulting to
        // the index PluginLookup derives for this item.
        return rawConfig == null ? null : rawConfig.getInt("sort", PluginLookup.getDefaultSortIndex(this));
    }

    @Override
    public void setRawConfig(RawConfig config) {
        this.rawConfig = config;
    }
}
