package com.alibaba.android.dingtalk.live.ui;

import android.content.Intent;

/** A live page that hands the results of the pages it opened on. */
public interface IActivityOnResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
