/*
 * Request to leave a conference. It uses the same four String fields and the same index layout as
 * the join request: conferenceId, participantId, cid and uuid.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class LeaveConfReqModel implements Marshal {

    @FieldId(3)
    public String cid;

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public String participantId;

    @FieldId(4)
    public String uuid;

    private static transient IpChange $ipChange;

    public LeaveConfReqModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "-1369072265")) {
            $ipChange.ipc$dispatch("-1369072265", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        // Each case casts the value to String, so a value of another type throws
        // ClassCastException. An index outside 1 to 4 leaves every field as it was.
        switch (index) {
            case 1:
                this.conferenceId = (String) value;
                break;
            case 2:
                this.participantId = (String) value;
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
