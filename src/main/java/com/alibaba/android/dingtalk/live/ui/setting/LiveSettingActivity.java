/*
 * Reads the live and its extras from the launching intent and builds a LiveSettingStrategy from
 * them. It then lets the strategy set up and fill the views. When the page finishes, it returns
 * the strategy's liveInfo as the result. On destroy, it tears the strategy down.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import unnamed.LayoutResIds;

/**
 * The live's settings page (the page of {@code LiveNavigator.openLiveSettings}): its rows are set up
 * and filled by {@link LiveSettingStrategy} from the live it is opened with; leaving hands the live
 * with its changed settings back ("intent_extra_live_info").
 */
public class LiveSettingActivity extends DingtalkBaseActivity {
    public LiveSettingStrategy strategy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LiveInfoObject liveInfo = (LiveInfoObject) intent.getSerializableExtra("intent_extra_live_info");
        // A missing live ends the page before any layout or strategy exists, so finish() below
        // sees a null strategy and sets no result.
        if (liveInfo == null) {
            finish();
            return;
        }
        setContentView(LayoutResIds.live_activity_setting);
        CreateLiveInfo createLiveInfo = (CreateLiveInfo) intent.getSerializableExtra("intent_extra_create_live_info");
        // The second flag is true only when the live has a non-empty cid, meaning it is tied to a
        // chat.
        strategy = new LiveSettingStrategy(intent.getStringExtra("from"), !TextUtils.isEmpty(liveInfo.cid), createLiveInfo);
        // initView must run before bindData so the views exist when the data is bound.
        strategy.initView(findViewById(android.R.id.content));
        strategy.bindData(strategy.getSettingObject(), liveInfo,
                (CommerceAbilityObject) intent.getSerializableExtra("intent_extra_commerce_ability"),
                (OwnerOrgInfoObject) intent.getSerializableExtra("intent_extra_live_owner_org_info"));
    }

    @Override
    public void finish() {
        // The result carries the strategy's liveInfo. If the strategy or that live is missing, no
        // result is set and the caller gets the default.
        if (strategy != null && strategy.liveInfo != null) {
            setResult(RESULT_OK, new Intent().putExtra("intent_extra_live_info", strategy.liveInfo));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (strategy != null) {
            // The null check covers the early-finish path, where onCreate returned before creating
            // the strategy.
            strategy.destroy();
        }
        super.onDestroy();
    }
}
