package com.alibaba.android.dingtalkbase.widgets.views;

import android.app.Activity;

import com.alibaba.wukong.im.Message;

/** The panel in which a comment on a message is written, over the chat's input panel. */
public class CommentInputPanelManager {
    /** Hears that a comment was sent on a message. */
    public interface CommentCallback {
        void onCommentSent(Message parent);
    }

    private final InputPanelView inputPanelView;
    private CommentCallback callback;
    private boolean showing;

    public CommentInputPanelManager(Activity activity, InputPanelView inputPanelView) {
        this.inputPanelView = inputPanelView;
    }

    /** Opens the panel; the flags say which of its parts show (emotion, keyboard, pictures, voice). */
    public void init(boolean emotion, boolean keyboard, boolean picture, boolean voice) {
        showing = true;
    }

    public void setCallback(CommentCallback callback) {
        this.callback = callback;
    }

    public void setHint(String hint) {
        if (inputPanelView != null) {
            inputPanelView.getSendMessageEditText().setHint(hint);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide() {
        showing = false;
    }

    public void onCommentSent(Message parent) {
        if (callback != null) {
            callback.onCommentSent(parent);
        }
    }
}
