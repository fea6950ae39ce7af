/*
 * Carries the current list of link-mic applicants. decode stores it only for index 1 and ignores
 * every other index.
 */
package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

/** A link-mic push: the list of members who applied to join changed. */
public class LinkMicApplyMemberPushModel implements Marshal {

    @FieldId(1)
    public List<LinkMicConfUserModel> applyList;

    @Override
    @SuppressWarnings("unchecked")
    public void decode(int index, Object value) {
        switch (index) {
            case 1:
                // The cast is unchecked: list elements are not checked here, so an element of
                // another type fails only when it is read as a LinkMicConfUserModel.
                this.applyList = (List<LinkMicConfUserModel>) value;
                break;
        }
    }
}
