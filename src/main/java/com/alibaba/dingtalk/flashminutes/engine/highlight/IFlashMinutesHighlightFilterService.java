package com.alibaba.dingtalk.flashminutes.engine.highlight;

/** The service of a loaded minutes record for the highlight filter of the transcript. */
public interface IFlashMinutesHighlightFilterService {
    /** Told when the highlighted stretches are ready to be marked, or are dropped. */
    interface OnHighlightFilterStateChangedListener {
        void onHighlightFilterStateChanged(HighlightFilterState state);
    }

    /** Collects the highlighted stretches of the transcript's paragraphs, once they are all loaded. */
    void generateHighlightData(java.util.List<com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel> paragraphs);

    /** The stretches as starts and ends in time order: the first of each entry is the time. */
    java.util.List<kotlin.Pair<Long, com.alibaba.dingtalk.flashminutes.engine.speaker.algorithm.DurationTag>> getHighlightTimeRange();

    void addStateChangedListener(OnHighlightFilterStateChangedListener listener);

    void removeStateChangedListener(OnHighlightFilterStateChangedListener listener);
}
