package unnamed

/** A live replay to convert into minutes: the live's uuid, the uid of its creator and the conversation of the live. */
class LiveReplayConvertRequest {
    var liveUuid: String? = null
    var creatorUid: Long? = null
    var cid: String? = null
}
