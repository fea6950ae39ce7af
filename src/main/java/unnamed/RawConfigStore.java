/*
 * Holds a RawConfig for the RawConfigHolder interface: setRawConfig stores it in a field and
 * getRawConfig returns it, each first offering the call to the IpChange dispatcher.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class RawConfigStore extends BaseConfigHolder implements RawConfigHolder {
    private static transient IpChange $ipChange;

    /**
     * Public, so code can read or replace it directly, bypassing the setter.
     */
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "744402531") ? (RawConfig) ipChange.ipc$dispatch("744402531",
                new Object[]{this}) : this.rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1577691457")) {
            ipChange.ipc$dispatch("1577691457", new Object[]{this, rawConfig});
            return;
        }
        this.rawConfig = rawConfig;
    }

}
