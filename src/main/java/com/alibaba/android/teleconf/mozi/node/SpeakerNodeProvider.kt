/*
 * Tracks the active speaker as a VadMemberNode in the inherited current-node slot and switches
 * voice activity detection on or off. Speaker callbacks from VoiceActiveDetectService go through
 * handleSpeakerChange, which makes a node for a new remote speaker or clears the slot on null.
 * refreshVadService turns detection on only while the session has more than two members, at least
 * one tag is registered and the provider is enabled. onActivate and onDeactivate add and remove
 * the provider's own tag. vadServiceActive holds the last state requested, so repeated requests
 * are dropped; a request made before the conference is Running is undone so that entering Running
 * can retry it.
 */
package com.alibaba.android.teleconf.mozi.node

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService
import com.alibaba.android.teleconf.mozi.fragment.speaker.gallery.VadMemberNode
import unnamed.ConfLogger

/**
 * 发言人节点
 */
class SpeakerNodeProvider internal constructor() : AbstractNodeProvider(),
    VoiceActiveDetectService.OnActiveChangeListener,
    IConfSession.ConfStateListener,
    VoiceActiveDetectService.OnSpeakerChangeListener {
    private val voiceActiveDetectService by lazy {
        getSession().getAPI(
            VoiceActiveDetectService::class.java)
    }
    /**
     * The last state requested, not a confirmed service state; it is reset to false when an on
     * request arrives before Running.
     */
    private var vadServiceActive = false // vad 服务当前是否已激活
    /**
     * addTag keeps duplicates out, and detection is wanted only while this list is not empty.
     */
    private val activeTags = ArrayList<String>() // 请求激活 vad 服务的标签

    /**
     * Kept apart from the node so that a member's leaving clears the slot only when that member's
     * uid matches.
     */
    private var vadMemberUid // 当前 vad 节点对应成员的 uid
            : String? = null

    fun createVadNode(member: ConfMember) {
        ConfLogger.log(TAG,
            "[onActiveMemberChange] " + member.uid)
        if (member.isSelf) return  // 自己不处理
        // The same speaker again creates no new node and sends no refresh.
        if (member == getCurrentNode()?.member) return
        setCurrentNode(
            VadMemberNode(getSession(),
                member,
                "vad"))
        vadMemberUid = member.uid
        notifyMemberNodesChanged()
        ConfLogger.log(TAG,
            "[onActiveMemberChange] create new vad node")
    }

    fun clearVadNode() {
        setCurrentNode(null)
        // Unlike the other paths in this class, this calls notifyMemberNodesChanged with false;
        // vadMemberUid is left unchanged.
        notifyMemberNodesChanged(false)
        ConfLogger.log(TAG,
            "[onActiveMemberChange] speaker is null")
    }

    fun handleSpeakerChange(member: ConfMember?) {
        if (member != null) {
            createVadNode(member)
        } else {
            clearVadNode()
        }
    }

    fun removeTag(tag: String) {
        // Refreshes only when the tag was really present, so removing an unknown tag does nothing.
        if (activeTags.remove(tag)) {
            refreshVadService()
        }
    }

    override fun attach(confSession: IConfSession) {
        super.attach(confSession)
        confSession.addConfStateListener(this)
        voiceActiveDetectService?.addSpeakerChangeListener(this)
    }

    override fun detach() {
        super.detach()
        getSession().removeConfStateListener(this)
        voiceActiveDetectService?.removeSpeakerChangeListener(this)
    }

    override fun onMemberChanged(member: ConfMember) {
        super.onMemberChanged(member)
        // A member change can bring the count down to two, which clears the node; the refresh that
        // follows then asks for detection off.
        clearNodeIfSessionTooSmall()
        refreshVadService()
    }

    override fun onMemberStateChange(event: ConfMember.StateChangeEvent) {
        super.onMemberStateChange(event)
        if ((event.stateType === ConfMember.StateType.Attend)
            && (event.member.attendState !== ConfMember.AttendState.Active)
        ) {
            // If the departure leaves two or fewer members, the node is cleared and the uid check
            // is skipped.
            if (clearNodeIfSessionTooSmall()) {
                return
            }
            if (vadMemberUid != null && (vadMemberUid == event.member.uid)) {
                setCurrentNode(null)
                notifyMemberNodesChanged()
            }
        }
    }

    override fun onSignalSpeakerChange(speakerList: List<ConfMember>?) {
        // A null or empty list clears the node; otherwise the first speaker is used only if no
        // node is shown and the service reports that member as speaking.
        if (speakerList == null || speakerList.isEmpty()) {
            clearVadNode()
        } else if (getCurrentNode() == null && voiceActiveDetectService.isSpeaking(
                speakerList[0])
        ) {
            createVadNode(speakerList[0])
        }
    }

    override fun onStateChange(oldState: IConfSession.ConfState?, confState: IConfSession.ConfState?) {
        // Entering Running retries an on request that setVadServiceActive turned back because the
        // session was not yet running.
        if (confState === IConfSession.ConfState.Running) {
            refreshVadService()
        }
    }

    override fun onDeactivate() {
        super.onDeactivate()
        // Uses the provider's TAG, so activation and deactivation add and remove one list entry.
        removeTag(TAG)
    }

    override fun onActivate() {
        super.onActivate()
        addTag(TAG)
    }

    override fun onTempHideChanged(tempHide: Boolean) {
        super.onTempHideChanged(tempHide)
        refreshVadService()
    }

    fun setVadServiceActive(active: Boolean) {
        // Same-value requests are logged and ignored; for example, two refreshes in a row with
        // three members both ask for true, but setDetectEnable(true) is sent once.
        if (active == vadServiceActive) {
            ConfLogger.log(TAG,
                "activeVadService failed:same")
            return
        }
        vadServiceActive = active
        ConfLogger.log(TAG,
            "activeVadService :$active")
        if (active) {
            if (getSession().state !== IConfSession.ConfState.Running) {
                // not switched on yet: entering Running must find it off to switch it on
                vadServiceActive = false
                return
            }
            // If the service is missing or unavailable, vadServiceActive still stays true, so
            // later on requests are ignored until an off request arrives.
            if (voiceActiveDetectService != null) {
                if (voiceActiveDetectService.isServiceAvailable) {
                    ConfLogger.log(TAG,
                        "active vad service")
                    voiceActiveDetectService?.setDetectEnable(true)
                }
            }
        } else {
            ConfLogger.log(TAG,
                "inactive vad service")
            voiceActiveDetectService?.setDetectEnable(false)
        }
    }

    fun addTag(tag: String) {
        if (!activeTags.contains(tag)) {
            activeTags.add(tag)
            refreshVadService()
        }
    }

    fun clearNodeIfSessionTooSmall(): Boolean {
        if (!hasEnoughMembers()) {
            setCurrentNode(null)
            notifyMemberNodesChanged()
            return true
        }
        return false
    }

    fun hasEnoughMembers(): Boolean {
        // Strictly more than two: three members pass, and a two-member call does not.
        return (getSession().sessionMembers.memberCount() > 2)
    }

    fun refreshVadService() {
        // For example, three members, the SpeakerNodeProvider tag present and an enabled provider
        // give true; with two members the result is false whatever the tags are.
        setVadServiceActive(hasEnoughMembers()
                && (activeTags.size > 0)
                && isEnabled())
    }

    override fun getType(): Int {
        return 7
    }

    override fun getName(): String {
        return TAG
    }

    override fun isEnabled(): Boolean {
        // Adds the member-count rule to the base check, so refreshVadService's isEnabled condition
        // already covers its first one.
        return super.isEnabled() && hasEnoughMembers()
    }

    /**
     * Both this speaker callback and onStreamSpeakerChange go through handleSpeakerChange; the
     * from argument is ignored.
     */
    override fun onActiveMemberChange(
        oldSpeaker: ConfMember?, newSpeaker: ConfMember?, from: String?,
    ) {
        handleSpeakerChange(newSpeaker)
    }


    override fun onStreamSpeakerChange(
        oldSpeaker: ConfMember?, newSpeaker: ConfMember?,
    ) {
        handleSpeakerChange(newSpeaker)
    }

    companion object {
        private const val TAG = "SpeakerNodeProvider"
    }
}
