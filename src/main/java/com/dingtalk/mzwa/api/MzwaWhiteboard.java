/*
 * Declares the operations on one shared whiteboard: adding, inserting, removing and moving between
 * pages, clearing content, setting options keyed by WBOption, switching local mode, and starting
 * or stopping the sharing or following of vision. All of them except destroy and the three getters
 * return a QResult. Results and state changes come back through the nested Callback after
 * setCallback registers it.
 */
package com.dingtalk.mzwa.api;

/**
 * A shared whiteboard: pages, options, local mode and the shared view, with its event callback.
 */
public interface MzwaWhiteboard extends MzwaBase {
    MzwaDefs.QResult addPage(boolean autoSwitch);

    MzwaDefs.QResult clearContents(boolean curPage, MzwaDefs.ClearContentType type);

    void destroy();

    int getCurrentPageNumber();

    int getTotalNumberOfPages();

    boolean isLocalMode();

    MzwaDefs.QResult gotoPage(int pageNo);

    MzwaDefs.QResult insertPage(int pageNo, boolean autoSwitch);

    MzwaDefs.QResult nextPage();

    MzwaDefs.QResult prevPage();

    MzwaDefs.QResult removePage(int pageNo, boolean switchNext);

    MzwaDefs.QResult setBoolOption(MzwaDefs.WBOption option, boolean param);

    /**
     * Registering can itself fail, as its QResult shows.
     */
    MzwaDefs.QResult setCallback(Callback callback);

    MzwaDefs.QResult setIntOption(MzwaDefs.WBOption option, int param);

    MzwaDefs.QResult setLocalMode(boolean localMode);

    MzwaDefs.QResult setStringOption(MzwaDefs.WBOption option, String param);

    MzwaDefs.QResult startFollowVision();

    MzwaDefs.QResult startShareVision();

    MzwaDefs.QResult stopFollowVision();

    MzwaDefs.QResult stopShareVision();

    /** The whiteboard's events, as the native library reports them. */
    interface Callback {
        /**
         * Reports a QResult together with a ClearContentType, the same type that clearContents
         * takes.
         */
        void onClearResult(MzwaDefs.QResult result, MzwaDefs.ClearContentType type);

        void onJoinResult(MzwaDefs.QResult result);

        void onLeaveResult(MzwaDefs.QResult result);

        void onDrawEvent(MzwaDefs.WBDrawEvent event);

        void onLocalError(MzwaDefs.WBError error);

        void onPageNumberChanged(int cur, int total);

        void onRedoStatusChanged(boolean redoEnable);

        void onServerError(MzwaDefs.WBError error);

        void onSnapshotComplete(MzwaDefs.QResult result, String path);

        void onUndoStatusChanged(boolean undoEnable);

        void onViewScaleChanged(float scale);

        /**
         * Start and stop report a whiteboard server id as text, while startShareVision and
         * stopShareVision return only a QResult.
         */
        void onVisionShareStarted(String whiteboardServerId);

        void onVisionShareStopped(String whiteboardServerId);
    }
}
