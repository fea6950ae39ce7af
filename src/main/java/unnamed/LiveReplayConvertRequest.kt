package unnamed

/** A live replay to convert into minutes: the live's uuid and the uid of its creator. */
class LiveReplayConvertRequest {
    var liveUuid: String? = null
    var creatorUid: Long? = null
}
