/*
 * Picks the controller panel for whatever record the engine holds at the moment create runs. The
 * record's original business type decides between the offline panel and the normal panel.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.detail.video.control.FlashMinutesVideoControllerFragment
import com.alibaba.dingtalk.flashminutes.detail.video.control.OfflineFlashMinutesVideoControllerFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType

/** Makes the controller panel of the loaded record: the offline form for an offline recording. */
object VideoControllerFragmentFactory {
    @JvmStatic
    fun create(): Fragment =
        if (OfflineFlashMinutesBizType.isOfflineBizType(FlashMinutesEngine.get().flashMinutes?.uniqueInfo?.originBizType)) {
            OfflineFlashMinutesVideoControllerFragment()
        } else {
            FlashMinutesVideoControllerFragment()
        }
}
