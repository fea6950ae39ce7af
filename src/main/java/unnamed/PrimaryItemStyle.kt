package unnamed

/** The style of a dialog choice that is the main one. */
class PrimaryItemStyle : ConfirmItemStyle()
