package com.alibaba.android.teleconf.mozi.v3.conf.running.member

import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.mozisdk.conf.ConfMember

/**
 * The difference between two member lists: a row stays where its member (by uid) stays, and is
 * redrawn when its member is one of the changed ones.
 */
class TeleConfMemberItemDiff(
    private val oldItems: List<TeleConfMemberItem>,
    private val newItems: List<TeleConfMemberItem>,
    private val changes: List<ConfMember>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].member.uid == newItems[newItemPosition].member.uid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val member = newItems[newItemPosition].member
        return changes?.any { it.uid == member.uid } != true && oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
