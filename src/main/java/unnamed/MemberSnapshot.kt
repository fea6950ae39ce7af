package unnamed

/** The member sheet's name for a member's node in the collaboration. */
typealias MemberSnapshot = ConfMemberNode
