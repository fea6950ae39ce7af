/*
 * Keeps the transcript's highlighted word in step with video playback and with taps on the text,
 * by marking spans in each paragraph's cached Spannable. Playback times come in through
 * postWordsSyncRunnable, which finds the paragraph and word that cover the time. Highlighting then
 * draws that word's character range, which comes from startIndexMap, inside the paragraph's
 * Spannable in spannableCache. Keyword, word-mark, paragraph-style and long-click work goes to
 * helper objects that all receive this instance. Spannables must be built through
 * initWordsSpannableSettings before highlightMarkText can mark anything in them, and clearCache
 * drops all three caches at once.
 */
package unnamed

import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.words.IFlashMinutesWordsSyncListener
import com.alibaba.dingtalk.flashminutes.engine.words.IParagraphTextChangeListener
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel
import com.alibaba.dingtalk.flashminutes.idl.model.SearchParagraphResultModel

class MinutesWordsMarkHandler(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes), IFlashMinutesWordsDataProvider {

    /**
     * Word whose range highlightMarkText draws and whose start time seekVideoToTime seeks to; null
     * makes both of them do nothing useful.
     */
    private var currentWord: MinutesWordModel? = null
    /**
     * Index into paragraphs of the paragraph being highlighted; clearCache does not reset it, so
     * it can point past a newly shorter list, and highlightMarkText checks its bounds.
     */
    private var paragraphPosition = 0
    /**
     * Last playback time accepted by postWordsSyncRunnable; a repeated time is ignored because it
     * equals this value.
     */
    private var currentTimeMs: Int = 0
    /**
     * Live list of paragraphs; getItemListData hands it out without copying, so changes made by
     * callers show up here.
     */
    private val paragraphs = mutableListOf<MinutesParagraphModel>()
    //records the start words index in each paragraph
    private val startIndexMap = hashMapOf<String, Int>()
    /**
     * When false, playback does not scroll the list unless the player is paused.
     */
    private var autoScrollEnabled = true
    /**
     * Shared by the sync lock methods; false makes postWordsSyncRunnable drop every playback tick.
     */
    private var wordsMarkEnabled = true
    private var syncListener: IFlashMinutesWordsSyncListener? = null
    private var textChangeListener: IParagraphTextChangeListener? = null
    /**
     * Styled Spannable for each paragraph uuid; the stored object is the one passed to
     * initWordsSpannableSettings, so later span changes go straight into the view's text.
     */
    private val spannableCache = hashMapOf<Long, Spannable>()
    private val paragraphStyler: ParagraphSpanStyler = ParagraphSpanStyler(this)
    private val keywordHandler: KeywordMarkHandler = KeywordMarkHandler(this)
    private val wordMarkHandler: WordMarkHandler = WordMarkHandler(this)
    private val longClickHandler: LongClickHandler = LongClickHandler(this)

    /**
     * 根据当前播放的时间点 选择对应的文字
     */
    fun selectWordAtCurrentTime() {
        // Only paragraphs whose speaker passes the filter can match, so time in a filtered-out
        // paragraph highlights nothing.
        val index = getPagraphPosition(currentTimeMs)
        if (index < 0 || index >= paragraphs.size) {
            return
        }
        var hitWord: MinutesWordModel? = null
        val paragraph = paragraphs[index]
        val content = paragraph.content ?: return
        // Scans the paragraph's content items in order and keeps the first word that covers the
        // time; where words share an end and start time outside translate mode, the earlier word
        // wins.
        for (item in content) {
            for (wordEntry in item.words) {
                if (isWordAtCurrentTime(wordEntry)) {
                    hitWord = wordEntry
                    break
                }
            }
            if (null != hitWord) {
                break
            }
        }
        if (hitWord == null) {
            return
        }
        // The position is read before clearLastMarkState and compared after it, so a scroll is
        // requested only when that call has left a different paragraph position.
        val lastPosition = paragraphPosition
        wordMarkHandler.clearLastMarkState(paragraph, hitWord)
        val player = FlashMinutesEngine.getInstance().getFlashMinutes()?.getVideoBundleService()?.getSelectedVideo()
        val playerState = player?.getVideoState()
        if ((autoScrollEnabled || playerState == OnVideoPlayerListener.VideoPlayState.Paused)
                && lastPosition != paragraphPosition) {
            smoothScrollTo()
        }
        highlightMarkText()
        keywordHandler.refreshKeywordMark(paragraph, hitWord)
    }

