package com.alibaba.dingtalk.flashminutes.engine.speaker;

import java.util.List;

/** The speaker filter of a loaded minutes record. */
public interface IFlashMinutesSpeakerFilterService {
    /** The uids of the selected speakers; empty when no filter is set. */
    List<String> getSpeakerUidList();

    /** Whether the playback may go on at this time under the filter. */
    boolean isVideoPlayEnable(int timeMs);

    void setSeparateState(FlashMinutesSeparateState state);
}
