/*
 * Every setter and action returns an MzwaDefs.QResult, and the getters return plain values. Tool,
 * line, color, fill and font settings shape what is drawn next, and the zoom methods bound and
 * move the view.
 */
package com.dingtalk.mzwa.api;

/**
 * One whiteboard or annotation drawing board: its view, channel, user, tools and zoom.
 */
public interface MzwaBase {
    String getChannelId();

    String getUniqueId();

    MzwaDefs.QResult open(MzwaView view);

    MzwaDefs.QResult close();

    MzwaDefs.QResult join(String channelId);

    MzwaDefs.QResult leave(MzwaDefs.LeaveReason reason);

    MzwaDefs.QResult setUserInfo(MzwaDefs.UserInfo userInfo);

    MzwaDefs.QResult setRoleType(MzwaDefs.WBRoleType roleType);

    MzwaDefs.QResult setToolType(MzwaDefs.WBToolType toolType);

    MzwaDefs.WBToolType getToolType();

    MzwaDefs.QResult setLineWidth(int lineWidth);

    MzwaDefs.QResult setColor(MzwaDefs.WBColor color);

    MzwaDefs.QResult setFillType(MzwaDefs.WBFillType fillType);

    MzwaDefs.QResult setFillColor(MzwaDefs.WBColor color);

    MzwaDefs.QResult setFontStyle(MzwaDefs.WBFontStyle fontStyle);

    MzwaDefs.QResult setFontSize(int fontSize);

    MzwaDefs.QResult undo();

    /**
     * getUndoStatus and getRedoStatus report booleans that go with undo and redo.
     */
    boolean getUndoStatus();

    MzwaDefs.QResult redo();

    boolean getRedoStatus();

    /**
     * Zoom has max, current and min getters with matching setters. setZoomScaleWithTranslate sets
     * the scale and an x and y translation in one call.
     */
    float getMaxZoomScale();

    float getZoomScale();

    float getMinZoomScale();

    MzwaDefs.QResult setMaxZoomScale(float maxScale);

    MzwaDefs.QResult setZoomScale(float scale);

    MzwaDefs.QResult setMinZoomScale(float minScale);

    MzwaDefs.QResult setZoomScaleWithTranslate(float scale, float translateX, float translateY);
}
