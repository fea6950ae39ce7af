package com.alibaba.dingtalk.flashminutes.detail.video.control

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView
import com.alibaba.android.dingtalkui.grouplist.DtGroupListView
import com.alibaba.android.dingtalkui.widget.DtSwitchView
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.engine.skipblank.FlashMinutesSkipBlankState
import com.alibaba.dingtalk.flashminutes.engine.skipblank.IFlashMinutesSkipBlankSegmentService
import unnamed.FlashMinutesSpeedPresenter
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.ViewUtils
import unnamed.VideoProgress

/**
 * 本文件核心作用：速度选择与跳过空白控制面板。
 *
 * 作用：提供倍速选择与跳过空白段开关。
 */
class FlashMinutesChooseSpeedFragment : DingtalkBaseFragment(), OnVideoPlayerListener, IFlashMinutesSkipBlankSegmentService.OnSkipStateChangeListener {

    var speedList: DtGroupListView? = null
    var divider: View? = null
    var skipBlankItem: DtCommonListItemView? = null
    var closeButton: TextView? = null
    var video: IFlashMinutesVideo? = null
    var skipBlankGenerator: FlashMinutesSpeedPresenter? = null
    val speedOptions: MutableList<String> = mutableListOf("3.0x", "2.0x", "1.5x", "1.25x", "1.0x", "0.75x", "0.5x")
    var speedItemViews: ArrayList<DtCommonListItemView> = ArrayList()
    val skipBlankService: IFlashMinutesSkipBlankSegmentService? = FlashMinutesEngine.holder.engine.flashMinutes?.getSkipBlankSegmentService()

    override fun onDestroy() {
        super.onDestroy()
        FlashMinutesEngine.holder.engine.flashMinutes?.getSkipBlankSegmentService()
            ?.removeSkipStateChangeListener(this)
        video?.removeVideoPlayListener(this)
    }

    override fun onStateChanged(newState: FlashMinutesSkipBlankState) {


        when (newState) {
            FlashMinutesSkipBlankState.NOT_SUPPORT -> {
                ViewUtils.setVisibility(skipBlankItem, View.GONE)
                ViewUtils.setVisibility(divider, View.GONE)
            }
            FlashMinutesSkipBlankState.READY -> {
                skipBlankItem?.setSelectorChecked(true)
                skipBlankItem?.getSwitch()?.isClickable = true
            }
            FlashMinutesSkipBlankState.GENERATING -> {
                skipBlankItem?.setSelectorChecked(false)
                skipBlankItem?.getSwitch()?.isClickable = false
                skipBlankItem?.setOnClickListener(LoadingHintClickListener)
            }
            FlashMinutesSkipBlankState.NO_BLANK_SEGMENT -> {
                skipBlankItem?.setSelectorChecked(false)
                skipBlankItem?.getSwitch()?.isClickable = false
                skipBlankItem?.setOnClickListener(NoBlankToSkipClickListener)
            }
            FlashMinutesSkipBlankState.SKIPPED -> {
                skipBlankItem?.setSelectorChecked(true)
                skipBlankItem?.getSwitch()?.isClickable = true
                skipBlankItem?.getSwitch()?.setChecked(true)
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        divider = rootView?.findViewById<View>(IdRes3.line2)
        skipBlankItem = rootView?.findViewById<DtCommonListItemView>(IdRes3.skip_blank)
        closeButton = rootView?.findViewById<TextView>(IdRes3.bt_close)
        speedList = rootView?.findViewById<DtGroupListView>(IdRes3.item_list)

        populateSpeedOptions()
        registerListeners()

        skipBlankItem?.getSwitch()?.setOnCheckedChangeListener(object : DtSwitchView.OnCheckedChangeListener {
            override fun onCheckChanged(v: View?, isChecked: Boolean) {
                if (isChecked) {
                    skipBlankService?.setSkipState(FlashMinutesSkipBlankState.SKIPPED)
                    skipBlankService?.showToast()
                } else {
                    skipBlankService?.setSkipState(FlashMinutesSkipBlankState.READY)
                }
            }

        })

        closeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (parentFragment as? FlashMinutesChooseSpeedDialogFragment)?.dismissAllowingStateLoss()
            }
        })


