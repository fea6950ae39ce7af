package unnamed

/** The meeting's ad service and its listeners name the ad that the running screen shows (AdInfo) so. */
typealias Ad = AdInfo
