/*
 * Shows the speakers as a selectable list and keeps a speaker filter in step with taps on the
 * rows. The selected row indexes live in a filter service fetched once from the engine, so they
 * outlast view recycling and other code can read them. Each tap flips a row's state, updates that
 * index collection, swaps the row background and sends a local broadcast whose action says whether
 * a speaker was added or removed. Binding fills in the nickname and avatar, resets the row to
 * unselected, then replays a click for rows the service already lists.
 */
package com.alibaba.dingtalk.flashminutes.detail.speaker

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView
import com.alibaba.dingtalk.flashminutes.detail.words.SpeakerAvatarImageView
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel
import unnamed.AvsdkVideoDrawables
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.NumberParser
import unnamed.ResourceUtils

class FilterSpeakerAdapter(var context: Context?, var speakers: List<MinutesSpeakerModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null when the engine had no flash minutes instance at construction. Taps then still change
     * the look and send broadcasts, but record nothing, and binding restores no selection.
     */
    var speakerFilterService: IFlashMinutesSpeakerFilterService?

    class FlashMinutesListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatarView: SpeakerAvatarImageView? = null
        var nicknameView: TextView? = null
        var containerView: View? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(LayoutRes.flash_minutes_item_speaker_layout, parent, false)
        val viewHolder = FlashMinutesListViewHolder(view)
        viewHolder.avatarView = view.findViewById<SpeakerAvatarImageView>(IdRes.iv_avatar)
        viewHolder.nicknameView = view.findViewById<TextView>(IdRes.tv_nick)
        viewHolder.containerView = view.findViewById<View>(IdRes.speaker_item_container)
        return viewHolder
    }

    /**
     * Order matters here. The click listener is set first so the final performClick can run it,
     * and the reset to unselected must come before that replay because the handler flips the
     * current state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FlashMinutesListViewHolder) {
            // Position is below getItemCount, which is speakers.size, so the lookup stays in
            // range.
            val model: MinutesSpeakerModel? = speakers[position]
            holder.containerView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Toggle the selection of this speaker and notify the filter listeners
                    val selected: Boolean = !checkViewSelected(holder.nicknameView)
                    if (selected) {
                        val service: IFlashMinutesSpeakerFilterService? = speakerFilterService
                        if (service != null) {
                            // The listener captures the position from bind time, so the value
                            // stored is the row index and not the speaker. The contains check
                            // keeps each index at most once.
                            val positions = service.getSelectedSpeakerPosition()
                            if (positions != null && !positions.contains(position)) {
                                speakerFilterService?.getSelectedSpeakerPosition()?.add(position)
                            }
                        }

                        val container: View? = holder.containerView
                        if (container != null) {
                            container.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_item_speaker_selecter_bg)
                        }

                        // This action, without the ".check" suffix, goes out on the app-local bus
                        // when a speaker is added.
                        LocalBroadcastManager.getInstance(ResourceUtils.getContext())
                            .sendBroadcast(Intent("com.flash.minutes.filter.speaker"))
                    } else {
                        val service: IFlashMinutesSpeakerFilterService? = speakerFilterService
                        if (service != null) {
                            val positions = service.getSelectedSpeakerPosition()
                            if (positions != null) {
                                // Drops this row's index so a later bind no longer replays the
                                // click.
                                positions.remove(position)
                            }
                        }

                        val container: View? = holder.containerView
                        if (container != null) {
                            container.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_item_speaker_bg)
                        }

                        // The ".check" action signals a removal, so listeners re-filter with the
                        // smaller set.
                        LocalBroadcastManager.getInstance(ResourceUtils.getContext())
                            .sendBroadcast(Intent("com.flash.minutes.filter.speaker.check"))
                    }

                    val nickname: TextView? = holder.nicknameView
                    if (nickname != null) {
                        // The nickname's isSelected is the only record of this row's state, and
                        // checkViewSelected reads it back on the next tap.
                        nickname.isSelected = selected
                    }
                }
            })
            val nicknameView: TextView? = holder.nicknameView
            if (nicknameView != null) {
                nicknameView.text = model?.nickName
            }

            // Marks the speaker this view shows, so a late profile reply for another one is dropped.
            holder.itemView.tag = model
            // A uid of "-1" marks a speaker without a contact profile
            if (model != null && model.uid == "-1") {
                val speakerAvatar: SpeakerAvatarImageView? = holder.avatarView
                if (speakerAvatar != null) {
                    speakerAvatar.setNickname(model.nickName)
                }

                val avatar: AvatarImageView? = holder.avatarView
                if (avatar != null) {
                    avatar.loadAvatarUrl(model.nickName, model.avatarUrl, null)
                }
            } else {
                // The reply can arrive after the holder has been rebound to another row, which the
                // tag check below handles. Exceptions and progress are ignored.
                ContactInterface.getInstance().fetchUserProfile(NumberParser.parseLong(model?.uid), object : ApiEventListener<UserProfileObject> {
                    override fun onDataReceived(profile: UserProfileObject?) {
                        val avatar: AvatarImageView? = holder.avatarView
                        // The check is by reference, so even an equal model from a new speakers
                        // list counts as a different row.
                        if (avatar != null && holder.itemView.tag === model) {
                            avatar.loadAvatar(model?.nickName, profile?.avatarMediaId)
                        }
                    }

                    override fun onException(code: String, reason: String) {
                        // failures leave the default avatar in place
                    }

                    override fun onProgress(progress: Any, percent: Int) {
                    }
                })
            }

            // A recycled view may still show an earlier row's selection, so start unselected.
            if (nicknameView != null) {
                nicknameView.isSelected = false
            }
            // Matches the background the click handler sets on deselect.
            holder.containerView?.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_item_speaker_bg)

            val service: IFlashMinutesSpeakerFilterService? = speakerFilterService
            if (service != null) {
                val positions = service.getSelectedSpeakerPosition()
                // Selection is restored by running the click handler, which also sends the filter
                // broadcast. The handler flips from the nickname's isSelected, which is false
                // here, so the row shows as selected.
                if (positions != null && positions.contains(position)) {
                    val container: View? = holder.containerView
                    if (container != null) {
                        container.performClick()
                    }
                }
            }
        }
    }

    /**
     * Follows speakers as given. This adapter never calls a notify method itself when the list
     * changes.
     */
    override fun getItemCount(): Int {
        return speakers.size
    }

    /**
     * A missing view reads as unselected, so a tap on such a row always selects it.
     */
    private fun checkViewSelected(view: View?): Boolean {
        return if (view != null) view.isSelected else false
    }

    init {
        // Read only once, so a service the engine creates later is not picked up by this adapter.
        val flashMinutes: IFlashMinutes? = FlashMinutesEngine.holder.getInstance().getFlashMinutes()
        speakerFilterService = if (flashMinutes != null) flashMinutes.getSpeakerFilterService() else null
    }
}
