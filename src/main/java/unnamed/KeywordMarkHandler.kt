/*
 * Caches search results for each keyword, highlights the matches of the current keyword in the
 * paragraph spannables that the data provider holds, and moves a selected index through those
 * matches, scrolling the list to the selected paragraph. Results are stored with putKeywordList
 * and read for whichever keyword updateKeyword last set. Each markKeyword call first removes the
 * spans the previous call added, so only one set of highlights exists at a time. The stored
 * selection lets refreshKeywordMark redraw the same choice.
 */
package unnamed

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel
import com.alibaba.dingtalk.flashminutes.idl.model.SearchParagraphResultModel

/**
 * Marks the matches of the searched keyword: every match lightly, the selected one strongly, and
 * moves the selection from match to match.
 */
class KeywordMarkHandler(private val provider: IFlashMinutesWordsDataProvider) {
    /**
     * A keyword can map to null, and then hasKeyword is true while getKeywordResults is null.
     */
    private val results = hashMapOf<String, MutableList<SearchParagraphResultModel>?>()
    /**
     * Each span is kept with its spannable so that clearMarks can remove exactly the spans this
     * handler added.
     */
    private val spans = mutableListOf<Pair<Spannable, BackgroundColorSpan>>()
    private var keyword = ""
    /**
     * The index into the current keyword's results; updateKeyword does not reset it.
     */
    private var selected = 0

    fun getKeyword(): String = keyword

    fun updateKeyword(value: String?) {
        keyword = value ?: ""
    }

    fun putKeywordList(value: String, list: MutableList<SearchParagraphResultModel>?) {
        results[value] = list
    }

    fun hasKeyword(value: String): Boolean = results.containsKey(value)

    fun getKeywordResults(): MutableList<SearchParagraphResultModel>? = results[keyword]

    fun getKeywordCount(): Int? = getKeywordResults()?.size

    fun clearCache() {
        clearMarks()
        results.clear()
        keyword = ""
        selected = 0
    }

    fun clearMarks() {
        spans.forEach { (spannable, span) -> spannable.removeSpan(span) }
        spans.clear()
    }

    /** The text offset of the word that starts at this time, in its paragraph. */
    fun getKeywordStartIndex(wordStartTime: Long?): Int? {
        if (wordStartTime == null) return null
        // Scans every word of every paragraph, and the first word whose start time equals the
        // given time wins. Its offset comes from the provider's map by word id and is null when
        // the map lacks that id.
        provider.getItemListData().forEach { paragraph ->
            paragraph.content?.forEach { item ->
                item.words?.forEach { word ->
                    if (word.startTime == wordStartTime) {
                        return provider.getWordsStartIndexMap()[word.wordId]
                    }
                }
            }
        }
        return null
    }

    fun markKeyword(value: String, index: Int) {
        clearMarks()
        // An empty keyword leaves no marks at all, because clearMarks has already run.
        if (value.isEmpty()) return
        // Matches come from the stored keyword, but the span length comes from value, so callers
        // pass the stored keyword.
        getKeywordResults()?.forEachIndexed { i, result ->
            val spannable = provider.getSpannableStringMap()[result.uuid] ?: return@forEachIndexed
            val start = getKeywordStartIndex(result.wordStartTime) ?: return@forEachIndexed
            // A start of 10 with the keyword "plan" gives the span [10, 14).
            val end = start + value.length
            // A range outside the paragraph text is skipped and gets no span.
            if (SpanRangeChecker.isInvalidRange(start, end, spannable.length)) return@forEachIndexed
            // The selected match gets strong orange and every other match gets pale yellow; an
            // index with no match leaves every match pale.
            val span = BackgroundColorSpan(if (i == index) Color.rgb(255, 160, 0) else Color.rgb(255, 232, 153))
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spans += spannable to span
            // The paragraph is refreshed once for each match, so a paragraph with three matches is
            // refreshed three times.
            provider.refreshParagraphText(provider.getPagraphPosition(result.uuid), spannable)
        }
    }

    /** Marks the keyword again in a paragraph whose word mark has moved. */
    fun refreshKeywordMark(paragraph: MinutesParagraphModel?, word: MinutesWordModel?) {
        // Redraws every mark with the saved selection when a keyword and results exist; otherwise
        // leaves the text as it is.
        if (paragraph == null || keyword.isEmpty() || getKeywordResults().isNullOrEmpty()) return
        markKeyword(keyword, selected)
    }

    /** Selects the match at this index and scrolls to its paragraph. */
    fun scrollToPosition(index: Int) {
        val list = getKeywordResults()
        // An out-of-range index is ignored and nothing wraps, so scrollToNext on the last match
        // and scrollToLast on the first do nothing.
        if (list.isNullOrEmpty() || index < 0 || index >= list.size) return
        selected = index
        markKeyword(keyword, index)
        val position = provider.getPagraphPosition(list[index].uuid)
        // A negative position means the paragraph was not found: the marks move, but the list
        // doesn't scroll.
        if (position >= 0) {
            provider.setCurrentParagraphPosition(position)
            provider.smoothScrollTo()
        }
    }

    fun scrollToNext() {
        scrollToPosition(selected + 1)
    }

    fun scrollToLast() {
        scrollToPosition(selected - 1)
    }
}
