package com.alibaba.android.dingtalk.classroom.biz.page.running;

/** The running class page hears the title bar's comments entrance tapped. */
public interface OnBarrageSettingListener {
    void onBarrageSetting();
}
