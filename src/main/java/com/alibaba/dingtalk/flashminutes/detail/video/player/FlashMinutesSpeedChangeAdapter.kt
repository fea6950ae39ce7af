/*
 * Drives a list of seven playback speeds for the selected video and keeps the checkmark in sync in
 * both directions. At construction it takes the video currently selected in the engine's video
 * bundle service, registers itself as that video's play listener and maps the video's current rate
 * to a row. Tapping a row moves the checkmark and sets the matching SpeedRate on the video. A rate
 * reported back through onVideoPlaySpeedRateChanged moves the checkmark without setting anything.
 * Row position is the only link between labels and rates, so speedLabels and every
 * position-to-rate mapping must keep the same order.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController.SpeedRate
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.VideoProgress
import unnamed.ViewUtils

class FlashMinutesSpeedChangeAdapter
    (context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnVideoPlayerListener {
    // Assigned in init and used only to inflate rows.
    var context: Context
    // Index to label, fastest first: 0 is "3.0x" (Triple) and 6 is "0.5x" (Half).
    val speedLabels = listOf("3.0x", "2.0x", "1.5x", "1.25x", "1.0x", "0.75x", "0.5x")
    // Row that shows the checkmark. The default 4 ("1.0x", Normal) stays when there is no video or
    // the video has no rate.
    var selectedIndex = 4
    // Read once in init and never refreshed; if the service later selects another video, this
    // adapter still controls and listens to the first one.
    var selectedVideo: IFlashMinutesVideo? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val change = `$ipChange`
        return if (AndroidInstantRuntime.support(change, "132616144")) {
            change!!.`ipc$dispatch`(
                "132616144",
                *arrayOf<Any?>(this, parent, viewType)
            ) as RecyclerView.ViewHolder
        } else {
            val view: View =
                LayoutInflater.from(context).inflate(LayoutRes3.flash_minutes_item_speed_layout, parent, false)
            SpeedViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "1020812006")) {
            change!!.`ipc$dispatch`(
                "1020812006",
                *arrayOf<Any?>(this, holder, position)
            )
            return
        }
        // Only SpeedViewHolder is ever created, so the cast holds; a second view type would throw
        // ClassCastException.
        val speedHolder = holder as SpeedViewHolder
        val speed = speedLabels[position]
        speedHolder.speedText?.text = speed
        // Only the row at selectedIndex shows the mark, so changing the index and notifying is
        // enough to move it.
        if (position == selectedIndex) {
            ViewUtils.setVisibility(speedHolder.sureIcon, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(speedHolder.sureIcon, View.GONE)
        }
        if (null != speedHolder.itemView) {
            // A new listener is set on each bind and captures this row's position. Example:
            // tapping position 2 sets selectedIndex to 2 and the rate to OneAndHalf.
            speedHolder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The checkmark moves even when selectedVideo is null; in that case playback
                    // speed is left untouched.
                    selectedIndex = position
                    notifyDataSetChanged()
                    // Cases 0 to 6 mirror speedLabels; the else branch is not reached while the
                    // list has seven entries.
                    when (position) {
                        0 -> {
                            if (null != selectedVideo) {
                                selectedVideo!!.setPlaySpeedRate(SpeedRate.Triple)
                            }
                        }
                        1 -> {
                            if (null != selectedVideo) {
                                selectedVideo!!.setPlaySpeedRate(SpeedRate.Double)
                            }
                        }
                        2 -> {
                            if (null != selectedVideo) {
                                selectedVideo!!.setPlaySpeedRate(SpeedRate.OneAndHalf)
                            }
                        }
                        3 -> {
                            if (null != selectedVideo) {
                                selectedVideo!!.setPlaySpeedRate(SpeedRate.OneAndQuarter)
                            }
                        }
                        4 -> {
                            if (null != selectedVideo) {
                                selectedVideo!!.setPlaySpeedRate(SpeedRate.Normal)
                            }
                        }
                        5 -> {
                            if (null != selectedVideo) {
                                selectedVideo!!.setPlaySpeedRate(SpeedRate.HalfAndQuarter)
                            }
                        }
                        6 -> {
                            if (null != selectedVideo) {
                                selectedVideo!!.setPlaySpeedRate(SpeedRate.Half)
                            }
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        val change = `$ipChange`
        return if (AndroidInstantRuntime.support(change, "-1445654989")) {
            (change!!.`ipc$dispatch`(
                "-1445654989",
                *arrayOf<Any?>(this)
            ) as Int?)!!.toInt()
        } else speedLabels.size
    }

    // Keeps the checkmark right when the speed is changed elsewhere, for example from the player's
    // own controls.
    override fun onVideoPlaySpeedRateChanged(speedRate: SpeedRate) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "589869633")) {
            change!!.`ipc$dispatch`("589869633", *arrayOf<Any?>(this, speedRate))
            return
        }
        // Used as an expression over the enum, this when must cover every SpeedRate constant.
        // Adding a rate therefore means adding a label and updating this mapping, the one in init
        // and the click cases.
        selectedIndex = when (speedRate) {
            SpeedRate.Triple -> 0
            SpeedRate.Double -> 1
            SpeedRate.OneAndHalf -> 2
            SpeedRate.OneAndQuarter -> 3
            SpeedRate.Normal -> 4
            SpeedRate.HalfAndQuarter -> 5
            SpeedRate.Half -> 6
        }
        // Rebinds all seven rows so the old checkmark clears.
        notifyDataSetChanged()
    }

    // Unpatched, this and the remaining callbacks do nothing; the adapter reacts only to speed
    // changes.
    override fun onVideoPlayStateChange(state: OnVideoPlayerListener.VideoPlayState) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-74092628")) {
            change!!.`ipc$dispatch`(
                "-74092628",
                *arrayOf<Any?>(this, state)
            )
            return
        }
    }

    override fun onVideoPlayClick() {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "1542654798")) {
            change!!.`ipc$dispatch`(
                "1542654798",
                *arrayOf<Any?>(this)
            )
            return
        }
    }

    override fun onVideoPlayFullscreenChanged(fullscreen: Boolean) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-1556501705")) {
            change!!.`ipc$dispatch`("-1556501705", *arrayOf<Any?>(this, fullscreen))
            return
        }
    }

    override fun onProgressChange(progress: VideoProgress) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-1217729833")) {
            change!!.`ipc$dispatch`("-1217729833", *arrayOf<Any?>(this, progress))
            return
        }
    }

    class SpeedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        /**
         * Looked up once when the holder is built, and the getter returns the cached view. It is
         * null if the row layout lacks this id.
         */
        val speedText: TextView? = itemView.findViewById<TextView>(IdRes3.tv_speed)
            get() {
                val change = `$ipChange`
                if (AndroidInstantRuntime.support(change, "338806359")) {
                    return change!!.`ipc$dispatch`("338806359", *arrayOf<Any?>(this)) as TextView?
                }
                return field
            }
        val sureIcon: IconFontTextView? = itemView.findViewById<IconFontTextView>(IdRes3.iv_sure)
            get() {
                val change = `$ipChange`
                if (AndroidInstantRuntime.support(change, "-639320966")) {
                    return change!!.`ipc$dispatch`("-639320966", *arrayOf<Any?>(this)) as IconFontTextView?
                }
                return field
            }

        companion object {
            // 运行时补丁分发入口
            @Transient
            private var `$ipChange`: IpChange? = null
        }
    }

    companion object {
        // 运行时补丁分发入口
        @Transient
        private var `$ipChange`: IpChange? = null
    }

    // init runs after the property initializers above it, so selectedIndex is already 4 and is
    // overwritten only when the video reports a non-null rate. Example: HalfAndQuarter gives 5,
    // shown as "0.75x".
    init {
        val detailViewModel = FlashMinutesEngine.get().flashMinutes
        selectedVideo = detailViewModel?.videoBundleService?.selectedVideo
        selectedVideo?.addVideoPlayListener(this)
        this.context = context
        if (null != selectedVideo) {
            val speedRate = selectedVideo!!.speedRate
            if (null != speedRate) {
                selectedIndex = when (speedRate) {
                    SpeedRate.Triple -> 0
                    SpeedRate.Double -> 1
                    SpeedRate.OneAndHalf -> 2
                    SpeedRate.OneAndQuarter -> 3
                    SpeedRate.Normal -> 4
                    SpeedRate.HalfAndQuarter -> 5
                    SpeedRate.Half -> 6
                }
            }
        }
    }
}
