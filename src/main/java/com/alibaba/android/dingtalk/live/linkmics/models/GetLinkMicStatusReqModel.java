/*
 * Request model keyed by cid and uuid, filled by decode from indexes 1 and 2.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class GetLinkMicStatusReqModel implements Marshal {

    @FieldId(1)
    public String cid;

    @FieldId(2)
    public String uuid;

    private static transient IpChange $ipChange;

    public GetLinkMicStatusReqModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "644508661")) {
            $ipChange.ipc$dispatch("644508661", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        // Unlike the conference models, index 1 here is cid and index 2 is uuid. Other indexes are
        // ignored.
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
