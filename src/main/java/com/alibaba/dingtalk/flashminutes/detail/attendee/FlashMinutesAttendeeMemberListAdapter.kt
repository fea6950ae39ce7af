/*
 * Binds a list of attendee models, any of them possibly null, to rows of a layout the caller
 * picks, each row showing a nick and an avatar. setList copies the given list and redraws.
 * setShowAll, setMaxCount and setItemLayoutId only store their values, so they apply at the next
 * count or bind, and the layout applies only to holders created after it is set.
 */
package com.alibaba.dingtalk.flashminutes.detail.attendee

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUserInfoModel
import unnamed.IdRes
import unnamed.LayoutRes3

/** The attendees of a minutes record, one row each: avatar and nick; all of them, or the first few. */
class FlashMinutesAttendeeMemberListAdapter(private val context: Context) :
    RecyclerView.Adapter<FlashMinutesAttendeeMemberListAdapter.MemberViewHolder>() {
    private val members = mutableListOf<MinutesUserInfoModel?>()
    private var showAll = true
    private var maxCount = Int.MAX_VALUE
    private var itemLayoutId = LayoutRes3.flash_minutes_member_item_layout

    class MemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: AvatarImageView? = itemView.findViewById(IdRes.iv_avatar)
        val nick: TextView? = itemView.findViewById(IdRes.tv_nick)
    }

    fun setList(list: List<MinutesUserInfoModel?>?) {
        members.clear()
        list?.let { members.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Stores the flag without notifying the list, so call it before setList, or notify afterwards,
     * for the count to be read again.
     */
    fun setShowAll(showAll: Boolean) {
        this.showAll = showAll
    }

    fun setItemLayoutId(layoutId: Int) {
        itemLayoutId = layoutId
    }

    /** How many attendees show when not all of them do. */
    fun setMaxCount(count: Int) {
        maxCount = count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        MemberViewHolder(LayoutInflater.from(context).inflate(itemLayoutId, parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = members[position]
        // A null entry still takes a row, and the nick and avatar get null values.
        holder.nick?.text = member?.nick
        holder.avatar?.loadAvatarUrl(member?.nick, member?.avatar, null)
    }

    /**
     * With showAll false and maxCount 5, twelve members give 5 rows and three members give 3. With
     * the default Int.MAX_VALUE, every member shows.
     */
    override fun getItemCount(): Int = if (showAll) members.size else minOf(members.size, maxCount)
}
