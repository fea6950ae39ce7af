package unnamed

/** A live replay to make minutes of: the live, its anchor, title, audience, cover, times and conversation. */
class LiveReplayRequest {
    var liveUuid: String? = null
    var liveType: Int? = null
    var uid: Long? = null
    var nickName: String? = null
    var title: String? = null
    var uv: Long? = null
    var cover: String? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var duration: Long? = null
    /** The conversation id, as digits. */
    var cid: String? = null
}
