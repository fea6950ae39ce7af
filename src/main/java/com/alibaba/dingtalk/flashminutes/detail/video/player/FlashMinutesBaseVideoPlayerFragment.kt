/*
 * Base fragment that hosts a video player inside a fixed layout, binding the player container, the
 * empty placeholder and the expiry overlay. On activity creation it registers with the engine's
 * video bundle service, so the initial call and every later selection change run the subclass's
 * updatePlayerView. Subclasses implement that method with the helpers here: isUnsupportedMedia and
 * handleExpiredVideo to filter, then showEmptyView or setupVideoPlayer. setupVideoPlayer installs
 * a global controller creator that records the created controller and holder on this fragment. It
 * then swaps in the subclass's player fragment under a fixed tag. onDestroy undoes these
 * registrations and clears the creator.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import android.widget.Toast
import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.android.dingtalk.videokit.base.sdk.BasePlayerController
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.ddplayer.VideoPlayerFragment
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerControllerCreator
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.VideoPlayerExposure
import com.alibaba.dingtalk.flashminutes.detail.video.control.VideoPlayerControllerHolder
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideoBundleService
import com.alibaba.dingtalk.flashminutes.engine.info.IFlashMinutesInfo
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType

import unnamed.BasePlayerController2
import unnamed.FeatureGate
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.StringRes2
import unnamed.VideoPlayerController
import unnamed.ViewUtils

abstract class FlashMinutesBaseVideoPlayerFragment : DingtalkBaseFragment(), IFlashMinutesVideoBundleService.OnSelectedVideoChangedListener,
    VideoPlayerFragment.ISceneViewProvider {

    /**
     * Taken from the engine in onActivityCreated; it stays null when the engine has no flash
     * minutes, and then no selection listener is registered.
     */
    var videoBundleService: IFlashMinutesVideoBundleService? = null
    /**
     * Read when the controller holder is built: a fullscreen video gets the fullscreen holder, but
     * only while the feature gate is on.
     */
    var currentVideo: IFlashMinutesVideo? = null
    /**
     * This and playerController are filled only by the creator installed in setupVideoPlayer, so
     * they stay null until the player fragment asks for a controller; onDestroy cleans both up.
     */
    var controllerHolder: VideoPlayerControllerHolder? = null
    protected var videoContentContainer: View? = null
    protected var emptyView: ImageView? = null
    protected var storageExpiredCoverView: View? = null
    var playerController: VideoPlayerController? = null
    private var expiredOrCleanUpView: ImageView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val engine = FlashMinutesEngine.holder.engine
        videoBundleService = engine.flashMinutes?.videoBundleService
        videoBundleService?.addOnSelectedVideoChangedListener(this)

        // onViewCreated has already run at this point, so the views bound there exist when
        // updatePlayerView first runs.
        updatePlayerView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing the global creator stops the shared singleton from keeping a reference to this
        // destroyed fragment, and the toggle listener is detached from the last created
        // controller.
        controllerHolder?.unregisterListeners()
        videoBundleService?.removeOnSelectedVideoChangedListener(this)

        VideoPlayerExposure.instance.setControllerCreator(null)
        playerController?.setToggleScreenListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoContentContainer = view.findViewById(IdRes3.video_content_container)
        emptyView = view.findViewById(IdRes3.empty_view)
        storageExpiredCoverView = view.findViewById(IdRes3.storage_expired_deleted_cover_view)
        expiredOrCleanUpView = view.findViewById(IdRes3.iv_expired_or_clean_up)
    }

    fun isUnsupportedMedia(): Boolean {
        // Example: an Upload record whose mediaType is "audio" returns true without checking the
        // offline type; any other record returns the offline check on originBizType, which
        // receives null when no info exists.
        val flashMinuteInfo = FlashMinutesEngine.holder.engine.flashMinutes?.uniqueInfo

        //如果是不支持的录音闪记，不进行播放
        return if (flashMinuteInfo?.bizType == FlashMinutesBizType.Upload &&
            flashMinuteInfo.mediaType == "audio"
        ) {
            true
        } else {
            //如果是离线闪记，不进行播放
            OfflineFlashMinutesBizType.isOffline(flashMinuteInfo?.originBizType)
        }
    }

    /**
     * 显示视频已过期或已经被清理的蒙层
     */
    fun handleExpiredVideo(): Boolean {
        // Unsupported media returns false before the expiry check, so the expired overlay is never
        // shown for it.
        if(isUnsupportedMedia()) {
            return false
        }
        val flashMinutes: IFlashMinutes? = FlashMinutesEngine.holder.engine.flashMinutes
        val flashMinuteInfo: IFlashMinutesInfo? = flashMinutes?.infoService?.info
        // A null info and a hasExpired result of false both fall through to false.
        if (flashMinuteInfo?.hasExpired() == true) {
            // Tapping the overlay shows a short toast saying playback is not supported.
            expiredOrCleanUpView?.setOnClickListener {
                DtToastTool.show(this.getString(StringRes2.dt_flash_minutes_not_support_play), Toast.LENGTH_SHORT)
            }
            ViewUtils.setVisibility(expiredOrCleanUpView, View.VISIBLE)
            return true
        }
        return false
    }

    /**
     * "更新播放器"由子类实现
     */
    abstract fun updatePlayerView()

    fun showEmptyView() {
        // Removes any existing player fragment before showing the placeholder;
        // commitAllowingStateLoss lets this run even after the fragment's state has been saved.
        val fragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG_VIDEO_PLAYER)
        fragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        emptyView?.visibility = View.VISIBLE
        videoContentContainer?.visibility = View.GONE
    }

    fun setupVideoPlayer() {
        // The creator sits on a shared singleton and captures this fragment, which is why
        // onDestroy resets it to null.
        VideoPlayerExposure.instance.setControllerCreator(object : IVideoPlayerControllerCreator {
            override fun createController(
                context: Context,
                videoKit: IVideoKit
            ): BasePlayerController {
                playerController = VideoPlayerController(context, videoKit)
                playerController?.setToggleScreenListener(FullScreenToggleListener())
                return playerController as VideoPlayerController
            }

            override fun createControllerHolder(context: Context): BasePlayerController2? {
                // Example: gate on and currentVideo fullscreen gives the fullscreen holder; gate
                // off, currentVideo null or not fullscreen gives the normal holder.
                controllerHolder = if (FeatureGate.instance.isEnabled() && currentVideo?.isFullscreen() == true) {
                    VideoPlayerControllerHolder.createFullscreenController(context)
                } else {
                    VideoPlayerControllerHolder.createPlayerController(context)
                }
                return controllerHolder
            }
        })

        // Removes a previous player only if it is added, then replaces the container's content
        // with a new player under the same tag so later lookups find it.
        val fragment = childFragmentManager.findFragmentByTag(
            FRAGMENT_TAG_VIDEO_PLAYER)
        fragment?.let {
            if (fragment.isAdded) {
                childFragmentManager.beginTransaction().remove(it)
                    ?.commitAllowingStateLoss()
            }
        }

        childFragmentManager.beginTransaction()
            .replace(IdRes3.video_content_container, createPlayerFragment(), FRAGMENT_TAG_VIDEO_PLAYER)
            .commitAllowingStateLoss()

        videoContentContainer?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE

        // A freshly set up player starts at normal size, so the selected video is told it is not
        // fullscreen.
        FlashMinutesEngine.holder.engine.flashMinutes?.videoBundleService?.let {
            it.selectedVideo?.onVideoPlayFullscreenChanged(false)
        }
    }

    abstract fun createPlayerFragment(): DingtalkBaseFragment

    override fun createSceneView(): View? {
        // Returns null when the fragment has no context, for example before it is attached.
        return context?.let { FlashMinutesVideoPlayerSubtitleSceneView(it, activity) }
    }

    /**
     * Returns 0; the layout is inflated directly in onCreateView instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(LayoutRes3.fragment_flash_minutes_biz_player, container, false)
    }

    /**
     * Both arguments are ignored; every change rebuilds the player view from the current engine
     * state.
     */
    override fun onSelectedVideoChanged(oldVideo: IFlashMinutesVideo?, newVideo: IFlashMinutesVideo?) {
        updatePlayerView()
    }

    companion object {
        private const val FRAGMENT_TAG_VIDEO_PLAYER = "video_player"
    }
}
