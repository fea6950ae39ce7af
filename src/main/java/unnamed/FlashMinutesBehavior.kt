package unnamed

/** The loaded record's own plugin: holds the record while it is attached, as every plugin does. */
class FlashMinutesBehavior : BaseBehavior()
