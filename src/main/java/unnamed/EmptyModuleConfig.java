/*
 * A placeholder module config marked as an empty implementation. It stores whatever raw config it
 * is given and resolves its one slot from it, while isEmpty always reports true.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;
import com.alibaba.dingtalk.dingtalkframework.widget.medusa.ModuleMedusaContainer;

public class EmptyModuleConfig implements RawConfigHolder, ModuleMedusaContainer, EmptyImplMark {
    public RawConfig rawConfig;

    @Override
    @Slot(
            value = "value",
            description = "",
            defaultValue = SlotDefaultValue.REQUIRED
    )
    public String getDataSource() {
        // Looks the "value" slot up in the stored raw config; that field stays null until
        // setRawConfig runs.
        String result = PluginLookup.readSlot(rawConfig, "value", this);

        return result;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
