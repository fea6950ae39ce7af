package com.alibaba.dingtalk.flashminutes.engine.translate;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageModel;

/** The translation of a loaded minutes record's transcript. */
public interface IFlashMinutesTranslateService {
    /** Told when the translation bar is to show or hide. */
    interface OnTranslateBarChangeListener {
        void onTranslateBarChanged(boolean show);
    }

    /** Whether the bar may show or hide now: only in translate mode. */
    boolean canChangeTranslateBarShowState();

    void setTranslateBarShowState(boolean show);

    void addTranslateBarStateChangeListener(OnTranslateBarChangeListener listener);

    void removeTranslateBarStateChangeListener(OnTranslateBarChangeListener listener);

    boolean isTranslateMode();

    void setTranslateMode(boolean translateMode);

    MinutesLanguageModel getCurrentLanguage();

    void setCurrentLanguage(MinutesLanguageModel language);

    FlashMinutesTranslateState getTranslateState();

    void setTranslateState(FlashMinutesTranslateState state);

    /** The language the record was spoken in. */
    String getSourceLang();

    void setSourceLang(String sourceLang);

    /** The languages the server can translate this record into, as last loaded. */
    java.util.List<MinutesLanguageModel> getLanguageList();

    void setLanguageList(java.util.List<MinutesLanguageModel> languages);

    /** Told when the translation moves from one state to another. */
    interface OnTranslateStateChangeListener {
        void onStateChanged(FlashMinutesTranslateState oldState, FlashMinutesTranslateState newState);
    }

    void addTraslateStateChangeListener(OnTranslateStateChangeListener listener);

    void removeTraslateStateChangeListener(OnTranslateStateChangeListener listener);

    /** Lets the translate bar be shown again (a new translation is there to show). */
    void enableTranslateBarShowState();
}
