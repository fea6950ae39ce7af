/*
 * Response carrying cid, uuid and an enable flag. decode assigns each from the index in its
 * @FieldId tag and converts the flag through NumberParser.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import unnamed.NumberParser;

public class GetLinkMicStatusRspModel implements Marshal {

    @FieldId(1)
    public String cid;

    /**
     * Stays false, the Java default, until decode receives index 3.
     */
    @FieldId(3)
    public boolean enable;

    @FieldId(2)
    public String uuid;

    private static transient IpChange $ipChange;

    public GetLinkMicStatusRspModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "-984038236")) {
            $ipChange.ipc$dispatch("-984038236", new Object[]{this, Integer.valueOf(index), value});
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
                // The value must be a Boolean or null to pass the cast. NumberParser.toBoolean
                // then turns the boxed value into the primitive field.
                this.enable = NumberParser.toBoolean((Boolean) value);
                break;
        }
    }
}
