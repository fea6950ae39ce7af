/*
 * Envelope of one link-mic push. decode fills its fields by wire index 1 to 10: the uuid, the
 * conference id, the push type and the sync version, then one slot for each sub-model kind.
 * Indices outside 1 to 10 are ignored. Each field stays null until its own index arrives, so a
 * reader must null-check any sub-model before using it.
 */
package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** One link-mic sync push (biz type 10007): the conference, its push type and version, and the sub-model of that type. */
public class LinkMicConfPushModel implements Marshal {

    @FieldId(1)
    public String uuid;

    @FieldId(2)
    public String conferenceId;

    @FieldId(3)
    public Integer pushType;

    @FieldId(4)
    public Long syncVersion;

    @FieldId(5)
    public LinkMicInvitePushModel invitePushModel;

    @FieldId(6)
    public LinkMicMemberStatusPushModel memberStatusPushModel;

    @FieldId(7)
    public LinkMicConfMemberCommandPushModel memberCommandPushModel;

    @FieldId(8)
    public LinkMicStopRingingPushModel stopRingingPushModel;

    @FieldId(9)
    public LinkMicApplyMemberPushModel applyMemberPushModel;

    @FieldId(10)
    public LinkMicConfInfoChangePushModel confInfoChangePushModel;

    @Override
    public void decode(int index, Object value) {
        // Each case casts the value to the field's declared type, so the decoder must deliver
        // index 3 as an Integer and index 4 as a Long. A value of any other type throws
        // ClassCastException.
        switch (index) {
            case 1:
                this.uuid = (String) value;
                break;
            case 2:
                this.conferenceId = (String) value;
                break;
            case 3:
                this.pushType = (Integer) value;
                break;
            case 4:
                this.syncVersion = (Long) value;
                break;
            // Sub-models arrive as objects of the field's type, and this stores the reference as
            // given.
            case 5:
                this.invitePushModel = (LinkMicInvitePushModel) value;
                break;
            case 6:
                this.memberStatusPushModel = (LinkMicMemberStatusPushModel) value;
                break;
            case 7:
                this.memberCommandPushModel = (LinkMicConfMemberCommandPushModel) value;
                break;
            case 8:
                this.stopRingingPushModel = (LinkMicStopRingingPushModel) value;
                break;
            case 9:
                this.applyMemberPushModel = (LinkMicApplyMemberPushModel) value;
                break;
            case 10:
                this.confInfoChangePushModel = (LinkMicConfInfoChangePushModel) value;
                break;
        }
    }
}
