/*
 * Shared click handler for leaving translate mode: it logs clickWithdrawTranslate, clears the
 * translate service's current language to null, then sets the TranslateExit state; a null
 * flashMinutes skips both calls.
 */
package unnamed

import android.view.View
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.translate.FlashMinutesTranslateState

internal object ExitTranslateClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        FlashMinutesAnalytics.trackEvent("clickWithdrawTranslate")
        val holder = FlashMinutesEngine.holder
        holder.engine.flashMinutes?.translateSertvice?.setCurrentLanguage(null)
        holder.engine.flashMinutes?.translateSertvice?.setTranslateState(
                FlashMinutesTranslateState.TranslateExit
        )
    }
}
