package com.alibaba.dingtalk.flashminutes.engine.featurestatus;

/** The service of a loaded minutes record for the status of the record's sub-features. */
public interface IFlashMInutesSubFeatureStatusService {

    /** The Flutter chapter page's status (1: still being made). */
    void setIntelligentChapterStatus(int status);

    /** The Flutter summary page's status (1: still being made). */
    void setIntelligentMeetingStatus(int status);

    /** Works out again whether the satisfaction survey may pop up: no sub-feature is still being made. */
    void setCanPopupNps();

    boolean getCanPopupNps();
}
