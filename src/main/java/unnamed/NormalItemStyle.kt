package unnamed

/** The style of a plain dialog choice. */
class NormalItemStyle : ConfirmItemStyle()
