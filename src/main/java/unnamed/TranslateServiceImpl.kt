package unnamed

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.translate.IFlashMinutesTranslateService

/** The translation of the loaded record's transcript: off until the reader turns it on. */
class TranslateServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes),
    IFlashMinutesTranslateService {
    private var translateMode = false

    override fun isTranslateMode(): Boolean = translateMode
}
