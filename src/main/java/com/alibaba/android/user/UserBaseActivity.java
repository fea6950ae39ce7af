package com.alibaba.android.user;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** The base of the user module's screens. */
public class UserBaseActivity extends DingtalkBaseActivity {
}
