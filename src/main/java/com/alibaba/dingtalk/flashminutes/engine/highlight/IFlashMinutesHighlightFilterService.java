package com.alibaba.dingtalk.flashminutes.engine.highlight;

/** The service of a loaded minutes record for the highlight filter of the transcript. */
public interface IFlashMinutesHighlightFilterService {
}