        if (skipBlankService?.getSkipState() == FlashMinutesSkipBlankState.Init
            || skipBlankService?.getSkipState() == FlashMinutesSkipBlankState.GENERATING
        ) {
            skipBlankGenerator = FlashMinutesSpeedPresenter().also {
                it.loadAudioSegments()
            }
        }


        skipBlankService?.skipState?.also {
            onStateChanged(it)
        }

    }

    fun addSpeedOption(label: String, index: Int, speedRate: IVideoPlayerController.SpeedRate) {
        // 布局参数
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 创建对象
        val itemView = DtCommonListItemView(activity).also {
            it.setActionType(0)
            it.setTitleType(2)
            it.isSelected = false
            it.setSelectorPosition(2)
            it.setSelectorType(0)
            it.setTitle(label)
            it.setTag(speedRate)
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    clearSelection()
                    it.setSelectorChecked(true)
                    video?.setPlaySpeedRate(speedRate)
                }
            })
        }

        speedItemViews.add(itemView);
        // 添加到视图中
        speedList?.addView(itemView, index, params)
    }

    fun populateSpeedOptions() {
        for (string in speedOptions) {
            when (string) {

                "0.75x" -> {
                    addSpeedOption("0.75x", 5, IVideoPlayerController.SpeedRate.HalfAndQuarter)
                }
                "0.5x" -> {
                    addSpeedOption("0.5x", 6, IVideoPlayerController.SpeedRate.Half)
                }
                "1.0x" -> {
                    addSpeedOption("1.0x", 4, IVideoPlayerController.SpeedRate.Normal)
                }
                "1.25x" -> {
                    addSpeedOption("1.25x", 3, IVideoPlayerController.SpeedRate.OneAndQuarter)
                }
                "1.5x" -> {
                    addSpeedOption("1.5x", 2, IVideoPlayerController.SpeedRate.OneAndHalf)
                }
                "2.0x" -> {
                    addSpeedOption("2.0x", 1, IVideoPlayerController.SpeedRate.Double)
                }
                "3.0x" -> {
                    addSpeedOption("3.0x", 0, IVideoPlayerController.SpeedRate.Triple)
                }
            }
        }
    }

    fun registerListeners() {
        video = FlashMinutesEngine.holder.engine.flashMinutes?.getVideoBundleService()?.getSelectedVideo()
        video?.addVideoPlayListener(this)
        FlashMinutesEngine.holder.engine.flashMinutes?.getSkipBlankSegmentService()
            ?.addSkipStateChangeListener(this)
        refreshSelectedSpeed()
    }


    fun clearSelection() {
        speedItemViews.iterator().forEach {
            it.setSelectorChecked(false)
        }
    }

    fun refreshSelectedSpeed() {
        if (!isAdded) return
        video?.getSpeedRate()?.also {
            selectSpeedItem(it)
        }

    }

    fun selectSpeedItem(speedRate: IVideoPlayerController.SpeedRate) {

        clearSelection()
        for (i in speedItemViews) {

            if (i.getTag() == speedRate) {
                i.setSelectorChecked(true)
            }
        }


    }

    object LoadingHintClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            DtToastTool.show(ResourceUtils.getString(StringRes2.dt_flash_minutes_data_is_loading), Toast.LENGTH_SHORT)
        }

    }

    object NoBlankToSkipClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            DtToastTool.show(ResourceUtils.getString(StringRes2.dt_flash_minutes_play_no_blank_to_skip), Toast.LENGTH_SHORT)
        }
    }


    override fun getLayoutId(): Int {
        return unnamed.LayoutRes3.flash_minutes_choose_speed_fragment_layout
    }

    override fun onProgressChange(progress: VideoProgress) {}
    override fun onVideoPlayClick() {}
    override fun onVideoPlayFullscreenChanged(fullscreen: Boolean) {}
    override fun onVideoPlaySpeedRateChanged(speedRate: IVideoPlayerController.SpeedRate) {
        refreshSelectedSpeed()
    }

    override fun onVideoPlayStateChange(state: OnVideoPlayerListener.VideoPlayState) {}

    companion object Companion
}
