/*
 * Loads transcript paragraphs, their translations, and keyword lists (original or translated) over
 * RPC, and passes each result or error to the view. Each public method builds a request model,
 * attaches an anonymous LoadCallback, and sends it to the offline or online endpoint according to
 * isOfflineMode. Task and language fields mostly come from the engine singleton's current flash
 * minutes rather than the constructor's mFlashMinutes. The translate calls share the translate
 * service's translateState, which they set to TranslateError on failure, and they report each
 * outcome to FlashMinutesStatistics. getWordsRecordList writes sourceLang, which the translate
 * requests later read, so paragraphs should load before translation starts.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.detail.words.WordsRecordContract
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.translate.FlashMinutesTranslateState
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphTranslateRequestModel
import com.alibaba.dingtalk.flashminutes.service.IFlashMinutesRpcService
import com.alibaba.dingtalk.flashminutes.statistics.FuntionType
import com.selrovel.protocol.core.Request

/**
 * mFlashMinutes supplies only the taskId of paragraph requests. getWordsRecordList returns early
 * when it is null, while getMinutesParagraphTranslateList does not check it and sends a null
 * taskId. Every result, empty state or error goes to mView.
 */
class WordsRecordPresenter(var mFlashMinutes: IFlashMinutes?, var mView: WordsRecordContract.View)
    : WordsRecordContract.Presenter {

    companion object {
        /**
         * Log tag shared by every Logger7 and AppLogger5 call in the callbacks below.
         */
        private const val TAG = "FlashMinutesWordRecordPresenter"
    }

    /**
     * Only getWordsRecordList uses this instance; the translate and keyword methods build a fresh
     * FlashMinutesApi per call. Because it is a nullable var, setting it to null makes
     * getWordsRecordList send nothing and never call back.
     */
    var rpcService: IFlashMinutesRpcService? = FlashMinutesApi()

    /**
     * Reads the engine singleton's current flash minutes, not mFlashMinutes, so both sources must
     * refer to the same task for the endpoint choice to match the taskId sent.
     */
    fun isOfflineMode(): Boolean {
        val originBizType = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.originBizType
        return OfflineFlashMinutesBizType.isOfflineBizType(originBizType)
    }

    /**
     * index is not sent to the server; it is returned unchanged to showKeyWordsTranslateResult so
     * the view can tell which request the result belongs to.
     */
    override fun minutesWordsTranslate(index: Long) {
        val callBack = object : LoadCallback<MinutesKeyWordsTranslateResponseModel>() {
            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                // A transport failure after the user cancelled or left translation is ignored, so
                // no error message or statistic appears for an aborted request. A null state (no
                // translate service) still takes the error path; only the state assignment is
                // skipped.
                val state = FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.translateState
                if (state != FlashMinutesTranslateState.TranslateCancel &&
                        state != FlashMinutesTranslateState.TranslateExit) {
                    FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.translateState =
                            FlashMinutesTranslateState.TranslateError
                    mView.loadException(ResourceUtils.getString(StringRes2.dt_flash_minutes_translate_failed))
                    FlashMinutesStatistics.reportResult(FuntionType.TRANSLATE_KEY_WORDS.name, false, code,
                            FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId?.toString())
                }
            }

            override fun onLoadSuccess(t: MinutesKeyWordsTranslateResponseModel?) {
                // This path has no cancel/exit check, so a non-200 reply overwrites a
                // TranslateCancel or TranslateExit state with TranslateError.
                if (t?.statusCode == null || t.statusCode != 200) {
                    Logger7.log(TAG, "minutesWordsTranslate: code = ${t?.statusCode}, reason = ${t?.message}")
                    FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.translateState =
                            FlashMinutesTranslateState.TranslateError
                    mView.loadException(t?.message)
                    // Calling toString on the nullable status code passes the text "null" when the
                    // status is missing, whereas the paragraph translate path passes a real null.
                    FlashMinutesStatistics.reportResult(FuntionType.TRANSLATE_KEY_WORDS.name, false,
                            t?.statusCode.toString(),
                            FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId?.toString())
                } else {
                    // A 200 reply without a keyword list counts as a translate error for the UI
                    // but is reported as a success with a marker code.
                    if (t.keywords == null) {
                        FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.translateState =
                                FlashMinutesTranslateState.TranslateError
                        mView.loadException(null)
                        AppLogger5.log(TAG, "minutesWordsTranslate is null!")
                        FlashMinutesStatistics.reportResult(FuntionType.TRANSLATE_KEY_WORDS.name, true,
                                "translate_key_words_is_null",
                                FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId?.toString())
                    } else {
                        // Keeps only non-empty translated words, in server order; for example
                        // entries [x, null, ""] give [x]. If every word is empty, an empty list is
                        // still shown and reported as success.
                        val simpleParagraphModelList = ArrayList<String>()
                        t.keywords?.forEach {
                            if (!StringUtils4.isEmpty(it?.translatedWord)) {
                                if (it != null) {
                                    it.translatedWord?.let { word -> simpleParagraphModelList.add(word) }
                                }
                            }
                        }
                        mView.showKeyWordsTranslateResult(simpleParagraphModelList, index)
                        FlashMinutesStatistics.reportResult(FuntionType.TRANSLATE_KEY_WORDS.name, true)
                    }
                }
            }

            override fun getRequestBuilder(): Request.Builder {
                // Raises the request timeout to 20000 for this call only, as the paragraph
                // translate call also does.
                return super.getRequestBuilder().timeout(20000)
            }
        }
        // 调用翻译api翻译,工程关键词列表
        val model = MinutesKeyWordsTranslateRequestModel()
        // Keyword translation goes from the source language recorded by getWordsRecordList to the
        // language currently selected in the translate service.
        model.taskId = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId
        model.creator = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.creatorUid
        model.sourceLang = FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.sourceLang
        model.targetLang = FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.currentLanguage?.langKey
        // The offline and online endpoints take the same model and callback, so behaviour differs
        // only in the server route.
        if (isOfflineMode()) {
            FlashMinutesApi().offlineFlashMinutesKeyWordsTranslate(model, callBack)
        } else {
            FlashMinutesApi().minutesKeyWordsTranslate(model, callBack)
        }
    }

    /**
     * startTime and uuid act as a paging cursor; a null or non-positive startTime marks the reply
     * as the first page for the view.
     */
    override fun getWordsRecordList(startTime: Long?, uuid: Long?) {
        if (mFlashMinutes == null) {
            AppLogger5.log(TAG, "getWordsRecordList: flashMinutes not loaded.")
            return
        }

        val model = MinutesParagraphRequestModel()
        model.taskId = mFlashMinutes?.uniqueInfo?.taskId
        model.startTime = startTime
        model.creator = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.creatorUid
        model.uuid = uuid
        // A null isTranslateMode result, for example with no translate service, falls to 1000.
        model.pageSize = if (FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.isTranslateMode() == true) {
            // 翻译模式下每次拉取较少的逐字稿
            500
        } else {
            1000
        }

        val callback = object : LoadCallback<MinutesParagraphResponseModel>() {
            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                AppLogger5.log(TAG, "onException: code = [$code], reason = [$reason], cause = [$cause]")
                // Plain transcript failures change no translate state and send no statistic; the
                // view gets a null message.
                mView.loadException(null)
            }

            override fun onLoadSuccess(response: MinutesParagraphResponseModel?) {
                if (response?.statusCode == null || response.statusCode != 200) {
                    Logger7.log(TAG, "getWordsRecordList: code = ${response?.statusCode}, reason = ${response?.message}")
                    mView.loadException(response?.message)
                } else {
                    // An empty page shows the empty state and leaves sourceLang unchanged.
                    if (response.itemList == null || response.itemList!!.isEmpty()) {
                        AppLogger5.log(TAG, "minutesParagraphResponseModel is null!")
                        mView.processDataIsNull()
                    } else {
                        // Stores the transcript language so that later translate requests use it
                        // as their sourceLang.
                        FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.sourceLang = response.lang
                        // For example, startTime 0 or null gives true (first page) and startTime
                        // 1500 gives false.
                        startTime?.let {
                            mView.showWordsRecordListView(response, it <= 0)
                        } ?: mView.showWordsRecordListView(response, true)
                    }
                }
            }
        }
        if (isOfflineMode()) {
            rpcService?.getOfflineFlashMinutesWordsList(model, callback)
        } else {
            rpcService?.getFlashMinutesWordsList(model, callback)
        }
    }

    /**
     * Unlike getWordsRecordList, this uses a fixed page size of 1000 even in translate mode. index
     * is passed back to showTranslateParagraphList unchanged.
     */
    override fun getMinutesParagraphTranslateList(startTime: Long?, uuid: Long?, index: Long) {
        val model = MinutesParagraphTranslateRequestModel()
        model.taskId = mFlashMinutes?.uniqueInfo?.taskId
        model.startTime = startTime
        model.creator = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.creatorUid
        model.uuid = uuid
        model.pageSize = 1000
        model.sourceLang = FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.sourceLang
        model.targetLang = FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.currentLanguage?.langKey

        val callback = object : LoadCallback<MinutesParagraphResponseModel>() {
            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                val state = FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.translateState
                // As in minutesWordsTranslate, failures after cancel or exit are silent, while
                // non-200 replies below always set TranslateError.
                if (state != FlashMinutesTranslateState.TranslateCancel &&
                        state != FlashMinutesTranslateState.TranslateExit) {
                    FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.translateState =
                            FlashMinutesTranslateState.TranslateError
                    mView.loadException(ResourceUtils.getString(StringRes2.dt_flash_minutes_translate_failed))
                    FlashMinutesStatistics.reportResult(FuntionType.TRANSLATE_PARAGRAPH.name, false,
                            code, FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId?.toString())
                }
            }

            override fun onLoadSuccess(t: MinutesParagraphResponseModel?) {
                if (t?.statusCode == null || t.statusCode != 200) {
                    Logger7.log(TAG, "getMinutesParagraphTranslateList: code = ${t?.statusCode}, reason = ${t?.message}")
                    FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.translateState =
                            FlashMinutesTranslateState.TranslateError
                    // The view gets the generic translate-failed string rather than the server
                    // message, unlike the keyword path.
                    mView.loadException(ResourceUtils.getString(StringRes2.dt_flash_minutes_translate_failed))
                    FlashMinutesStatistics.reportResult(FuntionType.TRANSLATE_PARAGRAPH.name, false,
                            t?.statusCode?.toString(),
                            FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId?.toString())
                } else {
                    // An empty translation shows the empty state, sets TranslateError, and is
                    // reported as a success with a marker code.
                    if (t.itemList == null || t.itemList.isNullOrEmpty()) {
                        AppLogger5.log(TAG, "minutesParagraphTranslateList is null!")
                        mView.processDataIsNull()
                        FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.translateState =
                                FlashMinutesTranslateState.TranslateError
                        FlashMinutesStatistics.reportResult(FuntionType.TRANSLATE_PARAGRAPH.name, true,
                                "translate_paragraph_item_is_null",
                                FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId?.toString())
                    } else {
                        // model.startTime holds the same value as the startTime argument, so the
                        // first-page rule matches getWordsRecordList.
                        model.startTime?.let {
                            mView.showTranslateParagraphList(t, it <= 0, index)
                        } ?: mView.showTranslateParagraphList(t, true, index)
                        FlashMinutesStatistics.reportResult(FuntionType.TRANSLATE_PARAGRAPH.name, true)
                    }
                }
            }

            override fun getRequestBuilder(): Request.Builder {
                return super.getRequestBuilder().timeout(20000)
            }
        }
        if (isOfflineMode()) {
            FlashMinutesApi().offlineFlashMinutesParagraphTranslateList(model, callback)
        } else {
            FlashMinutesApi().minutesParagraphTranslateList(model, callback)
        }
    }

    /**
     * Fetches the untranslated keywords by calling the keyword translate endpoint with target
     * language equal to source language and reading originalWord. It never touches translateState
     * or statistics.
     */
    override fun getOriginMinutesKeyWords() {
        val model = MinutesKeyWordsTranslateRequestModel()
        model.taskId = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId
        model.creator = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.creatorUid
        model.sourceLang = FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.sourceLang
        model.targetLang = FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.sourceLang
        val callback = object : LoadCallback<MinutesKeyWordsTranslateResponseModel>() {
            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                // Any transport failure reaches the view with a null message, whatever the
                // translate state.
                mView.loadException(null)
            }

            override fun onLoadSuccess(response: MinutesKeyWordsTranslateResponseModel?) {
                if (response?.statusCode == null || response.statusCode != 200) {
                    Logger7.log(TAG, "getOriginMinutesKeyWords: code = ${response?.statusCode}, reason = ${response?.message}")
                    mView.loadException(response?.message)
                } else {
                    // When a 200 reply has no keyword list, the view receives no call at all.
                    if (response.keywords != null) {
                        val simpleParagraphModelList = ArrayList<String>()
                        response.keywords?.forEach {
                            // Keeps only non-empty original words in server order, as the
                            // translated-word filter above does.
                            if (!StringUtils4.isEmpty(it?.originalWord)) {
                                if (it != null) {
                                    it.originalWord?.let { word -> simpleParagraphModelList.add(word) }
                                }
                            }
                        }
                        mView.showKeyWordsList(simpleParagraphModelList)
                    }
                }
            }
        }
        // Uses the same offline/online endpoint pair as minutesWordsTranslate; only the target
        // language and the field read differ.
        if (isOfflineMode()) {
            FlashMinutesApi().offlineFlashMinutesKeyWordsTranslate(model, callback)
        } else {
            FlashMinutesApi().minutesKeyWordsTranslate(model, callback)
        }
    }
}
