package com.alibaba.android.dingtalk.classroom.biz.page.running;

/** The running class page hears the title bar's control button tapped. */
public interface OnSettingButtonClickListener {
    void onSettingButtonClick();
}
