package com.alibaba.android.dingtalk.live.ui.setting;

import java.util.List;

/** Hears who may watch the live change (public type and organizations). */
public interface IShareSettingViewListener {
    void onShareChanged(int publicType, List<Long> orgIdList);
}
