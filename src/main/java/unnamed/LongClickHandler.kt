/*
 * Marks a long-pressed paragraph by laying one shared translucent background span over its whole
 * text. It remembers that text and the paragraph's uuid so that cancel can remove the span and ask
 * the provider to redraw the paragraph at its position. At most one paragraph is marked at a time.
 */
package unnamed

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.TextView
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel

/** Shows a long-pressed paragraph as selected until the press is cancelled. */
class LongClickHandler(private val provider: IFlashMinutesWordsDataProvider) {
    private val selectionSpan = BackgroundColorSpan(Color.argb(60, 0, 0, 0))
    private var selected: Spannable? = null
    private var selectedUuid: Long? = null

    fun onLongClick(view: TextView?, model: MinutesParagraphModel, spannable: Spannable?) {
        // Any earlier selection is cleared first, so the single span is never left on two texts. A
        // null or empty text then leaves nothing selected.
        cancel()
        if (spannable == null || spannable.isEmpty()) return
        spannable.setSpan(selectionSpan, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        selected = spannable
        selectedUuid = model.uuid
    }

    fun cancel() {
        val spannable = selected ?: return
        spannable.removeSpan(selectionSpan)
        selected = null
        // selectedUuid is still set at this point, so the provider can look up the paragraph's
        // position before the uuid is cleared.
        provider.refreshParagraphText(provider.getPagraphPosition(selectedUuid), spannable)
        selectedUuid = null
    }
}
