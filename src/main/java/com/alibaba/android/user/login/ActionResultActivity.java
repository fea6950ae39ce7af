package com.alibaba.android.user.login;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.user.UserBaseActivity;

import unnamed.ItemTypes;

/**
 * A result page of an account action: a notice and one action button. Subclasses override the
 * button's handling; by default it closes the page.
 */
public class ActionResultActivity extends UserBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ItemTypes.activity_action_result);
        findViewById(unnamed.ContactIdRes.btn_action_result).setOnClickListener(this::onActionButtonClick);
    }

    /** How long after the page opens the necessary permissions are asked for; -1 asks for none. */
    public long getNecessaryPermissionsDelayMillis() {
        return -1;
    }

    public void onActionButtonClick(View view) {
        finish();
    }
}
