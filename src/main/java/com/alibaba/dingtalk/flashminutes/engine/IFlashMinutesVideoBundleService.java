package com.alibaba.dingtalk.flashminutes.engine;

/** The service of a loaded minutes record for the record's videos. */
public interface IFlashMinutesVideoBundleService {
    /** The video that plays now, or null. */
    IFlashMinutesVideo getSelectedVideo();
}
