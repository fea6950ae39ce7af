package com.alibaba.dingtalk.flashminutes.engine.highlight;

/** The service of a loaded minutes record for the highlight filter of the transcript. */
public interface IFlashMinutesHighlightFilterService {
    /** Collects the highlighted stretches of the transcript's paragraphs, once they are all loaded. */
    void generateHighlightData(java.util.List<com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel> paragraphs);
}
