/*
 * Request naming a conference and a streamId, plus the cid and uuid pair. decode sets each String
 * field from the index in its @FieldId tag.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class MixStreamReqModel implements Marshal {

    @FieldId(3)
    public String cid;

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public String streamId;

    @FieldId(4)
    public String uuid;

    private static transient IpChange $ipChange;

    public MixStreamReqModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "-1501093064")) {
            $ipChange.ipc$dispatch("-1501093064", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        // Cases 1 to 4 map to conferenceId, streamId, cid and uuid, in that order. Any other index
        // is skipped, and a non-String value throws ClassCastException.
        switch (index) {
            case 1:
                this.conferenceId = (String) value;
                break;
            case 2:
                this.streamId = (String) value;
                break;
            case 3:
                this.cid = (String) value;
                break;
            case 4:
                this.uuid = (String) value;
                break;
        }
    }
}
