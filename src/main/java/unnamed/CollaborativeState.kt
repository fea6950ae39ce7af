package unnamed

/** Who leads the meeting's collaboration: the member's node (the control panel's name for it). */
typealias CollaborativeState = ConfMemberNode
