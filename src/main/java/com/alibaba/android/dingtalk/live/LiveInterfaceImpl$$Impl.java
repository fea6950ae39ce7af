/*
 * Extends LiveInterfaceImpl with a RawConfig slot exposed through RawConfigHolder, backed by the
 * public rawConfig field. Each accessor first checks AndroidInstantRuntime.support with the static
 * $ipChange and that method's key; when it returns true, the call goes to ipc$dispatch instead,
 * and the field is neither read nor written.
 */
package com.alibaba.android.dingtalk.live;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class LiveInterfaceImpl$$Impl extends LiveInterfaceImpl implements RawConfigHolder {
    private static transient IpChange $ipChange;
    /**
     * Public and unguarded, so code that writes the field directly bypasses the ipc$dispatch check
     * that setRawConfig applies.
     */
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "260865183") ? (RawConfig) ipChange.ipc$dispatch("260865183", new Object[]{this}) : this.rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-527064443")) {
            ipChange.ipc$dispatch("-527064443", new Object[]{this, rawConfig2});
            return;
        }
        this.rawConfig = rawConfig2;
    }
}
