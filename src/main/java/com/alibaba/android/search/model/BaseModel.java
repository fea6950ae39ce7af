package com.alibaba.android.search.model;

/** A result of the search: one row or card of a result list. */
public class BaseModel {
    /** The kinds of rows a result list shows. */
    public enum ModelType {
        Normal,
        RecallSearchTip
    }

    private final SearchItemLogModel itemLogModel = new SearchItemLogModel();

    public ModelType getModelType() {
        return ModelType.Normal;
    }

    public SearchItemLogModel getItemLogModel() {
        return itemLogModel;
    }

    /** The text of the row; a model that shows no text gives null. */
    public String getTitle() {
        return null;
    }

    /** The uuid of the search log that the result came with. */
    public String logUUID;

    public String getLogUUID() {
        return logUUID;
    }

    /** The narrowing that opening the row carries on (a message search's). */
    public com.alibaba.android.dingtalk.search.base.model.MsgNarrowModel msgNarrowModel;

    public void setMsgNarrowModel(com.alibaba.android.dingtalk.search.base.model.MsgNarrowModel msgNarrowModel) {
        this.msgNarrowModel = msgNarrowModel;
    }
}