    /**
     * 清空缓存数据
     */
    override fun clearCache() {
        // paragraphPosition and currentTimeMs are left as they are, so the next playback tick with
        // the same time is still skipped.
        paragraphs.clear()
        currentWord = null
        startIndexMap.clear()
        spannableCache.clear()
        keywordHandler.clearCache()
    }

    /**
     * 计算段落中每个分词开始的索引位置
     */
    override fun computeWordsStartIndex(model: MinutesParagraphModel?) {
        // Offsets count characters in the concatenation of every word of every content item. For
        // example, words "Hi" and "there" get 0 and 2. Words without an id still move the offset
        // but get no entry.
        val builder = StringBuilder()
        model?.content?.forEach { item ->
            item.words?.forEach { wordEntry ->
                val index = builder.length
                builder.append(wordEntry.word)
                // Entries are keyed by wordId alone and never cleared here, so a later paragraph
                // with the same id overwrites the earlier offset.
                wordEntry.wordId?.let { id ->
                    startIndexMap[id] = index
                }
            }
        }
    }

    private fun getWordStartIndex(wordsModel: MinutesWordModel?): Int? {
        if (wordsModel?.wordId == null) {
            return null
        }
        return startIndexMap[wordsModel.wordId]
    }

    /**
     * End is exclusive: start 2 plus "there" (length 5) gives 7, matching the setSpan range form.
     */
    private fun getWordEndIndex(wordsModel: MinutesWordModel?): Int? {
        val lastIndex = wordsModel?.word?.length
        val nowIndex = getWordStartIndex(wordsModel) ?: return null
        return if (lastIndex == null) null
        else nowIndex + lastIndex
    }

    private fun isIndexInvalid(index: Int?): Boolean {
        if (index == null || index < 0) {
            Logger7.log("MinutesWordsMarkHandler", "index invalid: ${index}")
            return true
        }
        return false
    }

    /**
     * A missing filter service or an empty selection lets every speaker through.
     */
    private fun isSpeakerSelected(uid: String): Boolean {
        val filterService = FlashMinutesEngine.getInstance().getFlashMinutes()?.getSpeakerFilterService()
        val selectedUids = filterService?.getSpeakerUidList()
        if (null == selectedUids || selectedUids.isEmpty()) {
            return true
        }
        return selectedUids.contains(uid)
    }

    override fun getPagraphPosition(timeMs: Int): Int {
        return paragraphs.
                find {
                    // Both bounds are inclusive, and the first matching paragraph in list order is
                    // returned as its index, or -1 when none matches.
                    it.startTime != null && it.endTime != null &&
                            ((it.startTime!! <= timeMs && it.endTime!! >= timeMs)
                                    && isSpeakerSelected(it.uid))
                } ?.let { item -> paragraphs.indexOf(item) } ?: -1
    }

    /**
     * 根据数据的uuid 获得此条数据样式设置后的spannable
     */
    override fun getSpannableStringWithIndex(data: MinutesParagraphModel?, spannable: Spannable?):
            Spannable? {
        if (data?.uuid == null || null == spannable) {
            return null
        }
        // A cache hit returns the stored Spannable and ignores the one passed in; a miss styles
        // the passed one and caches it.
        return if (spannableCache.containsKey(data.uuid))
            spannableCache[data.uuid]
        else return initWordsSpannableSettings(data, spannable)
    }

