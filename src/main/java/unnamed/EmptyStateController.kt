package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType

/**
 * The transcript tab without text: minutes recorded on the device may still be turned into text
 * (a waiting animation and hint), any other record has none (an image and hint).
 */
class EmptyStateController(
    private val flashMinutes: IFlashMinutes?,
    private val emptyImage: ImageView?,
    private val emptyHint: TextView?,
    private val lottieView: LottieAnimationView?,
    private val lottieHint: TextView?,
    private val lottieContainer: ViewGroup?
) {
    fun show() {
        val generating = OfflineFlashMinutesBizType.isOfflineBizType(flashMinutes?.uniqueInfo?.originBizType)
        if (generating) {
            ViewUtils.setVisibility(lottieContainer, View.VISIBLE)
            lottieHint?.setText(StringRes.dt_flash_minutes_text_generating)
            ViewUtils.setVisibility(emptyImage, View.GONE)
            ViewUtils.setVisibility(emptyHint, View.GONE)
        } else {
            ViewUtils.setVisibility(lottieContainer, View.GONE)
            ViewUtils.setVisibility(emptyImage, View.VISIBLE)
            emptyHint?.setText(StringRes.dt_flash_minutes_no_words)
            ViewUtils.setVisibility(emptyHint, View.VISIBLE)
        }
    }
}
