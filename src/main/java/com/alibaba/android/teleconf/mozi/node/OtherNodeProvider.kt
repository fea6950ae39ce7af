/*
 * Picks one remote member node to show as the other participant and keeps it in the current-node
 * slot inherited from AbstractNodeProvider. Member add, remove, attend-state and focus callbacks
 * fill, replace or clear that slot, and most of them then ask for a refresh through
 * notifyMemberNodesChanged. provide() fills an empty slot on demand. attach must run before
 * detach, because focusManager is lateinit and the listeners registered in attach are removed in
 * detach. With the PiP layout setting on, the provider also follows display mode changes and in
 * one-to-one mode gives way to shared or speaker content.
 */
package com.alibaba.android.teleconf.mozi.node

import com.alibaba.android.moziapp.extra.DisplayModeManager
import com.alibaba.android.moziapp.extra.FocusManager
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.MemberNode
import com.alibaba.android.mozisdk.conf.MemberNodeManager
import com.alibaba.android.teleconf.mozi.fragment.speaker.gallery.VadMemberNode
import unnamed.ConfLogger
import unnamed.ConfSettings
import unnamed.MemberNodeUtils
import unnamed.ShareContentNode
import unnamed.describeNode

class OtherNodeProvider internal constructor() : AbstractNodeProvider(),
    FocusManager.FocusNodeListener,
    DisplayModeManager.DisplayModeListener {
    /**
     * Read once on first access and cached, so a later change to the setting is not seen; attach
     * reads it only after super.attach.
     */
    private val enablePipLayoutSetting: Boolean by lazy { ConfSettings.isPipLayoutEnabled(getSession()) }

    private var memberNodeManager: MemberNodeManager? = null
    /**
     * lateinit, so calling detach before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var focusManager: FocusManager
    /**
     * Set and listened to only when the PiP setting is on; otherwise it stays null.
     */
    private var displayModeManager: DisplayModeManager? = null

    override fun attach(confSession: IConfSession) {
        super.attach(confSession)
        memberNodeManager = MemberNodeManager.get(confSession)
        focusManager = FocusManager.get(confSession)
        focusManager.addFocusNodeListener(this)
        // detach checks the same cached flag, so it removes the listener only where attach added
        // it.
        if (isPipLayoutEnabled) {
            displayModeManager = DisplayModeManager.get(confSession)
            displayModeManager?.addDisplayModeListener(this)
        }
    }

    override fun detach() {
        super.detach()
        focusManager.removeFocusNodeListener(this)
        if (isPipLayoutEnabled) displayModeManager?.removeDisplayModeListener(this)
    }

    override fun onMemberNodeAdd(addedNode: MemberNode) {
        super.onMemberNodeAdd(addedNode)
        // A node already shown is kept, so an added node only fills an empty slot, for example the
        // first remote member to arrive while nothing is shown.
        if (getCurrentNode() != null) return
        if (isAvailableNode(addedNode)) {
            setCurrentNode(addedNode)
            ConfLogger.log(TAG,
                "[onMemberNodeAdd] " + describeNode(getCurrentNode()) + " is added")
            notifyMemberNodesChanged()
        }
    }

    override fun onMemberNodeRemove(removedNode: MemberNode) {
        super.onMemberNodeRemove(removedNode)
        // Removing any node other than the shown one needs no change and no refresh.
        if (getCurrentNode() != removedNode) return
        ConfLogger.log(TAG,
            "[onMemberNodeRemove] " + describeNode(getCurrentNode()) + " is removed")
        setCurrentNode(findFallbackNode())
        notifyMemberNodesChanged()
    }

    override fun onMemberStateChange(event: ConfMember.StateChangeEvent) {
        if (event.stateType === ConfMember.StateType.Attend) {
            val member = event.member
            // Any attend state other than Active counts as leaving, and so does a null member; the
            // slot is cleared only when it is the shown member who leaves.
            if (member?.attendState != ConfMember.AttendState.Active) {
                if (getCurrentNode()?.member != member) return
                ConfLogger.log(TAG,
                    "[onMemberStateChange] " + describeNode(getCurrentNode()) + " left conf")
                setCurrentNode(null)
                notifyMemberNodesChanged()
            } else {
                // A member becoming Active only fills an empty slot with the manager's node for
                // that member; if no node is found, no refresh is sent.
                if ((getCurrentNode() == null)) {
                    ConfLogger.log(TAG,
                        "[onMemberStateChange] " + describeNode(getCurrentNode()) + " join conf")
                    setCurrentNode(memberNodeManager?.findMemberNode(event.member))
                    if (getCurrentNode() != null) {
                        notifyMemberNodesChanged()
                    }
                }
            }
        }
    }

    override fun onFocusNodeChange(lastFocusedNode: MemberNode?, currFocusedNode: MemberNode?) {
        // Uses the node that lost focus, not the new one: when focus moves away from an available
        // member, that member becomes the other node.
        if (lastFocusedNode == null) return
        if (!isAvailableNode(lastFocusedNode)) return
        ConfLogger.log(TAG,
            "[onFocusNodeChange] lastFocusedNode=" + describeNode(lastFocusedNode))
        setCurrentNode(lastFocusedNode)
    }

    override fun onFocusNodeChange(focusedNode: MemberNode?) {
    }

    /**
     * Available means not the local user, not excluded by MemberNodeUtils, and attending as
     * Active.
     */
    fun isAvailableNode(memberNode: MemberNode): Boolean {
        return (!(memberNode.member.isSelf)
                && !MemberNodeUtils.isExcludedNode(memberNode)
                && (memberNode.member.attendState === ConfMember.AttendState.Active))
    }

    fun findFallbackNode(): MemberNode? {
        return memberNodeManager?.findNode { memberNode: MemberNode -> !isAvailableNode(memberNode) }
    }

    override fun provide(): MemberNode? {
        // Fills an empty slot on demand, so a caller can still get null when no node is found.
        if (getCurrentNode() == null) {
            setCurrentNode(findFallbackNode())
            ConfLogger.log(TAG,
                "[provide] " + describeNode(getCurrentNode()) + " is provided")
        }
        return getCurrentNode()
    }

    override fun provideNodes(expectedCount: Int, selectedNodes: List<MemberNode>): List<MemberNode> {
        // In PiP one-to-one mode, any selected node tagged screen-cast, any ShareContentNode or
        // any VadMemberNode makes this provider add nothing; for example, selectedNodes =
        // [shareNode] gives an empty list. In every other case the base class decides.
        if (isPipLayoutEnabled && (displayModeManager?.displayMode == DisplayModeManager.DisplayMode.OneToOne)) {
            var oppositeNode: MemberNode? = null
            for (node in selectedNodes) {
                if (node.tag == "screen-cast"
                    || node is ShareContentNode
                    || node is VadMemberNode
                ) {
                    oppositeNode = node
                    break
                }
            }
            if (oppositeNode != null) return emptyList()
        }
        return super.provideNodes(expectedCount, selectedNodes)
    }

    override fun getType(): Int {
        return 6
    }

    override fun getName(): String {
        return "Other"
    }

    val isPipLayoutEnabled: Boolean
        get() {
            return enablePipLayoutSetting
        }

    /**
     * Only triggers a refresh, because provideNodes reads the current mode itself.
     */
    override fun onDisplayModeChange(displayMode: DisplayModeManager.DisplayMode?) {
        notifyMemberNodesChanged()
    }

    companion object {
        private const val TAG = "OtherNodeProvider"
    }
}
