/*
 * Exposes a sort index read from a raw config that is injected through setRawConfig.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class SortSlotConfig extends BaseSlotConfig implements RawConfigHolder
{
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig()
    {
        return this.rawConfig;
    }

    @Override
    @Slot(defaultValue = SlotDefaultValue.EMPTY, description = "", value = "sort")
    public Integer getSortIndex()
    {
        RawConfig rawConfig = this.rawConfig;
        // With no raw config the index is null. Otherwise the "sort" key is read, falling back to
        // the default from SlotConfigUtils when the key is absent.
        return rawConfig == null ? null : Integer.valueOf(rawConfig.getInt("sort", SlotConfigUtils.getDefaultSortIndex(this)));
    }

    @Override
    public void setRawConfig(RawConfig rawConfig)
    {
        this.rawConfig = rawConfig;
    }
}
