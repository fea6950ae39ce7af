package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** A link-mic push: a command (such as mute) to members of the conference. */
public class LinkMicConfMemberCommandPushModel implements Marshal {

    @FieldId(1)
    public Integer commandType;

    @FieldId(2)
    public String commandContent;

    @Override
    public void decode(int index, Object value) {
        switch (index) {
            case 1:
                this.commandType = (Integer) value;
                break;
            case 2:
                this.commandContent = (String) value;
                break;
        }
    }
}
