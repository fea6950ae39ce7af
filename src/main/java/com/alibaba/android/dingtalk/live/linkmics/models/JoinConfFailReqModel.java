/*
 * Request model keyed by conferenceId, cid and uuid, with an int subStatus. decode fills each
 * field from the index in its @FieldId tag.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import unnamed.NumberParser;

public class JoinConfFailReqModel implements Marshal {

    @FieldId(3)
    public String cid;

    @FieldId(1)
    public String conferenceId;

    /**
     * Remains 0 until decode receives index 2.
     */
    @FieldId(2)
    public int subStatus;

    @FieldId(4)
    public String uuid;

    private static transient IpChange $ipChange;

    public JoinConfFailReqModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "-226451752")) {
            $ipChange.ipc$dispatch("-226451752", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        switch (index) {
            case 1:
                this.conferenceId = (String) value;
                break;
            case 2:
                // The value is cast to Integer and passed to NumberParser.toInt to fill the
                // primitive int. Indexes outside 1 to 4 change nothing.
                this.subStatus = NumberParser.toInt((Integer) value);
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
