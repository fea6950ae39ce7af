/*
 * Carries a command for a set of receivers in a conference. decode sets each field from the index
 * given in its @FieldId tag, so the tag numbers and the switch cases must stay matched.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

import unnamed.NumberParser;

public class CommandMembersReqModel implements Marshal {

    @FieldId(5)
    public String cid;

    @FieldId(4)
    public String commandContent;

    @FieldId(3)
    public int commandType;

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public List<LinkMicConfUserModel> receiverList;

    @FieldId(6)
    public String uuid;

    private static transient IpChange $ipChange;

    public CommandMembersReqModel() {
    }

    @Override
    public void decode(int index, Object value) {
        // When the runtime supports a replacement for this method key, the call goes to $ipChange
        // and the switch below is skipped.
        if (AndroidInstantRuntime.support($ipChange, "-1657454854")) {
            $ipChange.ipc$dispatch("-1657454854", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        // Indexes other than 1 to 6 match no case and have no effect. A value of the wrong type
        // for its index throws ClassCastException at its cast.
        switch (index) {
            case 1:
                this.conferenceId = (String) value;
                break;
            case 2:
                this.receiverList = (List<LinkMicConfUserModel>) value;
                break;
            case 3:
                this.commandType = NumberParser.toInt((Integer) value);
                break;
            case 4:
                this.commandContent = (String) value;
                break;
            case 5:
                this.cid = (String) value;
                break;
            case 6:
                this.uuid = (String) value;
                break;
        }
    }
}
