package com.alibaba.android.teleconf.mozi.v3.conf.running.member

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import unnamed.ManagePermissions

/**
 * The rows of the member sheet: the meeting's members, then those in its waiting room. It hands
 * the rows to the list's adapter, redrawing only the rows of the members that changed, and lets a
 * host admit a waiting member by tapping the row; a tap on a member opens the member's action sheet.
 */
class SectionController(
    private val context: Context,
    private val fragment: Fragment,
    private val session: IConfSession,
    private val rootView: View,
    private val recyclerView: RecyclerView,
    private val adapter: TeleConfMemberListAdapterV4,
    private val expandListener: TeleConfMemberListAdapterV4.ExpandStateChangeListener
) {
    /** A row: the member, and whether it waits in the waiting room. */
    data class MemberRow(override val member: ConfMember, val waiting: Boolean) : TeleConfMemberItem

    private var rows: List<TeleConfMemberItem> = emptyList()

    /**
     * Rebuilds the rows from the meeting. With [changed] members only their rows (and the rows
     * that came or went) are redrawn; with null every row is.
     */
    fun updateMembers(changed: List<ConfMember>?, expand: Boolean) {
        val newRows = ArrayList<TeleConfMemberItem>()
        session.getMemberList(null).mapTo(newRows) { MemberRow(it, false) }
        WaitingRoomManager.getInstance(session)?.waitingMembers?.mapTo(newRows) { MemberRow(it, true) }
        val oldRows = rows
        rows = newRows
        if (changed == null || expand) {
            adapter.refreshList(newRows)
        } else {
            val diff = DiffUtil.calculateDiff(TeleConfMemberItemDiff(oldRows, newRows, changed))
            adapter.setList(newRows)
            diff.dispatchUpdatesTo(adapter)
        }
    }

    /** The list scrolled; the sticky header is redrawn by the list's decoration itself. */
    fun onListScrolled() {
        recyclerView.invalidateItemDecorations()
    }

    /** A row was tapped: a host lets a waiting member in. */
    fun onClick(view: View) {
        val row = view.tag as? MemberRow ?: return
        if (row.waiting && ManagePermissions.canManage(session)) {
            WaitingRoomManager.getInstance(session)?.admit(row.member)
        } else if (!row.waiting) {
            showMemberActions(row.member)
        }
    }

    /**
     * The member's action sheet: the entries that hold for the member (who the meeting focuses on, calling again
     * one who left), by their order.
     */
    private fun showMemberActions(member: ConfMember) {
        val param = unnamed.ActionSheetParam(session, member)
        param.focusUser = com.alibaba.android.moziapp.extra.FocusManager.of(session)?.getFocusMember()
        val entries = ArrayList<unnamed.BaseActionSheetItem>()
        if (param.focusUser != null) {
            entries.add(unnamed.FocusMenuItem(param))
        }
        entries.add(unnamed.ConfRecallAction(param))
        val items = entries.filter { it.isVisible(param) }.sortedBy { it.order }
        if (items.isEmpty()) {
            return
        }
        val builders = items.map { item -> com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder(context).also { item.buildItem(it, param) } }
        com.alibaba.android.dingtalkui.actionsheet.DtActionSheet.Builder(context)
            .setAdapter(unnamed.ActionSheetItemAdapter(context, builders)) { dialog, which ->
                if (builders[which].clickable) {
                    items[which].onClick(param)
                }
                dialog.dismiss()
            }.show()
    }
}
