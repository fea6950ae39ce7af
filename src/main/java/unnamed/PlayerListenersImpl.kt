package unnamed

/** The V1 player's name for the listeners that turn a video kit's lifecycle into player states. */
typealias PlayerListenersImpl = DefaultPlayerListeners
