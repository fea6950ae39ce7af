package unnamed

import com.alibaba.dingtalk.flashminutes.engine.plugin.FlashMinutesMoreOptionType
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType

/** Which detail page a minutes record opens with: the record's business type and config version. */
open class DetailPluginInfo(
    val bizType: FlashMinutesBizType,
    val configV2: Boolean,
    private val attendeeVisible: Boolean = true,
    private val speakerInfoVisible: Boolean = true,
    /** The entries of the page's "more" menu, or null for the default ones. */
    val moreOptions: ArrayList<FlashMinutesMoreOptionType>? = null
) {
    /** Whether the transcript shows each paragraph's speaker name and avatar. */
    fun showSpeakerInfo(): Boolean = speakerInfoVisible

    /** Whether the meeting info sheet lists the attendees. */
    fun isAttendeeVisible(): Boolean = attendeeVisible

    /** The web page that lists the minutes of this business type. */
    fun getListUrl(): String = "https://minutes.example/app/mob/list?bizType=${bizType.type}"

    /** The label of the player's button that opens that list. */
    fun getListButtonTextRes(): Int = StringRes2.dt_flash_minutes_list_button

    /** The tip of an offline record that is not ended yet, or null when there is none. */
    open fun getEndTip(): String? = null

    open fun hasEndAction(): Boolean = false

    open fun getEndActionText(): String? = null

    open fun isShowLinkTab(): Boolean = true

    open fun isShowController(): Boolean = true

    open fun isShowVideoPlayer(): Boolean = true
}
