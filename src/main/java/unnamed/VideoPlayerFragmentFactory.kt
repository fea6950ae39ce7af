/*
 * Picks the player fragment for the minutes record that FlashMinutesEngine currently holds. It
 * returns the offline variant when the record's origin business type counts as offline, and the
 * regular variant otherwise. This holds for each of the three player generations, and every call
 * builds a new fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.detail.video.player.FlashMinutesVideoPlayerFragment
import com.alibaba.dingtalk.flashminutes.detail.video.player.FlashMinutesVideoPlayerFragmentV2
import com.alibaba.dingtalk.flashminutes.detail.video.player.FlashMinutesVideoPlayerFragmentV3
import com.alibaba.dingtalk.flashminutes.detail.video.player.OfflineFlashMinutesVideoPlayerFragment
import com.alibaba.dingtalk.flashminutes.detail.video.player.OfflineFlashMinutesVideoPlayerFragmentV2
import com.alibaba.dingtalk.flashminutes.detail.video.player.OfflineFlashMinutesVideoPlayerFragmentV3
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType

/** Makes the player of the loaded record: the offline (audio) form for an offline recording. */
object VideoPlayerFragmentFactory {
    /**
     * A missing record or unique info passes null to isOfflineBizType. The engine is read afresh
     * on each call, so the record has to be loaded before any factory method runs, or the regular
     * player may be chosen.
     */
    private fun isOffline(): Boolean =
        OfflineFlashMinutesBizType.isOfflineBizType(FlashMinutesEngine.get().flashMinutes?.uniqueInfo?.originBizType)

    @JvmStatic
    fun createPlayerFragmentV3(): Fragment =
        if (isOffline()) OfflineFlashMinutesVideoPlayerFragmentV3() else FlashMinutesVideoPlayerFragmentV3()

    @JvmStatic
    fun createPlayerFragmentV2(): Fragment =
        if (isOffline()) OfflineFlashMinutesVideoPlayerFragmentV2() else FlashMinutesVideoPlayerFragmentV2()

    @JvmStatic
    fun createPlayerFragment(): Fragment =
        if (isOffline()) OfflineFlashMinutesVideoPlayerFragment() else FlashMinutesVideoPlayerFragment()
}
