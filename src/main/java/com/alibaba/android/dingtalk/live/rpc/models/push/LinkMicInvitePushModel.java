/*
 * A link-mic invite push. decode puts index 1 into the invited user and index 2 into the
 * conference info, and ignores any other index.
 */
package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** A link-mic push: the anchor invites a member into the conference. */
public class LinkMicInvitePushModel implements Marshal {

    @FieldId(1)
    public LinkMicConfUserModel confInvitee;

    @Override
    public void decode(int index, Object value) {
        switch (index) {
            case 1:
                this.confInvitee = (LinkMicConfUserModel) value;
                break;
            // Field 2 is declared below decode. Its place in the class has no effect, because
            // decoding goes only by index.
            case 2:
                this.confInfo = (com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfInfoModel) value;
                break;
        }
    }
    @FieldId(2)
    public com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfInfoModel confInfo;
}
