/*
 * Request that sets an enable flag for the cid and uuid pair, using the same field tags as the
 * status response. decode fills each field from its index.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import unnamed.NumberParser;

public class SetLinkMicStatusReqModel implements Marshal {

    @FieldId(1)
    public String cid;

    @FieldId(3)
    public boolean enable;

    @FieldId(2)
    public String uuid;

    private static transient IpChange $ipChange;

    public SetLinkMicStatusReqModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "1605655401")) {
            $ipChange.ipc$dispatch("1605655401", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        switch (index) {
            case 1:
                this.cid = (String) value;
                break;
            case 2:
                this.uuid = (String) value;
                break;
            case 3:
                // The cast accepts only a Boolean or null. NumberParser.toBoolean turns it into
                // the primitive flag, which is false until index 3 arrives.
                this.enable = NumberParser.toBoolean((Boolean) value);
                break;
        }
    }
}