    private fun isWordAtCurrentTime(wordsItem: MinutesWordModel): Boolean {
        val translateService = FlashMinutesEngine.getInstance().getFlashMinutes()?.getTranslateSertvice()
        // In translate mode the word end is exclusive: a word spanning 1000–1500 covers time 1500
        // only outside translate mode.
        return if (translateService?.isTranslateMode() ?: false) {
            wordsItem.startTime <= currentTimeMs && wordsItem.endTime > currentTimeMs
        } else {
            wordsItem.startTime <= currentTimeMs && wordsItem.endTime >= currentTimeMs
        }
    }

    override fun highlightMarkText() {
        if (null == currentWord || currentWord!!.word == null) {
            return
        }

        var startIndex = getWordStartIndex(currentWord)
        var endIndex = getWordEndIndex(currentWord)

        // paragraphPosition is checked for an upper bound only.
        if (paragraphs.isEmpty() || paragraphPosition >= paragraphs.size) {
            return
        }

        val paragraphEntry = paragraphs[paragraphPosition]
        // Missing offsets are rebuilt from the current paragraph once, which covers words whose
        // map entries were never computed.
        if (isIndexInvalid(startIndex) || isIndexInvalid(endIndex)) {
            computeWordsStartIndex(paragraphEntry)
            startIndex = getWordStartIndex(currentWord)
            endIndex = getWordEndIndex(currentWord)
        }
        val currentSpannable = spannableCache[paragraphEntry.uuid]
        // Without a cached Spannable for this paragraph nothing is drawn, so the paragraph must
        // have gone through initWordsSpannableSettings first.
        if (startIndex == null || endIndex == null || currentSpannable == null
                || currentSpannable.length < endIndex) {
            return
        }
        if (SpanRangeChecker.isInvalidRange(startIndex, endIndex, currentSpannable.length)) {
            return
        }
        // Outside translate mode, a keyword match that lies wholly inside the word hands drawing
        // to the keyword handler instead. For example, word range 4–10 with a 3-character keyword
        // starting at 5 gives 5–8, which is inside, so the word highlight is skipped.
        if (keywordHandler.getKeywordResults() != null) {
            val translateService = FlashMinutesEngine.getInstance().getFlashMinutes()?.getTranslateSertvice()
            if (translateService?.isTranslateMode() == false) {
                keywordHandler.getKeywordResults()?.forEach { matchResult ->
                    if (matchResult.uuid == paragraphEntry.uuid) {
                        val matchIndex = keywordHandler.getKeywordStartIndex(matchResult.wordStartTime)
                        val matchEndIndex = matchIndex?.plus(keywordHandler.getKeyword().length)
                        if (matchIndex != null && matchEndIndex != null &&
                                matchIndex >= startIndex && matchEndIndex <= endIndex) {
                            keywordHandler.refreshKeywordMark(paragraphEntry, currentWord)
                            return
                        }
                    }
                }
            }
        }
        wordMarkHandler.highlightRange(currentSpannable, startIndex, endIndex)
    }

