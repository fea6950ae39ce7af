/*
 * Request to join a conference, naming the conference, the participant and the cid and uuid pair.
 * decode sets each String field from the index in its @FieldId tag.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class JoinConfReqModel implements Marshal {

    @FieldId(3)
    public String cid;

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public String participantId;

    @FieldId(4)
    public String uuid;

    private static transient IpChange $ipChange;

    public JoinConfReqModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "348165402")) {
            $ipChange.ipc$dispatch("348165402", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        // Cases 1 to 4 map to conferenceId, participantId, cid and uuid, in that order. Any other
        // index is skipped, and a non-String value throws ClassCastException.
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
