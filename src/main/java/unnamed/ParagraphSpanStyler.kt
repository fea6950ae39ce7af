/*
 * Greys a paragraph's whole text when the loaded minutes' speaker filter names speakers and the
 * paragraph's speaker is not among them.
 */
package unnamed

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel

/** Styles a whole paragraph: one of a speaker the filter leaves out is greyed. */
class ParagraphSpanStyler(private val provider: IFlashMinutesWordsDataProvider) {
    fun applyParagraphSpans(data: MinutesParagraphModel?, spannable: Spannable) {
        // Null when no minutes or no filter service is loaded.
        val selected = FlashMinutesEngine.getInstance().getFlashMinutes()?.getSpeakerFilterService()?.getSpeakerUidList()
        // A null or empty list means no filter, so nothing is greyed; with [A, B] chosen, a
        // paragraph by C turns grey.
        if (data == null || selected.isNullOrEmpty() || selected.contains(data.uid) || spannable.isEmpty()) return
        // Text inserted at either end stays out of the grey.
        spannable.setSpan(ForegroundColorSpan(Color.GRAY), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