    override fun initWordsSpannableSettings(data: MinutesParagraphModel?, spannable: Spannable):
            Spannable? {
        // An empty paragraph text returns null and caches nothing, so getSpannableStringWithIndex
        // will retry on every call.
        if (StringUtils4.isEmpty(data?.paragraph)) {
            return null
        }
        if (DebugFlags.isEnabled()) {
            if (spannable.length > 0) {
                spannable.setSpan(HighlightSpan(89), 0,
                        spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
        }
        data?.content?.forEach { item ->
            item.words.forEach wordsEach@ { wordsItem ->
                var startIndex = getWordStartIndex(wordsItem)
                var endIndex = getWordEndIndex(wordsItem)
                // The first word with no usable offset rebuilds offsets for the whole paragraph,
                // so the later words already find theirs.
                if (isIndexInvalid(startIndex) || isIndexInvalid(endIndex)) {
                    computeWordsStartIndex(data)
                    startIndex = getWordStartIndex(wordsItem)
                    endIndex = getWordEndIndex(wordsItem)
                }
                if (SpanRangeChecker.isInvalidRange(startIndex, endIndex, spannable.length)) {
                    return@wordsEach
                }

                // Create a ClickableSpan
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The lock sets wordsMarkEnabled to false, so playback ticks arriving
                        // while the click is handled cannot move the highlight; it is released at
                        // the end of the click.
                        getWordsSyncLock()
                        wordMarkHandler.clearLastMarkState(data, wordsItem)
                        // seekVideoToTime reads currentWord, so it runs after clearLastMarkState
                        // has been given this word.
                        seekVideoToTime()
                        highlightMarkText()
                        keywordHandler.refreshKeywordMark(data, wordsItem)
                        releaseWordsSyncLock()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // super is not called, so the text keeps its normal colour as well as
                        // losing the underline.
                        ds.isUnderlineText = false
                    }
                }
                if (startIndex == null || endIndex == null || endIndex > spannable.length) {
                    AppLogger5.log("MinutesWordsMarkHandler", "mark failed,index is null!")
                } else {
                    spannable.setSpan(clickableSpan, startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // Paragraph styling is applied after the word spans, and the same Spannable object, not a
        // copy, is then cached under the uuid.
        paragraphStyler.applyParagraphSpans(data, spannable)
        data?.uuid?.let {
            spannableCache[it] = spannable
        }

        return spannable
    }

    /**
     * 长按一条段落
     */
    override fun longClickParagraph(view: TextView?, position: Int, model: MinutesParagraphModel?) {
        if (null == model) {
            return
        }
        if (StringUtils4.isEmpty(model.paragraph)) {
            return
        }
        // Goes through the cache, so a paragraph that has already been styled reuses its stored
        // Spannable rather than the view's current text.
        val spannableString = getSpannableStringWithIndex(model, view?.text as Spannable)
        longClickHandler.onLongClick(view, model, spannableString)
        //长按时重新刷新此条段落的样式
        refreshParagraphText(position, spannableString)
    }

    override fun onProviderDestroy() {
        // Unlike onDestroy, this also empties the caches and drops both listeners, so no callbacks
        // reach views after teardown.
        super<FlashMinutesServiceBase>.onDestroy()
        clearCache()
        syncListener = null
        textChangeListener = null
    }

    /**
     * 开始词句高亮
     */
    override fun postWordsSyncRunnable(timeMs: Int) {
        if (!wordsMarkEnabled) {
            return
        }
        val speakerFilterService = FlashMinutesEngine.getInstance().getFlashMinutes()?.getSpeakerFilterService()
        // With no speaker filter service, every time counts as playable.
        val isPlayable = speakerFilterService?.isVideoPlayEnable(timeMs) ?: true
        if (!isPlayable) {
            return
        }
        // Identical consecutive times are skipped so the same word is not searched and redrawn
        // again.
        if (currentTimeMs == timeMs) {
            return
        }
        currentTimeMs = timeMs
        selectWordAtCurrentTime()
    }

    override fun setItemListData(list: MutableList<MinutesParagraphModel>?) {
        // A null list leaves the current paragraphs in place; the offset and Spannable caches are
        // not cleared here.
        if (null != list) {
            paragraphs.clear()
            paragraphs.addAll(list)
        }
    }

    override fun startKeyWordsMark(keyword: String) {
        // Old marks are removed before the new keyword is stored, then the view scrolls to the
        // first result and marks it.
        keywordHandler.clearMarks()
        keywordHandler.updateKeyword(keyword)
        keywordHandler.scrollToPosition(0)
        keywordHandler.markKeyword(keyword,0)
    }

    override fun getPagraphPosition(uuid: Long?): Int {
        // Returns the index of the first paragraph with this uuid, or -1.
        return paragraphs.find {
            uuid == it.uuid
        }?.let { paragraph ->
            paragraphs.indexOf(paragraph)
        } ?: -1
    }

    override fun canAutoScroll(): Boolean {
        return autoScrollEnabled
    }

    override fun canBeginWordsMark(): Boolean {
        return wordsMarkEnabled
    }

    override fun cancelLongClickParagraph() {
        longClickHandler.cancel()
    }

    override fun clearKeyWordsMark() {
        keywordHandler.clearMarks()
    }

    override fun clearLastWordsMarkState(model: MinutesParagraphModel?, wordsItem:
    MinutesWordModel?) {
        wordMarkHandler.clearLastMarkState(model, wordsItem)
    }

    override fun getCurrentParagraphPosition(): Int {
        return paragraphPosition
    }

    override fun getCurrentWordsItem(): MinutesWordModel? {
        return currentWord
    }

    override fun getItemListData(): MutableList<MinutesParagraphModel> {
        return paragraphs
    }

    override fun getKeyWordsCount(): Int? {
        return keywordHandler.getKeywordCount()
    }

    override fun getSpannableStringMap(): HashMap<Long, Spannable> {
        return spannableCache
    }

    override fun getWordsStartIndexMap(): HashMap<String, Int> {
        return startIndexMap
    }

    override fun getWordsSyncLock() {
        wordsMarkEnabled = false
    }

    override fun hasExistKeyWords(keyword: String): Boolean {
        return keywordHandler.hasKeyword(keyword)
    }

    override fun isSelectedWords(wordsItem: MinutesWordModel?): Boolean {
        // Matches on start time and word text, not identity; a null current word or word text
        // never counts as selected.
        return currentWord?.startTime == wordsItem?.startTime && currentWord?.word != null &&
                currentWord!!.word!!.equals(wordsItem?.word)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun pauseAutoScroll() {
        autoScrollEnabled = false
    }

    override fun putKeyWordList(keyword: String, list: MutableList<SearchParagraphResultModel>?) {
        keywordHandler.putKeywordList(keyword, list)
    }

    override fun reSelectWords(model: MinutesParagraphModel?, spannable: Spannable?) {
        wordMarkHandler.reselectWords(model, spannable)
    }

    override fun refreshParagraphText(position: Int, spannable: Spannable?) {
        textChangeListener?.notifyTextChange(position, spannable)
    }

    override fun registerParagraphTextChangeListener(listener:
                                                     IParagraphTextChangeListener) {
        textChangeListener = listener
    }

    override fun registerWordsSyncListener(listener: IFlashMinutesWordsSyncListener?) {
        syncListener = listener
    }

    override fun releaseWordsSyncLock() {
        wordsMarkEnabled = true
    }

    override fun scrollToKeyWordsPosition(index: Int) {
        keywordHandler.scrollToPosition(index)
    }

    override fun scrollToLastKeyWords() {
        keywordHandler.scrollToLast()
    }

    override fun scrollToNextKeyWords() {
        keywordHandler.scrollToNext()
    }

    override fun seekVideoToTime() {
        // Passes null when there is no current word, and the start time is narrowed to Int.
        syncListener?.seekVideoTo(currentWord?.startTime?.toInt())
    }

    override fun setCurrentParagraphPosition(position: Int) {
        paragraphPosition = position
    }

    override fun setCurrentWordsItem(wordItem: MinutesWordModel?) {
        currentWord = wordItem
    }

    override fun setWordsMarkLock(enabled: Boolean) {
        wordsMarkEnabled = enabled
    }

    override fun smoothScrollTo() {
        // Scrolls to paragraphPosition as it is at call time, so that value must be set first.
        syncListener?.smoothScroollto(paragraphPosition)
    }

    override fun startAutoScroll() {
        autoScrollEnabled = true
    }

    override fun updateKeyWordList(keyword: String?) {
        keywordHandler.updateKeyword(keyword)
    }


    companion object{
    }
}
