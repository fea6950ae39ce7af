/*
 * Response holding one token string, which decode sets when it receives index 1.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class GetConfTokenRspModel implements Marshal {

    @FieldId(1)
    public String token;

    private static transient IpChange $ipChange;

    public GetConfTokenRspModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "1949459482")) {
            $ipChange.ipc$dispatch("1949459482", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        // Any index other than 1 leaves token unchanged, so token stays null until index 1
        // arrives. A non-String value fails at the cast.
        switch (index) {
            case 1:
                this.token = (String) value;
                break;
        }
    }
}
