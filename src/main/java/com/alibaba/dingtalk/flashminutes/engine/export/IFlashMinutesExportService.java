package com.alibaba.dingtalk.flashminutes.engine.export;

/** The service of a loaded minutes record for the export of the transcript to a document. */
public interface IFlashMinutesExportService {
    /** Told each new state of the export, with the message to show (null for none). */
    interface OnExportStateChangeListener {
        void onStateChanged(FlashMinutesExportState state, String msg);
    }

    FlashMinutesExportState getExportState();

    void setExportState(FlashMinutesExportState state, String msg);

    /** The exported document's address, once the export has made one. */
    String getExportDocUrl();

    void setExportDocUrl(String url);

    void addExportStateChangeListener(OnExportStateChangeListener listener);

    void clearExportStateChangeListener();
}
