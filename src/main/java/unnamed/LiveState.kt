package unnamed

/** What the meeting's live stream is now, as the server last told it. */
class LiveState {
    var liveId: String? = null
    var playUrl: String? = null
    var conferenceId: String? = null
    /** 0 ready, above 0 live, 100 and above ended; null before the server told any. */
    var status: Int? = null
    var setting: LiveSettingVO? = null
    var licenseInfo: LicenseDetailInfoVO? = null
    var previewStreamId: String? = null
}

/** The live stream's settings as the page edits them. */
class LiveSettingVO(
    var enableUrlPublic: Boolean?,
    var enableChat: Boolean?,
    var title: String?,
    var resolution: String?
)

/** What the org's licence allows the live stream. */
class LicenseDetailInfoVO(
    val orgName: String,
    val enableUrlPublic: Boolean?,
    val enableConfHighDefinition: Boolean?,
    val enableLiveHighDefinition: Boolean?
)

/** The layout that the live stream should show: its mode, grid size and members. */
class LiveLayoutSettings(val mode: String?, val gridCount: Int, val members: List<DisplayMember?>) {
    override fun toString(): String = "LiveLayoutSettings(mode=$mode, gridCount=$gridCount, members=${members.size})"
}
