package unnamed

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.translate.FlashMinutesTranslateState
import com.alibaba.dingtalk.flashminutes.engine.translate.IFlashMinutesTranslateService
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageModel

/**
 * The translation of the loaded record's transcript: off until the reader picks a language; the
 * state tells where the translation stands.
 */
class TranslateServiceImpl(flashMinutes: IFlashMinutes, private val sourceLang: String? = null) : FlashMinutesServiceBase(flashMinutes),
    IFlashMinutesTranslateService {
    private var translateMode = false
    private var currentLanguage: MinutesLanguageModel? = null
    private var translateState = FlashMinutesTranslateState.Default

    override fun isTranslateMode(): Boolean = translateMode

    override fun setTranslateMode(translateMode: Boolean) {
        this.translateMode = translateMode
    }

    override fun getCurrentLanguage(): MinutesLanguageModel? = currentLanguage

    override fun setCurrentLanguage(language: MinutesLanguageModel?) {
        currentLanguage = language
    }

    override fun getTranslateState(): FlashMinutesTranslateState = translateState

    override fun setTranslateState(state: FlashMinutesTranslateState) {
        translateState = state
    }

    override fun getSourceLang(): String? = sourceLang

    private var languageList: List<MinutesLanguageModel>? = null

    override fun getLanguageList(): List<MinutesLanguageModel>? = languageList

    override fun setLanguageList(languages: List<MinutesLanguageModel>?) {
        languageList = languages
    }
}
