package unnamed

/** The flash minutes controller holder's name for the views of a video kit's control bar. */
typealias BasePlayerController = BasePlayerController2
