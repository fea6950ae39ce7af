/*
 * Subclass of ContactInterfaceImpl that adds RawConfigHolder storage: one rawConfig field that is
 * read and written through a getter and a setter. Each of the two first hands the call to a
 * registered IpChange handler when that handler supports the method's id.
 */
package com.alibaba.android.user.impl;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ContactInterfaceImpl$$Impl extends ContactInterfaceImpl implements RawConfigHolder {
    private static transient IpChange $ipChange;
    /**
     * Null until setRawConfig is called, and until then getRawConfig returns null.
     */
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "288364366")) {
            return (RawConfig) ipChange.ipc$dispatch("288364366", new Object[]{this});
        }
        return this.rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "325410230")) {
            ipChange.ipc$dispatch("325410230", new Object[]{this, rawConfig});
            return;
        }
        this.rawConfig = rawConfig;
    }
}
