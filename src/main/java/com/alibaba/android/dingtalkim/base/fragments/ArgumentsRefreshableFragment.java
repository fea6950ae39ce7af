/*
 * Base fragment that accepts a Bundle through applyArguments and holds a DataFetchProgressCallback
 * that subclasses can read.
 */
package com.alibaba.android.dingtalkim.base.fragments;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkim.base.DataFetchProgressCallback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public abstract class ArgumentsRefreshableFragment extends DingtalkBaseFragment {
    private static transient IpChange $ipChange = null;
    /**
     * Public and null until setProgressCallback runs; subclasses read it directly rather than
     * through a getter.
     */
    public DataFetchProgressCallback progressCallback;

    /**
     * The local body ignores the bundle, so a subclass has to override this for the arguments to
     * have any effect.
     */
    public void applyArguments(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-914508800")) {
            ipChange.ipc$dispatch("-914508800", new Object[]{this, bundle});
        }
    }

    public void setProgressCallback(DataFetchProgressCallback dataFetchProgressCallback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1842644210")) {
            ipChange.ipc$dispatch("-1842644210", new Object[]{this, dataFetchProgressCallback});
            return;
        }
        this.progressCallback = dataFetchProgressCallback;
    }
}
