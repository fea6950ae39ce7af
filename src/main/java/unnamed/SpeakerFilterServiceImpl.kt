/*
 * Holds the speaker-filter state of one loaded minutes record: the listed speakers, the selected
 * positions among them, the uids built from those positions, the separation state and the dialog
 * flag. Callers edit the positions through getSelectedSpeakerPosition and then call
 * notifySpeakerListChanged, which rebuilds the uids and tells the filter listeners. The uids then
 * drive isVideoPlayEnable and getSpeakerTimeRange. Separation-state changes go to their own
 * listener list.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.engine.speaker.algorithm.DurationTag
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.speaker.FlashMinutesSeparateState
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.engine.speaker.SpeakerFilterState
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel

/**
 * The speaker filter of the loaded record: the selected speakers' uids and whether the speakers
 * have been told apart.
 */
class SpeakerFilterServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes),
    IFlashMinutesSpeakerFilterService {
    /**
     * Returned live by getSpeakerUidList, so readers see each rebuild; in this class only
     * notifySpeakerListChanged and onDestroy change it.
     */
    private val speakerUids = mutableListOf<String>()
    private var separateState = FlashMinutesSeparateState.DEFAULT
    private val listeners = mutableListOf<IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener>()

    override fun getSpeakerUidList(): MutableList<String> = speakerUids

    /** With speakers selected, playback goes on only inside a paragraph of one of them. */
    override fun isVideoPlayEnable(timeMs: Int): Boolean {
        // With nothing selected, or no words service, playback is allowed; otherwise the paragraph
        // lookup must give a non-negative position.
        if (speakerUids.isEmpty()) return true
        val words = getFlashMinutes().wordsMarkDataService ?: return true
        return words.getPagraphPosition(timeMs) >= 0
    }

    override fun setSeparateState(state: FlashMinutesSeparateState) {
        val oldState = separateState
        separateState = state
        // Listeners hear only real changes, with old and new state; iterating a copy lets a
        // listener remove itself during its callback.
        if (oldState != state) separateListeners.toList().forEach { it.onSeparateStateChanged(oldState, state) }
    }

    override fun getSeparateState(): FlashMinutesSeparateState = separateState

    private var speakers: MutableList<MinutesSpeakerModel> = mutableListOf()
    private var dialogShowing = false

    override fun getSpeakerList(): MutableList<MinutesSpeakerModel> = speakers

    override fun setSpeakerList(speakers: MutableList<MinutesSpeakerModel>?) {
        // A null list is stored as empty, so the position lookups never read null.
        this.speakers = speakers ?: mutableListOf()
    }

    /** The picked positions that name a listed speaker become the filter; none picked drops it. */
    override fun notifySpeakerListChanged() {
        speakerUids.clear()
        // Positions are read against the current speaker list in ascending order, so uids follow
        // list order: positions [2, 0] over speakers A, B, C give [A, C]. Out-of-range positions
        // and speakers without a uid are skipped.
        selectedPositions.sorted().forEach { position ->
            speakers.getOrNull(position)?.uid?.let { speakerUids += it }
        }
        // Reset is sent whenever the result is empty, even if it already was; Selected otherwise.
        val state = if (speakerUids.isEmpty()) SpeakerFilterState.Reset else SpeakerFilterState.Selected
        listeners.toList().forEach { it.onSpeakerFilterStateChanged(state) }
    }

    override fun setIsDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    /** The start and end of each paragraph of a selected speaker, in the transcript's order. */
    override fun getSpeakerTimeRange(): MutableList<Pair<Long, DurationTag>> {
        val ranges = mutableListOf<Pair<Long, DurationTag>>()
        getFlashMinutes().wordsMarkDataService?.getItemListData()?.forEach {
            val start = it.startTime
            val end = it.endTime
            // Paragraphs lacking a start or end are skipped; each kept one adds a Start then an
            // End pair, so one paragraph from 1000 to 4000 gives [(1000, Start), (4000, End)].
            if (start != null && end != null && speakerUids.contains(it.uid)) {
                ranges += Pair(start, DurationTag.Start)
                ranges += Pair(end, DurationTag.End)
            }
        }
        return ranges
    }

    override fun addOnSpeakerFilterStateChangedListener(listener: IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener) {
        // Adding the same listener twice has no effect.
        if (!listeners.contains(listener)) listeners += listener
    }

    override fun removeOnSpeakerFilterStateChangedListener(listener: IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener) {
        listeners -= listener
    }

    private val selectedPositions = mutableListOf<Int>()

    override fun getSelectedSpeakerPosition(): MutableList<Int> = selectedPositions

    /**
     * Filter listeners are cleared without being sent a Reset.
     */
    override fun onDestroy() {
        selectedPositions.clear()
        speakerUids.clear()
        listeners.clear()
    }

    private val separateListeners = mutableListOf<IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangeListener>()

    override fun addSeparateStateChangeListener(listener: IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangeListener) {
        if (!separateListeners.contains(listener)) separateListeners += listener
    }

    override fun removeSeparateStateChangeListener(listener: IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangeListener) {
        separateListeners -= listener
    }

    override fun getIsDialogShowing(): Boolean = dialogShowing
}
