package com.alibaba.dingtalk.flashminutes.engine.translate;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageModel;

/** The translation of a loaded minutes record's transcript. */
public interface IFlashMinutesTranslateService {
    boolean isTranslateMode();

    void setTranslateMode(boolean translateMode);

    MinutesLanguageModel getCurrentLanguage();

    void setCurrentLanguage(MinutesLanguageModel language);

    FlashMinutesTranslateState getTranslateState();

    void setTranslateState(FlashMinutesTranslateState state);

    /** The language the record was spoken in. */
    String getSourceLang();

    /** The languages the server can translate this record into, as last loaded. */
    java.util.List<MinutesLanguageModel> getLanguageList();

    void setLanguageList(java.util.List<MinutesLanguageModel> languages);
}
