/*
 * A member-status push: decode puts index 1 into the list of users with their attendance and index
 * 2 into the conference id, and ignores any other index.
 */
package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

/** A link-mic push: the attendance of the conference's members changed. */
public class LinkMicMemberStatusPushModel implements Marshal {

    @FieldId(1)
    public List<LinkMicConfUserModel> userList;

    @Override
    @SuppressWarnings("unchecked")
    public void decode(int index, Object value) {
        switch (index) {
            case 1:
                // The cast is unchecked, so an element that is not a LinkMicConfUserModel fails
                // only when it is read.
                this.userList = (List<LinkMicConfUserModel>) value;
                break;
            case 2:
                this.conferenceId = (String) value;
                break;
        }
    }
    @FieldId(2)
    public String conferenceId;
}
