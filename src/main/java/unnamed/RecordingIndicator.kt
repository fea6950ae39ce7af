package unnamed

/** The recording dot of a business object's minutes row: the portal's recording animator. */
typealias RecordingIndicator = RecordingAnimator
