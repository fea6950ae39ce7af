/*
 * Response with no data fields, so decode stores nothing it receives.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.Marshal;

public class CommandMembersRspModel implements Marshal {

    private static transient IpChange $ipChange;

    public CommandMembersRspModel() {
    }

    @Override
    public void decode(int index, Object value) {
        // Only a supported replacement for this method key does any work here.
        if (AndroidInstantRuntime.support($ipChange, "1008965545")) {
            $ipChange.ipc$dispatch("1008965545", new Object[]{this, index, value});
        }
    }
}
