package unnamed

/** The server's answer to converting a live replay: the new minutes' uuid and the conversion's status. */
class ConvertResponse(val flashMinutesUuid: String?, val status: Int?)
