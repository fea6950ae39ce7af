package com.alibaba.dingtalk.flashminutes.engine.skipblank;

import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse;

import java.util.List;

import kotlin.Pair;

/** The service of a loaded minutes record for skipping the blank segments in playback. */
public interface IFlashMinutesSkipBlankSegmentService {
    /** Told when the skip state changes. */
    interface OnSkipStateChangeListener {
        void onStateChanged(FlashMinutesSkipBlankState newState);
    }

    void addSkipStateChangeListener(OnSkipStateChangeListener listener);

    void removeSkipStateChangeListener(OnSkipStateChangeListener listener);

    FlashMinutesSkipBlankState getSkipState();

    void setSkipState(FlashMinutesSkipBlankState state);

    void setSkipTotalTime(long totalTime);

    void setSkipData(AudioSegmentsResponse data);

    /** Turns the speech segments into the skip range: each segment's start then its end, in time order. */
    void applySkipRange();

    /** Starts and ends of the speech segments that playback keeps to, paired in order: the first of each entry is the time. */
    List<Pair<Long, Boolean>> getSkipRange();

    /** Tells the reader that playback now skips the blank segments, and the time that saves. */
    void showToast();
}
