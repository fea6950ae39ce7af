package com.alibaba.android.dingtalk.feedscore.onecircle.model;

/**
 * A post that the user wrote and that is waiting to be sent, being sent, failed or sent: status 0
 * waits, 5 failed (with its error message), 6 sent; any other status is sending, with its progress
 * from 0 to 1. The extra JSON holds how the post was made (e.g. as a submission to be checked).
 */
public class ComposedPostObject {
    private long id;
    private int status;
    private float progress;
    private String errorMessage;
    private String extraJson;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }
}
