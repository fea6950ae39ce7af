package unnamed

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel

/** Marks the word that plays now: one highlight at a time, moved from word to word. */
class WordMarkHandler(private val provider: IFlashMinutesWordsDataProvider) {
    private val wordSpan = BackgroundColorSpan(Color.argb(90, 0, 137, 255))

    /** Takes the mark off the last word and makes this word and its paragraph the current ones. */
    fun clearLastMarkState(paragraph: MinutesParagraphModel?, word: MinutesWordModel?) {
        provider.getSpannableStringMap().values.forEach { it.removeSpan(wordSpan) }
        provider.setCurrentWordsItem(word)
        val position = provider.getPagraphPosition(paragraph?.uuid)
        if (position >= 0) {
            provider.setCurrentParagraphPosition(position)
        }
    }

    fun highlightRange(spannable: Spannable, start: Int, end: Int) {
        spannable.removeSpan(wordSpan)
        spannable.setSpan(wordSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        provider.refreshParagraphText(provider.getCurrentParagraphPosition(), spannable)
    }

    /** Puts the mark back on the current word when the paragraph's text is shown anew. */
    fun reselectWords(model: MinutesParagraphModel?, spannable: Spannable?) {
        val word = provider.getCurrentWordsItem() ?: return
        if (model == null || spannable == null) return
        val inParagraph = model.content?.any { item -> item.words?.any { provider.isSelectedWords(it) } == true } == true
        if (!inParagraph) return
        val start = provider.getWordsStartIndexMap()[word.wordId] ?: return
        val end = start + (word.word?.length ?: 0)
        if (!SpanRangeChecker.isInvalidRange(start, end, spannable.length)) {
            spannable.removeSpan(wordSpan)
            spannable.setSpan(wordSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
