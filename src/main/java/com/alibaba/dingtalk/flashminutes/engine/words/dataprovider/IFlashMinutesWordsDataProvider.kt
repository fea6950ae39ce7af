/*
 * Declares what the transcript's word data does: it holds the paragraph list, the current
 * paragraph position and word, keyword results listed by keyword, and the spans shown for each
 * paragraph. It reaches the page through two listeners it is handed. The
 * IFlashMinutesWordsSyncListener seeks the player and scrolls the list. The
 * IParagraphTextChangeListener takes a paragraph's new text.
 */
package com.alibaba.dingtalk.flashminutes.engine.words.dataprovider

import android.text.Spannable
import android.widget.TextView
import com.alibaba.dingtalk.flashminutes.engine.words.IFlashMinutesWordsSyncListener
import com.alibaba.dingtalk.flashminutes.engine.words.IParagraphTextChangeListener
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel
import com.alibaba.dingtalk.flashminutes.idl.model.SearchParagraphResultModel

/** The transcript's words: their offsets, the word that plays now, keyword marks and the spans. */
interface IFlashMinutesWordsDataProvider {
    fun clearCache()
    fun computeWordsStartIndex(model: MinutesParagraphModel?)
    /**
     * Two ways to find a paragraph's position: by a playback time in milliseconds, or by a uuid
     * that may be null.
     */
    fun getPagraphPosition(timeMs: Int): Int
    fun getPagraphPosition(uuid: Long?): Int
    fun getSpannableStringWithIndex(data: MinutesParagraphModel?, spannable: Spannable?): Spannable?
    fun highlightMarkText()
    fun initWordsSpannableSettings(data: MinutesParagraphModel?, spannable: Spannable): Spannable?
    fun longClickParagraph(view: TextView?, position: Int, model: MinutesParagraphModel?)
    fun onProviderDestroy()
    fun postWordsSyncRunnable(timeMs: Int)
    fun setItemListData(list: MutableList<MinutesParagraphModel>?)
    fun startKeyWordsMark(keyword: String)
    fun canAutoScroll(): Boolean
    fun canBeginWordsMark(): Boolean
    fun cancelLongClickParagraph()
    fun clearKeyWordsMark()
    fun clearLastWordsMarkState(model: MinutesParagraphModel?, wordsItem: MinutesWordModel?)
    fun getCurrentParagraphPosition(): Int
    fun getCurrentWordsItem(): MinutesWordModel?
    fun getItemListData(): MutableList<MinutesParagraphModel>
    /**
     * The count is a nullable Int, so callers must handle no count as well as zero.
     */
    fun getKeyWordsCount(): Int?
    fun getSpannableStringMap(): HashMap<Long, Spannable>
    fun getWordsStartIndexMap(): HashMap<String, Int>
    /**
     * Returns nothing and is paired by name with releaseWordsSyncLock further down.
     */
    fun getWordsSyncLock()
    fun hasExistKeyWords(keyword: String): Boolean
    fun isSelectedWords(wordsItem: MinutesWordModel?): Boolean
    fun pauseAutoScroll()
    fun putKeyWordList(keyword: String, list: MutableList<SearchParagraphResultModel>?)
    fun reSelectWords(model: MinutesParagraphModel?, spannable: Spannable?)
    fun refreshParagraphText(position: Int, spannable: Spannable?)
    fun registerParagraphTextChangeListener(listener: IParagraphTextChangeListener)
    /**
     * This listener may be null, unlike the one registerParagraphTextChangeListener takes.
     */
    fun registerWordsSyncListener(listener: IFlashMinutesWordsSyncListener?)
    fun releaseWordsSyncLock()
    fun scrollToKeyWordsPosition(index: Int)
    fun scrollToLastKeyWords()
    fun scrollToNextKeyWords()
    fun seekVideoToTime()
    fun setCurrentParagraphPosition(position: Int)
    fun setCurrentWordsItem(wordItem: MinutesWordModel?)
    fun setWordsMarkLock(enabled: Boolean)
    fun smoothScrollTo()
    fun startAutoScroll()
    /**
     * Takes a nullable keyword, while startKeyWordsMark, hasExistKeyWords and putKeyWordList
     * require one.
     */
    fun updateKeyWordList(keyword: String?)
}
