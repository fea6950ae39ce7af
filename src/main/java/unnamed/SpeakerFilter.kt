package unnamed

import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine

/** Which transcript paragraphs the speaker filter keeps: all while no speaker is picked, else the picked speakers'. */
class SpeakerFilter {
    private fun picked(): List<String> =
        FlashMinutesEngine.getInstance().flashMinutes?.speakerFilterService?.speakerUidList ?: emptyList()

    fun acceptUid(uid: String?): Boolean = picked().let { it.isEmpty() || it.contains(uid) }

    /** Speakers of minutes recorded on the device are named by their speaker id. */
    fun acceptSpeakerId(speakerId: String?): Boolean = acceptUid(speakerId)
}

/** Makes the transcript's speaker filter (type 1: by the engine's picked speakers). */
object SpeakerFilterFactory {
    @JvmStatic
    fun create(type: Int): SpeakerFilter = SpeakerFilter()
}
