package com.alibaba.android.teleconf.mozi.v3.conf.running.member

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.fragment.IFragmentProxy

/** The meeting's member list: one row a member, with the member's name. */
class TeleConfMemberListAdapterV4(
    private val context: Context,
    private val session: IConfSession,
    private val proxy: IFragmentProxy,
    private val onItemClickListener: View.OnClickListener?
) : RecyclerView.Adapter<TeleConfMemberListAdapterV4.MemberViewHolder>() {

    class MemberViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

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
        val nameView = TextView(context)
        nameView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        nameView.setPadding(padding, padding, padding, padding)
        nameView.textSize = 16f
        return MemberViewHolder(nameView)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.member.displayName
        // the row carries its item, for the listener to tell which member was tapped
        holder.nameView.tag = item
        holder.nameView.setOnClickListener(onItemClickListener)
    }
}
