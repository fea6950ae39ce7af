/*
 * Hosts one video player as a child fragment and tells the shared video bundle service which video
 * to show. onCreateView builds a bare FrameLayout that carries the container id, and
 * onActivityCreated, which runs after it, fills that container with a V3, V2 or original player
 * picked by feature flags, then selects the first video. Only the V3 branch keeps a reference to
 * the player, so videoPlayerFragment and getVideoPlayerFragment stay null for the other two. Each
 * method first offers the call to the runtime-patch hook and skips its own body when the hook
 * takes it.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.FlashMinutesFeatureFlags
import unnamed.IdRes3
import unnamed.VideoPlayerFragmentFactory

class FlashMinutesMultiVideoPlayerFragment : DingtalkBaseFragment() {
    @JvmField
    var flashMinutes: IFlashMinutes? = null
    @JvmField
    var videoPlayerFragment: FlashMinutesBaseVideoPlayerFragmentV3? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-48290577")) {
            change!!.`ipc$dispatch`("-48290577", *arrayOf<Any?>(this, savedInstanceState))
            return
        }
        super.onActivityCreated(savedInstanceState)
        // Read once from the engine singleton; if it is null, selectVideo later does nothing.
        flashMinutes = FlashMinutesEngine.get().flashMinutes
        // Flags are checked in order: V3 wins when both V3 and V2 are on, V2 is used only when V3
        // is off, and the original player is the fallback when neither is on.
        if (FlashMinutesFeatureFlags.isPlayerV3Enabled()) {
            // The factory result is cast, so a factory returning another type throws
            // ClassCastException here.
            videoPlayerFragment =
                VideoPlayerFragmentFactory.createPlayerFragmentV3() as FlashMinutesBaseVideoPlayerFragmentV3
            // replace with the tag removes any fragment already in the container, such as one
            // restored after recreation, so only one player sits there. commitAllowingStateLoss
            // lets the transaction run even after state was saved, accepting that it may be lost
            // on restore.
            childFragmentManager
                .beginTransaction()
                .replace(
                    IdRes3.layout_multi_video_root,
                    videoPlayerFragment as FlashMinutesBaseVideoPlayerFragmentV3,
                    BIZ_VIDEO_PLAYER_CONTAINER
                )
                .commitAllowingStateLoss()
        } else if (FlashMinutesFeatureFlags.isPlayerV2Enabled()) {
            childFragmentManager
                .beginTransaction()
                .replace(
                    IdRes3.layout_multi_video_root,
                    VideoPlayerFragmentFactory.createPlayerFragmentV2(),
                    BIZ_VIDEO_PLAYER_CONTAINER
                )
                .commitAllowingStateLoss()
        } else {
            childFragmentManager
                .beginTransaction()
                .replace(
                    IdRes3.layout_multi_video_root,
                    VideoPlayerFragmentFactory.createPlayerFragment(),
                    BIZ_VIDEO_PLAYER_CONTAINER
                )
                .commitAllowingStateLoss()
        }
        // The commit runs later, not right away. Players that read selectedVideo when they start
        // still see index 0, as FlashMinutesVideoPlayerFragment and
        // FlashMinutesVideoPlayerFragmentV2 do.
        selectVideo(0)
    }

    /**
     * Unpatched this returns 0; the view comes from onCreateView instead.
     */
    override fun getLayoutId(): Int {
        val change = `$ipChange`
        return if (AndroidInstantRuntime.support(change, "-531090121")) {
            (change!!.`ipc$dispatch`(
                "-531090121",
                *arrayOf<Any?>(this)
            ) as Int?)!!.toInt()
        } else 0
    }

    fun getVideoPlayerFragment(): FlashMinutesBaseVideoPlayerFragmentV3? {
        val change = `$ipChange`
        return if (AndroidInstantRuntime.support(change, "-1934654378")) {
            change!!.`ipc$dispatch`(
                "-1934654378",
                *arrayOf<Any?>(this)
            ) as FlashMinutesBaseVideoPlayerFragmentV3?
        } else videoPlayerFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val change = `$ipChange`
        return if (AndroidInstantRuntime.support(change, "1426757952")) {
            change!!.`ipc$dispatch`(
                "1426757952",
                *arrayOf<Any?>(this, inflater, container, savedInstanceState)
            ) as View
        } else {
            val root = FrameLayout(inflater.context)
            // This id must equal the container id used in onActivityCreated, or the child
            // transaction finds no view to place the player in.
            root.id =
                IdRes3.layout_multi_video_root
            root
        }
    }

    fun selectVideo(index: Int) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-1705700925")) {
            change!!.`ipc$dispatch`(
                "-1705700925",
                *arrayOf<Any?>(this, index)
            )
            return
        }
        // With no flashMinutes or no service the call is a no-op; the index is not range-checked
        // here.
        val multiVideoPlayerService = flashMinutes?.videoBundleService
        multiVideoPlayerService?.selectVideo(index)
    }

    companion object {
        /**
         * Tag under which the child player can be found again through findFragmentByTag.
         */
        private const val BIZ_VIDEO_PLAYER_CONTAINER = "biz_video_player_container"

        // 运行时补丁分发入口
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
