/*
 * Shows biz-type filter chips in a RecyclerView; the click handler keeps at most one entry
 * selected. Tapping a chip clears isSelected on every entry, marks the tapped one and rebinds all
 * rows. Binding the selected row stores its bizKey and type list in selectedBizKey and
 * selectedBizTypes, and sends a local broadcast telling whether a specific type is chosen.
 */
package com.alibaba.dingtalk.flashminutes.list.filter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.dingtalk.flashminutes.base.FlashMinutesConstants
import unnamed.AvsdkVideoDrawables
import unnamed.IdRes3
import unnamed.LayoutRes3

class FilterTypeAdapter(private var context: Context?, var typeList: List<MinutesTypeModel?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class FlashMinutesListTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nickView: TextView? = null
        var itemContainer: View? = null
    }

    var selectedBizKey : String? = null

    var selectedBizTypes:List<Int> = ArrayList()

    /**
     * Sends the enable action for true and the unable action for false, and only when context is
     * non-null; it reaches receivers registered with LocalBroadcastManager.
     */
    fun sendBizTypeChangeBroadcast(enable:Boolean) {
        if(enable){
            var intent = Intent("com.flash.minutes.biztype.change.enable")
            context?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            }
        } else {
            var intent = Intent("com.flash.minutes.biztype.change.unable")
            context?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is FlashMinutesListTypeViewHolder) {
            val item = typeList?.get(i)
            holder.nickView?.text = item?.bizKey
            holder.nickView?.isSelected = item?.isSelected ?:false
            if (item?.isSelected == true) {
                // The item keyed "全部" sends the unable broadcast, and any other selected item
                // sends enable. This runs on every bind of the selected row, so each
                // notifyDataSetChanged repeats the broadcast.
                if(item.bizKey == "全部") {
                    sendBizTypeChangeBroadcast(false)
                } else {
                    sendBizTypeChangeBroadcast(true)
                }
                // A null bizTypeList falls back to
                // FlashMinutesConstants.BizType.getDefaultBizTypes().
                selectedBizTypes = (item?.bizTypeList ?: FlashMinutesConstants.BizType.getDefaultBizTypes()) as List<Int>
                selectedBizKey = item?.bizKey
                holder.itemContainer?.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_item_speaker_selecter_bg)
            } else {
                holder.itemContainer?.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_item_biz_type_bg)
            }
            holder.itemContainer?.setOnClickListener{
                for (one in typeList) {
                    one?.isSelected = false
                }
                item?.isSelected = true
                // A full refresh rebinds every row, so the old chip loses its highlight and the
                // new one records its keys.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(LayoutRes3.flash_minutes_item_type_layout, parent, false)
        val holder = FlashMinutesListTypeViewHolder(itemView)
        holder.nickView = itemView.findViewById<TextView>(IdRes3.tv_nick)
        holder.itemContainer = itemView.findViewById<View>(IdRes3.type_item_container)
        return holder
    }

    override fun getItemCount(): Int {
        return typeList.size
    }
}
