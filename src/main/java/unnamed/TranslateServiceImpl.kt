/*
 * Keeps a record's translation settings in memory: the translate-mode flag, the chosen language,
 * the language list, the source language and a state. Changes of state and changes of the
 * translate bar's visibility are pushed to two separate listener lists. The setters for mode,
 * language, source language and list notify no one.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.translate.FlashMinutesTranslateState
import com.alibaba.dingtalk.flashminutes.engine.translate.IFlashMinutesTranslateService
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageModel

/**
 * The translation of the loaded record's transcript: off until the reader picks a language; the
 * state tells where the translation stands.
 */
class TranslateServiceImpl(flashMinutes: IFlashMinutes, private var sourceLang: String? = null) : FlashMinutesServiceBase(flashMinutes),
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
        val oldState = translateState
        translateState = state
        // Listeners run on a copy of the list, so one may remove itself during the callback.
        // Setting the state it already has notifies no one.
        if (oldState != state) stateListeners.toList().forEach { it.onStateChanged(oldState, state) }
    }

    override fun getSourceLang(): String? = sourceLang

    override fun setSourceLang(sourceLang: String?) {
        this.sourceLang = sourceLang
    }

    private var barShown = true
    private val barListeners = mutableListOf<IFlashMinutesTranslateService.OnTranslateBarChangeListener>()

    /**
     * Whether the bar's state can change follows the translate-mode flag exactly.
     */
    override fun canChangeTranslateBarShowState(): Boolean = translateMode

    /** The bar's listeners hear only real changes. */
    override fun setTranslateBarShowState(show: Boolean) {
        // Example: the bar starts shown, so setTranslateBarShowState(true) returns here, while
        // false flips the flag and tells each listener false.
        if (barShown == show) return
        barShown = show
        barListeners.toList().forEach { it.onTranslateBarChanged(show) }
    }

    override fun addTranslateBarStateChangeListener(listener: IFlashMinutesTranslateService.OnTranslateBarChangeListener) {
        // Adding the same listener again keeps a single entry, so it is told once per change.
        if (!barListeners.contains(listener)) barListeners += listener
    }

    override fun removeTranslateBarStateChangeListener(listener: IFlashMinutesTranslateService.OnTranslateBarChangeListener) {
        barListeners -= listener
    }

    private var languageList: List<MinutesLanguageModel>? = null

    override fun getLanguageList(): List<MinutesLanguageModel>? = languageList

    override fun setLanguageList(languages: List<MinutesLanguageModel>?) {
        languageList = languages
    }

    private val stateListeners = mutableListOf<IFlashMinutesTranslateService.OnTranslateStateChangeListener>()

    override fun addTraslateStateChangeListener(listener: IFlashMinutesTranslateService.OnTranslateStateChangeListener) {
        if (!stateListeners.contains(listener)) stateListeners += listener
    }

    override fun removeTraslateStateChangeListener(listener: IFlashMinutesTranslateService.OnTranslateStateChangeListener) {
        stateListeners -= listener
    }

    /** The bar counts as hidden, so the next show reaches its listeners. */
    override fun enableTranslateBarShowState() {
        // Unlike setTranslateBarShowState, this tells no listener.
        barShown = false
    }
}
