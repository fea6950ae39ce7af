package com.alibaba.dingtalk.flashminutes.engine.skipblank;

/** The service of a loaded minutes record for skipping the blank segments in playback. */
public interface IFlashMinutesSkipBlankSegmentService {
}
