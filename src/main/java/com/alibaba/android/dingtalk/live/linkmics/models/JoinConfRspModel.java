/*
 * Response with no data fields; decode stores nothing it receives.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.Marshal;

public class JoinConfRspModel implements Marshal {

    public JoinConfRspModel() {
    }

    @Override
    public void decode(int index, Object value) {
        // Only a supported replacement for this method key does work. Otherwise the call returns
        // and the object is unchanged.
        if (AndroidInstantRuntime.support($ipChange, "-1280381495")) {
            $ipChange.ipc$dispatch("-1280381495", new Object[]{this, Integer.valueOf(index), value});
        }
    }

    private static transient IpChange $ipChange;
}
