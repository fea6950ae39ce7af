/*
 * Response carrying a retCode and retMsg pair, both Strings, which decode fills from indexes 1 and
 * 2.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class LinkMicCancelMembersRspModel implements Marshal {

    @FieldId(1)
    public String retCode;

    @FieldId(2)
    public String retMsg;

    private static transient IpChange $ipChange;

    public LinkMicCancelMembersRspModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "-1343365715")) {
            $ipChange.ipc$dispatch("-1343365715", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        // retCode is a String, not a number. Any index besides 1 and 2 is ignored, and both fields
        // stay null until set.
        switch (index) {
            case 1:
                this.retCode = (String) value;
                break;
            case 2:
                this.retMsg = (String) value;
                break;
        }
    }
}
