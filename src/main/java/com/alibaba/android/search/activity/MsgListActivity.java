package com.alibaba.android.search.activity;

import android.widget.Toast;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** The page of the message search's results. */
public class MsgListActivity extends DingtalkBaseActivity {
    /** Shows a tip about the search, such as a weak network. */
    public void showTips(String tips) {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }
}
