package unnamed

/** The minutes made of a live replay: their uuid and the server's status of the conversion. */
data class CreateMinutesResult(val uuid: String, val status: Int?)
