package com.alibaba.dingtalk.flashminutes.engine;

/** The service of a loaded minutes record for the record's text status. */
public interface IFlashMinutesTextService {
    /** The whole transcript has been loaded. */
    void textLoadDone();

    boolean isTextLoadDone();

    /** Whether the record has no transcript. */
    void setIsTextEmpty(boolean empty);

    boolean isTextEmpty();

    /** Takes a loaded page of the transcript's paragraphs. */
    void appendParagraph(java.util.List<com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel> paragraphs);

    /** Forgets what the loaded transcript left behind, before it is loaded again. */
    void clearCache();

    /** The line of the transcript at the playing video's position, or null. */
    String getNowSubtitle();

    boolean isSubtitleEnable();

    void setSubtitleEnable(boolean enable);

    /** Told when the subtitle line or the subtitle switch changes. */
    interface OnSubtitleChangedListener {
        void onSubtitleChanged(String text);

        void onSubtitleEnableChanged(boolean isEnable);
    }

    void addOnSubtitleChangedListener(OnSubtitleChangedListener listener);

    void removeOnSubtitleChangedListener(OnSubtitleChangedListener listener);
}
