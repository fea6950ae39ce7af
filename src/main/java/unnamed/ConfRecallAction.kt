/*
 * Builds an action-sheet item that re-invites a conference attendee whose attend state is not
 * Active. The item is visible only when the session's own member passes ConfUtils.isSelf.
 */
package unnamed

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.service.ControlService

class ConfRecallAction(param: ActionSheetParam?) : BaseActionSheetItem(param) {
    override fun isVisible(param: ActionSheetParam): Boolean {
        val session = param.session ?: return false
        val member = param.member ?: return false
        return ConfUtils.isSelf(session.self) && ConfUtils.isAttendee(member) && member.attendState != ConfMember.AttendState.Active
    }

    override fun onClick(param: ActionSheetParam?) {
        super.onClick(param)
        TrackUtils.track("1")
        // If member is null, the invite is still sent with a null uid. A null session or a missing
        // ControlService skips the invite silently.
        param?.session?.getAPI(ControlService::class.java)?.inviteLegacy(InviteMember(param?.member?.uid), null)
    }

    override fun setupItem(builder: DtActionSheetItemBuilder, param: ActionSheetParam) {
        builder.setContentText(ConfStringResources.and_conf_video_conference_recall_txt)
        // Invalid members still see the item, but it is disabled and restyled.
        if (!ConfMemberHelper.isValidMember(param.member)) {
            builder.setClickable(false).setStyle(RecallStyle())
        }
    }

    override fun getSortOrder(): Long {
        return 7
    }
}
