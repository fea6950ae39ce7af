/*
 * Request for a conference token, naming the conference and the cid and uuid pair. decode sets
 * each field from the index in its @FieldId tag.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class GetConfTokenReqModel implements Marshal {

    @FieldId(2)
    public String cid;

    @FieldId(1)
    public String conferenceId;

    @FieldId(3)
    public String uuid;

    private static transient IpChange $ipChange;

    public GetConfTokenReqModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "-716960917")) {
            $ipChange.ipc$dispatch("-716960917", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        // Index 1 sets conferenceId, 2 sets cid and 3 sets uuid. Any other index is ignored, and a
        // non-String value throws ClassCastException.
        switch (index) {
            case 1:
                this.conferenceId = (String) value;
                break;
            case 2:
                this.cid = (String) value;
                break;
            case 3:
                this.uuid = (String) value;
                break;
        }
    }
}
