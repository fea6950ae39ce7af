/*
 * Request naming a conference, the cid and uuid pair and one cancelUid. decode fills each field
 * from the index in its @FieldId tag.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class LinkMicCancelMembersReqModel implements Marshal {

    /**
     * This is a boxed Long, so it stays null until decode receives index 4.
     */
    @FieldId(4)
    public Long cancelUid;

    @FieldId(3)
    public String cid;

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public String uuid;

    private static transient IpChange $ipChange;

    public LinkMicCancelMembersReqModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "285181182")) {
            $ipChange.ipc$dispatch("285181182", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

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
            case 4:
                // The value must already be a Long or null. An Integer or String here throws
                // ClassCastException, because no conversion is applied.
                this.cancelUid = (Long) value;
                break;
        }
    }
}
