package com.alibaba.dingtalk.flashminutes.engine;

/** The service of a loaded minutes record for sharing the record. */
public interface IFlashMinutesShareService {
    /** Told when the share info of the record changes. */
    interface OnShareInfoChangedListener {
        void onShareInfoChanged(IFlashMinutesShareInfo oldInfo, IFlashMinutesShareInfo newInfo);
    }

    /** What a share of the record sends, or null without a share link. */
    IFlashMinutesShareInfo getShareInfo();

    void addOnShareInfoChangedListener(OnShareInfoChangedListener listener);

    void removeOnShareInfoChangedListener(OnShareInfoChangedListener listener);
}
