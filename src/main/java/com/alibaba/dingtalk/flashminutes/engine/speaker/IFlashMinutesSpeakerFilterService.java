package com.alibaba.dingtalk.flashminutes.engine.speaker;

import java.util.List;

import kotlin.Pair;

/** The speaker filter of a loaded minutes record. */
public interface IFlashMinutesSpeakerFilterService {
    /** Told when the reader picks speakers or drops the filter. */
    interface OnSpeakerFilterStateChangedListener {
        void onSpeakerFilterStateChanged(SpeakerFilterState state);
    }

    /** The uids of the selected speakers; empty when no filter is set. */
    List<String> getSpeakerUidList();

    /** Whether the playback may go on at this time under the filter. */
    boolean isVideoPlayEnable(int timeMs);

    void setSeparateState(FlashMinutesSeparateState state);

    /** The selected speakers' paragraphs as starts and ends in time order: the first of each entry is the time. */
    List<Pair<Long, com.alibaba.dingtalk.flashminutes.engine.speaker.algorithm.DurationTag>> getSpeakerTimeRange();

    void addOnSpeakerFilterStateChangedListener(OnSpeakerFilterStateChangedListener listener);

    void removeOnSpeakerFilterStateChangedListener(OnSpeakerFilterStateChangedListener listener);

    /** The list positions of the speakers picked in the filter sheet. */
    List<Integer> getSelectedSpeakerPosition();

    FlashMinutesSeparateState getSeparateState();

    /** The speakers the filter sheet lists, in its order. */
    List<com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel> getSpeakerList();

    void setSpeakerList(List<com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel> speakers);

    /** Takes the picked positions as the filter: their speakers' uids, and tells the listeners. */
    void notifySpeakerListChanged();

    /** Whether the filter sheet is up. */
    void setIsDialogShowing(boolean showing);

    /** Told when the server's speaker separation moves from one state to another. */
    interface OnSpeakerFilterStateChangeListener {
        void onSeparateStateChanged(FlashMinutesSeparateState oldState, FlashMinutesSeparateState newState);
    }

    void addSeparateStateChangeListener(OnSpeakerFilterStateChangeListener listener);

    void removeSeparateStateChangeListener(OnSpeakerFilterStateChangeListener listener);

    /** Whether the speaker filter sheet is up. */
    boolean getIsDialogShowing();
}
