package unnamed

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfMemberItem

/** A member's row in a member list, with a divider below it unless it is the last. */
data class MemberListItem(override val member: ConfMember, val showDivider: Boolean) : TeleConfMemberItem
