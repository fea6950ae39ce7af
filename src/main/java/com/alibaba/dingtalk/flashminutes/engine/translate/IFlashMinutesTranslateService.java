package com.alibaba.dingtalk.flashminutes.engine.translate;

/** The translation of a loaded minutes record's transcript. */
public interface IFlashMinutesTranslateService {
    boolean isTranslateMode();
}
