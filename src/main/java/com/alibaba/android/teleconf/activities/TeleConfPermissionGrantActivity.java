/*
 * Shows a consent screen for matching call records with contacts, choosing one of two layouts by
 * whether READ_CALL_LOG is already granted. Agreeing or modifying logs a click, records the
 * agreement, triggers a permission request and closes the screen, while cancelling only logs the
 * click and closes. launch opens the page through the navigator.
 */
package com.alibaba.android.teleconf.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.utils.PermissionCheckUtil;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

import unnamed.TeleconfIds;
import unnamed.CallRecordConfig;
import unnamed.TeleconfResources;
import unnamed.PermissionUtils;
import unnamed.TeleconfLayoutResources;
import unnamed.CallbackWrapper;

public class TeleConfPermissionGrantActivity extends DingtalkBaseActivity implements View.OnClickListener {
    public TextView agreeButton;
    public TextView cancelButton;
    public TextView modifyPermissionButton;

    /**
     * Must run after setContentView, since it looks up the buttons by id. All three buttons share
     * this activity as their click handler.
     */
    public final void initViews() {
        agreeButton = (TextView) findViewById(TeleconfIds.agree_and_grant);
        cancelButton = (TextView) findViewById(TeleconfIds.cancel);
        modifyPermissionButton = (TextView) findViewById(TeleconfIds.modify_permission);
        agreeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        modifyPermissionButton.setOnClickListener(this);
        // 已有通话记录权限时只展示已授权布局，否则只展示未授权布局
        if (PermissionUtils.hasPermission(this, "android.permission.READ_CALL_LOG")) {
            findViewById(TeleconfIds.ungranted_layout).setVisibility(View.GONE);
        } else {
            findViewById(TeleconfIds.granted_layout).setVisibility(View.GONE);
        }
    }

    /**
     * A null context is ignored. The page is opened through the Doraemon navigator artifact, and
     * the rewriter adds FLAG_ACTIVITY_CLEAR_TOP so that, if the target activity is already in the
     * task, the activities above it are closed rather than another copy being stacked.
     */
    public static void launch(final Context context) {
        if (context == null) {
            return;
        }
        ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                .from(context)
                .to("https://qr.app.example/page/permissionGrant", new IntentRewriter() {
                    @Override
                    public Intent onIntentRewrite(Intent intent) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        return intent;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Branches compare view ids, and any other view is ignored. The agree and modify branches
        // differ only in the click name they track.
        if (v.getId() == TeleconfIds.agree_and_grant) {
            CallbackWrapper.getInstance().ctrlClicked("call_record_contact_match_agree_click");
            CallRecordConfig.markAgreed();
            PermissionCheckUtil.requestPermissions();
            finish();
        } else if (v.getId() == TeleconfIds.modify_permission) {
            CallbackWrapper.getInstance().ctrlClicked("call_record_contact_match_modify_click");
            CallRecordConfig.markAgreed();
            PermissionCheckUtil.requestPermissions();
            finish();
        } else if (v.getId() == TeleconfIds.cancel) {
            CallbackWrapper.getInstance().ctrlClicked("call_record_contact_match_later_click");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(TeleconfLayoutResources.activity_teleconf_permission_grant);
        // The action bar may be absent, so the title is set only when it exists.
        if (null != mActionBar) {
            mActionBar.setTitle(TeleconfResources.dt_conference_call_permission);
        }
        initViews();
    }
}
