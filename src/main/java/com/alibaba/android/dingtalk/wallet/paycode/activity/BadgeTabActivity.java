/*
 * Hosts the pay-code tab as the only fragment in the tab container and passes new intents on to
 * it. A fresh start adds a PayCodeFragment, and a recreation looks up the fragment that the
 * fragment manager restored. setBadgeBgColor tints the tab bar.
 */
package com.alibaba.android.dingtalk.wallet.paycode.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.dingtalk.wallet.paycode.fragment.BasePayCodeFragment;
import com.alibaba.android.dingtalk.wallet.paycode.fragment.PayCodeFragment;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import unnamed.WalletIds;

/** The wallet's tab screen: it hosts the pay-code tab and takes the badge colour its tabs set. */
public class BadgeTabActivity extends DingtalkBaseActivity {
    public BasePayCodeFragment payCodeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WalletIds.layout_activity_badge_tab);
        // Only a fresh start adds the fragment. After recreation the manager has already restored
        // it, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            payCodeFragment = new PayCodeFragment();
            // commitNow makes the add take effect before onCreate returns, not on a later pass.
            getSupportFragmentManager().beginTransaction().add(WalletIds.tab_container, payCodeFragment).commitNow();
        } else {
            payCodeFragment = (BasePayCodeFragment) getSupportFragmentManager().findFragmentById(WalletIds.tab_container);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (payCodeFragment != null) {
            payCodeFragment.onNewIntent(intent);
        }
    }

    public void setBadgeBgColor(int color) {
        View tabBar = findViewById(WalletIds.tab_bar);
        if (tabBar != null) {
            tabBar.setBackgroundColor(color);
        }
    }
}
