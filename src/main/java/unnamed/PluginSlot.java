package unnamed;

import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;

/** A registered plugin of GeneratedPluginRegistry: the builder that makes it. */
public class PluginSlot {
    public final PluginBuilder<?> builder;

    public PluginSlot(PluginBuilder<?> builder) {
        this.builder = builder;
    }
}
