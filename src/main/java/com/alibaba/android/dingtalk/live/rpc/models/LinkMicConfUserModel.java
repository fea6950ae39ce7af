package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** A member of a link-mic conference: the user and the state of their attendance. */
public class LinkMicConfUserModel implements Marshal {

    @FieldId(1)
    public String userId;

    @FieldId(2)
    public Integer attendStatus;

    @Override
    public void decode(int index, Object value) {
        switch (index) {
            case 1:
                this.userId = (String) value;
                break;
            case 2:
                this.attendStatus = (Integer) value;
                break;
        }
    }
}
