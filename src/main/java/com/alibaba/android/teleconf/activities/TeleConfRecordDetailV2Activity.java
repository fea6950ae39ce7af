/*
 * Hosts the record detail page and its member list in one container, swapping between them through
 * the SwitchFragmentCallback it passes to each fragment. It opens on the detail page, and a back
 * press from the member page returns there instead of closing.
 */
package com.alibaba.android.teleconf.activities;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.teleconf.fragment.TeleConfRecordDetailFragment;
import com.alibaba.android.teleconf.home.video.record.SwitchFragmentCallback;
import com.alibaba.android.teleconf.home.video.record.TeleConfRecordMemberFragment;

import unnamed.TeleconfIds;
import unnamed.TeleconfLayoutResources;

public class TeleConfRecordDetailV2Activity extends DingtalkBaseActivity implements SwitchFragmentCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseBaseUt(false);
        initContentView();
        switchFragment(0);
    }

    @Override
    public void onBackPressed() {
        // 成员页返回时回到详情页
        if (getSupportFragmentManager().findFragmentById(TeleconfIds.content) instanceof TeleConfRecordMemberFragment) {
            switchFragment(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void switchFragment(int position) {
        // Position 0 shows the detail fragment and position 1 the member list, while other values
        // do nothing. Each call builds a new fragment from the launch intent and commits it at
        // once, allowing state loss so that a switch made after state is saved does not throw.
        if (position == 0) {
            getSupportFragmentManager().beginTransaction().replace(TeleconfIds.content, TeleConfRecordDetailFragment.newInstance(getIntent(), this)).commitNowAllowingStateLoss();
        } else if (position == 1) {
            getSupportFragmentManager().beginTransaction().replace(TeleconfIds.content, TeleConfRecordMemberFragment.newInstance(getIntent(), this)).commitNowAllowingStateLoss();
        }
    }

    public void initContentView() {
        setContentView(TeleconfLayoutResources.activity_teleconf_record_detail_v2);
    }

}
