package com.alibaba.dingtalk.flashminutes.engine.info;

/** The service of a loaded minutes record for the record's meeting information. */
public interface IFlashMinutesInfoService {
    IFlashMinutesInfo getInfo();

    /** Told when the record's info (its title) changes. */
    interface OnFlashMinutesInfoChangedListener {
        void onFlashMinutesInfoChanged(IFlashMinutesInfo info);
    }

    void addOnFlashMinutesInfoChangedListener(OnFlashMinutesInfoChangedListener listener);

    void removeOnFlashMinutesInfoChangedListener(OnFlashMinutesInfoChangedListener listener);

    /** Renames the record on the server; once it has taken the title, the listeners hear of it. */
    void updateTitle(String title, unnamed.LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel> callback);
}
