/*
 * Request to list the link-mic users of a conference, keyed by conferenceId, uuid and cid. decode
 * sets each field from the index in its @FieldId tag.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class ListLinkMicUsersReqModel implements Marshal {

    @FieldId(3)
    public String cid;

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public String uuid;

    private static transient IpChange $ipChange;

    public ListLinkMicUsersReqModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "1450698565")) {
            $ipChange.ipc$dispatch("1450698565", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        // Here index 2 is uuid and 3 is cid, the reverse of the join and leave requests. Other
        // indexes are ignored.
        switch (index) {
            case 1:
                this.conferenceId = (String) value;
                break;
            case 2:
                this.uuid = (String) value;
                break;
            case 3:
                this.cid = (String) value;
                break;
        }
    }
}
