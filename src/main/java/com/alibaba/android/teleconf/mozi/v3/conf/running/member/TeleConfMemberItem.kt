package com.alibaba.android.teleconf.mozi.v3.conf.running.member

import com.alibaba.android.mozisdk.conf.ConfMember

/** A row of the meeting's member list. */
interface TeleConfMemberItem {
    /** The member that the row shows. */
    val member: ConfMember
}
