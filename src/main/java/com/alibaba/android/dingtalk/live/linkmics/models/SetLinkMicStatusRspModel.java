/*
 * Response holding a cid and uuid pair as Strings, which decode sets from indexes 1 and 2.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class SetLinkMicStatusRspModel implements Marshal {

    @FieldId(1)
    public String cid;

    @FieldId(2)
    public String uuid;

    private static transient IpChange $ipChange;

    public SetLinkMicStatusRspModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "-22891496")) {
            $ipChange.ipc$dispatch("-22891496", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        // Index 1 is cid and index 2 is uuid. Other indexes are ignored, and both fields stay null
        // until they are set.
        switch (index) {
            case 1:
                this.cid = (String) value;
                break;
            case 2:
                this.uuid = (String) value;
                break;
        }
    }
}
