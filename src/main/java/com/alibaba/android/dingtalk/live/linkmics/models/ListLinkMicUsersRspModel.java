/*
 * Response with a retCode and retMsg pair and a list of LinkMicConfUserModel entries. decode sets
 * each from the index in its @FieldId tag.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public class ListLinkMicUsersRspModel implements Marshal {

    @FieldId(1)
    public String retCode;

    @FieldId(2)
    public String retMsg;

    @FieldId(3)
    public List<LinkMicConfUserModel> userList;

    private static transient IpChange $ipChange;

    public ListLinkMicUsersRspModel() {
    }

    @Override
    public void decode(int index, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "-177848332")) {
            $ipChange.ipc$dispatch("-177848332", new Object[]{this, Integer.valueOf(index), value});
            return;
        }

        switch (index) {
            case 1:
                this.retCode = (String) value;
                break;
            case 2:
                this.retMsg = (String) value;
                break;
            case 3:
                // The unchecked cast keeps whatever List object arrives and does not check its
                // elements. An element of another type fails only when it is read as a
                // LinkMicConfUserModel.
                this.userList = (List<LinkMicConfUserModel>) value;
                break;
        }
    }
}
