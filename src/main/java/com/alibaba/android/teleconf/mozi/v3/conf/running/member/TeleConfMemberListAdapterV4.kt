package com.alibaba.android.teleconf.mozi.v3.conf.running.member

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.fragment.IFragmentProxy
import com.alibaba.android.teleconf.mozi.v3.view.MoziMemberListItemView

/** The meeting's member list: one row a member (MoziMemberListItemView). */
class TeleConfMemberListAdapterV4(
    private val context: Context,
    private val session: IConfSession,
    private val proxy: IFragmentProxy,
    private val onItemClickListener: View.OnClickListener?
) : RecyclerView.Adapter<TeleConfMemberListAdapterV4.MemberViewHolder>() {

    class MemberViewHolder(val itemView: MoziMemberListItemView) : RecyclerView.ViewHolder(itemView)

    private var items: List<TeleConfMemberItem> = emptyList()

    /** Takes the list; the caller tells the changes (a diff). */
    fun setList(list: List<TeleConfMemberItem>) {
        items = list
    }

    /** Takes the list and redraws every row. */
    fun refreshList(list: List<TeleConfMemberItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val itemView = MoziMemberListItemView(context)
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemView.setFragmentProxy(proxy)
        return MemberViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.bindMember(session, item.member)
        // the row carries its item, for the listener to tell which member was tapped
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(onItemClickListener)
    }

    /** Hears a section of the list open or close. */
    interface ExpandStateChangeListener {
        fun onListExpandStateChange()
    }
}
